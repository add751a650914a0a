/*
 * Holds a report task as the backend sends it, with JSON keys renamed through SerializedName and
 * its category optionally embedded. fromJson turns it into a ReportTask entity that keeps only the
 * descriptive fields.
 */
package de.miratix.net.business

import com.google.gson.annotations.SerializedName
import de.miratix.dataaccess.model.ReportTask
import de.miratix.net.halarious.core.HalEmbedded
import de.miratix.net.halarious.core.HalLink
import de.miratix.net.halarious.core.HalResource

data class JReportTask (
    @SerializedName("taskId")
    var id: Long? = null,
    var uuid: String? = null,
    var categoryId: Long? = null,
    val name: String? = null,
    val presentationType: String? = null,
    val order: Int? = null,
    var status: Int? = null,
    val inputType: String? = null,
    @SerializedName("lastmodified")
    var lastModified: JTimeStamp? = null,
    @SerializedName("lastmodifiedHz")
    val lastModifiedHz: String? = null,
    @SerializedName("lastmodifiedUser")
    var lastModifiedUser: Long? = null,
    val options: List<JTaskOptions>? = null,
    @HalLink
    var self: String? = null,
    @HalEmbedded
    val category: JReportCategory? = null

): HalResource<JReportTask>, ICare {

    /**
     * status, uuid, lastModified and options are not copied here, because the per-patient status
     * is stored through PatientReportTask instead.
     */
    fun fromJson(): ReportTask {
        val reportTask = ReportTask()
        reportTask.id = id
        reportTask.name = name
        reportTask.presentationType = presentationType
        reportTask.order = order
        reportTask.inputType = inputType
        reportTask.self = self
        // An embedded category wins over categoryId. With categoryId 3 and an embedded category
        // with id 7, the result is 7, and an embedded category without an id gives null.
        reportTask.categoryId = if(category == null) categoryId else category.id
        return reportTask
    }
}
