/*
 * Declares the user actions the SMS screen can send; SmsViewModel implements each of them.
 */
package sms

import app.kaktus.mobil.feature.data.model.ui.packages.Package

interface SmsEvents {
  fun onBack()

  fun onRefresh()

  fun onRetry()

  fun onAddProduct()

  fun openSelectProductFromBottomSheet()

  fun setRecurrent(recurrent: Boolean)

  fun deactivateRenewal(myPackage: Package)

  fun deactivatePackage(myPackage: Package)
}
