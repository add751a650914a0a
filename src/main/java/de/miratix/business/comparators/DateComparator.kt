/*
 * Orders tours by the begin time of their schedule, earliest first, with equal begins returning 0;
 * the companion object is itself the comparator, so DateComparator can be passed directly.
 */
package de.miratix.business.comparators

import de.miratix.rx.observable.TourModel

import java.util.Comparator

open class DateComparator {
    companion object : Comparator<TourModel> {
        override fun compare(a: TourModel, b: TourModel): Int {
            val beginA = a.scheduled.get().begin.get()
            val beginB = b.scheduled.get().begin.get()
            return if (beginB.isAfter(beginA)) -1 else if (beginA.isAfter(beginB)) 1 else 0
        }
    }
}
