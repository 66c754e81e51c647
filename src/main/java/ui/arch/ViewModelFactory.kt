package ui.arch

import com.arkivanov.decompose.ComponentContext

/**
 * Provides factory for constructing child component form certain component context.
 */
fun interface ViewModelFactory<C: NavigationChild> {

    /**
     * Called with the context the child should live in; each call is expected to produce a new
     * child bound to that context.
     */
    fun create(componentContext: ComponentContext): C

}
