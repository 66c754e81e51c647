package di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.kaktus.mobil.persistence.database.AppDatabase
import biometric.PrivaRelPersistence
import biometric.PrivaRelPersistenceImpl
import app.faq.FaqPersistence
import app.faq.FaqPersistenceImpl
import kotlinx.serialization.json.Json
import app.persistence.lastseen.LastSeenNotificationPersistence
import app.persistence.lastseen.LastSeenNotificationPersistenceImpl
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import calmefen.CalmeFenPersistence
import calmefen.CalmeFenPersistenceImpl
import persistence.PreferenceStore
import persistence.PersistenceConfig
import persistence.ByteEscaper

/**
 * Installs this app's persistence and serialization bindings into the Koin module it is given;
 * each definition points at a shared factory class whose constructor number selects which object
 * that factory builds.
 */
class AppModule : (Module) -> Unit {
  /**
   * The factories return Any, so each one is cast to the typed Definition that Koin needs; a wrong
   * number or cast only fails when the binding is first resolved.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(koinModule: Module) {
    // Bindings from the included module (the DataStore file path and the Room builder) become
    // visible to this module's definitions as well.
    koinModule.includes(module { ModuleDefinitions(0)(this) })
    // ServiceFactory builds the preferences DataStore; as a single, one instance backs every
    // store that reads preferences.
    koinModule.single(definition = ServiceFactory(0) as Definition<DataStore<Preferences>>)
    koinModule.single(definition = PrimaryServiceDefinition(2) as Definition<PreferenceStore>)
    // The settings and the byte escaping the on-device stores below are built with.
    koinModule.single { PersistenceConfig() }
    koinModule.single { ByteEscaper() }
    // The bind calls register each Impl under its interface as well, so callers can ask for either
    // type and get the same instance.
    koinModule.single(definition = SingleWrapperDefinition(2) as Definition<PrivaRelPersistenceImpl>) bind PrivaRelPersistence::class
    koinModule.single(definition = ServiceDefinitionC(2) as Definition<FaqPersistenceImpl>) bind FaqPersistence::class
    koinModule.single(definition = PairedServiceDefinitionC(2) as Definition<LastSeenNotificationPersistenceImpl>) bind LastSeenNotificationPersistence::class
    koinModule.single(definition = WrapperDefinitionB(2) as Definition<CalmeFenPersistenceImpl>) bind CalmeFenPersistence::class
    koinModule.single(definition = PersistenceFactory(0) as Definition<AppDatabase>)
    // This Json is qualified, so lookups must pass PersistenceKeys.persistenceJsonQualifier; an
    // unqualified Json lookup does not match this definition.
    koinModule.single(qualifier = PersistenceKeys.persistenceJsonQualifier, definition = FeatureFactory(0) as Definition<Json>)
  }
}
