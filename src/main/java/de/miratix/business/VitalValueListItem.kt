/*
 * Models a data-bound vital-sign row for one documentation entry. It formats the entry's date and
 * time, dims itself unless the state is IN_PROGRESS, and flags values that fail the supplied
 * min/max limits. A tap hands the entry to the optional callback.
 */
package de.miratix.business

import android.content.Context
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import de.miratix.R
import de.miratix.dataaccess.VitalValuesType
import de.miratix.extensions.checkMinMax
import de.miratix.rx.observable.DocumentationMinMaxModel
import de.miratix.rx.observable.DocumentationVitalValuesModel
import de.miratix.ui.utils.DateUtils

import java.util.Date

class VitalValueListItem (private val context: Context, val documentationVitalValuesModel: DocumentationVitalValuesModel, private val documentationMinMaxList: List<DocumentationMinMaxModel>, private val state: ItemState, private val callback: ((DocumentationVitalValuesModel)->Unit)?): BaseObservable(), IListItem {

    override val layoutResource: Int get()  = R.layout.list_item_vital_sign
    override val bindingResourceId: Int get() = 69

    @get:Bindable
    val alpha: Float get() = if (state == ItemState.IN_PROGRESS) 1.0f else 0.5f

    @get:Bindable
    val date get() = DateUtils.getDateString(documentationVitalValuesModel.date.get() as Date)

    @get:Bindable
    val time get() = DateUtils.getTimeString(context, documentationVitalValuesModel.date.get()  as Date)

    @get:Bindable
    val areValuesCorrect get() = areVitalValuesCorrect()

    fun onVitalSignItemClicked(view: View) {
        // With no callback set, a tap does nothing.
        callback?.invoke(documentationVitalValuesModel)
    }

    /**
     * Returns false as soon as checkMinMax reports true for a limit entry and its matching value.
     * Null values are skipped, and so are entry types other than the four handled, so an empty
     * limit list yields true.
     */
    private fun areVitalValuesCorrect(): Boolean {
        for (it in documentationMinMaxList) {
            // Several entries of the same type are each checked in turn, so a value must pass
            // every one of them.
            when (it.type.get() as VitalValuesType?) {
                VitalValuesType.BLOOD_SUGAR -> {
                    if(documentationVitalValuesModel.bloodSugar.get() as Double? != null) {
                        if((documentationVitalValuesModel.bloodSugar.get() as Double).checkMinMax(it)) return false
                    }
                }
                VitalValuesType.TEMPERATURE -> {
                    if(documentationVitalValuesModel.temperature.get() as Double? != null) {
                        if((documentationVitalValuesModel.temperature.get() as Double).checkMinMax(it)) return false
                    }
                }
                VitalValuesType.WEIGHT -> {
                    if(documentationVitalValuesModel.weight.get() as Double? != null) {
                        if((documentationVitalValuesModel.weight.get() as Double).checkMinMax(it)) return false
                    }
                }
                VitalValuesType.PULSE -> {
                    if(documentationVitalValuesModel.pulse.get() as Int? != null) {
                        if ((documentationVitalValuesModel.pulse.get() as Int).checkMinMax(it)) return false
                    }
                }
                else -> {}
            }
        }
        return true
    }
}
