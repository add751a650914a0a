/*
 * Orders items by their MissionModel sortRanking values, casting both arguments regardless of T,
 * with compareValues putting null first.
 */
package de.miratix.service

import de.miratix.rx.observable.MissionModel

class SortRankingComparator<T> : java.util.Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as MissionModel).sortRanking.get(),
            (o2 as MissionModel).sortRanking.get()
        )
    }

}
