/*
 * Adapts the roaming screen's state, data and action handler to the names its composables read.
 * The properties map to existing fields or fixed values. refresh and openPackages cast the handler
 * to RoamingInteractions and throw for any other handler. openLimit fetches MenuNavigator from
 * Koin's global context, so Koin must be started with that binding. The card composable wires the
 * handler and the state into a clickable card.
 */
package app.roaming.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.roaming.RoamingUiData
import app.textfield.CustomCard
import app.theme2.Dimens
import dashboard.storage.ActionHandler
import dashboard.storage.RoamingState
import roamingui.RoamingInteractions
import text.TitleText
import text.TextBuilder
import app.resources.ResourceRefs
import app.navigation.menu.MenuNavigator
import org.koin.core.context.GlobalContext

// The roaming screen reads its state and handler under these names.

internal val RoamingState.loadState get() = loadingStatus

/** The package list always shows the current design. */
internal val RoamingUiData.packageOptions: Boolean get() = true

/** The bottom button's label: it opens the roaming packages. */
internal val RoamingUiData.buttonText: TitleText get() = TextBuilder.fromResource(ResourceRefs.melbeLiaTitle)

/** The note under the button, with its formatted parts highlighted. */
internal val RoamingUiData.description: PartiallyFormatedText get() = updatedAt

/** The info card's title. */
internal val RoamingUiData.title: TitleText get() = telmeTec

/**
 * The switch turns roaming on or off; the handler is the screen's view model, which also takes the
 * screen's interactions.
 */
internal fun ActionHandler.refresh() = (this as RoamingInteractions).onActivationToggled()

/** The bottom button opens the roaming package picker. */
internal fun ActionHandler.openPackages() = (this as RoamingInteractions).openMelbeLiaBottomSheet()

/** The info card opens the roaming spending limit in the menu tab. */
internal fun ActionHandler.openLimit() = GlobalContext.get().get<MenuNavigator>().openTelmeTec()

/** The info card under the packages; tapping it opens the spending limit. */
@Composable
internal fun BellaNoCard(state: RoamingState, onRefresh: ActionHandler) {
    // The card fills the width with the content's horizontal padding. Its click comes from
    // ReloadAction built on the handler, and its body comes from RoamingCardContent built on the
    // state.
    CustomCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.contentPadding)
            .clickable(onClick = ReloadAction(onRefresh)),
        content = RoamingCardContent(state),
    )
}
