/*
 * Shared constant holding the documentation type text for vital values.
 */
package de.miratix.dataaccess

const val DOCUMENTATION_TYPE = "vitalValues"
