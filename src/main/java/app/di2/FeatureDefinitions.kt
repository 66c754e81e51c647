package app.di2

import consents2.GetUserConsentsCase
import app.integration.FirebaseEventLogger
import app.platform.EventLogger
import cyrivex.OAuthPkceProvider
import cyrivex.PkceSource
import api.ApiProvider
import androidx.compose.ui.geometry.Rect
import org.koin.dsl.module
import dashboard.personalisation.DashboardPersonalisationViewModel
import securityquestion.ObvoFenCase
import app.kaktus.store.ExtraPersonalizationStoreImpl
import app.kaktus.store.PushNotificationsSource
import org.koin.dsl.bind

val helpersModule = module {
    // Bound as EventLogger too, the type callers log through (FeatureModule bound it; it stays out of the build).
    single { FirebaseEventLogger() } bind EventLogger::class
    factory {
        DashboardPersonalisationViewModel(
            roamingUseCase = get(),
            dashboardUseCase = get(),
            saveUseCase = get(),
            navigator = get(),
            itemsUseCase = get(),
            statusUseCase = get()
        )
    }
    single {
        ExtraPersonalizationStoreImpl(dataStore = get())
    } bind PushNotificationsSource::class
    factory {
        GetUserConsentsCase(repository = get())
    }
    factory { ObvoFenCase(securityQuestionsStore = get()) }
    // One provider is shared by every caller that resolves it.
    single { OAuthPkceProvider(get(), get<ApiProvider>().ssoUrl) } bind PkceSource::class
}

/** Whether the vertical position of [item] lies within the vertical bounds of the dragged item. */
val isInsideDraggingItem: (Rect, Rect) -> Boolean = { draggingItem, item ->
    // the centre of the item is compared
    val y = item.center.y
    y >= draggingItem.top && y < draggingItem.bottom
}
