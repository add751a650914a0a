/*
 * Text constants for the minimum and maximum alert bounds.
 */
package de.miratix.dataaccess

const val DOCUMENTATION_ALERT_MIN = "min"
const val DOCUMENTATION_ALERT_MAX = "max"
