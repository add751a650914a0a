/*
 * Drives a patient header list item that switches between a patient container and a vital-sign
 * overview container, and reports view changes through callbacks. Click handlers set the container
 * flags via updatePatientContainer and then pass a ViewState to callbackState.
 * updateVitalSignOverviewContainer does the reverse switch and may refresh the date caption.
 * Whichever update method turns a flag on also turns the other off, and each change is announced
 * to data binding. The item state picks the status icon.
 */
package de.miratix.ui.viewmodels

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.business.ItemState
import de.miratix.ui.ViewState
import de.miratix.ui.utils.DateUtils
import java.util.Date

@Deprecated("")
class PatientHeaderViewModel(
        private val context: Context,
        @get:Bindable
        val header: String?,
        @get:Bindable
        val headerSub: String?,
        @get:Bindable
        var startAndStop: String?,
        private var itemState: ItemState,
        private val callbackSaveVitalSigns: (() -> Unit)? = null,
        private val callbackState: ((ViewState) -> Unit)? = null,
) : BaseObservable(), IListItem {

    @get:Bindable
    var isPatientContainerActive = false
    @get:Bindable
    var isVitalSignOverviewContainerActive = false
    @get:Bindable
    var vitalSignItemDateText = ""

    // OnClickListener
    fun onCancelPatientClicked(v: View) {
        // Leaving from the overview first runs the back-button path, so callbackSaveVitalSigns
        // fires before the patient container closes and MISSION is reported.
        if (isVitalSignOverviewContainerActive) {
            onVitalSignItemOverviewBackButtonClicked(v)
        }
        updatePatientContainer(false)
        callbackState?.invoke(ViewState.MISSION)
    }

    // OnClickListener
    fun onVitalSignClicked(v: View) {
        updatePatientContainer(true)
        callbackState?.invoke(ViewState.VITAL_VALUES_LIST)
    }

    // OnClickListener
    fun onNotesClicked(v: View) {
        updatePatientContainer(true)
        callbackState?.invoke(ViewState.NOTICE)
    }

    fun onPatientClicked(v: View) {
        updatePatientContainer(true)
        callbackState?.invoke(ViewState.PATIENT)
    }

    // OnClickListener
    fun onShowPatientClicked(v: View) {
        updatePatientContainer(true)
        callbackState?.invoke(ViewState.PATIENT)
    }

    // OnClickListener
    fun onVitalSignItemOverviewBackButtonClicked(v: View?) {
        updatePatientContainer(true)
        callbackSaveVitalSigns?.invoke()
    }

    private fun updatePatientContainer(value: Boolean) {
        isPatientContainerActive = value
        // Only switching on clears the overview flag; switching off leaves it as it was.
        if (isPatientContainerActive) {
            isVitalSignOverviewContainerActive = false
        }
        notifyPropertyChanged(39)
        notifyPropertyChanged(68)
    }

    fun updateVitalSignOverviewContainer(date: Date?) {
        // A null date keeps the previous caption text.
        date?.let {
            createDateText(it)
        }
        isVitalSignOverviewContainerActive = true
        isPatientContainerActive = !isVitalSignOverviewContainerActive
        notifyPropertyChanged(39)
        notifyPropertyChanged(68)

    }

    private fun createDateText(date: Date) {
        // The caption is the formatted date and time, five spaces, then the localized vital-signs
        // label.
        vitalSignItemDateText = DateUtils.getDateAndTimeString(context, date) + "     " + context.getString(R.string.patient_vital_signs)
        notifyPropertyChanged(67)
    }

    @get:Bindable
    val stateDrawable: Int
        get() = when (itemState) {
            ItemState.PENDING -> R.drawable.ic_clock
            ItemState.IN_PROGRESS -> R.drawable.ic_sandclock
            ItemState.FINISHED -> R.drawable.ic_check
            else -> R.drawable.ic_info_outline
        }

    fun updateState(state: ItemState) {
        itemState = state
        notifyPropertyChanged(54)
    }

    override val bindingResourceId: Int get() {
        return 38
    }

    override val layoutResource: Int get() {
        return R.layout.list_item_patient
    }
}
