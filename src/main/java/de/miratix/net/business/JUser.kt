/*
 * Holds the user account data from a HAL response, with the list endpoints kept as HAL link
 * fields.
 */
package de.miratix.net.business

import com.google.gson.annotations.SerializedName
import de.miratix.net.halarious.core.HalLink
import de.miratix.net.halarious.core.HalResource

class JUser : HalResource<Any>, ICare {
    @JvmField
    var id: Long? = null
    @JvmField
    var passwordHash: String? = null
    @HalLink
    @JvmField
    var patient_list: String? = null
    /**
     * The JSON key "hz" is stored in sign.
     */
    @SerializedName("hz")
    @JvmField
    var sign: String? = null
    @HalLink
    @JvmField
    var special_list: String? = null
    @HalLink
    @JvmField
    var tour_list: String? = null
    @JvmField
    var username: String? = null

}
