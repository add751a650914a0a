/*
 * Stores a list of DocumentationAlert values in one greenDAO column as a comma-separated text of
 * constant names, and rebuilds the list from that text when reading.
 */
package de.miratix.dataaccess

import org.greenrobot.greendao.converter.PropertyConverter

class AlertConverter : PropertyConverter<List<DocumentationAlert>, String> {
    override fun convertToDatabaseValue(entityProperty: List<DocumentationAlert>?): String? {
        return entityProperty?.joinToString(transform = { it.toString() })
    }

    override fun convertToEntityProperty(databaseValue: String?): List<DocumentationAlert>? {
        databaseValue?.let { value ->
            val alertStrings = value.split(",").map { it.trim() }
            val alerts = mutableListOf<DocumentationAlert>()
            try {
                alertStrings.forEach { alertString ->
                    DocumentationAlert.values().forEach { alert ->
                        if (alert.name == alertString) {
                            alerts.add(alert)
                        }
                    }
                }
            } catch (e: Exception) {
                return null
            }
            return alerts
        }
        return null
    }
}
