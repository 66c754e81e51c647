/*
 * Handles a failed unlock. A first failure reruns the unlock case with retry set. A failure on
 * that rerun logs the error, shows a mapped error dialog, clears the loading flag and may log out.
 */
package app.biometriclock

import app.kaktus.mobil.network.rest.result.NetworkError
import ui.arch.update
import errors.ErrorMessageMapper
import app.widgetconfig.WidgetConfigFunction1

class BiometricLockRetryHandler(
    private val viewModel: BiometricLockViewModel,
    private val retry: Boolean,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.logError(e)

        // Only handlers built by the rerun below have retry true, so each unlock click gets at
        // most one automatic retry.
        if (retry) {
            update(viewModel.viewState) {
                copy(
                    errorDialog = ErrorMessageMapper.map(e),
                    isUnlockLoading = false,
                )
            }

            // Forbidden responses and non-network failures end in a logout
            when {
                e is NetworkError.HttpError && e.code == 403 -> triggerLogout()
                e !is NetworkError -> triggerLogout()
                else -> Unit
            }
        } else {
            viewModel.logger.debug { "Performing retry" }

            viewModel.execute(viewModel.unlockCase, ConfigureExecuteBlock(viewModel, retry = true))
        }
    }

    private fun triggerLogout() {
        viewModel.execute(viewModel.logoutCase, WidgetConfigFunction1(2, viewModel))
    }
}
