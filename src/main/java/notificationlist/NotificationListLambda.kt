/*
 * Restart block that re-runs NotificationsContent with the view state, actions, list state and
 * modifier it captured.
 */
package notificationlist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.notifications.NotificationActions
import app.notifications.ViewState

public class NotificationListLambda(

  val viewState: ViewState,

  val actions: NotificationActions,

  val listState: LazyListState,

  val modifier: Modifier,

  val flags: Int,
) : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, changed: Int) {
    // The stored flags get their lowest bit set before updateChangedFlags, so flags 0 becomes 1.
    NotificationsContent(viewState, actions, listState, modifier, composer, updateChangedFlags(flags or 0x1))
  }
}
