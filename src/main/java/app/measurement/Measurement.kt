/*
 * Exposes the platform MeasurementManager's callback-based calls as suspend functions. Each call
 * suspends in suspendCancellableCoroutine and passes the manager a new MeasurementExecutor plus a
 * ContinuationOutcomeReceiver wrapping the continuation. The coroutine resumes when the manager
 * reports a result, or throws the error it reports. The manager is fetched once from the Context
 * when the implementation is built.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.compat.ContinuationOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

public abstract class Measurement {

    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerImpl(context: Context) : Measurement() {

        @JvmField
        val mMeasurementManager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)

        suspend fun deleteRegistrations(request: DeletionRequest)
        {
            suspendCancellableCoroutine<Unit> {
                DeletionRequestCompat.create()
                // Always ends in a NullPointerException.
                throw NullPointerException()
            }
        }

        /**
         * The status Int comes straight from the value passed to the receiver's onResult.
         */
        suspend fun getMeasurementApiStatus(): Int =
            suspendCancellableCoroutine<Int> { continuation ->
                mMeasurementManager.getMeasurementApiStatus(
                    MeasurementExecutor(),
                    ContinuationOutcomeReceiver(continuation)
                )
            }

        /**
         * inputEvent may be null and is passed to the manager unchanged. The result value is
         * dropped, and the function returns Unit once the manager answers.
         */
        suspend fun registerSource(
            sourceRegistrationUri: Uri,
            inputEvent: InputEvent?
        ) {
            // No cancellation handler is registered, so cancelling the caller does not stop the
            // platform request. A result arriving after cancellation is ignored by the cancellable
            // continuation.
            suspendCancellableCoroutine<Any> { continuation ->
                mMeasurementManager.registerSource(
                    sourceRegistrationUri,
                    inputEvent,
                    MeasurementExecutor(),
                    ContinuationOutcomeReceiver(continuation)
                )
            }
        }

        suspend fun registerTrigger(trigger: Uri)
        {
            // Like registerSource, this waits for the manager's outcome and rethrows any reported
            // error in the caller.
            suspendCancellableCoroutine<Any> { continuation ->
                mMeasurementManager.registerTrigger(
                    trigger,
                    MeasurementExecutor(),
                    ContinuationOutcomeReceiver(continuation)
                )
            }
        }

        suspend fun registerWebSource(
            webSourceRegistrationRequest: WebSourceRegistrationRequest
        ) {
            suspendCancellableCoroutine<Unit> {
                WebSourceRegistrationRequestCompat.create()
                // Always ends in a NullPointerException.
                throw NullPointerException()
            }
        }

        suspend fun registerWebTrigger(
            webTriggerRegistrationRequest: WebTriggerRegistrationRequest
        ) {
            suspendCancellableCoroutine<Unit> {
                WebTriggerRegistrationRequestCompat.create()
                // Always ends in a NullPointerException.
                throw NullPointerException()
            }
        }
    }
}
