/*
 * Loads the handover protocol entries of one tour from the server for a date range and an optional
 * category. It exposes them as observable fields for data binding. The constructor reads the tour
 * id, sets the range from yesterday to today, builds the spinner entries and starts the first
 * load. Each later change to the dates or to the spinner position starts a new request. A request
 * checks connectivity, fetches on the IO dispatcher, sorts the entries newest first and wraps each
 * one in a ReportPatientItem. The file also defines Joda-Time formatter helpers and navigation
 * helpers used by other classes in the package.
 */
package de.miratix.ui.activities.handover

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder
import android.app.Activity
import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.dagger.Injector
import de.miratix.extensions.addOnPropertyChanged
import de.miratix.extensions.safeUnboxDateTime
import de.miratix.net.business.JCareReportEntry
import de.miratix.rx.observable.ReportModel
import de.miratix.rx.observable.TourModel
import de.miratix.service.HasDataService
import de.miratix.service.HasDialogService
import de.miratix.service.HasHttpService
import de.miratix.service.HasNetworkInfoService
import de.miratix.service.HasUserService
import de.miratix.ui.EXTRA_ID
import de.miratix.ui.controls.failureInfos.FailureInfoHandler
import de.miratix.ui.controls.failureInfos.NoInternetConnectionException
import de.miratix.ui.viewmodels.ViewModelWithBundle
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * The API format is year-month-day joined by hyphens. The display format is day.month.year with
 * dots.
 */
const val API_DATE_PATTERN = "yyyy-MM-dd"
const val VIEW_DATE_PATTERN = "dd.MM.yyyy"

/**
 * clear() is needed because one builder is shared. Without it, each call would append its pattern
 * after the earlier ones. Each call returns a new formatter.
 */
fun DateTimeFormatterBuilder.api(): DateTimeFormatter {
    clear()
    return append(DateTimeFormat.forPattern(API_DATE_PATTERN).withLocale(Locale.GERMAN)).toFormatter()
}

fun DateTimeFormatterBuilder.view(): DateTimeFormatter {
    clear()
    return append(DateTimeFormat.forPattern(VIEW_DATE_PATTERN).withLocale(Locale.GERMAN)).toFormatter()
}

/**
 * Navigates only when the current destination defines the action. Otherwise it does nothing.
 */
private fun NavController.navigateSafe(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}

// Navigates even without a matching action, ignoring any failure
fun NavController.navigateSafe(navigationId: Int, bundle: Bundle? = null) {
    // A matching action is followed directly. Any other id is still tried, and any exception from
    // navigate is discarded, so the screen stays unchanged.
    if (currentDestination?.getAction(navigationId) != null) {
        navigate(navigationId, bundle)
    } else {
        try {
            navigate(navigationId, bundle)
        } catch (_: Exception) {
        }
    }
}

