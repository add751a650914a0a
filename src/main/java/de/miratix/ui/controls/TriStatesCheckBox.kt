package de.miratix.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import de.miratix.R

/**
 * Checkbox with three states.
 */
class TriStatesCheckBox : AppCompatCheckBox {
    // ================================================================================
    // Constructors
    // ================================================================================

    constructor(context: Context) : super(context) {
        // Each constructor runs its body after the property initializers, so UNCHECKED is not
        // overwritten by the null default.
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    // ================================================================================
    // Variables
    // ================================================================================
    /** Define which method to be call each time the CheckBox value changed.  */
    private var listener: OnStateChangeListener? = null

    /** Keep track about the current state of the CheckBox.  */
    private var state: CheckBoxState? = null

    // ================================================================================
    // Public
    // ================================================================================
    /**
     * Define which method to call on each state change.
     *
     * @param listener The listener to call.
     */
    fun setListener(listener: OnStateChangeListener) {
        // Clicks only advance the state once this is called. Before that the drawable stays as
        // set.
        this.listener = listener
        // The platform isChecked flag is ignored. The state cycles UNCHECKED → INDETERMINATE →
        // CHECKED → UNCHECKED, and the drawable alone shows it. A null state goes to CHECKED.
        this.setOnCheckedChangeListener(OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            state = when (state) {
                CheckBoxState.INDETERMINATE -> CheckBoxState.CHECKED
                CheckBoxState.UNCHECKED -> CheckBoxState.INDETERMINATE
                CheckBoxState.CHECKED -> CheckBoxState.UNCHECKED
                else -> CheckBoxState.CHECKED
            }
            if (this@TriStatesCheckBox.listener != null) {
                // The listener hears the new state before the drawable is updated.
                this@TriStatesCheckBox.listener!!.onCheckChanged(state!!)
            }
            updateBtn()
        })
    }

    // ================================================================================
    // Classic
    // ================================================================================
    /** Init the states.  */
    private fun init() {
        state = CheckBoxState.UNCHECKED
        updateBtn()
    }

    // ================================================================================
    // Accessors
    // ================================================================================
    /**
     * Change the style of the CheckBox depending on its state.
     */
    private fun updateBtn() {
        var btnDrawable = R.drawable.ic_unchecked
        // A null state keeps the unchecked drawable.
        when (state) {
            CheckBoxState.INDETERMINATE -> btnDrawable = R.drawable.ic_indeterminate
            CheckBoxState.CHECKED -> btnDrawable = R.drawable.ic_checked
            CheckBoxState.UNCHECKED -> btnDrawable = R.drawable.ic_unchecked
            else -> {}
        }
        setButtonDrawable(btnDrawable)
    }

    /**
     * Return the current state of the CheckBox.
     *
     * @return The current state of the [CheckBoxState].
     */
    fun getState(): CheckBoxState? {
        // Null after setState with a value that matches no state, for example 2.
        return state
    }

    /**
     * Change the current state of the checkBox and update its style.
     * Does not call the listener.
     *
     * @param value The state to set.
     */
    fun setState(value: Int?) {
        // An unmatched value leaves state null, which shows as unchecked; the next click then goes
        // to CHECKED. isChecked is not touched, so the listener is not called.
        state = CheckBoxState.values().firstOrNull {c -> c.value == value}
        updateBtn()
    }
}
