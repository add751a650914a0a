/*
 * Holds a mission period for IModel use, with id, name and color in Variable holders and the order
 * as a plain Int. fromPeriod builds it and parses the period's color text into an Android color
 * int.
 */
package de.miratix.rx.observable

import android.graphics.Color
import de.miratix.dataaccess.model.MissionPeriod
import de.miratix.rx.Variable

data class PeriodModel(
        var id: Variable<Long>,
        var name: Variable<String>,
        var color: Variable<Int>,
        var order: Int
) : IModel {
        override fun getId(): Long = id.get()
        override fun getName(): String = name.get()
        override fun getSelf(): String? = TODO("Not yet implemented")
        companion object {
                fun fromPeriod(missionPeriod: MissionPeriod): PeriodModel {
                        return PeriodModel(
                                Variable(missionPeriod.id),
                                Variable(missionPeriod.name),
                                Variable(Color.parseColor(missionPeriod.color)),
                                missionPeriod.order
                        )
                }
        }
}
