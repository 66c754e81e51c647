package creditadd

/**
 * The online payment settings' view model (saved cards, the card to top credit up with), under
 * the name a shared callback casts to.
 */
typealias CreditAddViewModel = jalrilix.presentation.JalriLixViewModel
