/*
 * Backs one list row for documenting vital values. Each text field is a bindable string whose
 * setter parses the input into the shared DocumentationVitalValuesModel. For blood sugar,
 * temperature, weight and pulse, the setter then re-checks the min/max limits before notifying the
 * binding. Alerts from all value types are gathered in one map, and every check rewrites the
 * model's documentationAlerts from that map, so changing one value keeps alerts raised by the
 * others. The constructor seeds the strings through these same setters, so the model and its
 * alerts are already evaluated when the row is first bound.
 */
package de.miratix.ui.viewmodels

import android.widget.CompoundButton

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.business.ItemState
import de.miratix.dataaccess.DocumentationAlert
import de.miratix.dataaccess.VitalValuesType
import de.miratix.dataaccess.VitalValuesUnit
import de.miratix.extensions.checkMinMax
import de.miratix.rx.observable.DocumentationMinMaxModel
import de.miratix.rx.observable.DocumentationVitalValuesModel

import java.math.BigDecimal

class VitalValueOverviewViewModel : BaseObservable, IListItem {

    private val vitalValuesModel: DocumentationVitalValuesModel
    private val state: ItemState?
    private var minMax: MutableList<DocumentationMinMaxModel>? = null
    /**
     * Keyed by DocumentationAlert.value, so each alert is stored at most once; it holds alerts of
     * every type and only loses entries through explicit removal.
     */
    private val alerts = HashMap<Int, DocumentationAlert>()

    /**
     * minMax is stored before the string properties are assigned because each assignment runs its
     * setter, and checkMinMax reads the list. If null is passed, those first checks skip the limit
     * loop, and the empty list only replaces it afterwards.
     */
    constructor(
        vitalValuesModel: DocumentationVitalValuesModel,
        state: ItemState?,
        minMax: MutableList<DocumentationMinMaxModel>?
    ) {
        this.vitalValuesModel = vitalValuesModel
        this.state = state
        this.minMax = minMax
        this.checked = vitalValuesModel.bloodSugarUnit.get() == VitalValuesUnit.BLOOD_SUGAR_MMOL_L
        // A null model value becomes "", which the setter parses back to null; 36.6 becomes "36.6"
        // and parses back to 36.6.
        this.bloodSugarString = (vitalValuesModel.bloodSugar.get() as Double?)?.toString() ?: ""
        this.bloodPressureSysString =
            (vitalValuesModel.bloodPressureSys.get() as Int?)?.toString() ?: ""
        this.bloodPressureDiaString =
            (vitalValuesModel.bloodPressureDia.get() as Int?)?.toString() ?: ""
        this.pulseString = (vitalValuesModel.pulse.get() as Int?)?.toString() ?: ""
        this.temperatureString = (vitalValuesModel.temperature.get() as Double?)?.toString() ?: ""
        this.weightString = (vitalValuesModel.weight.get() as Double?)?.toString() ?: ""
        if (this.minMax == null) {
            this.minMax = ArrayList<DocumentationMinMaxModel>()
        }
    }

    @get:Bindable
    var bloodSugarString: String? = null
        set(value) {
            field = value
            // Unparsable text such as "abc" or "" stores null in the model, which makes
            // checkMinMax drop both blood sugar alerts.
            vitalValuesModel.bloodSugar.set(bloodSugarString?.toDoubleOrNull())
            checkMinMax(
                VitalValuesType.BLOOD_SUGAR,
                DocumentationAlert.BLOODSUGAR_MIN,
                DocumentationAlert.BLOODSUGAR_MAX,
                vitalValuesModel.bloodSugar.get()
            )
            notifyPropertyChanged(5)
        }

    @get:Bindable
    var temperatureString: String? = null
        set(value) {
            field = value
            vitalValuesModel.temperature.set(temperatureString?.toDoubleOrNull())
            checkMinMax(
                VitalValuesType.TEMPERATURE,
                DocumentationAlert.TEMPERATURE_MIN,
                DocumentationAlert.TEMPERATURE_MAX,
                vitalValuesModel.temperature.get()
            )
            notifyPropertyChanged(60)
        }

    @get:Bindable
    var weightString:String?=null
      set(value) {
          field=value
          vitalValuesModel.weight.set(weightString?.toDoubleOrNull())
          checkMinMax(
              VitalValuesType.WEIGHT,
              DocumentationAlert.WEIGHT_MIN,
              DocumentationAlert.WEIGHT_MAX,
              vitalValuesModel.weight.get()
              )
          notifyPropertyChanged(72)
      }

