/*
 * A bound no-argument function reference that calls one action method on its receiver, picked by
 * discriminator, and always returns Unit. The create factory fills in the reflection details
 * (declaring class, method name and JVM signature) according to the same discriminator. Together
 * the two give a single class that can stand for several different presenter callbacks.
 */
package soldatix

import myaccount.MyAccountActions
import app.calromex.viewmodel.CalroMexActions
import app.dashboard.DashboardView
import kotlin.jvm.internal.FunctionReference
import roaming.ActionHandler
import sms.SmsEvents
import app.widgetconfig.WidgetConfigView

class PresenterActionReference(
    index: Int,
    keepAlive: Any?,
    targetClass: Class<*>,
    name: String,
    paramString: String,
    pureParam: Int,
    private val discriminator: Int,
) : FunctionReference(index, keepAlive, targetClass, name, paramString, pureParam), Function0<Any> {

    override fun invoke(): Any {
        // The receiver is the object passed to create as keepAlive; a receiver of the wrong type
        // throws ClassCastException. Every value of 6 or more reaches openMelbeLiaBottomSheet.
        when (this.discriminator) {
            0 -> (this.receiver as P9.c_2).g()
            1 -> (this.receiver as SmsEvents).onRetry()
            2 -> (this.receiver as CalroMexActions).onToggleCalroMex()
            3 -> (this.receiver as WidgetConfigView).onAction()
            4 -> (this.receiver as DashboardView).navigateToIxdeRix()
            5 -> (this.receiver as MyAccountActions).navigateToObvoFen()
            else -> (this.receiver as ActionHandler).openMelbeLiaBottomSheet()
        }
        // The called method's own result is dropped, so the function yields Unit in every case.
        return Unit
    }

    companion object {

        /**
         * Only 2, 4, 5 and 6 get their own metadata; every other value, including 0, 1 and 3, is
         * described as SmsEvents.onRetry. Arity 0 and flags 0 are passed in every branch, and the
         * discriminator is stored so that invoke chooses the matching call.
         */
        fun create(discriminator: Int, keepAlive: Any?): PresenterActionReference {
            return when (discriminator) {
                2 -> PresenterActionReference(
                    0,
                    keepAlive,
                    CalroMexActions::class.java,
                    "onToggleCalroMex",
                    "onToggleCalroMex()V",
                    0,
                    discriminator,
                )
                4 -> PresenterActionReference(
                    0,
                    keepAlive,
                    DashboardView::class.java,
                    "navigateToIxdeRix",
                    "navigateToIxdeRix()V",
                    0,
                    discriminator,
                )
                5 -> PresenterActionReference(
                    0,
                    keepAlive,
                    MyAccountActions::class.java,
                    "navigateToObvoFen",
                    "navigateToObvoFen()V",
                    0,
                    discriminator,
                )
                6 -> PresenterActionReference(
                    0,
                    keepAlive,
                    ActionHandler::class.java,
                    "openMelbeLiaBottomSheet",
                    "openMelbeLiaBottomSheet()V",
                    0,
                    discriminator,
                )
                else -> PresenterActionReference(
                    0,
                    keepAlive,
                    SmsEvents::class.java,
                    "onRetry",
                    "onRetry()V",
                    0,
                    discriminator,
                )
            }
        }
    }
}
