/*
 * Draws one row of the second notification list. It mirrors the items row but takes its divider
 * rule from viewState.lastItems and adds no bottom spacer. Changed flags for the item scope and
 * the index are gathered first. If the composer allows, the row is skipped; otherwise the
 * notification at that index is drawn inside a replace group.
 */
package notificationlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.kaktus.mobil.feature.data.model.ui.notification.PushNotification
import app.notifications.ViewState
import app.theme2.Dimens
import app.theme2.WidgetTheme.LocalWidgetColors
import kotlin.jvm.internal.Lambda

public class NotificationItemsLastLambda(

  val notifications: ArrayList<PushNotification>,

  val viewState: ViewState,
) : Lambda<Unit>(4),
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
  public override operator fun invoke(
    `$this$items`: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    var flags: Int
    if ((changed and 6) == 0) {
      flags = (if (composer.changed(`$this$items`)) 4 else 2) or changed
    } else {
      flags = changed
    }
    if ((changed and 0x30) == 0) {
      flags = flags or (if (composer.changed(index)) 32 else 16)
    }
    if (composer.shouldExecute((flags and 0x93) != 146, flags and 1)) {
      // Throws IndexOutOfBoundsException when the index lies outside the captured list.
      val item = notifications[index]
      composer.startReplaceGroup(-1284172104)
      NotificationItem(item, null, composer, PushNotification.stableFlags)

      composer.startReplaceGroup(1759692116)
      // With lastItems size 2, index 0 gets a divider and index 1 does not, so no line follows the
      // final row.
      if (index + 1 != viewState.lastItems.size) {
        Box(
            Modifier.fillMaxWidth()
                .height(Dimens.dividerThickness)
                .background(composer.consume(LocalWidgetColors).dividerColor, RectangleShape),
            composer,
            0x0,
        )
      }
      composer.endReplaceGroup()
      composer.endReplaceGroup()
    } else {
      composer.skipToGroupEnd()
    }
  }
}
