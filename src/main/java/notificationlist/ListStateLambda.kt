/*
 * Restart block that re-runs NotificationList with the view state, list state and modifier
 * captured at construction.
 */
package notificationlist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.notifications.ViewState

public class ListStateLambda(

  val viewState: ViewState,

  val listState: LazyListState,

  val modifier: Modifier,

  flags: Int,
) : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, changed: Int) {
    // The changed word handed on always comes from updateChangedFlags(9), whatever changed or the
    // constructor's flags hold.
    NotificationList(viewState, listState, modifier, composer, updateChangedFlags(9))
  }
}
