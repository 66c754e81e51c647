/*
 * A single factory whose id chooses what to build from two untyped arguments. Id 0 asks a
 * MenuTabDestination to create its component in a ComponentContext. Ids 1 to 4 build FaqViewModel,
 * LinkAccountRepository, SendCreditCase or SmsUiDataFlow from dependencies fetched out of a Koin
 * Scope. Any other id returns a new LoggingPlugin.
 */
package app.navigation.menu

import app.kaktus.store.LinkAccountRepository
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination
import com.arkivanov.decompose.ComponentContext
import quavomex.SendCreditCase
import faq.FaqViewModel
import app.bearer.refresh.LoggingPlugin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.sms.SmsUiDataFlow

internal class MenuDependencyFactory(
    private val id: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch casts p1 and p2 first, so an argument of the wrong type throws
        // ClassCastException. For example, id 0 given a Scope fails.
        return when(id) {
            0 -> { val p1: MenuTabDestination = p1 as MenuTabDestination
val p2: ComponentContext = p2 as ComponentContext
p1.create(p2) 
 }
1 -> { val p1: Scope = p1 as Scope
val p2: ParametersHolder = p2 as ParametersHolder
FaqViewModel(p1.get(), p1.get(), p1.get(), p1.get()) 
 }
2 -> { val p1: Scope = p1 as Scope
val p2: ParametersHolder = p2 as ParametersHolder
// The third dependency is looked up under the PersistenceJson qualifier, and the others by type
// alone.
LinkAccountRepository(p1.get(), p1.get(), p1.get(named("PersistenceJson")), p1.get()) 
 }
3 -> { val p1: Scope = p1 as Scope
val p2: ParametersHolder = p2 as ParametersHolder
SendCreditCase(p1.get()) 
 }
4 -> { val p1: Scope = p1 as Scope
val p2: ParametersHolder = p2 as ParametersHolder
SmsUiDataFlow(p1.get(), p1.get(), p1.get()) 
 }
else -> { 
val p1: Scope = p1 as Scope
val p2: ParametersHolder = p2 as ParametersHolder
LoggingPlugin() 
 }

        }
    }
}
