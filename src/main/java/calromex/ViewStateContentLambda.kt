/*
 * Stores a view state, its actions and a modifier without their concrete types. On invoke it casts
 * them to the pair that kind selects and calls that content composable with the same modifier.
 */
package calromex

import A8.WidgetConfigView
import A8.WidgetConfigViewState
import B9.updateChangedFlags
import G7.ContactPermissionActions
import G7.ContactPermissionViewState
import R4.WidgetConfigurationScreenKt
import V3.ContactPermissionContent
import a0.Composer
import androidx.compose.ui.Modifier
import app.calromex.viewmodel.CalroMexActions
import app.calromex.viewmodel.CalroMexViewState

// Re-runs one of three view-state/actions composables when its scope recomposes; kind picks which one.
class ViewStateContentLambda(
    val viewState: Any,
    val actions: Any,
    val modifier: Modifier,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The flags argument is unused. All three branches pass changed with its lowest bit set
     * through updateChangedFlags, so only the target composable differs.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // viewState and actions must hold the types this kind expects; otherwise the cast throws
        // ClassCastException. Any kind other than 0 or 1 selects ContactPermissionContent.
        when (kind) {
            // ContinueContent is not imported, so it is resolved from this package.
            0 -> ContinueContent(
                viewState as CalroMexViewState,
                actions as CalroMexActions,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
            )
            1 -> WidgetConfigurationScreenKt.Content(
                viewState as WidgetConfigViewState,
                actions as WidgetConfigView,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
            )
            else -> ContactPermissionContent(
                viewState as ContactPermissionViewState,
                actions as ContactPermissionActions,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}
