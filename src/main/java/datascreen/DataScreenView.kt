/*
 * Callbacks a data screen offers for loading, content, empty and error states, product display,
 * refreshing, and selecting or detailing packages.
 */
package datascreen

import app.kaktus.mobil.feature.data.model.ui.packages.Package
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI

internal interface DataScreenView {
    fun showLoading()
    fun showContent()
    fun showProduct(data: ProductUI)
    fun showEmpty()
    fun hideLoading()
    fun showError()
    fun onRefresh()
    fun setLoading(isLoading: Boolean)
    fun showSelectedPackage(packageItem: Package)
    fun showPackageDetails(packages: Package)
}
