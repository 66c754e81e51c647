/*
 * Restart block that re-invokes NotificationItem with the notification and modifier captured at
 * construction.
 */
package notificationlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.notification.PushNotification

public class NotificationItemLambda(

  val notification: PushNotification,

  val modifier: Modifier,

  val flags: Int,
) : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, changed: Int) {
    // OR-ing 0x1 sets the lowest bit of the stored flags, so flags 6 becomes 7 before
    // updateChangedFlags.
    NotificationItem(notification, modifier, composer, updateChangedFlags(flags or 0x1))
  }
}
