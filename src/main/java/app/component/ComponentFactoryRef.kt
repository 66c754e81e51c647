/*
 * Stands for a reference to DefaultComponentContext's four-argument constructor, taking lifecycle,
 * state keeper, instance keeper and back handler. Each getFunctionDelegate call builds a new
 * reference object, so equals and hashCode compare those delegates rather than object identity.
 */
package app.component

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

object ComponentFactoryRef : FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            4, DefaultComponentContext::class.java, "<init>", "<init>(Lcom/arkivanov/essenty/lifecycle/Lifecycle;Lcom/arkivanov/essenty/statekeeper/StateKeeper;Lcom/arkivanov/essenty/instancekeeper/InstanceKeeper;Lcom/arkivanov/essenty/backhandler/BackHandler;)V", 0
        )

    override fun equals(other: Any?): Boolean =
        if (other is ComponentFactoryRef && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
