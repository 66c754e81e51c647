package deeplink

import app.kaktus.mobil.feature.navigation.deeplink.DeepLinkDestination
import domain.CaseAdapter
import kotlinx.coroutines.flow.Flow
import app.kaktus.store.EventChannelHolder

/**
 * Exposes the holder's shared event stream of deeplink destinations as this case's flow; the
 * argument is ignored.
 */
class DeeplinkCaseAdapter(
  val caseProvider: EventChannelHolder
) : CaseAdapter<Unit, DeepLinkDestination>() {
  override fun createFlow(args: Unit): Flow<DeepLinkDestination> = caseProvider.events
}
