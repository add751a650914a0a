/*
 * Shows one patient's vital values as charts, limited to a from/to date range, and renders entry
 * lists on a LineChart through a binding adapter. setupViewModel takes the shared value and limit
 * lists from MissionViewModel, loads the saved dates for the tour and builds a MinMax field for
 * each vital type it finds. refresh then pulls one entry list per measured property, keeping only
 * records dated inside the range. Any change to either date runs refresh again and saves that date
 * under the tour id. setChartData draws the main series, an optional second series with a legend,
 * and dashed min/max limit lines.
 */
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
import android.graphics.Color
import androidx.databinding.BindingAdapter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import de.miratix.R
import de.miratix.ui.utils.CustomMarkerView
import java.text.SimpleDateFormat
import java.util.Date

class VitalValuesChartViewModel(val bundle: Bundle?) : ViewModelWithBundle(), HasDataService, HasDialogService,
    HasPreferencesService {

    /**
     * Null only when there is no bundle; Android's getLong returns 0 for a missing key.
     */
    private val patientId = bundle?.getLong("patientId")
    /**
     * The same builder drives every format and parse of dateFrom and dateTo, so both strings keep
     * one text format.
     */
    private val dateFormatter = DateTimeFormatterBuilder()

    private var tourId : Long? = null
    private var patientModel: PatientModel? = null

    /**
     * These stay null until setupViewModel meets a limit record of that type. Each match assigns a
     * new field, so a later record of the same type replaces an earlier one.
     */
    var pulseMinMax: ObservableField<MinMax?>? = null
    var bloodSugarMinMax: ObservableField<MinMax?>? = null
    var temperatureMinMax: ObservableField<MinMax?>? = null
    var weightMinMax: ObservableField<MinMax?>? = null

    /**
     * The default range is the last seven days up to now. setupViewModel overwrites it with the
     * saved filter.
     */
    val dateFrom = ObservableField<String>(DateTime.now().minusDays(7).toString(dateFormatter.view()))
    val dateTo = ObservableField<String>(DateTime.now().toString(dateFormatter.view()))

    var vitalValuesList : ObservableField<List<DocumentationVitalValuesModel?>?> = ObservableField(emptyList())

    /**
     * setupViewModel replaces these with the mission's shared fields. Before that, get() returns
     * null and every series comes out empty.
     */
    var observableVitalValues : ObservableField<List<ObservableField<DocumentationVitalValuesModel>>> = ObservableField()
    var observableVitalMinMax : ObservableField<List<ObservableField<DocumentationMinMaxModel>>> = ObservableField()

    /**
     * refresh fills each of these with the entries extracted for the property of the same name.
     */
    val bloodPressureSys = ObservableField<List<Entry>>()
    val bloodPressureDia = ObservableField<List<Entry>>()
    val pulse = ObservableField<List<Entry>>()
    val bloodSugar = ObservableField<List<Entry>>()
    val temperature = ObservableField<List<Entry>>()
    val weight = ObservableField<List<Entry>>()

    init {
        // Every date change rebuilds all six series, then stores the new bound. Nothing is saved
        // while tourId is still null.
        dateFrom.addOnPropertyChanged { date ->
            refresh()
            tourId?.let { getPreferencesService()?.saveVitalValuesFilterDate(it.toString(), date.get()) }
        }
        dateTo.addOnPropertyChanged { date ->
            refresh()
            // The named argument routes this value to the "to" bound of the saved filter.
            tourId?.let { getPreferencesService()?.saveVitalValuesFilterDate(it.toString(), dateTo = date.get()) }
        }
    }

    fun setupViewModel(missionViewModel : MissionViewModel){
        observableVitalValues = missionViewModel.observableVitalValues
        observableVitalMinMax = missionViewModel.observableVitalMinMax
        val missionModel = missionViewModel.observableMission.get()
        // tourId must be set before the two sets below, because they fire the init listeners,
        // which save only when tourId is non-null.
        tourId = missionModel?.tourId?.get()

        // Each set below triggers refresh through its listener, so the series are already rebuilt
        // before the explicit refresh call.
        val filterDate = getPreferencesService()?.loadVitalValuesFilterDate(tourId.toString(),dateFormatter)
        dateFrom.set(filterDate?.dateFrom)
        dateTo.set(filterDate?.dateTo)

        // Bounds are parsed with toFloatOrNull: "60" becomes 60f, while text that is not a number
        // becomes null. setChartData draws no limit line for a null bound. Types other than these
        // four, including blood pressure, get no limits.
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

        refresh()

    }

    private fun getPropertyList(propertyName: String) : List<Entry> {

        // only values dated within the selected from/to range
        val vitalValuesList = observableVitalValues.get()?.filter { item ->
            val model = item?.get()
            // A record with no date, or a null bound, becomes the current instant, since Joda's
            // DateTime treats a null instant as now.
            DateTime(model?.date?.get()).isBetween(DateTime(dateFrom.get()?.toDate()), DateTime(dateTo.get()?.toDate()))
        }

        // The property names passed by refresh are looked up by PropertyExtractor on each filtered
        // record.
        return PropertyExtractor.getPropertyList<Any>(vitalValuesList ?: emptyList(), propertyName)

    }

    fun onFromDateCLicked(context: Context){
        // The picked date is written back in the same format. Setting dateFrom fires its listener,
        // which refreshes the series and saves the new bound.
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

        // Each call filters the full value list again, once for each of the six properties.
        bloodPressureSys.set(getPropertyList("bloodPressureSys"))
        bloodPressureDia.set(getPropertyList("bloodPressureDia"))
        pulse.set(getPropertyList("pulse"))
        bloodSugar.set(getPropertyList("bloodSugar"))
        temperature.set(getPropertyList("temperature"))
        weight.set(getPropertyList("weight"))

    }

}

