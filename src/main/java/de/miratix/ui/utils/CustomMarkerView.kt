/*
 * Chart marker that shows the highlighted entry's time, rounded to the minute, together with its
 * value. It places itself on the side of the point that faces the chart's center.
 * getOffsetForDrawingAtPoint stores the offset, and draw reuses it to mark the point with a small
 * square.
 */
package de.miratix.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import de.miratix.R
import de.miratix.extensions.safeUnbox
import java.text.SimpleDateFormat
import java.util.Date

class CustomMarkerView(
    context: Context?,
    private val chart: LineChart?,
    layoutResource: Int
) : MarkerView(context, layoutResource)
{
    private val valueTextView = findViewById<TextView>(R.id.markerTextView)

    var sdf = SimpleDateFormat("dd.MM.yyyy HH:mm")

    private val offsetFromPoint = 15F

    init
    {
        valueTextView.gravity = Gravity.CENTER
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF
    {
        // The view is measured and laid out here so that width and height are known when the
        // offset is computed.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
        if (chart != null)
        {
            val isTop: Boolean = chart.viewPortHandler?.isInTopHalf(posY).safeUnbox()
            val isLeft: Boolean = chart.viewPortHandler?.isInLeadingHalf(posX).safeUnbox()
            // In the left half the box starts 15 px to the right of the point; otherwise it ends
            // 15 px to the left of it, so a width of 100 gives x = -115.
            offset = if (isLeft) MPPointF(offsetFromPoint, offsetFromPoint) else MPPointF(-(offsetFromPoint + width), offsetFromPoint)
            // In the bottom half the box moves above the point: a height of 40 gives y = 15 - 40 -
            // 30 = -55, which ends the box 15 px above the point.
            offset = if (isTop)  MPPointF(offset.x, offset.y) else MPPointF(offset.x, offset.y - height - offsetFromPoint*2)
        }

        return offset
    }

    override fun draw(canvas: Canvas)
    {
        super.draw(canvas)

        val paint = Paint()
        paint.setStrokeWidth(1f)

        val padding = 15 / 2F

        val offsetX = offset.x.round(2)
        val offsetY = offset.y.round(2)

        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = Color.parseColor("#006b9b")
        // Corners at -offset ± 7.5 form a 15 px square centred on the point, because MarkerView
        // translates the canvas by the point plus the offset.
        canvas.drawRect(-offsetX + padding, -offsetY + padding, -(offsetX + padding), -(offsetY + padding), paint)

        paint.color = Color.parseColor("#FFFFFF")
        paint.style = Paint.Style.STROKE
        canvas.drawRect(-offsetX + padding, -offsetY + padding, -(offsetX + padding), -(offsetY + padding), paint)
    }

    override fun refreshContent(e: Entry, highlight: Highlight)
    {
        e.run {
            val entryTime = DateUtils.toNearestWholeMinute(Date(x.toLong()))
            valueTextView.text = "${sdf.format(entryTime)}\n$y"
        }
    }
}
