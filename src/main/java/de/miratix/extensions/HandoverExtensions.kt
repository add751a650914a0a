/*
 * Converts observable handover models into JHandover objects, one per list element in the same
 * order. Each timestamp is sent as a UTC API string paired with the device's default time zone id,
 * and absent observable fields stay null.
 */
package de.miratix.extensions

import de.miratix.net.business.JHandover
import de.miratix.net.business.JTimeStamp
import de.miratix.rx.observable.HandoverModel

import java.util.TimeZone

fun List<HandoverModel>.toJson() = this.map { it.toJson() }

private fun HandoverModel.toJson(): JHandover {
    return JHandover().also {
        it.uuid = this.uuid?.get()
        it.tourId = this.tourId?.get()
        // The JTimeStamp is always created, even when createdAt is null, so only its inner
        // timestamp ends up null.
        it.createdAt = JTimeStamp().also {
            it.timestamp = this.createdAt?.get()?.toApiDateUTC()
            it.timezone = TimeZone.getDefault()?.id
        }
        it.updatedAt = JTimeStamp().also {
            it.timestamp = this.updatedAt?.get()?.toApiDateUTC()
            it.timezone = TimeZone.getDefault()?.id
        }
        it.updatedUserId = this.updatedBy?.get()
        it.text = this.text?.get()
    }
}
