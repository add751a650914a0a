/*
 * Holds one vital-values entry as a data class whose fields are each wrapped in a Variable, except
 * for the alert list. The companion object converts between this model and the
 * DocumentationVitalValue data-access type in both directions, and builds blank entries for a
 * patient. The IModel overrides expose the wrapped id and no name or self value.
 */
package de.miratix.rx.observable

import de.miratix.dataaccess.DocumentationAlert
import de.miratix.dataaccess.VitalValuesUnit
import de.miratix.dataaccess.model.DocumentationVitalValue
import de.miratix.rx.DataModelConverter
import de.miratix.rx.Variable
import java.util.Date
import java.util.UUID

/**
 * Each field has its own Variable wrapper, so a single field can be replaced with get()/set-style
 * access without rebuilding the object; documentationAlerts is a plain ArrayList.
 */
data class DocumentationVitalValuesModel
(
        // JVM getter renamed so it does not clash with IModel.getId()
        @get:JvmName("getId_2")
        var id: Variable<Long>,
        var uuid: Variable<String>,
        var tempId: Variable<String>,

        var tourId: Variable<Long>,
        var valueCompleted: Variable<Boolean>,
        var date: Variable<Date>,
        var patientId: Variable<Long>,

        var bloodSugar: Variable<Double>,
        var bloodPressureSys: Variable<Int>,
        var bloodPressureDia: Variable<Int>,
        var pulse: Variable<Int>,
        var temperature: Variable<Double>,
        var weight: Variable<Double>,
        var bloodSugarUnit: Variable<VitalValuesUnit>,
        var documentationAlerts: ArrayList<DocumentationAlert>,
        var dose: Variable<String>,

        var isDeleted: Variable<Boolean>
        ): IModel
{
        companion object {

                /**
                 * Wraps every field of the data-access object in a new Variable. The source's
                 * dateTime becomes date, and the alert list is built by
                 * DataModelConverter.fromAlertList rather than wrapped.
                 */
                fun fromDocumentationVitalValues(documentationVitalValue: DocumentationVitalValue): DocumentationVitalValuesModel {
                        return DocumentationVitalValuesModel(
                                Variable(documentationVitalValue.id),
                                Variable(documentationVitalValue.uuid),
                                Variable(documentationVitalValue.tempId),

                                Variable(documentationVitalValue.tourId),
                                Variable(documentationVitalValue.valueCompleted),
                                Variable(documentationVitalValue.dateTime),
                                Variable(documentationVitalValue.patientId),

                                Variable(documentationVitalValue.bloodSugar),
                                Variable(documentationVitalValue.bloodPressureSys),
                                Variable(documentationVitalValue.bloodPressureDia),
                                Variable(documentationVitalValue.pulse),
                                Variable(documentationVitalValue.temperature),
                                Variable(documentationVitalValue.weight),
                                Variable(documentationVitalValue.bloodSugarUnit),
                                DataModelConverter.fromAlertList(documentationVitalValue.documentationalerts),
                                Variable(documentationVitalValue.dose),
                                Variable(documentationVitalValue.isDeleted)
                        )
                }

                /**
                 * Unwraps every Variable with get() and builds the data-access object; the alert
                 * list is handed over as it is.
                 */
                fun toDocumentationVitalValues(documentationVitalValuesModel: DocumentationVitalValuesModel): DocumentationVitalValue {
                        // The arguments are positional, and their order differs from this model's
                        // field order: patientId comes before date, and dose comes right after
                        // bloodSugar. Any change to DocumentationVitalValue's constructor must be
                        // mirrored here. isDeleted falls back to false when its Variable holds
                        // null, so a model from newVitalValuesModel converts with isDeleted =
                        // false.
                        return DocumentationVitalValue(
                                documentationVitalValuesModel.id.get(),
                                documentationVitalValuesModel.uuid.get(),
                                documentationVitalValuesModel.tempId.get(),

                                documentationVitalValuesModel.tourId.get(),
                                documentationVitalValuesModel.valueCompleted.get(),
                                documentationVitalValuesModel.patientId.get(),
                                documentationVitalValuesModel.date.get(),

                                documentationVitalValuesModel.bloodSugar.get(),
                                documentationVitalValuesModel.dose.get(),
                                documentationVitalValuesModel.bloodPressureSys.get(),
                                documentationVitalValuesModel.bloodPressureDia.get(),
                                documentationVitalValuesModel.pulse.get(),
                                documentationVitalValuesModel.temperature.get(),
                                documentationVitalValuesModel.weight.get(),
                                documentationVitalValuesModel.bloodSugarUnit.get(),
                                documentationVitalValuesModel.documentationAlerts,
                                documentationVitalValuesModel.isDeleted.get() ?: false)
                }

                /**
                 * Starts an unsaved entry. id and uuid are null, while tempId gets a fresh random
                 * UUID string, which is then the only identifier the entry carries. The date is
                 * the current time, valueCompleted is false, and the unit is mmol/L. Every
                 * measurement, tourId, dose and isDeleted are null, and the alert list is empty.
                 * patientId may be null.
                 */
                fun newVitalValuesModel(patientId : Long?): DocumentationVitalValuesModel {
                        return DocumentationVitalValuesModel(
                                Variable(null),
                                Variable(null),
                                Variable(UUID.randomUUID().toString()),
                                Variable(null),
                                Variable(false),
                                Variable(Date()),
                                Variable(patientId),
                                Variable(null),
                                Variable(null),
                                Variable(null),
                                Variable(null),
                                Variable(null),
                                Variable(null),
                                Variable(VitalValuesUnit.BLOOD_SUGAR_MMOL_L),
                                ArrayList(),
                                Variable(null),
                                Variable(null)
                        )
                }
        }

        // Supplies IModel's id from the renamed id property; it returns null for an entry made by
        // newVitalValuesModel.
        override fun getId(): Long? {
                return id.get()
        }

        // There is no name for this model, so this always returns null.
        override fun getName(): String? {
                return null
        }

        // This always returns null as well.
        override fun getSelf(): String? {
                return null
        }
}
