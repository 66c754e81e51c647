/*
 * Drives the dashboard screen: it holds a DashboardViewState in stateFlow, starts loading when
 * constructed, and turns user actions into tracker calls, navigator calls or UI events. Each load
 * passes its results to a FlowCollector, which starts the UI data flow case only while the status
 * is SYNCING. The nullable hasContactPermissions flag decides how the user picker opens: null
 * sends a ShowAllBundles event, any other value opens the picker and passes the chosen user to
 * switchUserCase. Screens that return a result get a MutableStateFlow, and the calling coroutine
 * waits for its first non-null value.
 */
package app.dashboard

import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageBundleGroup
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.navigation.signedin.SignedInTabDestination
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination
import app.kaktus.mobil.feature.ui.bottomsheetuserpicker.BottomSheetUserPickerArgs
import app.kaktus.mobil.feature.ui.bottomsheetuserpicker.BottomSheetUserPickerItem
import app.kaktus.mobil.feature.ui.contactpermission.ContactPermissionArgs
import app.kaktus.mobil.feature.ui.roaming.RoamingArgs
import app.userguide.IncrementAndCheckMelleTraUseCase
import dashboard.DashboardLoader
import dashboard.DashboardResult
import dashboard.GetDashboardUiDataFlowCase as DashboardUiDataFlowCase
import dashboard.di.ScreenTracker
import formatting.ProductTextFormatter
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import rootnavigation.NavigationHost
import resources.Strings
import ui.arch.SharedViewModel
import usage.LoadingStatus
import usage.UsageType as UsageItemTypeUiData
import userselection.SwitchUserCase

