/*
 * Box content that shows a skeleton placeholder while the view state is loading and shows the
 * notification list otherwise.
 */
package notificationlist

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import app.notifications.ViewState

public class PullToRefreshContentLambda(

  val viewState: ViewState,

  val listState: LazyListState,
) : Function3<BoxScope, Composer, Int, Unit> {
  public override operator fun invoke(
    `$this$PullToRefreshBox`: BoxScope,
    composer: Composer,
    changed: Int,
  ) {
    // Changed 16 masked with 0x51 stays 16 and may skip; changed 17 gives 17 and always draws.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (viewState.isLoading) {
        // Each branch has its own group key, so switching in or out of loading replaces the
        // content instead of reusing the other branch's slots.
        composer.startReplaceGroup(-1189871293)
        PlaceholderSkeleton(0, 1, composer, null)
        composer.endReplaceGroup()
      } else {
        composer.startReplaceGroup(-1189806162)
        NotificationList(viewState, listState, null, composer, 0x8)
        composer.endReplaceGroup()
      }
    }
  }
}
