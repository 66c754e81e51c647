/*
 * Extension forms of PersistableBundle's boolean puts; each body resolves to the member method of
 * the same name, not to itself.
 */
package app.compat

import android.os.PersistableBundle

fun PersistableBundle.putBoolean(key: String, value: Boolean) = putBoolean(key, value)

fun PersistableBundle.putBooleanArray(key: String, value: BooleanArray) =
    putBooleanArray(key, value)
