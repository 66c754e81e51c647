/*
 * Zero-argument actions chosen by kind: kind 0 marks the consents state as loading and clears its
 * error, kind 1 reloads an HTTP client config, and other kinds return the owner as a list.
 */
package consents

import httpClientConfig.HttpClientConfig
import ui.arch.update
import usage.LoadingStatus

// Zero-argument callback; `kind` selects the owner it serves and the action.
class ConsentsSupplier(
    private val kind: Int,
    private val owner: Any,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val vm = owner as ConsentsViewModel
            update(vm.state) { copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null) }
        }
        1 -> {
            (owner as HttpClientConfig).reload()
            Unit
        }
        else -> (owner as List<*>)
    }
}
