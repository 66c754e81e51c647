/*
 * Resolves the app's display locale, preferring the per-app language set through AppCompatDelegate
 * over the system's.
 */
package locale

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * The locale the app shows its texts in: the language chosen in the app if there is one, else the
 * device's.
 */
object AppLocale {

    /**
     * An empty application locale list gives null at index 0, and the first locale of the
     * configuration is used instead.
     */
    fun get(context: Context): Locale =
        AppCompatDelegate.getApplicationLocales()[0] ?: context.resources.configuration.locales[0]
}

/** The language code ("cs", "en", ...) of the app's current locale. */
fun AppLocale.languageCode(): String =
    (AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()).language
