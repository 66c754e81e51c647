// STAND-IN for the in-app content-block (marketing) SDK the app embeds, which no registry here
// serves; README.md names it. A marketing service is not rebuilt: this only lets the app's code run.
package com.dorsalin.sdk

import android.content.Context
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.PropertiesList
import com.dorsalin.sdk.models.RenroLinBlock
import com.dorsalin.sdk.models.RenroLinBlockAction
import com.dorsalin.sdk.models.RenroLinBlockPlaceholderConfiguration
import com.dorsalin.sdk.view.RenroLinBlockPlaceholderView

/**
 * STAND-IN for the SDK's entry point. There is no campaign server, so no customer has content
 * blocks: every placeholder reports "no message found" to its callback, and the tracking calls
 * only remember who is identified.
 */
object Dorsalin {

    /** The two values of the app's decrypted content configuration given to [init], null before. */
    var configuration: Pair<String, String>? = null
        private set

    fun init(context: Context, c1: String, c2: String) {
        configuration = c1 to c2
    }

    /** The customer ids given to [identifyCustomer], empty after [anonymize]. */
    var customerIds: Map<String, String> = emptyMap()
        private set

    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) {
        this.customerIds = customerIds.ids.toMap()
    }

    fun anonymize() {
        customerIds = emptyMap()
    }

    fun getRenroLinBlocksPlaceholder(
        placeholderId: String,
        context: Context,
        config: RenroLinBlockPlaceholderConfiguration,
    ): RenroLinBlockPlaceholderView = RenroLinBlockPlaceholderView(context, placeholderId)

    fun trackRenroLinBlockClick(placeholderId: String, action: RenroLinBlockAction, contentBlock: RenroLinBlock) {}

    fun trackRenroLinBlockClose(placeholderId: String, contentBlock: RenroLinBlock) {}

    fun trackRenroLinBlockError(placeholderId: String, contentBlock: RenroLinBlock, errorMessage: String) {}
}
