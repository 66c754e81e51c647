package detail

/**
 * The "more about bonuses" overlay, under the name the shared callbacks use: its load shows
 * loading and clears the error before the bonuses arrive.
 */
typealias DetailViewModel = bonus.BonusViewModel
