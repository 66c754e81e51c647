/*
 * Store factory that opens a native database file and wraps the returned handle in a
 * BundledSQLiteConnection.
 */
package app.sqlite.bundled

import androidx.sqlite.driver.bundled.BundledSQLiteDriverKt
import app.storage.Store
import app.storage.StoreFactory

class BundledSQLiteDriver : StoreFactory {

    override fun openStore(fileName: String): Store {
        val conn = BundledSQLiteDriverKt.a(fileName)
        return BundledSQLiteConnection(conn)
    }

    private companion object {
        /**
         * This block runs when the driver class is initialized, so the sqliteJni library is loaded
         * under LibraryLock before any openStore call.
         */
        init {
            synchronized(LibraryLock.lock) { System.loadLibrary("sqliteJni") }
        }
    }
}
