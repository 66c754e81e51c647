/*
 * Exposes the shared EventChannelHolder's deep-link destinations as a flow use case; build ignores
 * its Unit argument and returns the holder's events.
 */
package deeplink

import app.kaktus.mobil.feature.navigation.deeplink.DeepLinkDestination
import kotlinx.coroutines.flow.Flow
import app.kaktus.store.EventChannelHolder
import usecase.FlowUseCase

class DeeplinkCaseAdapter(
  val caseProvider: EventChannelHolder
) : FlowUseCase<Unit, DeepLinkDestination>() {
  override fun build(args: Unit): Flow<DeepLinkDestination> = caseProvider.events
}
