/*
 * Immutable state of the picker screen. The defaults give an empty title and no sections; the view
 * model replaces every field from ObreDexArgs at start.
 */
package obredex

import app.kaktus.mobil.feature.ui.obredex.ObreDexSection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import text.TitleText
import text.rawText as getTextOfString

data class ObreDexViewState(
    val title: TitleText = getTextOfString(""),
    val sections: ImmutableList<ObreDexSection> = persistentListOf(),
    val bottomInfoText: TitleText? = null,
    val showConfirmationButton: Boolean = false,
    val confirmationButtonText: TitleText = getTextOfString(""),
)
