/*
 * Drives the charge log screen. The filter and the loaded pages share one state flow, and each
 * load reads the filter from it at call time, so every filter change is written before load is
 * called. The filter sheet receives eventTypeResult and writes its choice there; a coroutine in
 * the view model's scope collects that choice, resets the flow to null and reloads from the first
 * page. Paging hands the current paged data to the use case, and date selection turns picker
 * millis into local day bounds.
 */
package obbetra

import almevia.GetObbeTraCase
import app.flavor.Flavor
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.chargelogbottomsheetscreen.BottomSheetObbeTraArgs
import app.navigation.menu.MenuNavigator
import errors.ErrorMessageMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration.Companion.seconds
import ui.arch.SharedViewModel
import usage.LoadingStatus

/**
 * The charge log: loads the first page for the default filter (the last 30 days, all event types)
 * on creation, appends further pages on request and starts over when the filter sheet returns
 * another event type.
 */
class ObbeTraViewModel(
    private val navigator: MenuNavigator,
    private val signedInNavigator: SignedInNavigator,
    private val getObbeTraCase: GetObbeTraCase,
    vendor: Flavor,
) : SharedViewModel<ObbeTraViewState, Any>() {

    override val tag = "ObbeTraViewModel"
    /**
     * vendor is used only to build the first state.
     */
    val stateFlow = MutableStateFlow(ObbeTraViewState(vendor))

    /** What the filter sheet reports its choice through. */
    private val eventTypeResult = MutableStateFlow<ObbeTraEventType?>(null)

    init {
        // The first load starts before the collector; the collector ignores the initial null.
        load(previousData = null)
        scope.launch {
            // filterNotNull drops the null the flow starts with and the null written back after
            // each choice. Resetting to null means picking the same type again is still a change
            // that a StateFlow delivers.
            eventTypeResult.filterNotNull().collect { eventType ->
                eventTypeResult.value = null
                // Only the event type changes; the date range stays.
                val state = stateFlow.value
                stateFlow.value = state.copy(filter = state.filter.copy(filterEventType = eventType))
                // A null previousData restarts the list from its first page.
                load(previousData = null)
            }
        }
    }

    /**
     * Back is a plain back step on the menu navigator.
     */
    fun onBack() = navigator.navigateBack()

    fun onFilterClick() {
        // The sheet receives the shared result flow and the currently selected type to preselect.
        signedInNavigator.showObbeTra(
            BottomSheetObbeTraArgs(eventTypeResult, stateFlow.value.filter.filterEventType)
        )
    }

    /** Only asks for another page when the last one named one. */
    fun onLoadNextPage() {
        val pagedData = stateFlow.value.obbeTraPagedData
        // The LOADING check stops repeated calls from requesting another page while one load runs.
        if (pagedData.hasNextPage && stateFlow.value.loadingStatus != LoadingStatus.LOADING) {
            // The current pages go along, so the next page follows them.
            load(previousData = pagedData)
        }
    }

    /**
     * A retry always starts over, even when pages were already loaded.
     */
    fun onRetry() = load(previousData = null)

    /**
     * The date range picked in the screen's date picker, as the picker gives it (UTC midnight of
     * each day): the log starts over from local midnight of the first day to the last second of
     * the last, the bounds the default filter (ObbeTraFilter) takes.
     */
    fun onDateRangeSelected(startDateMillis: Long, endDateMillis: Long) {
        // The bounds are built in the device's zone, while the picked days are read in UTC.
        val zone = TimeZone.currentSystemDefault()
        val state = stateFlow.value
        // Picking a single day gives its local 00:00:00 as the start and 23:59:59 of the same day
        // as the end, because the end is the next day's midnight minus one second.
        stateFlow.value = state.copy(
            filter = state.filter.copy(
                filterDateFrom = pickedDay(startDateMillis).atStartOfDayIn(zone),
                filterDateTo = pickedDay(endDateMillis).plus(1, DateTimeUnit.DAY).atStartOfDayIn(zone) - 1.seconds,
            )
        )
        // The whole list reloads for the new range.
        load(previousData = null)
    }

    /** The day the picker's UTC-midnight millis stand for. */
    private fun pickedDay(millis: Long): LocalDate = Instant.fromEpochMilliseconds(millis).toLocalDateTime(TimeZone.UTC).date

    /** With [previousData] the next page is added to it, without it the list starts over. */
    private fun load(previousData: ObbeTraPagedData?) {
        // The filter is read once here, so a change made after this call applies only to the next
        // load.
        val filter = stateFlow.value.filter
        startStateFlow(
            getObbeTraCase,
            GetObbeTraCase.Args(
                eventTypeFilter = filter.filterEventType,
                dateFrom = filter.filterDateFrom,
                dateTo = filter.filterDateTo,
                forceSync = false,
                previousData = previousData,
            )
        ) {
            // The shared runner with kind 0 sets LOADING and clears the error.
            onStart = ObbeTraActionRunner(0, this@ObbeTraViewModel)
            // Each result replaces the paged data as a whole.
            onNext = { pagedData ->
                stateFlow.value = stateFlow.value.copy(
                    loadingStatus = LoadingStatus.IDLE,
                    errorMessage = null,
                    obbeTraPagedData = pagedData
                )
            }
            // Pages loaded so far stay shown; the mapped error is set beside them.
            onError = { error ->
                logError(error)
                stateFlow.value = stateFlow.value.copy(
                    loadingStatus = LoadingStatus.IDLE,
                    errorMessage = ErrorMessageMapper.map(error)
                )
            }
        }
    }
}

/** The day this instant falls on locally, as the date picker takes it (UTC midnight of that day). */
internal fun Instant.pickerMillis(): Long =
    toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()
