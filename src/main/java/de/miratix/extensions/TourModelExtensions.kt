/*
 * Converts a tour, with its started missions, checked services and patient vital values, into the
 * objects sent to the API, and derives the tour's state and the actions it allows. The public tour
 * converter calls the private mission converter, which calls the service and vital value
 * converters. Timestamps are written in UTC, with the device's default time zone id beside them.
 */
package de.miratix.extensions

import de.miratix.business.ItemState
import de.miratix.dataaccess.MissionType
import de.miratix.net.business.JDocumentationVitalValue
import de.miratix.net.business.JDocumentationVitalValueItem
import de.miratix.net.business.JLocation
import de.miratix.net.business.JMission
import de.miratix.net.business.JMissionPeriod
import de.miratix.net.business.JPatient
import de.miratix.net.business.JScheduled
import de.miratix.net.business.JService
import de.miratix.net.business.JSpecialMission
import de.miratix.net.business.JStartTime
import de.miratix.net.business.JTimeStamp
import de.miratix.net.business.JTour
import de.miratix.net.business.JTransportation
import de.miratix.rx.observable.DocumentationVitalValuesModel
import de.miratix.rx.observable.MissionModel
import de.miratix.rx.observable.ServiceModel
import de.miratix.rx.observable.TourModel

import java.util.Date
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.Seconds

fun TourModel.toJson(): JTour {
    val xTour = JTour()

    xTour.uuid = uuid?.get()
    xTour.id = id?.get()

    val xTourActual = JScheduled().let {
        val xTourStart = JStartTime()
        xTourStart.timestamp = start?.get()?.toApiDateUTC()
        xTourStart.timezone = TimeZone.getDefault()?.id
        it.begin = xTourStart

        // Duration is the whole number of seconds from start to end, e.g. a start of 08:00:00 and
        // an end of 08:30:00 give 1800.
        it.duration = Seconds.secondsBetween(start?.get(),end?.get())?.seconds?.toLong() ?: 1L

        it.startLocation = JLocation()
        it.endLocation = JLocation()
        it
    }
    xTour.actual = xTourActual
    xTour.actualTransportation = JTransportation().let {
        it.id = transportation?.get()?.id?.get()
        it
    }
    // Missions without a start are dropped and the rest are sorted by start time, so the index is
    // their position in that order; missions started at 09:00, 08:00 and 10:00 get indices 1, 0
    // and 2.
    xTour.missions = missions?.get()
            ?.filter { t -> t?.start?.get() != null }
            ?.sortedBy { ms -> ms?.start?.get()?.millis }
            ?.mapIndexedNotNull { index, missionModel -> missionModel?.toJson(index) }
            ?: ArrayList()

    return xTour
}

private fun MissionModel.toJson(index: Int): JMission {
    val xMission = JMission()

    xMission.uuid = uuid?.get()
    xMission.type = MissionType.getStringFromMissionType(type?.get())

    val xMissionActual = JScheduled().let {
        val xMissionStart = JStartTime()
        xMissionStart.timestamp = start?.get()?.toApiDateUTC()
        xMissionStart.timezone = TimeZone.getDefault()?.id
        it.begin = xMissionStart
        // Ranking is one-based, so the earliest started mission gets 1.
        it.sortRanking = index + 1

        it.duration = Seconds.secondsBetween(start?.get(),stop?.get())?.seconds?.toLong() ?: 1L

        it.notice = notice?.get()?.nullSafeString()

        it.startLocation = JLocation()
        it.endLocation = JLocation()
        it
    }
    xMission.actual = xMissionActual
    xMission.patient = JPatient().let {
        it.id = patient?.get()?.id?.get()
        it.documentationVitalValues = patient?.get()?.documentationVitalValues?.get()?.mapNotNull { p -> p.toJson() } ?: ArrayList()
        it
    }
    // Only patient missions get a mission period and only special missions a special mission
    // reference; other types get neither.
    when (type?.get()) {
        MissionType.MISSION_TYPE_PATIENT -> xMission.missionPeriod = JMissionPeriod().let {
            it.id = missionPeriod?.get()?.id?.get()
            it
        }
        MissionType.MISSION_TYPE_SPECIAL -> xMission.specialMission = JSpecialMission().let {
            it.id = special?.get()?.id?.get()
            it
        }
        else -> {}
    }
    // Only services marked as checked are sent, and a missing service list gives an empty list.
    xMission.services = services?.get()?.filterNotNull()?.filter { it.isChecked?.get().safeUnbox() } ?.map { it.toJson() } ?: ArrayList()

    return xMission
}

