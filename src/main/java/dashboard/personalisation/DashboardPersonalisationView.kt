/*
 * Actions the personalisation screen can invoke, implemented by DashboardPersonalisationViewModel.
 */
package dashboard.personalisation

interface DashboardPersonalisationView {

  fun moveItem(fromIndex: Int, toIndex: Int)
  fun observeData()
  fun setShowDataRoaming(showData: Boolean)
  fun goBack()
  fun loadDataRoaming()
  fun dismissDialog()
}
