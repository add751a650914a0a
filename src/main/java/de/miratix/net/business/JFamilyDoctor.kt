/*
 * Holds one family doctor's contact and identification data as a mutable data class; every field
 * except the HAL link must be supplied.
 */
package de.miratix.net.business

import de.miratix.net.halarious.core.HalLink

data class JFamilyDoctor(
    var id: Long,
    var title: String,
    var academicTitle: String,
    var firstname: String,
    var lastname: String,
    var street: String,
    var zipcode: String,
    var city: String,
    var phoneNumber: String,
    var institutionSign: String,
    var facilityNumber: String,
    var comment: String,
    var status: Int,
    @HalLink
    var self: String? = null
)
