/*
 * Reports whether a number lies outside a documentation min/max range, comparing exactly with
 * BigDecimal.
 */
package de.miratix.extensions

import de.miratix.rx.observable.DocumentationMinMaxModel

import java.math.BigDecimal

fun Double.checkMinMax(minMax: DocumentationMinMaxModel): Boolean {
    val min = minMax.min.get()?.let { BigDecimal(it) }
    val max = minMax.max.get()?.let { BigDecimal(it) }
    // Going through toString keeps the decimal form, so 0.1 compares as 0.1 rather than the long
    // binary expansion that BigDecimal(0.1) would give.
    return BigDecimal(this.toString()) < min || BigDecimal(this.toString()) > max
}

fun Int.checkMinMax(minMax: DocumentationMinMaxModel): Boolean {
    val min = minMax.min.get()?.let { BigDecimal(it) }
    val max = minMax.max.get()?.let { BigDecimal(it) }
    return BigDecimal.valueOf(this.toLong()) < min || BigDecimal.valueOf(this.toLong()) > max
}
