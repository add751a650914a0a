/*
 * Observable form of a patient's min/max limits for one vital-value type, with every field held in
 * a Variable. IModel reads id and name from their current values, and getSelf always returns null.
 */
package de.miratix.rx.observable

import de.miratix.dataaccess.VitalValuesType
import de.miratix.dataaccess.model.DocumentationMinMax
import de.miratix.rx.Variable

data class DocumentationMinMaxModel(
        var idVariable: Variable<Long>,
        var nameVariable: Variable<String>,
        var patientId: Variable<Long>,
        var type: Variable<VitalValuesType>,
        var min: Variable<String>,
        var max: Variable<String>)   : IModel {

    override fun getId(): Long {
        return idVariable.get()
    }

    override fun getName(): String {
        return nameVariable.get()
    }

    override fun getSelf(): String? {
        return null
    }

    companion object {
        /**
         * Arguments must follow the constructor order: id, name, patientId, type, min, max. Each
         * field is wrapped in a new Variable.
         */
        fun fromDocumentationMinMax(documentationMinMax: DocumentationMinMax): DocumentationMinMaxModel {
            return DocumentationMinMaxModel(
                    Variable(documentationMinMax.id),
                    Variable(documentationMinMax.name),
                    Variable(documentationMinMax.patientId),
                    Variable(documentationMinMax.type),
                    Variable(documentationMinMax.min),
                    Variable(documentationMinMax.max)
            )
        }
    }
}
