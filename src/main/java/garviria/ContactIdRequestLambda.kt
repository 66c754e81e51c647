/*
 * Holds two one-argument callbacks in one class, picked by the branch value. Branch 0 sets up a
 * GET to the getLinkedMsisdn endpoint under the widget API's base URL. Every other value inserts a
 * StoredEntity over the given SQLite connection. owner and extra are cast per branch, so a branch
 * value paired with the wrong captures throws ClassCastException.
 */
package garviria

import androidx.sqlite.SQLiteConnection
import app.kaktus.mobil.persistence.database.DatabaseHolder
import entity.StoredEntity
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

private class ContactIdRequestLambda(private val branch: Int, private val owner: Any?, private val extra: Any?) :
    (Any?) -> Unit {
    override fun invoke(arg: Any?): Unit {
        when (branch) {
            0 -> {
                val req = arg as HttpRequestBuilder
                val impl = owner as WidgetApiImpl
                req.method = HttpMethod.parse("GET")
                req.url.takeFrom("${impl.config.baseUrl}accountManagement/getLinkedMsisdn")
                req.headers.append("x-contact-id", extra as String)
                req.headers.append(
                    HttpHeaders.CacheControl,
                    "no-cache"
                )
            }
            else -> {
                val connection = arg as SQLiteConnection
                (owner as DatabaseHolder).storedEntityInsertAdapter.insert(connection, extra as StoredEntity)
            }
        }
    }
}
