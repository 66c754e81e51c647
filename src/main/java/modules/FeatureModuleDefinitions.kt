/*
 * Routes a two-argument call by index. Index 0 takes one character from an HTTP method name, and
 * index 1 turns its second argument into text. Every other index builds an object whose arguments
 * the Koin scope in p1 resolves.
 */
package modules

import garviria.WidgetApiImpl
import app.dashboard.DashboardViewModel
import app.kaktus.store.DorsalinStoreImpl
import rallatec.RallaTecCase
import io.ktor.http.HttpMethod
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import securityquestion.GetObvoFenUiDataFlowCase

/** Lambdas merged by index: a char-at selector, an item label and Koin definitions. */
internal class FeatureModuleDefinitions(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {


    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(index) {
            // p2 is a zero-based position in the method name: 2 on GET gives 'T'. Out-of-range
            // positions throw.
            0 -> { (p1 as HttpMethod).value[p2 as Int] }
            // p1 is ignored, and a null p2 yields "null".
            1 -> { p2.toString() }
            2 -> { DashboardViewModel((p1 as Scope).get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get()) }
            // The last argument must be registered under the PersistenceJson qualifier; an
            // unqualified definition of that type will not match.
            3 -> { DorsalinStoreImpl((p1 as Scope).get(), p1.get(), p1.get(), p1.get(named("PersistenceJson"))) }
            4 -> { RallaTecCase((p1 as Scope).get(), p1.get()) }
            // Indexes 6 and above build WidgetApiImpl.
            5 -> { GetObvoFenUiDataFlowCase((p1 as Scope).get()) }
            else -> { WidgetApiImpl((p1 as Scope).get(named("widgetKtorFit"))) }
        }
    }
}
