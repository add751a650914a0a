/*
 * Derives a mission's display state, its icons and its time texts from the observable start, stop
 * and scheduled fields. state() is the single source for the drawable choices and for whether new
 * values may be added.
 */
package de.miratix.extensions

import android.content.Context

import androidx.databinding.ObservableField

import de.miratix.R
import de.miratix.business.ItemState
import de.miratix.rx.observable.MissionModel
import de.miratix.ui.utils.DateUtils

import org.joda.time.format.DateTimeFormat

/**
 * No start and no stop, including a null receiver, gives PENDING; start only gives IN_PROGRESS;
 * both give FINISHED; a stop without a start falls to else and also gives PENDING.
 */
fun MissionModel?.state(): ItemState {
    return when {
        this?.start?.get() == null && this?.stop?.get() == null -> {
            ItemState.PENDING
        }
        this?.start?.get() != null && this.stop?.get() == null -> {
            ItemState.IN_PROGRESS
        }
        this?.start?.get() != null && this.stop?.get() != null -> {
            ItemState.FINISHED
        }
        else -> ItemState.PENDING
    }
}

/**
 * A null receiver matches no branch and falls to the clock icon.
 */
fun MissionModel?.stateDrawable(): Int {
    return when {
        this?.state() == ItemState.PENDING -> R.drawable.ic_clock
        this?.state() == ItemState.IN_PROGRESS -> R.drawable.ic_sandclock
        this?.state() == ItemState.FINISHED -> R.drawable.ic_check
        else -> R.drawable.ic_clock
    }
}

/**
 * Picks the action button for the next step: play when pending, stop while running, replay after
 * finishing.
 */
fun MissionModel?.buttonDrawable(): Int {
    return when {
        this?.state() == ItemState.PENDING -> R.drawable.ic_play
        this?.state() == ItemState.IN_PROGRESS -> R.drawable.ic_stop
        this?.state() == ItemState.FINISHED -> R.drawable.ic_replay
        else -> R.drawable.ic_play
    }
}

// The scheduled time span takes precedence over the actual start and stop times.
fun MissionModel?.elapsedTimeString(): String {
    val start = this?.scheduled?.get()?.begin?.get() ?: this?.start?.get()
    // Stop is the scheduled begin plus the duration in seconds, e.g. begin 08:00 with duration
    // 5400 gives 09:30; a missing duration adds 0, so stop equals begin.
    val stop = this?.scheduled?.get()?.begin?.get()?.plusSeconds(this?.scheduled?.get()?.duration?.get()?.toInt() ?: 0) ?: this?.stop?.get()

    val formatter = DateTimeFormat.forPattern("HH:mm")
    // "k.A" stands in for whichever end is missing.
    val startTimeString = start?.let { formatter.print(it) } ?: "k.A"
    val stopTimeString = stop?.let { formatter.print(it) } ?: "k.A"

    return "$startTimeString - $stopTimeString"
}

/**
 * Start is followed by " - " only when present; with neither time the result is empty, and with
 * only a stop it is just the stop time.
 */
fun MissionModel?.runningTimeString(context: Context): String {
    var runningTimeString = ""
    if (this?.start?.get() != null) {
        runningTimeString += "${DateUtils.getTimeString(context, this.start?.get()!!)} - "
    }
    if (this?.stop?.get() != null) {
        runningTimeString += DateUtils.getTimeString(context, this.stop?.get()!!)
    }
    return runningTimeString
}

/**
 * True only while the mission is in progress and no special value is set yet.
 */
fun ObservableField<MissionModel>?.canAddNewValue(): Boolean {
    return this?.get()?.state() == ItemState.IN_PROGRESS && this?.get()?.special?.get() == null
}
