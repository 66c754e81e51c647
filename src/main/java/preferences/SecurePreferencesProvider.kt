/*
 * Gives access to one private preferences file with a fixed name.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The shared preferences that hold the secure values. The values are already encrypted with the
 * keystore key (helpers.CipherKeyProvider); the encrypted-preferences library is not part of the
 * build, so the file is the plain fallback one.
 */
class SecurePreferencesProvider(val context: Context) {

    /**
     * MODE_PRIVATE keeps the file to this app, and Android caches SharedPreferences by name, so
     * repeated calls return the same instance.
     */
    fun get(): SharedPreferences =
        context.getSharedPreferences("app.kaktus.mobil_unencrypted_fallback", Context.MODE_PRIVATE)
}
