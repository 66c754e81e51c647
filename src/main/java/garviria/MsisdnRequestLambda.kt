/*
 * Bundles three one-argument callbacks, selected by branch. Branch 0 builds a GET to
 * accountManagement/msisdn with the contact id header. Branch 1 inserts a StoredRecord over an
 * SQLite connection. Any other value fills a lazy grid from an ObreDex view state. Each branch
 * casts owner and extra to the types it needs, so a branch value must be paired with matching
 * captures.
 */
package garviria

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.sqlite.SQLiteConnection
import app.kaktus.mobil.persistence.database.DatabaseHolder
import entity.StoredRecord
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import obredex.ObreDexListener
import obredex.ObreDexViewState
import productpicker.ProductPickerItem
import productpicker.ProductPickerSectionTitle
import productpicker.productPickerItemKey

private class MsisdnRequestLambda(private val branch: Int, private val owner: Any?, private val extra: Any?) :
    (Any?) -> Unit {
    override fun invoke(arg: Any?): Unit {
        when (branch) {
            0 -> {
                val req = arg as HttpRequestBuilder
                val impl = owner as WidgetApiImpl
                req.method = HttpMethod.parse("GET")
                // baseUrl is joined to the path with no separator, so it must already end in a
                // slash for the path to land under it.
                req.url.takeFrom("${impl.config.baseUrl}accountManagement/msisdn")
                req.headers.append("x-contact-id", extra as String)
                req.headers.append(
                    HttpHeaders.CacheControl,
                    "no-cache"
                )
            }
            1 -> {
                val connection = arg as SQLiteConnection
                (owner as DatabaseHolder).storedRecordInsertAdapter.insert(connection, extra as StoredRecord)
            }
            else -> {
                // Grid content: an optional full-width title per section, then the section's items.
                val scope = arg as LazyGridScope
                val viewState = owner as ObreDexViewState
                val actions = extra as ObreDexListener
                for (section in viewState.sections) {
                    val title = section.title
                    if (title != null) {
                        // The span lambda returns maxLineSpan, so the title fills a whole row
                        // however many columns the grid has.
                        scope.item(span = { GridItemSpan(maxLineSpan) }) {
                            ProductPickerSectionTitle(title)
                        }
                    }
                    // Keys are built from the section and the item together, and Compose requires
                    // them to be unique across the whole grid.
                    scope.items(section.items, key = { item -> productPickerItemKey(section, item) }) { item ->
                        ProductPickerItem(item, actions)
                    }
                }
            }
        }
    }
}