private fun ServiceModel.toJson(): JService {
    val xService = JService()
    // The id is the last path segment of the service's self link, e.g. "services/42" gives "42"; a
    // link without a slash is used whole, and a missing link gives an empty string.
    xService.id = service?.get()?.self?.get()?.substringAfterLast("/") ?: ""
    // Amount defaults to 1 when none is set.
    xService.amountActual = amount?.get() ?: 1.0f
    return xService
}

private fun DocumentationVitalValuesModel.toJson(): JDocumentationVitalValue {
    val xDocumentationVitalValue = JDocumentationVitalValue()

    // Uses the temporary id when the value has no uuid yet.
    xDocumentationVitalValue.uuid = uuid.get() ?: tempId.get()

    xDocumentationVitalValue.dateTime = JTimeStamp().let {
        // Without a recorded date, the current time is used.
        it.timestamp = DateTime(date.get() ?: Date()).toApiDateUTC()
        it.timezone = TimeZone.getDefault()?.id
        it
    }

    // All seven named items are always added, whether or not a value was entered.
    xDocumentationVitalValue.values = ArrayList<JDocumentationVitalValueItem>().apply {
        add(JDocumentationVitalValueItem().apply {
            name = "bloodPressure"
            // Systolic and diastolic are joined as "sys/dia" through the slash suffix the lambda
            // builds.
            value = bloodPressureSys.get().concatIfNotNull(bloodPressureDia.get()) {
                "/${bloodPressureDia.get()}"
            }
        })
        add(JDocumentationVitalValueItem().apply {
            name = "pulse"
            value = pulse.get().nullSafeString()
        })
        add(JDocumentationVitalValueItem().apply {
            name = "temperature"
            value = temperature.get().nullSafeString()
        })
        add(JDocumentationVitalValueItem().apply {
            name = "bloodSugar"
            value = bloodSugar.get().nullSafeString()
        })
        add(JDocumentationVitalValueItem().apply {
            name = "bloodSugarUnit"
            value = bloodSugarUnit.get()?.value().nullSafeString()
        })
        add(JDocumentationVitalValueItem().apply {
            name = "weight"
            value = weight.get().nullSafeString()
        })
        add(JDocumentationVitalValueItem().apply {
            name = "dose"
            value = dose.get().nullSafeString()
        })
    }

    return xDocumentationVitalValue
}

/**
 * State comes from start and end alone: neither set is pending, only start set is in progress,
 * both set is finished; a null tour or an end without a start falls back to pending.
 */
fun TourModel?.state(): ItemState {
    return when {
        this?.start?.get() == null && this?.end?.get() == null -> ItemState.PENDING
        this?.start?.get() != null && this.end?.get() == null -> ItemState.IN_PROGRESS
        this?.start?.get() != null && this.end?.get() != null -> ItemState.FINISHED
        else -> ItemState.PENDING
    }
}

fun TourModel?.canStart(): Boolean {
    // A pending tour can be started if it was scheduled for today or yesterday.
    return this.state() == ItemState.PENDING && (this?.scheduled?.get()?.begin?.get().isToday()
            || this?.scheduled?.get()?.begin?.get().isYesterday())
}

fun TourModel?.canStop(): Boolean {
    return this.state() == ItemState.IN_PROGRESS
}

fun TourModel?.canSync(): Boolean {
    return this.state() == ItemState.FINISHED
}

/**
 * True for every tour in progress or finished, and for a pending tour only when it may be started.
 */
fun TourModel?.hasButton(): Boolean {
    return canStart() || canStop() || canSync()
}
