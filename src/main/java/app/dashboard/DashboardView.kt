/*
 * Declares the user actions the dashboard screen can report, from opening sections and links to
 * search, retry, refresh and dismissal. Implementers receive the clicked bundle group, link or
 * entered text where one is passed.
 */
package app.dashboard

import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageBundleGroup

interface DashboardView {
    fun onUsageBundleClicked(group: DashboardUsageBundleGroup)

    fun onShowAllBundles()

    fun onOpenUsage()

    fun onTryAgain()

    fun onPullToRefresh()

    fun onOpenLink(link: String)

    fun onOpenNotifications()

    fun onOpenSettings()

    fun onRetry()

    fun onDismiss()

    fun onOpenRoaming()

    fun onOpenAccount()

    fun onOpenProfile()

    fun onOpenTariff()

    fun onSearch(text: String)

    fun onShowDetails()

    fun onOpenInvoices()

    fun onOpenContracts()

    fun onOpenSupport()

    fun onOpenTopUp()

    fun onOpenHelp()

    fun onStart()

    fun onClose()
}
