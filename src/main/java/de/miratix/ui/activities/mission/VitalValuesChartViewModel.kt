package de.miratix.ui.activities.mission

import android.content.Context
import android.os.Bundle

import com.github.mikephil.charting.data.Entry

import de.miratix.dataaccess.VitalValuesType
import de.miratix.extensions.addOnPropertyChanged
import de.miratix.extensions.isBetween
import de.miratix.extensions.safeUnboxDateTime
import de.miratix.extensions.toDate
import de.miratix.rx.observable.DocumentationMinMaxModel
import de.miratix.rx.observable.DocumentationVitalValuesModel
import de.miratix.rx.observable.PatientModel
import de.miratix.service.HasDataService
import de.miratix.service.HasDialogService
import de.miratix.service.HasPreferencesService
import de.miratix.service.getDialogService
import de.miratix.service.getPreferencesService
import de.miratix.ui.activities.handover.view
import de.miratix.ui.viewmodels.ViewModelWithBundle

import androidx.databinding.ObservableField

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatterBuilder

class VitalValuesChartViewModel(val bundle: Bundle?) : ViewModelWithBundle(), HasDataService, HasDialogService,
    HasPreferencesService {

    /**
     * Bundle.getLong gives 0 for a missing key, so this is null only when there is no bundle.
     */
    private val patientId = bundle?.getLong("patientId")
    private val dateFormatter = DateTimeFormatterBuilder()

    private var tourId : Long? = null
    private var patientModel: PatientModel? = null

    var pulseMinMax: ObservableField<MinMax?>? = null
    var bloodSugarMinMax: ObservableField<MinMax?>? = null
    var temperatureMinMax: ObservableField<MinMax?>? = null
    var weightMinMax: ObservableField<MinMax?>? = null

    /**
     * Default range is the last seven days until setupViewModel loads a stored filter.
     */
    val dateFrom = ObservableField<String?>(DateTime.now().minusDays(7).toString(dateFormatter.view()))
    val dateTo = ObservableField<String?>(DateTime.now().toString(dateFormatter.view()))

    var vitalValuesList : ObservableField<List<DocumentationVitalValuesModel?>?> = ObservableField(emptyList())

    var observableVitalValues : ObservableField<List<ObservableField<DocumentationVitalValuesModel>>> = ObservableField()
    var observableVitalMinMax : ObservableField<List<ObservableField<DocumentationMinMaxModel>>> = ObservableField()

    val bloodPressureSys = ObservableField<List<Entry>>()
    val bloodPressureDia = ObservableField<List<Entry>>()
    val pulse = ObservableField<List<Entry>>()
    val bloodSugar = ObservableField<List<Entry>>()
    val temperature = ObservableField<List<Entry>>()
    val weight = ObservableField<List<Entry>>()

    init {
        // Each change of either date rebuilds every chart series and, once a tour is known, stores
        // that date under the tour id so the filter comes back for that tour.
        dateFrom.addOnPropertyChanged { date ->
            refresh()
            tourId?.let { getPreferencesService()?.saveVitalValuesFilterDate(it.toString(), date.get()) }
        }
        dateTo.addOnPropertyChanged { date ->
            refresh()
            tourId?.let { getPreferencesService()?.saveVitalValuesFilterDate(it.toString(), dateTo = date.get()) }
        }
    }

    fun setupViewModel(missionViewModel : MissionViewModel){
        observableVitalValues = missionViewModel.observableVitalValues
        observableVitalMinMax = missionViewModel.observableVitalMinMax
        val missionModel = missionViewModel.observableMission.get()
        // Assigned before the saved dates are set below, so the listeners store them under this
        // tour.
        tourId = missionModel?.tourId?.get()

        val filterDate = getPreferencesService()?.loadVitalValuesFilterDate(tourId.toString(),dateFormatter)
        dateFrom.set(filterDate?.dateFrom)
        dateTo.set(filterDate?.dateTo)

        // Bounds that do not parse as numbers become null; types other than these four are
        // ignored. A later entry of the same type replaces an earlier one.
        observableVitalMinMax.get()?.forEach { minMaxValue ->
            val minMax = minMaxValue?.get() ?: return@forEach
            when (minMax.type?.get()){
                VitalValuesType.PULSE ->
                    pulseMinMax = ObservableField(MinMax(minMax.min.get().toFloatOrNull(),minMax.max.get().toFloatOrNull()))
                VitalValuesType.BLOOD_SUGAR ->
                    bloodSugarMinMax = ObservableField(MinMax(minMax.min.get().toFloatOrNull(),minMax.max.get().toFloatOrNull()))
                VitalValuesType.TEMPERATURE ->
                    temperatureMinMax = ObservableField(MinMax(minMax.min.get().toFloatOrNull(),minMax.max.get().toFloatOrNull()))
                VitalValuesType.WEIGHT ->
                    weightMinMax = ObservableField(MinMax(minMax.min.get().toFloatOrNull(),minMax.max.get().toFloatOrNull()))
                else -> {}
            }
        }

        // Runs again after the min/max fields are built, because setting an unchanged date in
        // ObservableField sends no change, so the listeners above may not have refreshed.
        refresh()

    }

    /**
     * propertyName must be a name PropertyExtractor can read; refresh passes the six it charts.
     */
    private fun getPropertyList(propertyName: String) : List<Entry> {

        // only values dated within the selected from/to range
        val vitalValuesList = observableVitalValues.get()?.filter { item ->
            val model = item?.get()
            // Joda treats a null instant as the current time, so a missing date falls back to now.
            DateTime(model?.date?.get()).isBetween(DateTime(dateFrom.get()?.toDate()), DateTime(dateTo.get()?.toDate()))
        }

        return PropertyExtractor.getPropertyList(vitalValuesList ?: emptyList(), propertyName)

    }

    fun onFromDateCLicked(context: Context){
        getDialogService()?.showDatePickerCustom(context, 90, dateFrom.safeUnboxDateTime(dateFormatter.view())) {
            dateFrom.set(it.toString(dateFormatter.view()))
        }
    }

    fun onToDateCLicked(context: Context){
        getDialogService()?.showDatePickerCustom(context, 90, dateTo.safeUnboxDateTime(dateFormatter.view())) {
            dateTo.set(it.toString(dateFormatter.view()))
        }
    }

    private fun refresh(){

        bloodPressureSys.set(getPropertyList("bloodPressureSys"))
        bloodPressureDia.set(getPropertyList("bloodPressureDia"))
        pulse.set(getPropertyList("pulse"))
        bloodSugar.set(getPropertyList("bloodSugar"))
        temperature.set(getPropertyList("temperature"))
        weight.set(getPropertyList("weight"))

    }

}
