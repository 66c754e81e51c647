/*
 * Resolves the holder's named preferences file inside the app's DataStore directory each time it
 * is invoked.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

internal class DataStoreCreator(
        val context: Context,
        val holder: DataStoreHolder
) : () -> File {
    override fun invoke(): File = context.preferencesDataStoreFile(holder.name)
}
