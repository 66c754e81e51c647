/*
 * Returns the My Account view model kept in the screen context's instance keeper. On the first
 * call it creates the model through the component's Koin get and stores it, so later calls reuse
 * that one instance.
 */
package myaccount

import ui.arch.ComponentHolder
import org.koin.core.component.get
import app.forceupdate.ScreenComponent as MyAccountScreenComponent

public class MyAccountViewModelProvider(
    private val dependencies: MyAccountScreenComponent,
) : () -> MyAccountViewModel {

    override fun invoke(): MyAccountViewModel {
        val instanceKeeper = dependencies.context.instanceKeeper

        return instanceKeeper.get(MyAccountViewModel::class) as MyAccountViewModel?
            ?: with<ComponentHolder<*>, MyAccountViewModel>(dependencies) {
                get()
            }.apply {
                instanceKeeper.put(
                    key = MyAccountViewModel::class,
                    instance = this,
                )
            }
    }
}
