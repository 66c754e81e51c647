/*
 * Extensions that let the roaming package sheet's UI reach its component's events, its data's
 * description, the view's actions and the shared error banner under the names it calls them by.
 * Each one forwards to a single member, so its behaviour is that member's.
 */
package bridavio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.melbelia.MelbeLiaUIData
import app.roaming.packagepicker.BottomSheetMelbeLiaView
import app.roaming.packagepicker.MelbeLiaComponent
import kotlinx.coroutines.flow.SharedFlow
import ui.error.UiError

// The roaming package sheet's UI calls its component, view model and data by these names.

/** The view model's one-off events. */
internal val MelbeLiaComponent.flow: SharedFlow<*> get() = viewModel.uiEventSource

/** The text under the title, whose highlighted parts open the country list. */
internal val MelbeLiaUIData.subtitle: PartiallyFormatedText get() = description

/**
 * Opens the country list that the subtitle's highlighted parts point to.
 */
internal fun BottomSheetMelbeLiaView.openCountryInfo() = showCountryList()

/**
 * Buying the product runs the view's confirmSelection.
 */
internal fun BottomSheetMelbeLiaView.onPurchaseProduct() = confirmSelection()

/** The load error in the sheet; its dismiss action closes the sheet. */
@Composable
internal fun ErrorBanner(error: UiError, modifier: Modifier, actions: BottomSheetMelbeLiaView) =
    app.errorui.ErrorBanner(uiError = error, modifier = modifier, onAction = actions::dismiss)
