/*
 * Describes a coloured mission period with time range, order and status as a HAL resource.
 */
package de.miratix.net.business

import de.miratix.net.halarious.core.HalLink
import de.miratix.net.halarious.core.HalResource

/**
 * Only id is reassignable; other properties are read-only.
 */
data class JMissionPeriod(
    var id: Long? = null,
    val name: String? = null,
    val color: JColor? = null,
    val from: String? = null,
    val to: String? = null,
    val to24h: Int? = null,
    val order: Int? = null,
    val comment: String? = null,
    val status: Int? = null,
    @HalLink
    val self: String? = null
) : ICare, HalResource<JMissionPeriod>
