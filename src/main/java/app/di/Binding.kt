package app.di

import app.registry.ComponentRegistry

/**
 * Holds the dependency scope it was created with.
 */
internal class Binding(
    @JvmField val development: DependencyScope,
    registry: ComponentRegistry
) {

    /**
     * Factory implementation for creating Binding instances.
     * Implements BindingCreator interface to instantiate Binding objects.
     */
    internal class Factory : BindingCreator {

        /**
         * Each call returns a new Binding; no instance is cached.
         */
        override fun create(
            development: DependencyScope,
            registry: ComponentRegistry
        ): Binding = Binding(development, registry)

        /**
         * Equality comparison based on class type.
         */
        override fun equals(other: Any?): Boolean = other is Factory

        /**
         * Hash code based on class type.
         */
        override fun hashCode(): Int = Factory::class.java.hashCode()
    }
}
