/*
 * Tests a point against the centre of the chart's content area and rounds a Float through its
 * decimal string, so 2.345 becomes 2.34 at two places.
 */
@file:JvmName("CustomMarkerViewKt")

package de.miratix.ui.utils

import com.github.mikephil.charting.utils.ViewPortHandler
import java.math.BigDecimal
import java.math.RoundingMode

fun ViewPortHandler.isInLeadingHalf(x: Float) = x < contentRect.centerX()
fun ViewPortHandler.isInTopHalf(y: Float) = y < contentRect.centerY()
fun Float.round(decimals: Int): Float = BigDecimal(toString()).setScale(decimals, RoundingMode.HALF_DOWN).toFloat()
