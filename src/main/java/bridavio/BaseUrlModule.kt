/*
 * Registers a Koin module that provides one shared base URL string.
 */
package bridavio

import org.koin.dsl.module

val baseUrlModule = module {
    single { "https://apigw.example/pub/mobile/mobile-bff-core/" }
}
