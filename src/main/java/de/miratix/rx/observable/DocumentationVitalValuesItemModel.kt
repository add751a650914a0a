/*
 * Observable row of one documented vital value with an optional alert and unit, which default to
 * null. It exposes only its name through IModel.
 */
package de.miratix.rx.observable

import de.miratix.rx.Variable

data class DocumentationVitalValuesItemModel(var idVariable : Variable<Long>?,
                                             var documentationVitalValueId: Variable<Long>,
                                             var nameVariable: Variable<String>,
                                             var value: Variable<String>,
                                             var alert: Variable<String>? = null,
                                             var unit: Variable<String>? = null): IModel {

    /**
     * Always null, even when idVariable is set.
     */
    override fun getId(): Long? {
        return null
    }

    override fun getName(): String {
        return nameVariable.get()
    }

    override fun getSelf(): String? {
        return null
    }

}
