package app.di

import app.registry.ComponentRegistry

/**
 * Creates Binding objects.
 */
internal fun interface BindingCreator {

    /**
     * Creates a Binding instance with the provided dependency scope and registry.
     *
     * @param development The dependency scope for this binding creation
     * @param registry The component registry
     * @return A new Binding instance
     */
    fun create(development: DependencyScope, registry: ComponentRegistry): Binding

    /**
     * Companion object providing the default factory instance.
     */
    companion object {
        /**
         * One shared default factory, built once with the companion; since factories compare
         * equal, creating others changes nothing.
         */
        val factory: BindingCreator = Binding.Factory()
    }
}
