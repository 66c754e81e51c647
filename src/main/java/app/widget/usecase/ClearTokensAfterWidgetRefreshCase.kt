package app.widget.usecase

import app.auth.AuthStore

class ClearTokensAfterWidgetRefreshCase(
   private val authStore: AuthStore,
   private val tokenStorage: WidgetAuthenticationStore
) : UseCase<ClearTokensAfterWidgetRefreshCase.Args, Unit>() {

   data class Args(
      val cleanAuthStore: Boolean = false
   )

   /**
    * Args.cleanAuthStore is ignored; the same clear(false, true) call runs whatever value is
    * passed.
    */
   override suspend fun build(args: Args) {
      authStore.clear(false, true)
   }
}
