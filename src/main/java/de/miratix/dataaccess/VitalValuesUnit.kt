/*
 * Units for vital values, each paired with the text that UnitConverter stores.
 */
package de.miratix.dataaccess

enum class VitalValuesUnit(val value: String) {
    BLOOD_PRESSURE_SYS("SYS"),
    BLOOD_PRESSURE_DIA("DIA"),
    BLOOD_SUGAR_MMOL_L("mmol/l"),
    BLOOD_SUGAR_MG_DL("mg/dl");

    fun value() = value
}
