/*
 * Kinds of vital values, each paired with a string key. The companion lookup finds a constant by
 * that key and returns null when the input is null or matches no constant.
 */
package de.miratix.dataaccess

enum class VitalValuesType(val value: String) {
    BLOOD_SUGAR("bloodSugar"),
    BLOOD_PRESSURE("bloodPressure"),
    PULSE("pulse"),
    TEMPERATURE("temperature"),
    WEIGHT("weight"),
    DOSE("dose");

    fun value() = value


    companion object {
        fun getValueFromString(string: String?) : VitalValuesType?{
            string?.let{
                VitalValuesType.values().forEach {
                    if(it.value == string) {
                        return it
                    }
                }
            }
            return null
        }
    }
}
