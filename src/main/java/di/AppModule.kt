package di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.kaktus.mobil.persistence.database.AppDatabase
import biometric.PrivaRelPersistence
import biometric.PrivaRelPersistenceImpl
import cache.CacheStore
import app.faq.FaqPersistence
import app.faq.FaqPersistenceImpl
import kotlinx.serialization.json.Json
import app.persistence.lastseen.LastSeenNotificationPersistence
import app.persistence.lastseen.LastSeenNotificationPersistenceImpl
import onboarding.OnboardingStore
import onboarding.OnboardingStoreImpl
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import calmefen.CalmeFenPersistence
import calmefen.CalmeFenPersistenceImpl
import preferences.PasswordChangeStore
import preferences.PersonalizationFactory
import session.SessionStore
import session.SessionStoreImpl
import settings.SettingsPersistence
import settings.SettingsPersistenceImpl
import unlock.UnlockStore
import unlock.UnlockStoreImpl
import widget.WidgetStore
import widget.WidgetStoreImpl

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
    // Bindings from the included module become visible to this module's definitions as well.
    koinModule.includes(module(moduleDeclaration = Includes(0)))
    // Variant 0 of ServiceFactory builds the preferences DataStore; as a single, one instance
    // backs every store that reads preferences.
    koinModule.single(definition = ServiceFactory(0) as Definition<DataStore<Preferences>>)
    koinModule.single(definition = PreferencesFactory(2) as Definition<PersonalizationFactory>)
    // PasswordChangeStore needs the DataStore and the Json qualified by Qualifiers.json, which are
    // declared below; Koin resolves lazily, so the order here does not matter.
    koinModule.single(definition = DependencyFactory(0) as Definition<PasswordChangeStore>)
    // The bind calls register each Impl under its interface as well, so callers can ask for either
    // type and get the same instance.
    koinModule.single(definition = BiometricFactory(2) as Definition<PrivaRelPersistenceImpl>) bind PrivaRelPersistence::class
    koinModule.single(definition = AuthFactory(2) as Definition<FaqPersistenceImpl>) bind FaqPersistence::class
    koinModule.single(definition = StorageFactory(2) as Definition<LastSeenNotificationPersistenceImpl>) bind LastSeenNotificationPersistence::class
    koinModule.single(definition = TokenFactory(2) as Definition<SettingsPersistenceImpl>) bind SettingsPersistence::class
    koinModule.single(definition = WidgetFactory(2) as Definition<CalmeFenPersistenceImpl>) bind CalmeFenPersistence::class
    koinModule.single(definition = UnlockFactory(2) as Definition<SessionStoreImpl>) bind SessionStore::class
    koinModule.single(definition = BundleFactory(2) as Definition<WidgetStoreImpl>) bind WidgetStore::class
    // CacheStore is registered only under its own type, with no interface binding.
    koinModule.single(definition = CacheFactory(2) as Definition<CacheStore>)
    koinModule.single(definition = BindingFactory(2) as Definition<UnlockStoreImpl>) bind UnlockStore::class
    koinModule.single(definition = JsonFactory(2) as Definition<OnboardingStoreImpl>) bind OnboardingStore::class
    koinModule.single(definition = PersistenceFactory(0) as Definition<AppDatabase>)
    // This Json is qualified, so lookups must pass Qualifiers.json; an unqualified Json lookup
    // does not match this definition.
    koinModule.single(qualifier = Qualifiers.json, definition = FeatureFactory(0) as Definition<Json>)
  }
}
