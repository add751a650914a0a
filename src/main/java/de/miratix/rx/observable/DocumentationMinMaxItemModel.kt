/*
 * Holds one vital-value min/max row as Variable fields, and IModel reads id and name from their
 * current values while getSelf always returns null.
 */
package de.miratix.rx.observable

import de.miratix.rx.Variable

data class DocumentationMinMaxItemModel(var idVariable : Variable<Long>,
        var documentationVitalValueId: Variable<Long>,
        var nameVariable: Variable<String>,
        var min: Variable<String>,
        var max: Variable<String>
) : IModel {

    override fun getId(): Long {
        return idVariable.get()
    }

    override fun getName(): String {
        return nameVariable.get()
    }

    override fun getSelf(): String? {
        return null
    }
}
