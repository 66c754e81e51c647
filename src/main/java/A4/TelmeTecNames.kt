/*
 * Gives the spending limit screen's actions, view state and card data the names its shared code
 * calls them by. Each one forwards to the member it stands for. The deactivation action reaches
 * the navigator through a cast to TelmeTecViewModel, so it works only when the actions object is
 * that view model.
 */
package A4

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import elnolix.TelmeTecActions
import elnolix.TelmeTecViewModel
import elnolix.TelmeTecViewState
import text.TitleText
import usage.LoadingStatus

// The spending limit screen calls its actions, view state and data by these names. The card
// arguments follow the order of TelmeTecUIData's fields.

internal fun TelmeTecActions.navigateBack() = onBackPressed()

/**
 * Try again forwards to the actions' retryLoad.
 */
internal fun TelmeTecActions.onTryAgain() = retryLoad()

/**
 * The switch turns the limit off on the deactivation screen, which shows the limit and sends
 * DEACTIVATE (the view model's reset sends RESET, a new limit).
 */
internal fun TelmeTecActions.deactivateLimit() = (this as TelmeTecViewModel).navigator.openCalsaDex()

/**
 * Reads the reset button's loading status under the shorter name the screen uses.
 */
internal val TelmeTecViewState.resetLoadingStatus: LoadingStatus get() = resetButtonLoadingStatus

/** The amount left before the cut-off. */
internal val TelmeTecUIData.remainingText: PartiallyFormatedText? get() = limitUsageRemaining

/** The share of the limit still left, for the card's progress bar. */
internal val TelmeTecUIData.limitDescription: Double get() = limitUsageRemainingPercent

/** The label at the start of the card's scale. */
internal val TelmeTecUIData.usageTitle: TitleText? get() = limitUsageFrom

/** The label at the end of the card's scale. */
internal val TelmeTecUIData.usageDescription: TitleText? get() = limitUsageTo

/** Whether the card is drawn with a shadow. */
internal val TelmeTecUIData.limitOptions: Boolean get() = showShadow
