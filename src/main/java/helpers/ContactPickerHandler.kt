package helpers

import Kg.i_2
import nd.Y_2

import android.app.Activity
import android.content.Context
import android.provider.ContactsContract

import java.net.SocketTimeoutException
import java.nio.ByteBuffer

import kotlin.jvm.internal.Ref.IntRef

class ContactPickerHandler(
    private val context: Context,
    private val onPhone: (String) -> Unit,
    private val onEmpty: () -> Unit
) : (e.a_2) -> Unit {
    override fun invoke(result: e.a_2) {
        uh.a_2.a.a("Contact picker result: $result")
        // Cancelled picks, a missing uri or a null cursor end silently. onEmpty runs only when the
        // query has no row or a null number.
        if (result.l == Activity.RESULT_OK) {
            result.m?.data?.let { uri ->
                context.contentResolver.query(uri,
                    arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                    null,
                    null,
                    null)?.apply {
                    if (moveToFirst()) {
                        val phoneNumber =
                            getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        if (phoneNumber != null) {
                            onPhone(phoneNumber)
                        } else {
                            onEmpty()
                        }

                        close()
                    } else {
                        onEmpty()
                    }
                }
            }
        }
    }
}

/**
 * Reads from the channel into the buffer and reports the count through the shared IntRef.
 */
class ChannelReadHandler(
    private val bytesRead: IntRef,
    private val channel: i_2,
    private val request: wd.d_2
) : (ByteBuffer) -> Unit {
    override fun invoke(buffer: ByteBuffer) {
        val read = try {
            channel.read(buffer)
        } catch (cause: Throwable) {
            // socket timeouts are rethrown with the request attached
            throw if (cause is SocketTimeoutException) Y_2.b(request, cause) else cause
        }
        // This is written only after a read succeeds, so an exception leaves the previous count.
        bytesRead.element = read
    }
}
