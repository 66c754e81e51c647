/*
 * An interface that adds two purchase actions to the data screen view and supplies default refresh
 * and show-loading operations, so implementers need not write them.
 */
package datascreen

/**
 * The data screen's purchase actions. The view operations of [DataScreenView] that the view model
 * does not write itself are given here: pull to refresh reloads with a forced sync (as
 * [DataScreenView.hideLoading] does), and loading is drawn from the state, so showLoading does
 * nothing.
 */
internal interface DataScreenActions : DataScreenView {
    fun buyExtraData()
    fun openSelectProductFromBottomSheet()

    override fun onRefresh() = hideLoading()
    override fun showLoading() {}
}