class DashboardViewModel(
    private val navigator: SignedInNavigator,
    val navigationHost: NavigationHost,
    private val tracker: ScreenTracker,
    private val dashboardLoader: DashboardLoader,
    val dashboardUiDataFlowCase: DashboardUiDataFlowCase,
    private val switchUserCase: SwitchUserCase,
    melleTraUseCase: IncrementAndCheckMelleTraUseCase,
    private val productTextFormatter: ProductTextFormatter,
) : SharedViewModel<DashboardViewState, DashboardChildEvent>(), DashboardView,
    DashboardActions {

    /**
     * Returned by the tag override below.
     */
    private val logTag = "DashboardViewModel"

    /**
     * Handlers change state only by copying the current value; null in either permission flag is
     * what the prompt paths in onOpenAccount, onShowAllBundles and onShowDetails look for.
     */
    val stateFlow = MutableStateFlow(DashboardViewState())

    /**
     * Runs once per instance: a non-forced load first, then the melleTra use case, whose results
     * go to navigator.showMelleTra and whose errors are logged, then the security question check.
     */
    init {
        loadDashboardData(forceSync = false)
        startStateFlowNoArgs(
            logic = melleTraUseCase,
            result = {
                logError(it)
            },
            show = navigator::showMelleTra)
        checkSecurityQuestion()
    }

    /**
     * The security question dialog's confirm opens the screen where the question is set.
     */
    fun onSetSecurityQuestion() = navigator.openTab(securityQuestionTab())

    override val tag: String get() = logTag

    /**
     * Each call builds a new FlowCollector with the same flag; only onClose passes true.
     */
    fun loadDashboardData(forceSync: Boolean) {
        d { "Load new data" }

        startStateFlow(
            logic = dashboardLoader,
            args = DashboardLoader.Args(forceSync = forceSync),
            result = FlowCollector(forceSync))
    }

    override fun onOpenSettings() {
        tracker.trackSettings()
    }

    /**
     * Opens the screen matching the type of the group's first package.
     */
    override fun onUsageBundleClicked(item: DashboardUsageBundleGroup) {
        // Tariff groups always go to the prepaid tab and ignore their packages.
        if (item.isTariff) {
            onOpenInvoices()
            return
        }

        // A group with no packages does nothing.
        val bundleItem = item.packages.firstOrNull() ?: return
        // Only the first package counts; for example, a DATA_ROAMING first package calls
        // navigator.openRoaming, while VOICE_SMS is handled like DATA.
        when (bundleItem.type) {
            UsageItemTypeUiData.DATA -> onOpenUsage()
            UsageItemTypeUiData.VOICE -> onOpenContracts()
            UsageItemTypeUiData.SMS -> onOpenSms()
            UsageItemTypeUiData.VOICE_SMS -> onOpenUsage()
            UsageItemTypeUiData.DATA_ROAMING -> onOpenRoaming()
            UsageItemTypeUiData.UNKNOWN, null -> Unit
        }
    }

    override fun onOpenLink(url: String) {
        sendUiEvent(DorsalinUrlClickEvent(url))
    }

    override fun onOpenContracts() {
        tracker.trackContracts()
    }

    override fun onOpenProfile() {
        tracker.trackProfile()
    }

    override fun onNotificationsEnabled() {
        stateFlow.value = stateFlow.value.copy(hasNotificationPermissions = true)
    }

    override fun onOpenHelp() {
        tracker.trackHelp()
    }

    /**
     * Switch to the prepaid tab.
     */
    override fun onOpenInvoices() {
        val invoicesDestination = SignedInTabDestination.Prepaid.DEFAULT
        navigator.navigateTo(invoicesDestination)
    }

    /**
     * Contact permission granted; opens the user picker.
     */
    override fun onOpenTopUp() {
        // Because the flag is now non-null, onShowAllBundles opens the picker directly instead of
        // sending ShowAllBundles.
        stateFlow.value = stateFlow.value.copy(hasContactPermissions = true)
        onShowAllBundles()
    }

    override fun onOpenUsage() {
        tracker.trackUsage()
    }

    override fun onOpenSms() {
        tracker.trackSms()
    }

    override fun onOpenRoaming() {
        navigator.openRoaming()
    }

    /**
     * Contact permission denied; opens the user picker.
     */
    override fun onOpenSupport() {
        // Sets the flag to false, which is still non-null, so the picker opens directly here too.
        stateFlow.value = stateFlow.value.copy(hasContactPermissions = false)
        onShowAllBundles()
    }

    /**
     * Asks for the contact permission first, then refreshes the data and opens the user picker.
     */
    override fun onOpenAccount() {
        // The flag is set to false before the coroutine starts, so a second call sees a non-null
        // value and does nothing.
        if (stateFlow.value.hasContactPermissions == null) {
            stateFlow.value = stateFlow.value.copy(hasContactPermissions = false)
            launchInScope {
                val resultFlow = MutableStateFlow<Unit?>(null)
                navigator.openContactPermission(ContactPermissionArgs(resultFlow))
                // Suspends until the permission screen writes any value into resultFlow.
                resultFlow.filterNotNull().first()

                startFlowNoArgs(
                    logic = dashboardUiDataFlowCase,
                    result = {
                        logError(it)
                    })

                // The picker is built from contentData as it stands after this pause.
                delay(500L)
                onShowAllBundles()
            }
        }
    }

    /**
     * Open Selection BottomSheet.
     */
    @Suppress("LongMethod")
    override fun onShowAllBundles() {
        // While the flag is still null, the picker is not built; the UI gets the ShowAllBundles
        // event instead.
        if (stateFlow.value.hasContactPermissions == null) {
            sendUiEvent(ShowAllBundles)
        } else {
            launchInScope {
                val resultFlow = MutableStateFlow<BottomSheetUserPickerItem?>(null)

                // Items come from the userPicker snapshot at this moment; a user with no contact
                // name gets the formatted unknown-name string, and the user equal to selected is
                // the one marked.
                val picker = stateFlow.value.contentData.userPicker
                val items = picker.users
                    .map { userData ->
                        BottomSheetUserPickerItem(
                            userData.userId,
                            userData.phoneNumber,
                            userData.nameFromContactList
                                ?: productTextFormatter.format(Strings.userPickerUnknownName),
                            userData.firstLetter,
                            stateFlow.value.contentData.userPicker.selected == userData,
                            userData.isMainUserAccount,
                        )
                    }.toImmutableList()

                navigator.openUserPicker(BottomSheetUserPickerArgs(resultFlow, items))

                // Waits for the first pick, then switches to that user's id.
                val result = resultFlow.filterNotNull().first()
                startStateFlow(
                    logic = switchUserCase,
                    args = SwitchUserCase.Args(result.userId),
                    result = {
                        logError(it)
                    },
                )
            }
        }
    }

    override fun onSearch(uri: String) {
        sendUiEvent(DorsalinDeeplinkClickEvent(uri))
    }

    /**
     * Open the roaming screen inside the menu tab.
     */
    override fun onOpenNotifications() {
        // The tab holds Menu with Roaming on top; the timestamp is the current epoch milliseconds,
        // so destinations built by separate calls differ in it.
        val pushNotificationsDestination = SignedInTabDestination.Menu(
            currentTabs = listOf(
                MenuTabDestination.Menu,
                MenuTabDestination.Roaming(RoamingArgs(false))
            ),
            timestamp = Clock.System.now().toEpochMilliseconds()
        )

        navigator.openTab(pushNotificationsDestination)
    }

    override fun onPullToRefresh() {
        stateFlow.value = stateFlow.value.copy(hasNotificationPermissions = true)
    }

    override fun onShowDetails() {
        // Only the first call while the flag is null sends ShowDetails; because the flag becomes
        // false, later calls do nothing.
        if (stateFlow.value.hasNotificationPermissions == null) {
            stateFlow.value = stateFlow.value.copy(hasNotificationPermissions = false)
            sendUiEvent(ShowDetails)
        }
    }

    /**
     * Start the loading process.
     */
    override fun onStart() {
        loadDashboardData(forceSync = false)
    }

    /**
     * Reloads through the navigator, while onRetry reloads the data within this view model.
     */
    override fun onTryAgain() {
        navigator.reload()
    }

    /**
     * Loads the data again after the error layout's retry.
     */
    override fun onRetry() {
        loadDashboardData(forceSync = false)
    }

    override fun onOpenTariff() {
        onOpenInvoices()
    }

    override fun onDismiss() {
        tracker.trackDismiss()
    }

    /**
     * Reload the data, forcing a sync.
     */
    override fun onClose() {
        loadDashboardData(forceSync = true)
    }

    /**
     * Receives each DashboardResult from the loader, and the value of forceSync from the load that
     * created it.
     */
    private inner class FlowCollector(
        private val forceSync: Boolean,
    ) : (DashboardResult) -> Unit {
        override fun invoke(result: DashboardResult) {
            updateScope {

                // An error is only logged; the status check below still runs.
                if (result.error != null) {
                    e { "Error while loading Dashboard data: ${result.error}" }
                }

                // Any status other than SYNCING stops here, for example IDLE after an error has
                // been logged.
                if (result.contentLoadingStatus != LoadingStatus.SYNCING) {
                    return@updateScope
                }

                startFlowNoArgs(
                    logic = dashboardUiDataFlowCase,
                    result = {
                        logError(it)
                    })

                // After a forced sync, onPullToRefresh sets hasNotificationPermissions to true.
                launchInScope { if (forceSync) onPullToRefresh() }
            }
        }
    }

}
