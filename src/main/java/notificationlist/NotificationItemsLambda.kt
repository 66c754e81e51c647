/*
 * Draws one row of the notification lazy list. It first records whether the item scope and the
 * index changed, then either skips the row or shows the notification taken by index from the
 * captured list. A divider follows every row whose index+1 differs from viewState.items size, and
 * a bottom spacer is added when the index equals that size. Nested replace groups wrap each
 * conditional part and must close in reverse order.
 */
package notificationlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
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

public class NotificationItemsLambda(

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
    // When the bits under mask 6 of changed are clear, the composer is asked: 4 marks the scope as
    // changed, 2 as unchanged.
    if ((changed and 6) == 0) {
      flags = (if (composer.changed(`$this$items`)) 4 else 2) or changed
    } else {
      flags = changed
    }
    if ((changed and 0x30) == 0) {
      flags = flags or (if (composer.changed(index)) 32 else 16)
    }
    // With changed 0 and nothing changed, flags becomes 18; 18 and 0x93 is 18, not 146, so the row
    // runs.
    if (composer.shouldExecute((flags and 0x93) != 146, flags and 1)) {
      val item = notifications[index]
      composer.startReplaceGroup(-1285226848)
      NotificationItem(item, null, composer, PushNotification.stableFlags)

      composer.startReplaceGroup(1759657974)
      if (index + 1 != viewState.items.size) {
        Box(
            Modifier.fillMaxWidth()
                .height(Dimens.dividerThickness)
                .background(composer.consume(LocalWidgetColors).dividerColor, RectangleShape),
            composer,
            0x0,
        )
      }
      composer.endReplaceGroup()

      composer.startReplaceGroup(1759667454)
      if (index == viewState.items.size) {
        Spacer(Modifier.height(Dimens.listBottomSpacing), composer, 0x0)
      }
      composer.endReplaceGroup()
      composer.endReplaceGroup()
    } else {
      composer.skipToGroupEnd()
    }
  }
}
