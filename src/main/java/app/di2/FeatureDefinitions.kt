package app.di2

import consents2.GetUserConsentsCase
import app.integration.FirebaseEventLogger
import cyrivex.OAuthPkceProvider
import org.koin.dsl.module
import dashboard.personalisation.DashboardPersonalisationViewModel
import s0.d_2
import securityquestion.ObvoFenCase
import app.kaktus.store.ExtraPersonalizationStoreImpl

val helpersModule = module {
    single { FirebaseEventLogger() }
    factory {
        DashboardPersonalisationViewModel(
            dashboardFlowUseCase = get(),
            personalizationFlowCase = get(),
            savePersonalisationCase = get(),
            screenTracker = get(),
            extraPersonalizationFlowCase = get(),
            jalvaRixUseCase = get()
        )
    }
    single {
        ExtraPersonalizationStoreImpl(personalizationDataStore = get())
    }
    factory {
        GetUserConsentsCase(repository = get())
    }
    factory { ObvoFenCase(securityQuestionsRepository = get()) }
    // One provider is shared by every caller that resolves it.
    single { OAuthPkceProvider(cipher = get()) }
}

/** Whether the vertical position of [item] lies within the vertical bounds of the dragged item. */
val isInsideDraggingItem: (d_2, d_2) -> Boolean = { draggingItem, item ->
    // the y coordinate is packed into the low 32 bits
    val y = Float.fromBits((item.b() and 0xffffffffL).toInt())
    y >= draggingItem.b && y < draggingItem.d
}
