package app.ui.appbar

import W.U5_2

class OffsetResetAction(val scrollState: U5_2?, val offset: Float) : () -> Unit {
    override fun invoke() {
        // Skips the write when the stored value already equals -offset.
        if (scrollState?.state?.a_5?.g() != -offset) {
            scrollState?.state?.a_5?.d(-offset)
        }
    }
}
