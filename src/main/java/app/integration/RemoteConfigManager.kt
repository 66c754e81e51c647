/*
 * Exposes announcement, banner and minimum-version settings kept as one JSON string in Firebase
 * Remote Config, parsed into AppConfig. Construction registers defaults, sets the fetch interval,
 * starts a fetch-and-activate and subscribes to real-time updates, all on the same singleton and
 * without waiting. The appConfig getter parses the currently active value on every read, while
 * configState changes only after an update is activated, so the two can briefly differ.
 */
package app.integration

import app.platform.AppConfig
import app.platform.BaseConfigSource
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

/**
 * Načítá konfiguraci aplikace z Firebase Remote Config.
 * Klíč 'appconfig' obsahuje JSON objekt s poli:
 *   start_date, end_date, title_cs, title_en, message_cs, message_en,
 *   min_version_android, min_version_ios, banner_img_url, banner_link
 *
 * fetchInterval: minimální interval mezi stahováními Remote Config (1 hodina)
 */
class RemoteConfigManager : BaseConfigSource() {

    val json = Json { }

    /** The configuration as last published after Remote Config signalled a change; null before. */
    val configState = MutableStateFlow<AppConfig?>(null)

    /** Reads the configuration now, from the values active at this moment. */
    @JvmName("readAppConfig")
    fun getAppConfig(): AppConfig = appConfig

    companion object {
        const val schemaVersion = 0
        val fetchInterval = 1.hours

        @JvmStatic
        fun getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    }

    init {
        getRemoteConfig().apply {
            // XML zdroj s výchozími hodnotami
            setDefaultsAsync(2132017159)

            setConfigSettingsAsync(remoteConfigSettings {
                // One hour becomes 3600 seconds; the SDK answers fetches made sooner than that
                // from its cache.
                minimumFetchIntervalInSeconds = fetchInterval.inWholeSeconds
            })

            // The empty listener means neither success nor failure of this first fetch is acted on
            // here.
            fetchAndActivate().addOnCompleteListener { }

            addOnConfigUpdateListener(object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    // Real-time updates arrive fetched but not yet active, so activate must run
                    // before appConfig can see the new values; configState is set when the task
                    // completes, whether or not activation succeeded.
                    getRemoteConfig().activate().addOnCompleteListener { configState.value = appConfig }
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    // Errors are only logged, and configState keeps its last value.
                    Timber.e(error)
                }
            })
        }
    }

    override val appConfig: AppConfig
        get() {
            // Throws if the string is not a JSON object, and jsonPrimitive throws for a nested
            // object or array field; a missing field becomes an empty string, while a JSON null
            // gives the content "null".
            val appInfo = json.parseToJsonElement(getRemoteConfig().getString("appconfig")).jsonObject

            return AppConfig(
                startDate = appInfo["start_date"]?.jsonPrimitive?.content ?: "",
                endDate = appInfo["end_date"]?.jsonPrimitive?.content ?: "",
                titleCs = appInfo["title_cs"]?.jsonPrimitive?.content ?: "",
                titleEn = appInfo["title_en"]?.jsonPrimitive?.content ?: "",
                messageCs = appInfo["message_cs"]?.jsonPrimitive?.content ?: "",
                messageEn = appInfo["message_en"]?.jsonPrimitive?.content ?: "",
                minVersionAndroid = appInfo["min_version_android"]?.jsonPrimitive?.content ?: "",
                minVersionIos = appInfo["min_version_ios"]?.jsonPrimitive?.content ?: "",
                bannerImgUrl = appInfo["banner_img_url"]?.jsonPrimitive?.content ?: "",
                bannerLink = appInfo["banner_link"]?.jsonPrimitive?.content ?: "",
            )
        }
}
