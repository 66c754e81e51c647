/*
 * Routes one Function1 entry point to one of seven bodies, picked by the index fixed at
 * construction, each casting the argument and the target to its own types. Cases 0, 1, 3 and 5
 * write to a builder or to view-model state, and cases 2 and 4 install callbacks on a use-case
 * execution scope. A wrong pairing of index, target and argument fails as a cast at call time, not
 * at construction.
 */
package lambdas

import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.feature.data.model.ui.melbelia.MelbeLiaUIData
import app.biometriclock.BiometricLockViewModel
import conflict.ConflictCheckOwner
import conflict.ConflictCheckStartCallback
import credit.CreditLambda
import lanneza.LanneZaViewModel
import errors.toUiError
import handlers.CallbackLambda
import usage.LoadingStatus
import co.touchlab.kermit.Logger
import roaming.RoamingPackagesOwner
import roaming.RoamingPackagesState
import roaming.state
import sms.SmsViewModel
import usecase.UseCaseExecutionScopeBuilder
import app.voice.VoiceViewModel

/**
 * Shared callback class: [index] selects which callback body runs, [target] is the object it works on.
 */
public class MultiLambda(val index: Int, val target: Any?) : Function1<Any?, Unit> {
   override operator fun invoke(arg: Any?) {
      when (this.index) {
         0 -> {
            // Space is checked first, so it becomes "%20" even if it is in one of the escaper's
            // sets.
            val b = arg as Byte
            val builder = target as StringBuilder
            when {
               b == 32.toByte() -> builder.append("%20")
               // Only bytes absent from both sets are encoded, and a byte in either set falls
               // through to the else branch.
               b !in ByteEscaper.unreservedBytes && b !in ByteEscaper.safeBytes -> builder.append(ByteEscaper.percentEncode(b))
               else -> {
                  builder.append(b.toInt().toChar())
               }
            }
         }
         1 -> {
            val text = arg as String
            val viewModel: LanneZaViewModel = target as LanneZaViewModel
            val state = viewModel.state
            // Copies the whole state so only phoneNumber changes.
            state.value = state.value.copy(phoneNumber = text)
         }
         2 -> {
            val executionScope: UseCaseExecutionScopeBuilder<*> = arg as UseCaseExecutionScopeBuilder<*>
            val viewModel: BiometricLockViewModel = target as BiometricLockViewModel
            executionScope.onNext = CallbackLambda(2, viewModel)
         }
         3 -> {
            val error = arg as Throwable
            val viewModel: SmsViewModel = target as SmsViewModel
            val state = viewModel.state
            // One write sets the error and returns loading to idle together.
            state.value = state.value.copy(error = error.toUiError(), loadingStatus = LoadingStatus.IDLE)
            Logger.e("rallaTecCase failed", error, viewModel.tag)
         }
         4 -> {
            val executionScope: UseCaseExecutionScopeBuilder<*> = arg as UseCaseExecutionScopeBuilder<*>
            val owner: ConflictCheckOwner = target as ConflictCheckOwner
            // All three handlers share the same owner, so the check's start, result and failure
            // all report to it.
            executionScope.onStart = ConflictCheckStartCallback(owner)
            executionScope.onNext = CreditLambda(owner, 2)
            executionScope.onError = CallbackLambda(5, owner)
         }
         5 -> {
            val melbeLia = arg as MelbeLiaUIData
            val owner: RoamingPackagesOwner = target as RoamingPackagesOwner
            // Empty packageItems leaves the selected package null while the data is still stored.
            val firstPackage: ProductUI? = melbeLia.packageItems.firstOrNull()
            owner.state.value = RoamingPackagesState(
               LoadingStatus.IDLE,
               null,
               melbeLia,
               firstPackage
            )
         }
         else -> {
            // Any index outside 0 to 5, including a negative one, runs this branch.
            val e = arg as Throwable
            val viewModel: VoiceViewModel = target as VoiceViewModel
            viewModel.logger.e("Observing Voice for Voice screen failed", e)
         }
      }
   }
}
