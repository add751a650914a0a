package de.miratix.ui.controls

/**
 * setState matches on value. Null maps to UNCHECKED, and any other unknown number matches no
 * state.
 */
enum class CheckBoxState(val value: Int?) {
    /** Unchecked state  */
    UNCHECKED(null),

    /** Indeterminate state  */
    INDETERMINATE(0),

    /** Checked state  */
    CHECKED(1);
}
