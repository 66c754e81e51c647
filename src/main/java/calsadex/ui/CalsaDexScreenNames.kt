/*
 * Adapts the menu's shared roaming limit component to the names this screen uses. The screen reads
 * state and calls through ScreenComponent, whose casts fix the state and view model types. It then
 * reads fields through the extension properties here, where both loading statuses are folded so
 * that INFO_LOADING counts as LOADING. The screen's actions go through the extension functions to
 * the view model's own methods.
 */
package calsadex.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import roaminglimitmodel.CalsaDexActions
import roaminglimitmodel.CalsaDexState
import ui.error.UiError
import formatting.formatAmount
import usage.LoadingStatus

/**
 * The menu's roaming limit component as this screen reads it: its view model's [state] as [S], the
 * view model as [M], and its one-off [events].
 */
internal class ScreenComponent<S, M>(private val component: lanneza.ScreenComponent) {
    /**
     * Generics are erased, so this cast is unchecked: a wrong S shows only as a ClassCastException
     * where a value is first read.
     */
    @Suppress("UNCHECKED_CAST")
    val state: StateFlow<S> get() = component.state as StateFlow<S>

    /**
     * Unchecked in the same way: a wrong M fails where the model is first used as M.
     */
    @Suppress("UNCHECKED_CAST")
    val model: M get() = component.model as M

    /**
     * Passed through untyped; each receiver checks the event's type itself.
     */
    val events: Flow<*> get() = component.events
}

// The state's fields under the names the screen reads.

/** The load of the current limit; the view model marks it INFO_LOADING while it runs. */
internal val CalsaDexState.status: LoadingStatus get() = contentLoadingStatus.asLoading()

/** The error that replaces the content. */
internal val CalsaDexState.error: UiError? get() = errorLayout

/**
 * The error shown as a dialog over the content, unlike error.
 */
internal val CalsaDexState.dialogError: UiError? get() = errorDialog

/** The deactivation request, which shows its progress on the button only. */
internal val CalsaDexState.deactivationStatus: LoadingStatus get() = actionLoadingStatus.asLoading()

/** The view model's INFO_LOADING (a spinner while the content stays) is the LOADING this screen checks. */
private fun LoadingStatus.asLoading(): LoadingStatus = if (this == LoadingStatus.INFO_LOADING) LoadingStatus.LOADING else this

/** The limit loaded, as the screen shows it. */
internal val CalsaDexState.limitText: String get() = formatAmount(limitUsage, java.util.Locale.getDefault())

// The view model's actions under the names the screen calls.

/** Retrying a failed load loads the limit again. */
internal fun CalsaDexActions.onTryAgain() = loadLimit()

/**
 * Dismissing an error runs the view model's clearErrors.
 */
internal fun CalsaDexActions.dismissError() = clearErrors()

/**
 * Runs the view model's deactivate; its progress shows through deactivationStatus.
 */
internal fun CalsaDexActions.deactivateLimit() = deactivate()

/**
 * Back runs the view model's goBack.
 */
internal fun CalsaDexActions.navigateBack() = goBack()
