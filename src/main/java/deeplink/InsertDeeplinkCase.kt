/*
 * Pushes one deep-link destination into the eventChannel of the shared EventChannelHolder, from
 * inside the suspending build.
 */
package deeplink

import app.kaktus.mobil.feature.navigation.deeplink.DeepLinkDestination
import usecase.UseCase
import app.kaktus.store.EventChannelHolder

class InsertDeeplinkCase(
  val repository: EventChannelHolder
) : UseCase<DeepLinkDestination, Unit>() {
  override suspend fun build(args: DeepLinkDestination) {
    repository.eventChannel.send(args)
  }
}
