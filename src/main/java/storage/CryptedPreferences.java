/*
 * Wraps another SharedPreferences so that every value is stored as the Base64 text of an encrypted
 * string. Typed puts turn values into text, and typed gets parse the text back. Reads go through
 * one decrypting helper. Writes go through an editor that encrypts before handing values to the
 * wrapped editor, so apply and commit persist only ciphertext. Listener registration passes
 * straight through, so listeners see the wrapped store's changes.
 */
package storage;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import json.JsonHelper;

/**
 * Preferences whose values are stored encrypted with the given key; the names stay readable. A
 * value that cannot be decrypted (written under another key) reads as missing.
 */
public class CryptedPreferences implements SharedPreferences {
    private final SharedPreferences prefs;
    private final byte[] key;

    public CryptedPreferences(SharedPreferences prefs, byte[] key) {
        this.prefs = prefs;
        this.key = key;
    }

    /**
     * A missing name, text that is not Base64 and a failed decryption all give null, which every
     * getter turns into its default.
     */
    private String read(String name) {
        String stored = prefs.getString(name, null);
        if (stored == null) {
            return null;
        }
        try {
            return new String(StorageUtils.decrypt(key, Base64.decode(stored, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public boolean contains(String name) {
        return prefs.contains(name);
    }

    @Override
    public Editor edit() {
        return new CryptedEditor(prefs.edit());
    }

    @Override
    public Map<String, ?> getAll() {
        // Names whose value cannot be read are left out, and every value returned is a String,
        // whatever type it was put with.
        Map<String, String> all = new HashMap<String, String>();
        for (String name : prefs.getAll().keySet()) {
            String value = read(name);
            if (value != null) {
                all.put(name, value);
            }
        }
        return all;
    }

    @Override
    public boolean getBoolean(String name, boolean defValue) {
        String value = read(name);
        // Boolean.parseBoolean gives false for any text other than true, ignoring case.
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    @Override
    public float getFloat(String name, float defValue) {
        String value = read(name);
        return value == null ? defValue : Float.parseFloat(value);
    }

    @Override
    public int getInt(String name, int defValue) {
        String value = read(name);
        // Text that is not a number, such as a value put with putString, throws
        // NumberFormatException rather than returning the default.
        return value == null ? defValue : Integer.parseInt(value);
    }

    @Override
    public long getLong(String name, long defValue) {
        String value = read(name);
        return value == null ? defValue : Long.parseLong(value);
    }

    @Override
    public String getString(String name, String defValue) {
        String value = read(name);
        return value == null ? defValue : value;
    }

    @Override
    public Set<String> getStringSet(String name, Set<String> defValues) {
        String value = read(name);
        // The set was stored as JSON text, because the encrypted form holds one string; it is
        // parsed back through a type token.
        return value == null ? defValues : JsonHelper.instance.<Set<String>>fromJson(value, new TypeToken<Set<String>>() {
        }.getType());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    private class CryptedEditor implements Editor {
        private final Editor editor;

        CryptedEditor(Editor editor) {
            this.editor = editor;
        }

        /**
         * A null value removes the name, as putString with null does on ordinary preferences;
         * putStringSet with null takes this path too.
         */
        private Editor write(String name, String value) {
            if (value == null) {
                editor.remove(name);
                return this;
            }
            try {
                byte[] sealed = StorageUtils.encrypt(key, value.getBytes(StandardCharsets.UTF_8));
                // NO_WRAP keeps the stored text on one line, and read decodes with the same flag.
                editor.putString(name, Base64.encodeToString(sealed, Base64.NO_WRAP));
            } catch (GeneralSecurityException e) {
                // A cipher failure surfaces at the put call, not at apply or commit.
                throw new IllegalStateException(e);
            }
            return this;
        }

        @Override
        public void apply() {
            editor.apply();
        }

        @Override
        public Editor clear() {
            // clear and remove pass through unchanged, because they touch only names.
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return editor.commit();
        }

        @Override
        public Editor putBoolean(String name, boolean value) {
            return write(name, String.valueOf(value));
        }

        @Override
        public Editor putFloat(String name, float value) {
            return write(name, String.valueOf(value));
        }

        @Override
        public Editor putInt(String name, int value) {
            return write(name, String.valueOf(value));
        }

        @Override
        public Editor putLong(String name, long value) {
            return write(name, String.valueOf(value));
        }

        @Override
        public Editor putString(String name, String value) {
            return write(name, value);
        }

        @Override
        public Editor putStringSet(String name, Set<String> values) {
            return write(name, values == null ? null : JsonHelper.instance.toJson(values));
        }

        @Override
        public Editor remove(String name) {
            editor.remove(name);
            return this;
        }
    }
}
