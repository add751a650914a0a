/*
 * Converts a VitalValuesUnit to and from its string value for a greenDAO column. Reading looks for
 * a constant whose value matches exactly, case included, and gives null for null or unknown text.
 */
package de.miratix.dataaccess

import org.greenrobot.greendao.converter.PropertyConverter

class UnitConverter : PropertyConverter<VitalValuesUnit?, String> {
    override fun convertToEntityProperty(databaseValue: String?): VitalValuesUnit? {
        return databaseValue?.let { value ->
            VitalValuesUnit.values().forEach {
                if (it.value == value) {
                    // This return leaves convertToEntityProperty itself; the null below is reached
                    // only when no constant matched.
                    return it
                }
            }
            null
        }
    }

    override fun convertToDatabaseValue(entityProperty: VitalValuesUnit?): String? {
        return entityProperty?.value
    }
}
