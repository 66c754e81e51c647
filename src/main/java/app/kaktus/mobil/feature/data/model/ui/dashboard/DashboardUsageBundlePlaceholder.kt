/*
 * A serializable dashboard item that stands in for the usage bundle section. Its text is built
 * when the instance is constructed, from a format resource with a highlighted part.
 */
package app.kaktus.mobil.feature.data.model.ui.dashboard

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable
import resources.formatStringResource
import app.resources.ResourceRefs
import text.toText

/**
 * The itemKey defaults to "BUNDLE", and orderKey defaults to Int.MAX_VALUE, so this item sorts
 * after any item with a smaller key.
 */
@Serializable
data class DashboardUsageBundlePlaceholder(override val itemKey: String = "BUNDLE", override val orderKey: Int = Int.MAX_VALUE) : DashboardItem() {
    // The highlighted part is both inserted into the format and marked as formatted
    val text: PartiallyFormatedText = PartiallyFormatedText(
        formatStringResource(ResourceRefs.bundlePlaceholderFormat, ResourceRefs.bundlePlaceholderHighlight.toText()),
        persistentListOf(ResourceRefs.bundlePlaceholderHighlight.toText())
    )
}
