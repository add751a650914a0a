/*
 * Maps a HAL report category from the backend to a ReportCategory entity. When the backend sends
 * no colour, fromJson takes a fixed colour chosen from the category name.
 */
package de.miratix.net.business

import de.miratix.dataaccess.model.ReportCategory
import de.miratix.net.halarious.core.HalLink
import de.miratix.net.halarious.core.HalResource

data class JReportCategory(
    val id: Long? = null,
    val name: String? = null,
    val color: String? = null,
    val displayType: String? = null,
    @HalLink
    var self: String? = null

) : HalResource<JReportCategory>, ICare {

    fun fromJson(): ReportCategory {
        val reportCategory = ReportCategory()
        reportCategory.id = id
        reportCategory.name = name
        // Without a colour from the backend, derive one from the category name
        reportCategory.color = color ?: color(reportCategory.name)
        reportCategory.displayType = displayType
        reportCategory.self = self
        return reportCategory
    }

    /**
     * Matches the name exactly, including case and umlauts, so "Sturz" gives "#f3b13e". Any name
     * not listed falls through to the else value.
     */
    fun color(name: String): String {
        return when (name) {
            "Ernährung / Flüssigkeit" -> "#18436a"
            "Ausscheidung" -> "#479f9a"
            "Allgemeines" -> "#50b04c"
            "Schmerz" -> "#902d89"
            "Sturz" -> "#f3b13e"
            "Wunde" -> "#e55330"
            "Dekubitus" -> "#922614"
            else -> "#00000000"
        }
    }
}
