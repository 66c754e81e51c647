// STAND-IN for Firebase Remote Config (com.google.firebase:firebase-config, which no registry here
// serves); README.md names it. Only the members the app calls.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

/**
 * STAND-IN for Firebase Remote Config. No config server can be reached here, so the values are the
 * in-app defaults given to [setDefaultsAsync] (an XML `defaultsMap` resource), unless a test has
 * published values as the console would ([published]): a fetch then activates those, and they win
 * over the defaults, as with the real client. No update ever reaches a listener.
 */
class FirebaseRemoteConfig private constructor() {

    private val values = mutableMapOf<String, String>()

    private val activated = mutableMapOf<String, String>()

    /** Reads `<entry><key>…</key><value>…</value></entry>` pairs from the XML resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = application().resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { values[it] = parser.text.trim() }
                }
                XmlPullParser.END_TAG -> tag = null
            }
        }
        return Tasks.forResult(null)
    }

    /** Nothing is fetched here, so the fetch interval has nothing to govern. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Activates what is published now; true when that holds any value. */
    fun fetchAndActivate(): Task<Boolean> {
        // Each call here reports true whenever something is published, even if the same values
        // were activated before; the real client answers false when the fetched values were
        // already active.
        activated.clear()
        activated.putAll(published)
        return Tasks.forResult(activated.isNotEmpty())
    }

    fun activate(): Task<Boolean> = Tasks.forResult(false)

    /**
     * The listener is dropped and nothing is returned, where the real client returns a
     * registration that removes it.
     */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {}

    /** The value for [key], or "" when there is none, as the real client answers. */
    fun getString(key: String): String = activated[key] ?: values[key] ?: ""

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        /** The values published on the (absent) Remote Config server; tests set and clear them. */
        val published = mutableMapOf<String, String>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared

        /** The real client reads its context from FirebaseApp; the process's application serves here. */
        private fun application(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 3600L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

class FirebaseRemoteConfigException(message: String) : Exception(message)
