/*
 * Pairs an optional start and end date, both kept as unparsed strings.
 */
package de.miratix.service

data class VitalValuesFilterDate(val dateFrom: String?, val dateTo : String?)
