/*
 * Picks one of seven factory bodies by id behind a single two-argument function type. Id 0 and the
 * else branch turn a destination plus its ComponentContext into a child screen, and id 1 renders
 * LanguageScreen with the Composer passed as the first argument. Ids 2 to 5 resolve dependencies
 * from a Koin Scope and construct a view model, a holder or a use case. Callers must pass
 * arguments whose runtime types match the branch for that id, or the casts throw
 * ClassCastException.
 */
package rootnavigation

import app.kaktus.mobil.feature.navigation.root.SecurityOverlayDestination
import app.kaktus.mobil.feature.navigation.root.SecurityOverlayScreen
import app.kaktus.mobil.feature.navigation.widgetconfig.WidgetConfigChild
import app.kaktus.mobil.feature.navigation.widgetconfig.WidgetConfigDestination
import app.kaktus.mobil.persistence.database.AppDatabase

import androidx.compose.runtime.Composer
import com.arkivanov.decompose.ComponentContext
import composeutils.ComposerUtils
import language.LanguageScreen
import org.koin.core.scope.Scope
import dashboard.di.ScreenTracker
import app.notification.usecase.GetPushNotificationListCase
import app.notification.usecase.SetLastSeenPushNotificationCase
import notifications.PushNotificationsViewModel
import app.kaktus.store.AppDatabaseHolder
import app.kaktus.store.SupportChatSource
import app.missingpayment.domain.MarkAsShownCalmeFenCase
import app.widget.usecase.ClearTokensAfterWidgetRefreshCase
import auth.AuthStore
import authstore.WidgetAuthenticationStore

class DestinationFactories(val id: Int, marker: Byte) : (Any?, Any?) -> Any? {

	// The single-argument constructor always selects case 1, whatever index is passed.
	constructor(index: Int) : this(1, 0)

	/**
	 * p1 is only read by id 0 and the else branch; the Scope and Composer branches ignore it.
	 */
	override operator fun invoke(p0: Any?, p1: Any?): Any? {
		when (id) {
			0 -> {
				val destination = p0 as SecurityOverlayDestination
				val childContext = p1 as ComponentContext
				// The second cast narrows to the SecurityOverlay subtype, so any other
				// SecurityOverlayDestination passed here throws.
				return (destination as SecurityOverlayDestination.SecurityOverlay).create(childContext) as SecurityOverlayScreen
			}
			1 -> {
				val composer = p0 as Composer
				LanguageScreen(ComposerUtils.updateChangedFlags(1), composer)
				return Unit
			}
			2 -> {
				// Each get passes null for both qualifier and parameters, so the unqualified
				// definition registered for that class is resolved.
				val scope = p0 as Scope
				return PushNotificationsViewModel(
					scope.get(ScreenTracker::class, null, null),
					scope.get(GetPushNotificationListCase::class, null, null),
					scope.get(SetLastSeenPushNotificationCase::class, null, null)
				)
			}
			3 -> {
				val scope = p0 as Scope
				return AppDatabaseHolder(scope.get(AppDatabase::class, null, null))
			}
			4 -> {
				val scope = p0 as Scope
				return MarkAsShownCalmeFenCase(scope.get(SupportChatSource::class, null, null))
			}
			5 -> {
				val scope = p0 as Scope
				return ClearTokensAfterWidgetRefreshCase(
					scope.get(AuthStore::class, null, null),
					scope.get(WidgetAuthenticationStore::class, null, null)
				)
			}
			else -> {
				// Every id outside 0 to 5 lands here, including negatives, so 6 and -1 both build
				// a WidgetConfig child.
				val destination = p0 as WidgetConfigDestination
				val childContext = p1 as ComponentContext
				return (destination as WidgetConfigDestination.WidgetConfig).create(childContext) as WidgetConfigChild
			}
		}
	}
}
