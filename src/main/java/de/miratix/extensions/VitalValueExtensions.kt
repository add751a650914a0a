/*
 * Checks documented vital values against a list of min/max entries, stopping at the first entry
 * whose type matches a set value that checkMinMax flags.
 */
package de.miratix.extensions

import de.miratix.dataaccess.VitalValuesType
import de.miratix.rx.observable.DocumentationMinMaxModel
import de.miratix.rx.observable.DocumentationVitalValuesModel

/**
 * Returns false on the first flagged value; entries with no type, unset values and types other
 * than these four are skipped, so an empty list yields true.
 */
fun DocumentationVitalValuesModel.areVitalValuesCorrect(documentationMinMaxList: List<DocumentationMinMaxModel>): Boolean {
    documentationMinMaxList.forEach { documentationMinMax ->
        when (documentationMinMax?.type?.get()) {
            VitalValuesType.PULSE -> if (pulse.get() != null && pulse.get()!!.checkMinMax(documentationMinMax)) return false
            VitalValuesType.BLOOD_SUGAR -> if (bloodSugar.get() != null && bloodSugar.get()!!.checkMinMax(documentationMinMax)) return false
            VitalValuesType.TEMPERATURE -> if (temperature.get() != null && temperature.get()!!.checkMinMax(documentationMinMax)) return false
            VitalValuesType.WEIGHT -> if (weight.get() != null && weight.get()!!.checkMinMax(documentationMinMax)) return false
            else -> {
            }
        }
    }
    return true
}
