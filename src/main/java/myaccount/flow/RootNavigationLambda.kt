/*
 * Wraps RootNavigationHost as a Function2 of a nullable Composer and Int, so it can be passed
 * where such a function is expected.
 */
package myaccount.flow

import androidx.compose.runtime.Composer
import app.navigation.compose.RootNavigationHost
import rootnavigation.RootNavigationViewModel
import ui.compose.ComposerUtils

class RootNavigationLambda(private val rootNavigation: RootNavigationViewModel) :
    Function2<Composer?, Int?, Unit> {
    /**
     * p1 is ignored; ComposerUtils.changedFlags(9) is passed in its place.
     */
    override fun invoke(composer: Composer?, p1: Int?) {
        RootNavigationHost(
            rootNavigation,
            composer,
            ComposerUtils.changedFlags(9)
        )
    }
}
