/*
 * Builds two Koin modules. The first holds a single PlaceholderModule that receives the Firebase
 * messaging token. The second holds factories for the contact-permission and user-not-found view
 * models, plus shared offering providers and a consents store.
 */
package app.di2

import com.google.firebase.messaging.FirebaseMessaging
import contactpermission.ContactPermissionViewModel
import app.usernotfound.UserNotFoundViewModel
import app.integration.PlaceholderModule
import fallback.defaults.ProductOfferingsEmptyProvider
import fallback.defaults.ProductOfferingsFallbackProvider
import org.koin.core.module.Module
import org.koin.dsl.module
import app.kaktus.store.ConsentsStore

/**
 * Registers the holder that receives the Firebase messaging token.
 */
@Suppress("FunctionName")
fun MessagingDefinitions(): Module = module {
    // The token listener is attached when this single is first resolved, and the holder is
    // returned at once. The token therefore arrives later, and only if the fetch succeeds, since
    // no failure listener is added.
    single {
        val placeholder = PlaceholderModule()

        FirebaseMessaging.getInstance().token.addOnSuccessListener { token: String ->
            placeholder.onTokenGetCallback(token)
        }

        placeholder
    }
}

/* Module wiring helper. */
val messagingModule: Module = module {
    factory {
        ContactPermissionViewModel(
            args = get(),
            navigator = get()
        )
    }

    // The selected-line-gone overlay builds its view model through the component.
    factory { UserNotFoundViewModel(navigator = get()) }

    single { ProductOfferingsFallbackProvider(cacheManager = get()) }
    single { ProductOfferingsEmptyProvider(cacheManager = get()) }
    single {
        ConsentsStore(
            api = get(),
            cache = get(),
        )
    }
}