/**
 * A Double is returned as is. Anything else is parsed from its text: an Int 72 becomes "72" and
 * then 72.0, while "abc" becomes null.
 */
fun Any.convertToDouble(): Double? {
    return (this as? Double) ?: this.toString().toDoubleOrNull()
}

/**
 * Because requireAll is false, the adapter also runs when additionalEntries or minMax is not
 * bound; those parameters then arrive as null.
 */
@BindingAdapter("entries", "additionalEntries", "minMax", requireAll = false)
fun setChartData(
    chart: LineChart,
    entries: ObservableField<List<Entry>>,
    additionalEntries: ObservableField<List<Entry>>?,
    minMax: ObservableField<MinMax>?
) {

    // x values are read as epoch milliseconds (see the formatter below), so entries must carry
    // timestamps as x. Labels show only day and month.
    val desiredDateFormat = SimpleDateFormat("dd.MM");

    var previousEntries = entries.get();
    var previousAdditionalEntries = additionalEntries?.get()

    // Points with y exactly 0 are dropped from both series. A main list that holds only zeros
    // therefore takes the no-data path below.
    previousEntries = previousEntries?.filter { it?.y != 0f };
    previousAdditionalEntries = previousAdditionalEntries?.filter { it?.y != 0f }

    chart.setNoDataTextColor(Color.DKGRAY);



    // Only the main series decides the no-data state. clear() removes data from an earlier binding
    // so the message shows on a reused chart.
    if (previousEntries.isNullOrEmpty()) {
        chart.axisLeft.isEnabled = false
        chart.axisRight.isEnabled = false;
        chart.clear()
        chart.noDataText = "Keine Daten verfügbar"
        chart.invalidate()
        return;
    }


    chart.axisLeft.isEnabled = true;

    val xAxis = chart.xAxis
    val yAxis = chart.axisLeft
    chart.axisRight.isEnabled = false;
    chart.legend.isEnabled = false;

    // A legend appears only when a second series is present. Its two entries use the same colours
    // as the main and second data sets.
    if(!previousAdditionalEntries.isNullOrEmpty()) {
        val legendEntries =  arrayOf(LegendEntry("SYS", Legend.LegendForm.SQUARE, 10f, 2f, null, Color.parseColor("#2597c0")), LegendEntry("DIA", Legend.LegendForm.SQUARE, 10f, 2f, null, Color.parseColor("#4ea776")))
        chart.legend.isEnabled = true;
        chart.legend.setCustom(legendEntries)
        chart.legend.xOffset = 0f
    }

    chart.setExtraRightOffset(20f)
    chart.setExtraBottomOffset(10f)
    chart.axisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
    chart.axisRight.yOffset = -8f;
    chart.description.isEnabled = false;
    chart.setMaxHighlightDistance(50f)
    chart.setTouchEnabled(true)
    chart.setDoubleTapToZoomEnabled(false)
    chart.setPinchZoom(false)
    chart.setScaleEnabled(false);
    chart.setDrawBorders(false)
    chart.setDrawMarkers(true);

    // Highlighted points show this marker layout; touch is enabled above so highlights can happen.
    var markedView = CustomMarkerView(chart.context, chart, R.layout.custom_marker_view) as IMarker;
    chart.setMarker(markedView);

    //X Achse
    xAxis.setAvoidFirstLastClipping(true)
    xAxis.setAxisLineWidth(1f);
    xAxis.setDrawGridLines(false);
    xAxis.setGranularityEnabled(true);
    xAxis.setGranularity(1.0f);
    xAxis.axisLineColor = Color.BLACK
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
    xAxis.setValueFormatter(object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val date = Date(value.toLong())
            return desiredDateFormat.format(date)
        }
    });

    // Passing true forces exactly five evenly spaced labels, so a label can fall between data
    // points.
    xAxis.setLabelCount(5, true)

    //Zeichnen der DataSets in die LineChart
    val valuesSet = LineDataSet(previousEntries, "")
    // This set is built even when the second list is null or empty. It then holds no points and
    // draws nothing.
    val tempListSet = LineDataSet(previousAdditionalEntries, "")
    valuesSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
    valuesSet.cubicIntensity = 0.2f
    valuesSet.setDrawValues(false)
    valuesSet.setDrawCircles(false)
    valuesSet.setDrawHorizontalHighlightIndicator(false)
    valuesSet.lineWidth = 2f
    valuesSet.color = Color.parseColor("#2597c0");
    valuesSet.highLightColor = Color.parseColor("#2597c0");
    valuesSet.setDrawCircles(true);
    valuesSet.circleHoleColor =  Color.parseColor("#1a85ac");
    valuesSet.circleHoleRadius = 2f;


    //Zeichnen der zweiten Linie für Blutdruck
    tempListSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
    tempListSet.cubicIntensity = 0.2f
    tempListSet.setDrawValues(false)
    tempListSet.setDrawCircles(true);
    tempListSet.circleHoleColor = Color.parseColor("#348b5b");
    tempListSet.circleHoleRadius = 2f;
    tempListSet.setDrawHorizontalHighlightIndicator(false)
    tempListSet.lineWidth = 2f
    tempListSet.color =Color.parseColor("#4ea776");
    tempListSet.highLightColor = Color.parseColor("#2597c0");

    val lineData = LineData();
    lineData.addDataSet(valuesSet);
    lineData.addDataSet(tempListSet);

    // The adapter runs again on the same chart, and addLimitLine adds to the existing lines, so
    // old limits are removed first.
    yAxis.removeAllLimitLines()
    minMax?.get()?.min?.let {
        // The label shows the float's text, so a minimum of 60f reads "Min 60.0".
        var limitLineMin = LimitLine(minMax?.get()?.min ?: 0f, "Min ${minMax?.get()?.min}");
        limitLineMin.lineColor = Color.RED
        limitLineMin.enableDashedLine(10f, 10f, 0f)
        limitLineMin.lineWidth = 0.7f;
        yAxis.addLimitLine(limitLineMin);
    }

    minMax?.get()?.max?.let {
        var limitLine = LimitLine(minMax?.get()?.max ?: 0f, "Max ${minMax?.get()?.max}");
        limitLine.lineColor = Color.RED
        limitLine.enableDashedLine(10f, 10f, 0f)
        limitLine.lineWidth = 0.7f;
        yAxis.addLimitLine(limitLine);
    }


    //Y Achse
    yAxis.gridColor = Color.BLACK
    yAxis.axisLineColor = Color.BLACK
    yAxis.axisLineWidth = 1f
    yAxis.setDrawGridLines(true)
    // This translucent black (alpha 60 of 255, about 24%) replaces the opaque grid colour set just
    // above.
    val gridColor = Color.argb(60, Color.red(Color.BLACK), Color.green(Color.BLACK), Color.blue(Color.BLACK))
    yAxis.gridColor = gridColor

    // The data is assigned only after all styling, and invalidate() redraws the chart with it.
    chart.data = lineData;
    chart.invalidate()
}
