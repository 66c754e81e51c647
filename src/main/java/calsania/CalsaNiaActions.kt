/*
 * Declares the view model side of the top-up bonuses screen, which implementations fulfil.
 */
package calsania

import app.kaktus.mobil.feature.ui.obredex.ObreDexItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the top-up bonuses screen gets from its view model: the state it draws, the name the
 * view model goes by, and the calls of its controls.
 */
interface CalsaNiaActions {
    /**
     * Mutable, so the view model changes it in place while the screen collects it.
     */
    val uiState: MutableStateFlow<CalsaNiaViewState>
    val name: String

    /** A bonus row tapped: it becomes the chosen bonus. */
    fun onBonusSelected(item: ObreDexItem)

    /** The save button: orders the chosen bonus, after the warning when it replaces one. */
    fun onSave()

    /**
     * Answers the replacement warning from onSave with yes.
     */
    fun onConfirmBonusChange()

    /**
     * Closes that warning without ordering.
     */
    fun onDismissBonusChangeWarning()

    fun onDismissErrorDialog()

    /** The info row: opens the "more about bonuses" overlay. */
    fun onMoreAboutBonuses()
}
