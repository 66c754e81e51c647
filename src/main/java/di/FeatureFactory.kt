package di

import account.AccountUseCase
import app.kaktus.mobil.feature.navigation.root.RootChild
import app.kaktus.mobil.feature.navigation.root.RootDestination
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.lordalin.LordaLinArgs
import auth.AuthManager
import card.CardService
import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.json.Json
import logout.LogoutUseCase
import messages.MessagePresenter
import navigation.Destination
import order.OrderService
import org.koin.core.scope.Scope
import payment.PaymentCardService
import app.lordalin.LordaLinViewModel
import platform.PlatformInfo
import repository.ProductRepository
import repository.SessionRepository
import repository.UserRepository
import version.VersionUseCase

/**
 * Its two untyped arguments mean different things per variant: unused for 0, a destination and a
 * context for 1, and a Koin Scope as the first argument for the rest.
 */
class FeatureFactory(val variant: Int) : (Any?, Any?) -> Any {
  override operator fun invoke(first: Any?, second: Any?): Any {
    when (variant) {
      0 -> {
        // The builder settings come from ConfigurationSetup variant 0.
        return Json(builderAction = ConfigurationSetup(0))
      }
      1 -> {
        // Throws ClassCastException if the first argument is not a RootDestination.
        val destination: Destination = first as RootDestination
        val childContext = second as ComponentContext
        // The created component must be a RootChild, or the cast fails at run time.
        return destination.createComponent(childContext) as RootChild
      }
      2 -> {
        val scope = first as Scope
        return LordaLinViewModel(
          scope.get<LordaLinArgs>(),
          scope.get<CardService>(),
          scope.get<SignedInNavigator>(),
          scope.get<PaymentCardService>(),
          scope.get<MessagePresenter>(),
          scope.get<OrderService>(),
        )
      }
      3 -> {
        val scope = first as Scope
        return VersionUseCase(scope.get<PlatformInfo>())
      }
      4 -> {
        val scope = first as Scope
        return AccountUseCase(scope.get<UserRepository>(), scope.get<AuthManager>(), scope.get<ProductRepository>())
      }
      else -> {
        // Reached for variant 5 and above.
        val scope = first as Scope
        return LogoutUseCase(scope.get<SessionRepository>())
      }
    }
  }
}
