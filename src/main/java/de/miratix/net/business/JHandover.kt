/*
 * Holds handover text tied to a tour; all fields default to null.
 */
package de.miratix.net.business

data class JHandover(
    var uuid: String? = null,
    var tourId: Long? = null,
    var createdAt: JTimeStamp? = null,
    var updatedAt: JTimeStamp? = null,
    var updatedUserId: Long? = null,
    var text: String? = null
)
