/*
 * Builds objects on demand, chosen by id. Id 0 turns a RootOverlayDestination and ComponentContext
 * into an overlay screen. Ids 1 to 4 resolve their constructor arguments from a Koin Scope and
 * return a provider, a retrier or a use case. Any other id, including negatives, returns Unit.
 * Arguments must match the types each branch casts to, or the call throws ClassCastException.
 */
package rootnavigation

import app.kaktus.mobil.feature.navigation.root.RootOverlayDestination
import app.kaktus.mobil.feature.navigation.root.RootOverlayScreen

import ui.arch.ViewModelFactory
import com.arkivanov.decompose.ComponentContext
import org.koin.core.scope.Scope
import fallback.defaults.ProductOfferingsLegacyProvider
import fallback.defaults.UsageItemCacheProvider
import garviria.SessionApi
import inmemorycache.InMemoryCacheManager
import app.kaktus.store.AppDatabaseHolder
import app.kaktus.store.PushNotificationRetrier
import app.kaktus.store.SupportChatSource
import app.kaktus.store.UsageStore
import store.OcpStatusStore
import app.widget.usecase.DeleteWidgetCase
import app.missingpayment.domain.ShouldShowCalmeFenCase

class ServiceFactories(val id: Int) : (Any?, Any?) -> Any? {
	override operator fun invoke(p0: Any?, p1: Any?): Any? {
		when (id) {
			0 -> {
				// The destination is used through ViewModelFactory, whose create builds the child
				// from the given context before the result is cast to RootOverlayScreen.
				val destination: ViewModelFactory<*> = p0 as RootOverlayDestination
				val childContext = p1 as ComponentContext
				return destination.create(childContext) as RootOverlayScreen
			}
			1 -> {
				val scope = p0 as Scope
				return ProductOfferingsLegacyProvider(scope.get(SessionApi::class, null, null))
			}
			2 -> {
				val scope = p0 as Scope
				return PushNotificationRetrier(
					scope.get(UsageItemCacheProvider::class, null, null),
					scope.get(SessionApi::class, null, null)
				)
			}
			3 -> {
				val scope = p0 as Scope
				// The three stores are resolved in constructor order, each as the unqualified
				// definition for its class.
				return ShouldShowCalmeFenCase(
					scope.get(UsageStore::class, null, null),
					scope.get(OcpStatusStore::class, null, null),
					scope.get(SupportChatSource::class, null, null)
				)
			}
			4 -> {
				val scope = p0 as Scope
				return DeleteWidgetCase(scope.get(AppDatabaseHolder::class, null, null))
			}
			else -> return Unit
		}
	}
}
