/*
 * Gives the deactivation and maintenance view models the names the shared callbacks call, each
 * forwarding to an existing member. The state getters return the view model's own flow, so a
 * callback writing through viewState changes that screen's state. followUpUseCase, by contrast,
 * builds a new FollowUpUseCase around the repository on every read, so two reads give two
 * instances.
 */
package ixbenix

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.deactivate.DeactivateUIData
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import maintenance.MaintenanceState
import maintenance.MaintenanceViewModel
import shared.ProductQuery
import text.TitleText
import usecase.FollowUpUseCase

/*
 * The callbacks of this package serve several screens; these give those screens' view models the
 * names the callbacks use.
 */

internal val DeactivateViewModel.viewState: MutableStateFlow<DeactivateViewState> get() = stateFlow

/** After a deactivation the data of the deactivated product's kind is loaded again. */
internal val DeactivateViewModel.followUpUseCase: FollowUpUseCase get() = FollowUpUseCase(repository)

/** The kind of product a deactivation is about, which the follow-up refresh is keyed by. */
internal val DeactivationArgs.id: ProductQuery get() = packageMode

/**
 * Nullable, so a callback reading this state has to handle null.
 */
internal val MaintenanceViewModel.viewState: MutableStateFlow<MaintenanceState?> get() = state

/** A text with [highlightedText] as its emphasised parts. */
internal fun PartiallyFormatedText(text: TitleText, highlightedText: ImmutableList<TitleText>) =
    PartiallyFormatedText(completeText = text, formattedParts = highlightedText)
