/*
 * Wraps a native prepared-statement handle as a RecordAccessor that binds values, steps, reads
 * columns and resets. Every method except close first calls checkNotClosed, so use after close
 * throws rather than reaching native code. The volatile closed flag makes a close on one thread
 * visible to checks on others. Close is safe to repeat because it only frees the handle while
 * closed is false.
 */
package app.sqlite.bundled

import androidx.sqlite.driver.bundled.BundledSQLiteStatementKt
import app.storage.RecordAccessor
import app.textutil.Failures

class BundledSQLiteStatement(val handle: Long) : RecordAccessor {
    @Volatile
    var closed = false

    override fun flush() {
        checkNotClosed()
        BundledSQLiteStatementKt.b(handle)
    }

    override fun getLong(index: Int): Long {
        checkNotClosed()
        return BundledSQLiteStatementKt.h(handle, index)
    }

    override fun close() {
        // The handle is freed once; later calls only set the flag again.
        if (!closed) BundledSQLiteStatementKt.d(handle)
        closed = true
    }

    // Column type 5 is SQLite's NULL type
    override fun isNull(index: Int): Boolean {
        checkNotClosed()
        return BundledSQLiteStatementKt.g(handle, index) == 5
    }

    override fun getString(index: Int): String {
        checkNotClosed()
        return BundledSQLiteStatementKt.f(handle, index)
    }

    override fun putString(value: String, index: Int) {
        checkNotClosed()
        BundledSQLiteStatementKt.c(handle, index, value)
    }

    override fun getStringAt(index: Int): String {
        checkNotClosed()
        return BundledSQLiteStatementKt.i(handle, index)
    }

    override fun putLong(value: Long) {
        checkNotClosed()
        BundledSQLiteStatementKt.a(handle, value)
    }

    override fun size(): Int{
        checkNotClosed()
        return BundledSQLiteStatementKt.e(handle)
    }

    override fun isEmpty(): Boolean{
        checkNotClosed()
        return BundledSQLiteStatementKt.k(handle)
    }

    /**
     * Throws through Failures.throwError with code 21, the same code the connection uses for a
     * closed connection.
     */
    fun checkNotClosed() {
        if (closed) {
            Failures.throwError("statement is closed", 21)
        }
    }

    override fun reset() {
        checkNotClosed()
        BundledSQLiteStatementKt.j(handle)
    }
}
