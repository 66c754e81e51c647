package dashboard.di

import org.koin.core.component.KoinComponent

/**
 * The dashboard tab as the signed-in screen drives it: it takes its navigator from Koin and can
 * pop its stack back towards the tab's root.
 */
interface SignedInNavigator : KoinComponent {
    fun reset()
}
