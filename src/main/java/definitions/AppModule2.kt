package definitions

import org.koin.dsl.module

/**
 * Every listed module's definitions must be loaded for constructor injection to resolve them.
 */
val AppModule = module {
    includes(
        PlatformModule,
        ServiceDefinitions,
        ProviderDefinitions,
        RepositoryDefinitions,
        CoreDefinitions,
        UseCaseDefinitions,
        GatewayDefinitions,
        FeatureModule,
        ModuleInstanceDefinition,
    )
}
