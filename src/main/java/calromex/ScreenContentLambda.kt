/*
 * Keeps a screen object and a second argument untyped, so the same captured pair can later be
 * passed again to the composable that kind selects.
 */
package calromex

import B9.updateChangedFlags
import G7.ContactPermissionComponent
import H7.ScreenComponent
import V3.ContactPermissionScreenUi
import a0.Composer
import androidx.compose.ui.Modifier
import i8.ActionHandler
import i8.RoamingState
import app.roaming.screen.RoamingScreenUi

// Re-runs one of three screen composables when its scope recomposes; kind picks which one.
// The leading arity argument is not stored.
class ScreenContentLambda(
    arity: Int,
    val kind: Int,
    val screen: Any,
    val content: Any,
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming flags are ignored. Each branch passes its own fixed constant through
     * updateChangedFlags instead.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // kind must match the types stored in screen and content, or the cast throws
        // ClassCastException. Any kind other than 0 or 1 selects RoamingScreenUi.
        when (kind) {
            0 -> Screen(screen as ScreenComponent, content as Modifier, composer, updateChangedFlags(57))
            1 -> ContactPermissionScreenUi(
                screen as ContactPermissionComponent,
                content as Modifier,
                composer,
                updateChangedFlags(9),
            )
            else -> RoamingScreenUi(
                screen as RoamingState,
                content as ActionHandler,
                composer,
                updateChangedFlags(73),
            )
        }
    }
}
