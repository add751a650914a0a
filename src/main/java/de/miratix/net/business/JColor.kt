/*
 * Holds a color's optional id and hex string, both defaulting to null.
 */
package de.miratix.net.business

data class JColor(
        val id: Int? = null,
        val hex: String? = null
)
