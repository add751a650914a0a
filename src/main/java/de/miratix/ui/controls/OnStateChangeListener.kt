package de.miratix.ui.controls

/** Define which method to be call when we need.  */
interface OnStateChangeListener {
    /**
     * When the [CheckBoxState] of a [TriStatesCheckBox] is checked (or unchecked).
     * @param state The new state of the CheckBoxState.
     */
    fun onCheckChanged(state: CheckBoxState?)
}
