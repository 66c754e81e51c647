/*
 * Combines two checks into a ShowBiometricOrCalmeFenData. It awaits the biometric-unlock status
 * first, then ShouldShowCalmeFenCase's result, and passes them to the constructor in that order.
 */
package dashboard

import app.privarel.BiometricUnlockStatusCase
import app.missingpayment.domain.ShouldShowCalmeFenCase
import H5.ShowBiometricOrCalmeFenData
import usecase.UseCase

internal class CombineFlagsUseCase(
    private val missingMethodUseCase: ShouldShowCalmeFenCase,
    private val biometricUnlockUseCase: BiometricUnlockStatusCase
) : UseCase<Unit, ShowBiometricOrCalmeFenData>() {
    override suspend fun build(params: Unit): ShowBiometricOrCalmeFenData {
        val isBiometricUnlockEnabled: Boolean =
            biometricUnlockUseCase.build(Unit)
        return ShowBiometricOrCalmeFenData(
            isBiometricUnlockEnabled,
            missingMethodUseCase.build()
        )
    }
}
