/*
 * Maps a type string to an input kind: only "checkbox" and "radio" are recognised, and anything
 * else, including null, gives INFO.
 */
package de.miratix.rx.observable

enum class InputType {
    INFO,
    CHECKBOX,
    RADIOBUTTON;

    companion object {
        operator fun get(value: String?): InputType {
            return when(value) {
                "checkbox" -> CHECKBOX
                "radio" -> RADIOBUTTON
                else -> INFO
            }
        }
    }
}
