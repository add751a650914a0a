/*
 * Carries one care report entry with its tour, patient, text, timestamps and updating user; every
 * field is optional.
 */
package de.miratix.net.business

import de.miratix.net.halarious.core.HalEmbedded
import de.miratix.net.halarious.core.HalLink
import de.miratix.net.halarious.core.HalResource

/**
 * self is marked as a HAL link and tasks as embedded resources.
 */
data class JCareReportEntry(
    val id: Long? = null,
    var tourId: Long? = null,
    var patientId: Long? = null,
    var uuid: String? = null,
    var text: String? = null,
    var createdAt: JTimeStamp? = null,
    var updatedAt: JTimeStamp? = null,
    val updatedHz: String? = null,
    var updatedUserId: Long? = null,
    @HalLink
    var self: String? = null,
    @HalEmbedded
    var tasks: List<JReportTask>? = null
) : ICare, HalResource<JCareReportEntry>
