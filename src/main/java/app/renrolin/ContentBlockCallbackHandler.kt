/*
 * Turns the SDK's content-block events into three app lambdas: close, deeplink and browser.
 * Clicks, closes and errors are reported to Dorsalin tracking, while shown and no-message events
 * go only to the optional delegate. Every path that closes the block passes true to onClose.
 */
package app.renrolin

import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.RenroLinBlock
import com.dorsalin.sdk.models.RenroLinBlockAction
import com.dorsalin.sdk.models.RenroLinBlockActionType
import com.dorsalin.sdk.models.RenroLinBlockCallback
import timber.log.Timber

class ContentBlockCallbackHandler(
    private val delegate: RenroLinBlockCallback?,
    private val onClose: (shouldHide: Boolean) -> Unit,
    private val onDeeplink: (url: String) -> Unit,
    private val onBrowser: (url: String) -> Unit,
) : RenroLinBlockCallback {

    /**
     * The click is tracked first, for every action type including CLOSE, and only then dispatched.
     */
    override fun onActionClicked(placeholderId: String, contentBlock: RenroLinBlock, action: RenroLinBlockAction) {
        Dorsalin.trackRenroLinBlockClick(placeholderId, action, contentBlock)

        when (action.type) {
            RenroLinBlockActionType.DEEPLINK -> {
                Timber.d("RenroLinBlockActionType.DEEPLINK ${action.url}")
                // A null url is only logged, and no callback runs. The run branch cannot fire
                // after a call, because the lambdas return Unit.
                action.url?.let {
                    onDeeplink(it)
                } ?: run {
                    Timber.e("Clicked action ${action.name} but url was null!")
                }
            }
            RenroLinBlockActionType.BROWSER -> {
                Timber.d("RenroLinBlockActionType.BROWSER ${action.url}")
                action.url?.let {
                    onBrowser(it)
                } ?: run {
                    Timber.e("Clicked action ${action.name} but url was null!")
                }
            }
            RenroLinBlockActionType.CLOSE -> {
                onClose(true)
            }
        }
    }

    /**
     * The host closes before the close is tracked.
     */
    override fun onCloseClicked(placeholderId: String, contentBlock: RenroLinBlock) {
        onClose(true)

        Dorsalin.trackRenroLinBlockClose(placeholderId, contentBlock)
    }

    override fun onError(placeholderId: String, contentBlock: RenroLinBlock?, errorMessage: String) {
        // With no block there is nothing to track, and the block is not closed.
        contentBlock?.let { block ->
            Dorsalin.trackRenroLinBlockError(placeholderId, block, errorMessage)

            onClose(true)
        }
    }

    override fun onMessageShown(placeholderId: String, contentBlock: RenroLinBlock) {
        delegate?.onMessageShown(placeholderId, contentBlock)
    }

    /**
     * The delegate hears of the miss before the host hides the placeholder.
     */
    override fun onNoMessageFound(placeholderId: String) {
        delegate?.onNoMessageFound(placeholderId)
        onClose(true)
    }
}
