/*
 * Wraps a native database handle as a Store: open prepares SQL into a BundledSQLiteStatement, and
 * close releases the handle.
 */
package app.sqlite.bundled

import androidx.sqlite.driver.bundled.BundledSQLiteConnectionKt
import app.storage.RecordAccessor
import app.storage.Store
import app.textutil.Failures

class BundledSQLiteConnection(val myHandle: Long) : Store {

    @Volatile
    var closed = false

    override fun open(sql: String): RecordAccessor {
        // Preparing on a closed connection throws through Failures.throwError with code 21 before
        // native code sees the freed handle.
        if (closed) {
            Failures.throwError("connection is closed", 21)
        }
        val myPreparedStmtHandle = BundledSQLiteConnectionKt.b(myHandle, sql)
        return BundledSQLiteStatement(myPreparedStmtHandle)
    }

    override fun close() {
        // The native close runs only while closed is false, so a repeated close is a no-op.
        if (!closed) BundledSQLiteConnectionKt.a(myHandle)
        closed = true
    }
}
