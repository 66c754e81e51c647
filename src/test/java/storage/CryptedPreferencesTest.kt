/*
 * Checks that CryptedPreferences writes encrypted values into plain shared preferences and reads
 * them back, and that a different derived key cannot read them. Robolectric gives each test a
 * fresh application, so both tests start from empty preferences.
 */
package storage

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CryptedPreferencesTest {

    private val plain = RuntimeEnvironment.getApplication().getSharedPreferences("crypted", Context.MODE_PRIVATE)

    @Test
    fun valuesAreStoredEncryptedAndReadBack() {
        val prefs = CryptedPreferences(plain, StorageUtils.deriveKey("device".toByteArray()))
        prefs.edit().putString("token", "secret-token").putLong("count", 42L).apply()

        // The entry sits under the same name in the plain preferences, but its stored text does
        // not contain the value.
        assertFalse(plain.getString("token", null)!!.contains("secret-token"))
        assertEquals("secret-token", prefs.getString("token", null))
        // Non-string values round-trip as well.
        assertEquals(42L, prefs.getLong("count", 0L))
    }

    @Test
    fun valueWrittenUnderAnotherKeyReadsAsMissing() {
        CryptedPreferences(plain, StorageUtils.deriveKey("device".toByteArray())).edit().putString("token", "secret-token").apply()

        val other = CryptedPreferences(plain, StorageUtils.deriveKey("other".toByteArray()))

        // A value the other key cannot decrypt is treated as absent, so the default comes back.
        assertEquals("none", other.getString("token", "none"))
    }
}
