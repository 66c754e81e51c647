/*
 * Restart block that re-runs EmptyNotificationsPlaceholder with the captured screen component and
 * modifier.
 */
package notificationlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import lanneza.ScreenComponent

public class ScreenContentLambda(

  val screen: ScreenComponent,

  val modifier: Modifier,

  flags: Int,
) : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, changed: Int) {
    // The changed word is always updateChangedFlags(57), whatever changed or the flags hold.
    EmptyNotificationsPlaceholder(screen, modifier, composer, updateChangedFlags(57))
  }
}
