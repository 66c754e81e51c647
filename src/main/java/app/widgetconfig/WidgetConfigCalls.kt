/*
 * Thin extensions that give platform and library members the short names this package's callbacks
 * call. They cover a layout position in root coordinates, SQLite text binding and stepping, a use
 * case builder's result callback, and other screens' state, events, tag, close actions, logger and
 * an immutable list. Each one forwards to the single member it wraps, so its behaviour is that
 * member's own.
 */
package app.widgetconfig

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.sqlite.SQLiteStatement
import app.calromex.viewmodel.CalroMexActions
import app.roaming.packagepicker.MelbeLiaComponent
import co.touchlab.kermit.Logger
import dornevik.DorneVikActions
import immutable.ImmutableListFactory
import kotlinx.collections.immutable.ImmutableList
import menu.MenuViewModel
import ui.arch.SharedViewModel
import usecase.UseCaseExecutionScopeBuilder

// Library members under the R8 names the callbacks of this package call them by, and the names
// they read other screens' parts by.

/** The position of [offset] of this layout in the root layout. */
internal fun LayoutCoordinates.P(offset: Offset): Offset = localToRoot(offset)

/** Binds [value] to the parameter at [index] (counted from 1). */
internal fun SQLiteStatement.f(value: String, index: Int) = bindText(index, value)

/** Runs the statement. */
internal fun SQLiteStatement.j(): Boolean = step()

/** The result callback under the name flow scopes set it by; the same field as onNext. */
@Suppress("UNCHECKED_CAST")
internal var UseCaseExecutionScopeBuilder<*>.onEach: ((Any?) -> Any?)?
    get() = onNext as ((Any?) -> Any?)?
    set(value) {
        // Writing onEach replaces whatever onNext holds, and reading it returns that same
        // function. The cast is unchecked, so a callback expecting another argument type fails
        // only when it runs.
        onNext = value
    }

/** The menu screen state under the name the shared component reads it by. */
internal val MenuViewModel.mutableState get() = state

/** The menu's one-off UI events. */
internal val MenuViewModel.events get() = uiEventSource

/** The bottom sheet's screen name, read from an instance. */
internal val MelbeLiaComponent.tag: String get() = MelbeLiaComponent.tag

/** Closing the consents screen goes back. */
internal fun CalroMexActions.onClose() = navigateBack()

/** Closing the form is its close button. */
internal fun DorneVikActions.onClose() = onCloseClicked()

/** A view model's logger, under its getter's name. */
internal fun SharedViewModel<*, *>.getLogger(): Logger = logger

/** The given elements as an immutable list. */
internal fun <T> ImmutableListFactory.fromArray(vararg elements: T): ImmutableList<T> = of(*elements)