class HandoverListViewModel(val bundle: Bundle?) :
    ViewModelWithBundle(),
    HasDataService,
    HasDialogService,
    HasNetworkInfoService,
    HasHttpService,
    HasUserService {

    private val tourId: Long
    /**
     * This one builder backs both the api() and view() formatters used below.
     */
    private val dateFormatter = DateTimeFormatterBuilder()

    val tour: ObservableField<TourModel?>
    val failureInfoHandler: FailureInfoHandler
    val isLoading: ObservableField<Boolean> = ObservableField(false)
    val dateFrom: ObservableField<String>
    val dateTo: ObservableField<String>
    val handoverItems: ObservableField<List<IListItem>> = ObservableField()
    val spinnerItems: ObservableField<List<SpinnerItem>>
    /**
     * Position 0 is the "complete selections" entry, which means no category filter.
     */
    val selectedPosition: ObservableField<Int> = ObservableField(0)

    init {
        // The bundle must hold a HashMap under "hashMap" whose EXTRA_ID entry is a Long, or these
        // casts throw.
        val hashMap: HashMap<*, *> = bundle?.get("hashMap") as HashMap<*, *>
        tourId = hashMap[EXTRA_ID] as Long

        // This stays null when the injector or the data service is unavailable.
        tour = ObservableField(Injector.applicationComponent?.dataService()?.getTourById(tourId))
        // The failure handler's retry action reloads through refresh().
        failureInfoHandler = FailureInfoHandler { refresh() }

        dateFrom = ObservableField(
            DateTime.now().minusDays(1).toString(dateFormatter.view())
        )
        dateTo = ObservableField(
            DateTime.now().toString(dateFormatter.view())
        )

        spinnerItems = ObservableField()
        // The resource entry comes first, so the report categories start at spinner position 1.
        val data = arrayListOf(SpinnerItem(R.string.complete_selections, true))
        val spinnerData = Injector.applicationComponent?.dataService()?.getReportCategories()
            ?.map { SpinnerItem(it.categoryName?.get() ?: "") } ?: emptyList()
        data.addAll(spinnerData)
        spinnerItems.set(data)

        // ObservableField notifies only when the value actually changes. Picking the same date or
        // position again therefore does not reload.
        selectedPosition.addOnPropertyChanged { refresh() }
        dateFrom.addOnPropertyChanged { refresh() }
        dateTo.addOnPropertyChanged { refresh() }

        refresh()
    }

    private fun requestItems() {
        // Exceptions thrown inside this coroutine, including a parse failure in getUrlParameter,
        // go to the failure handler's exception handler.
        viewModelScope.launch(failureInfoHandler.exceptionHandler) {
            isLoading.set(true)
            try {
                // An unknown connection state (null) is treated the same as being offline.
                if (Injector.applicationComponent?.networkInfoService()?.isConnected != true) {
                    throw NoInternetConnectionException()
                }
                // The HTTP call runs on the IO dispatcher. The result is awaited before the code
                // continues on the caller's dispatcher.
                val allItems = withContext(Dispatchers.IO) { async { getCareReportList() } }.await()
                // compareValues ranks null below any value, so entries without a timestamp end up
                // last.
                val sortedItems = allItems.sortedByDescending { it.createdAt?.timestamp }
                val list = arrayListOf<IListItem>()
                sortedItems.map {
                    list.add(ReportPatientItem(ReportModel.fromJson(it)))
                }
                // Replaces the whole list instead of appending to it.
                handoverItems.set(list)
            } finally {
                // Runs on failure too, so the loading indicator always clears.
                isLoading.set(false)
            }
        }
    }

    // Converts the displayed dates to the API format; position 0 means all categories
    private fun getUrlParameter(): String {
        // Parses the displayed text. An empty or malformed date throws and ends the request.
        val inputDateFrom = SimpleDateFormat("dd.MM.yyyy")
        val parsedDateFrom = DateTime(inputDateFrom.parse(dateFrom.get() ?: "")).toString(dateFormatter.api())
        val parsedDateTo = DateTime(inputDateFrom.parse(dateTo.get() ?: "")).toString(dateFormatter.api())
        val categoryIndex = selectedPosition.get() ?: 0
        // For example, position 0 adds nothing and position 2 adds "&categories=[2]". The result
        // looks like "?from=<api date>&to=<api date>&categories=[2]".
        val categoryUrlParam = if (categoryIndex == 0) "" else "&categories=[$categoryIndex]"
        return "?from=$parsedDateFrom&to=$parsedDateTo$categoryUrlParam"
    }

    /**
     * Builds the URL from the tour's self URL with every "/rpc" removed. For example, "<base>/rpc"
     * becomes "<base>/handover_protocol?from=…". If the injector or the HTTP service is missing,
     * the result is an empty list.
     */
    internal suspend fun getCareReportList(): List<JCareReportEntry> = coroutineScope {
        return@coroutineScope Injector.applicationComponent?.httpService()?.getList(
            "${tour.get()?.self?.get()?.replace("/rpc", "")}/handover_protocol${getUrlParameter()}",
            JCareReportEntry::class.java
        ) ?: emptyList()
    }

    fun onFromDateCLicked(context: Context) {
        // The picker opens at the current field value. The chosen date is written back in the
        // display format, and the change listener then reloads.
        Injector.activityComponent?.dialogService()?.showDatePicker(
            context,
            dateFrom.safeUnboxDateTime(dateFormatter.view())
        ) {
            dateFrom.set(it.toString(dateFormatter.view()))
        }
    }

    fun onToDateCLicked(context: Context) {
        Injector.activityComponent?.dialogService()?.showDatePicker(
            context,
            dateTo.safeUnboxDateTime(dateFormatter.view())
        ) {
            dateTo.set(it.toString(dateFormatter.view()))
        }
    }

    /**
     * Navigation runs only for an Activity context, through the nav host fragment's controller.
     */
    fun onAddInformationClicked(context: Context) {
        if (context is Activity) {
            Navigation.findNavController(context, R.id.nav_host_fragment)
                .navigateSafe(R.id.action_handover_list_to_add_information)
        }
    }

    /**
     * Each call starts its own request. When several overlap, whichever finishes last sets the
     * list.
     */
    fun refresh() {
        requestItems()
    }
}
