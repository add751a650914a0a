/*
 * Converts between a stored Handover and a form whose fields sit in ObservableField holders, each
 * of which may itself be null. fromHandover wraps every field of a possibly null record.
 * toHandover reads the fields back and turns the DateTime values into Dates. Neither converter
 * fills the self holder that getSelf reads.
 */
package de.miratix.rx.observable

import androidx.databinding.ObservableField
import de.miratix.dataaccess.model.Handover
import org.joda.time.DateTime

data class HandoverModel(
    var uuid: ObservableField<String?>? = null,
    var tourId: ObservableField<Long?>? = null,
    var createdAt: ObservableField<DateTime?>? = null,
    var updatedAt: ObservableField<DateTime?>? = null,
    var updatedBy: ObservableField<Long?>? = null,
    var text: ObservableField<String?>? = null,
    var self: ObservableField<String?>? = null
) : IModel {
    /**
     * Every handover reports id 0 and an empty name, whatever its uuid or tour.
     */
    override fun getId(): Long? = 0
    override fun getSelf(): String? = self?.get()
    override fun getName() = ""

    companion object {
        fun fromHandover(handover: Handover?): HandoverModel {
            return HandoverModel()
                .apply {
                    uuid = ObservableField(handover?.uuid)
                    tourId = ObservableField(handover?.tourId)
                    // Joda's DateTime treats a null instant as the current time, so a missing
                    // timestamp becomes the moment of conversion.
                    createdAt = ObservableField(DateTime(handover?.createdAt))
                    updatedAt = ObservableField(DateTime(handover?.updatedAt))
                    updatedBy = ObservableField(handover?.updatedBy)
                    text = ObservableField(handover?.text)
                }
        }

        /**
         * A null model, or any null holder, gives a Handover whose matching fields are null.
         */
        fun toHandover(handoverModel: HandoverModel?): Handover {
            return Handover().apply {
                uuid = handoverModel?.uuid?.get()
                tourId = handoverModel?.tourId?.get()
                createdAt = handoverModel?.createdAt?.get()?.toDate()
                updatedAt = handoverModel?.updatedAt?.get()?.toDate()
                updatedBy = handoverModel?.updatedBy?.get()
                text = handoverModel?.text?.get()
            }
        }
    }
}
