/*
 * Lazy-list item body that emits nothing and only tells the composer to skip its group when that
 * is allowed.
 */
package notificationlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.notifications.ViewState

public class EmptyItemLambda(

  val viewState: ViewState,
) : Function3<LazyItemScope, Composer, Int, Unit> {
  public override operator fun invoke(
    `$this$item`: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    // The item emits no content of its own.
    if ((changed and 0x51) == 16 && composer.skipping) {
      // Skipping happens only when changed masked with 0x51 is 16 and the composer is skipping;
      // otherwise the call just returns.
      composer.skipToGroupEnd()
    }
  }
}
