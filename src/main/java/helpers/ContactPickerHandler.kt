/*
 * Holds two function-typed handlers. ContactPickerHandler takes a contact picker result, queries
 * the returned URI for its phone number and reports it through onPhone or onEmpty.
 * ChannelReadHandler reads from a channel into a buffer and stores the count in a shared IntRef,
 * which the caller reads after the call.
 */
package helpers

import android.app.Activity
import android.content.Context
import android.provider.ContactsContract
import androidx.activity.result.ActivityResult
import io.ktor.client.plugins.SocketTimeoutException
import io.ktor.client.request.HttpRequestData

import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

import kotlin.jvm.internal.Ref.IntRef
import timber.log.Timber

class ContactPickerHandler(
    private val context: Context,
    private val onPhone: (String) -> Unit,
    private val onEmpty: () -> Unit
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        Timber.d("Contact picker result: $result")
        // Results other than RESULT_OK, such as a cancelled picker, invoke neither callback.
        if (result.resultCode == Activity.RESULT_OK) {
            // Neither callback runs when the URI is missing or the query returns null.
            result.data?.data?.let { uri ->
                context.contentResolver.query(uri,
                    arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                    null,
                    null,
                    null)?.apply {
                    // Only the first row is used. An empty cursor calls onEmpty.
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

class ChannelReadHandler(
    private val bytesRead: IntRef,
    private val channel: ReadableByteChannel,
    private val request: HttpRequestData
) : (ByteBuffer) -> Unit {
    override fun invoke(buffer: ByteBuffer) {
        val read = try {
            channel.read(buffer)
        } catch (cause: Throwable) {
            // socket timeouts are rethrown with the request attached
            throw if (cause is SocketTimeoutException) SocketTimeoutException(request, cause) else cause
        }
        // The raw count is stored, so the caller sees -1 at end of stream and 0 when nothing was
        // read.
        bytesRead.element = read
    }
}
