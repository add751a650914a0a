/*
 * Converts a VitalValuesType to and from its string value for a greenDAO column. Reading looks for
 * a constant whose value matches exactly, case included, and gives null for null or unknown text.
 */
package de.miratix.dataaccess

import org.greenrobot.greendao.converter.PropertyConverter

class ValuesTypeConverter : PropertyConverter<VitalValuesType?, String> {
    override fun convertToEntityProperty(databaseValue: String?): VitalValuesType? {
        return databaseValue?.let { value ->
            VitalValuesType.values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: VitalValuesType?): String? {
        return entityProperty?.value
    }
}