    @get:Bindable
    var bloodPressureSysString: String? = null
        set(value) {
            field = value
            // Blood pressure is not checked against limits; only the model value and the binding
            // are updated.
            vitalValuesModel.bloodPressureSys.set(bloodPressureSysString?.toIntOrNull())
            notifyPropertyChanged(4)
        }

    @get:Bindable
    var bloodPressureDiaString: String? = null
        set(value) {
            field = value
            vitalValuesModel.bloodPressureDia.set(bloodPressureDiaString?.toIntOrNull())
            notifyPropertyChanged(3)
        }

    @get:Bindable
    var pulseString: String? = null
        set(value) {
            field = value
            vitalValuesModel.pulse.set(pulseString?.toIntOrNull())
            checkMinMax(
                VitalValuesType.PULSE,
                DocumentationAlert.PULSE_MIN,
                DocumentationAlert.PULSE_MAX,
                vitalValuesModel.pulse.get()?.toDouble()
            )
            notifyPropertyChanged(44)
        }

    @get:Bindable
    var checked: Boolean = false

    /**
     * True only for a row with no uuid yet, in the IN_PROGRESS state, whose values are not marked
     * completed.
     */
    @get:Bindable
    val editable: Boolean
        get() = (vitalValuesModel.uuid.get() == null && state == ItemState.IN_PROGRESS && !vitalValuesModel.valueCompleted.get())

    /**
     * Checking a box sets the unit, while unchecking leaves the unit unchanged. Either way,
     * checked becomes true for the mmol/L box and false for the mg/dL box. Any other id changes
     * nothing but still notifies.
     */
    fun onCheckChanged(button: CompoundButton, checked: Boolean) {
        when (button.id) {
            R.id.checkBoxMMOL_L -> {
                if (checked) {
                    vitalValuesModel.bloodSugarUnit.set(VitalValuesUnit.BLOOD_SUGAR_MMOL_L)
                }
                this.checked = true
            }
            R.id.checkBoxMG_DL -> {
                if (checked) {
                    vitalValuesModel.bloodSugarUnit.set(VitalValuesUnit.BLOOD_SUGAR_MG_DL)
                }
                this.checked = false
            }
        }
        notifyPropertyChanged(7)
    }

    // Updates the min/max alerts for the given vital value type and copies them into the model.
    private fun checkMinMax(
        type: VitalValuesType,
        alertMin: DocumentationAlert,
        alertMax: DocumentationAlert,
        valueDouble: Double?
    ) {
        if (minMax != null) {
            for (minMaxModel in minMax as MutableList<DocumentationMinMaxModel>) {
                if (minMaxModel.type.get() == type) {
                    if (valueDouble != null) {
                        if (valueDouble.checkMinMax(minMaxModel)) {
                            // The value and the limits are compared as BigDecimal built from
                            // strings, so 37.5 equals "37.5" exactly; min and max must hold
                            // numeric strings, or the cast or the parse throws. For example, 35.2
                            // against min "36.0" stores the min alert and drops the max alert. A
                            // value between min and max matches neither branch and leaves this
                            // type's alerts as they were.
                            if ((BigDecimal(valueDouble.toString())).compareTo(
                                    BigDecimal((minMaxModel.min.get() as String))
                                ) < 0
                            ) {
                                alerts[alertMin.value] = alertMin
                                alerts.remove(alertMax.value)
                            } else if ((BigDecimal(valueDouble.toString())).compareTo(
                                    BigDecimal(
                                        minMaxModel.max.get() as String
                                    )
                                ) > 0
                            ) {
                                alerts[alertMax.value] = alertMax
                                alerts.remove(alertMin.value)
                            }
                        } else {
                            // When the checkMinMax extension returns false for this entry, both
                            // alerts of this type are removed.
                            alerts.remove(alertMin.value)
                            alerts.remove(alertMax.value)
                        }
                    } else {
                        alerts.remove(alertMin.value)
                        alerts.remove(alertMax.value)
                    }
                }
            }
        }

        // Rebuilt from the whole map on every call, so alerts of other types stay in the model;
        // the map does not keep a sorted order.
        vitalValuesModel.documentationAlerts.clear()
        for (alert in alerts.values) {
            vitalValuesModel.documentationAlerts.add(alert)
        }
    }

    /**
     * The same layout and binding id are returned for every instance, for use through IListItem.
     */
    override val layoutResource: Int
        get() {
            return R.layout.view_vital_sign_overview
        }

    override val bindingResourceId: Int
        get() {
            return 70
        }
}
