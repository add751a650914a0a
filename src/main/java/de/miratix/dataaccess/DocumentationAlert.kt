/*
 * Kinds of minimum and maximum alerts for vital values, each with an integer code from 0 to 7.
 */
package de.miratix.dataaccess

enum class DocumentationAlert(val value: Int) {
    PULSE_MIN(0),
    PULSE_MAX(1),
    TEMPERATURE_MIN(2),
    TEMPERATURE_MAX(3),
    WEIGHT_MIN(4),
    WEIGHT_MAX(5),
    BLOODSUGAR_MIN(6),
    BLOODSUGAR_MAX(7);

    fun value() = value
}
