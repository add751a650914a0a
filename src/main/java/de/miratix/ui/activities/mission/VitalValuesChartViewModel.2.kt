package de.miratix.ui.activities.mission

import android.graphics.Color

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

import de.miratix.R
import de.miratix.ui.utils.CustomMarkerView

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Returns a Double as is, otherwise parses the text form: an Int 5 gives 5.0, "abc" gives null.
 */
fun Any.convertToDouble(): Double? {
    return (this as? Double) ?: this.toString().toDoubleOrNull()
}

/**
 * With requireAll = false the adapter runs even when the optional attributes are unset, so
 * additionalEntries and minMax may be null.
 */
@BindingAdapter("entries", "additionalEntries", "minMax", requireAll = false)
fun setChartData(
    chart: LineChart,
    entries: ObservableField<List<Entry>>,
    additionalEntries: ObservableField<List<Entry>>?,
    minMax: ObservableField<MinMax>?
) {

    val desiredDateFormat = SimpleDateFormat("dd.MM");

    var previousEntries = entries.get();
    var previousAdditionalEntries = additionalEntries?.get()

    // Points whose y is exactly 0 are dropped, so a list of only zeros takes the no-data branch
    // below.
    previousEntries = previousEntries?.filter { it?.y != 0f };
    previousAdditionalEntries = previousAdditionalEntries?.filter { it?.y != 0f }

    chart.setNoDataTextColor(Color.DKGRAY);



    // With no primary points, axes are hidden and the chart cleared before returning, so no
    // legend, limit lines or data sets are set up.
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

    // The legend appears only when the second series has points; its two colors match the two data
    // sets below.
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
            // X values are taken as epoch milliseconds and shown as day.month.
            val date = Date(value.toLong())
            return desiredDateFormat.format(date)
        }
    });

    // Forcing the count places exactly 5 evenly spaced labels, which need not fall on data points.
    xAxis.setLabelCount(5, true)

    //Zeichnen der DataSets in die LineChart
    val valuesSet = LineDataSet(previousEntries, "")
    val tempListSet = LineDataSet(previousAdditionalEntries, "")
    valuesSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
    valuesSet.cubicIntensity = 0.2f
    valuesSet.setDrawValues(false)
    valuesSet.setDrawCircles(false)
    valuesSet.setDrawHorizontalHighlightIndicator(false)
    valuesSet.lineWidth = 2f
    valuesSet.color = Color.parseColor("#2597c0");
    valuesSet.highLightColor = Color.parseColor("#2597c0");
    // This later call wins over the setDrawCircles(false) above, so circles are drawn.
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

    // Each bound bound becomes a red dashed limit line labeled with its value, e.g. "Min 60.0".
    minMax?.get()?.min?.let {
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
    // Alpha 60 of 255 gives black at about 24% opacity, replacing the opaque grid color set above.
    val gridColor = Color.argb(60, Color.red(Color.BLACK), Color.green(Color.BLACK), Color.blue(Color.BLACK))
    yAxis.gridColor = gridColor

    // Data is assigned after all axis and set styling, then invalidate forces a redraw.
    chart.data = lineData;
    chart.invalidate()
}
