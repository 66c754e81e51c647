/*
 * Builds a Koin module with a shared RestApiClient and customer tracker, plus factories for the
 * IxdeRix view model and two cases.
 */
package app.di2

import almevia.GetObbeTraCase
import ixdeRix.IxdeRixViewModel
import app.integration.DorsalinCustomerTracker
import app.platform.CustomerTracker
import org.koin.dsl.bind
import garviria.RestApiClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import securityquestion.GetObvoFenUiDataCase

@Suppress("FunctionName")
fun NetworkDefinitions(): Module = module {
  // The client takes the definition registered under the mainAppKtorFit qualifier, so resolving it
  // fails if no definition carries that name.
  single { RestApiClient(get(named("mainAppKtorFit"))) }
  single { DorsalinCustomerTracker() } bind CustomerTracker::class

  // All eight arguments are named, and each get() resolves the type of its parameter.
  factory { IxdeRixViewModel(
      args = get(),
      permissionNavigator = get(),
      loadUseCase = get(),
      validateUseCase = get(),
      submitUseCase = get(),
      phoneNumberValidator = get(),
      navigator = get(),
      fetchUseCase = get()
  ) }

  // A new case is built on each lookup, but the ObbeTraSender single means every case shares one
  // sender.
  factory { GetObbeTraCase(obbeTraSender = get(), productTextFormatter = get()) }

  factory { GetObvoFenUiDataCase(repository = get()) }
}
