package app.widget.usecase

import authstore.AuthenticationStore as AuthStore
import authstore.WidgetAuthenticationStore
import usecase.UseCase

class ClearTokensAfterWidgetRefreshCase(
   private val authStore: AuthStore,
   private val tokenStorage: WidgetAuthenticationStore
) : UseCase<ClearTokensAfterWidgetRefreshCase.Args, Unit>() {

   data class Args(
      val cleanAuthStore: Boolean = false
   )

   /**
    * Args.cleanAuthStore is ignored; the widget session is cleared whatever value is
    * passed.
    */
   override suspend fun build(args: Args) {
      tokenStorage.clearSession()
   }
}
