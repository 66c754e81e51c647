package app.kaktus.mobil.feature.navigation.root

import Ad.e
import C9.e_2
import M9.k_2
import Uf.X_2
import dg.d_2
import di.FeatureFactory
import factory.NavigateCallback
import factory.ShowOverlayCallback
import functions.ConstantFunction
import java.time.Clock
import kotlinx.coroutines.runBlocking
import lifecycle.coroutineScope
import m9.i_2
import rootnavigation.ConsumerAdapter
import rootnavigation.DestinationFactories
import rootnavigation.MappedFunction
import navigation.NavigationCallback
import rootnavigation.NullFunction
import navigation.RootAction
import navigation.RootNavigator
import rootnavigation.ServiceFactories
import personalization.PersonalizationScreenUi
import slot.SerializerSlotFactory
import stateflow.toStateFlow
import authstore.AuthenticationStore

/**
 * The internal securedStorage and logger are read by createSlotCoroutine, which runs outside this
 * class.
 */
class RootNavigatorImpl(
    internal val securedStorage: AuthenticationStore
) : RootNavigator {

    internal val logger = i_2.c("RootNavigatorImpl")

    /**
     * Root, root overlay and security overlay each have their own slot, so each can change without
     * replacing the others.
     */
    private val rootSlot = k_2<RootDestination>()
    private val rootOverlaySlot = k_2<RootOverlayDestination>()
    private val securityOverlaySlot = k_2<SecurityOverlayDestination>()

    /**
     * runBlocking holds the calling thread until the storage read finishes, because the initial
     * destination is supplied synchronously.
     */
    override fun createRoot(componentContext: e_2): X_2<RootDestination> = componentContext.e(
        rootSlot,
        RootDestination.serializer(),
        { runBlocking { createSlotCoroutine(this@RootNavigatorImpl) } },
        "DefaultChildSlot",
        false,
        FeatureFactory(1)
    ).toStateFlow(componentContext.coroutineScope())

    override fun createOverlay(componentContext: e_2): X_2<RootOverlayDestination> = componentContext.e(
        rootOverlaySlot,
        RootOverlayDestination.serializer(),
        SerializerSlotFactory(1),
        "RootOverlay slot",
        false,
        ServiceFactories(0)
    ).toStateFlow(componentContext.coroutineScope())

    override fun createWidgetConfig(componentContext: e_2): X_2<SecurityOverlayDestination> = componentContext.e(
        securityOverlaySlot,
        SecurityOverlayDestination.serializer(),
        SerializerSlotFactory(1),
        "SecurityOverlay slot",
        false,
        DestinationFactories(0, 0.toByte())
    ).toStateFlow(componentContext.coroutineScope())

    override fun clearBackStack() = rootOverlaySlot.b({ RootOverlayDestination.ForceUpdate }, { _, _ -> })

    override fun navigate(action: RootAction) = rootSlot.b(ConstantFunction(2, RootDestination.Login), NavigateCallback(action))

    /**
     * The timestamp is taken when showOverlay is called, not when the slot is created.
     */
    override fun showOverlay(screen: PersonalizationScreenUi) = rootSlot.b(
        MappedFunction(0, RootDestination.SignedIn(d_2(Clock.systemUTC().instant()).l())),
        ShowOverlayCallback(screen)
    )

    override fun setCallback(callback: NavigationCallback) = rootOverlaySlot.b(NullFunction.INSTANCE, ConsumerAdapter(callback))

    /**
     * onStart always activates the Maintenance overlay, replacing whatever the root overlay slot
     * held.
     */
    override fun onStart() = rootOverlaySlot.b({ RootOverlayDestination.Maintenance }, { _, _ -> })

    override fun onStop() = rootSlot.b({ RootDestination.Onboarding }, { _, _ -> })

    override fun reset() = rootSlot.b({ RootDestination.BiometricLock }, { _, _ -> })

    /**
     * The security overlay is shown while paused and cleared again in onResume.
     */
    override fun onPause() = securityOverlaySlot.b({ SecurityOverlayDestination.SecurityOverlay }, { _, _ -> })

    /**
     * Returning null empties the security overlay slot.
     */
    override fun onResume() = securityOverlaySlot.b({ null }, { _, _ -> })
}
