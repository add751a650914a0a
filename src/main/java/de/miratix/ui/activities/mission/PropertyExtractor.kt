/*
 * Turns a list of vital-value models into chart Entry points for one named property: entries are
 * ordered by date, x is that date's epoch milliseconds as a float, and y is read by reflection
 * from the model field with that name, with a missing date or value becoming 0f.
 */
package de.miratix.ui.activities.mission

import androidx.databinding.ObservableField
import com.github.mikephil.charting.data.Entry
import de.miratix.rx.Variable
import de.miratix.rx.observable.DocumentationVitalValuesModel
import java.lang.reflect.Field

object PropertyExtractor {

    fun <T> getPropertyList(vitalValuesList: List<ObservableField<DocumentationVitalValuesModel>>, propertyName: String): List<Entry> {
        // Reads the named Variable field of the model via reflection and converts its value to a float
        val propertyGetter: (item: DocumentationVitalValuesModel?) -> Float? = { item ->
            val f: Field? = item?.javaClass?.getDeclaredField(propertyName)
            f?.isAccessible = true
            try {
                @Suppress("UNCHECKED_CAST")
                (f?.get(item) as Variable<T>?)?.get()?.convertToDouble()?.toFloat()
            } catch (e: Exception) {
                // A value that cannot be read or converted gives null here, which ends up as 0f in
                // the entry.
                null
            }
        }

        // Null dates compare as smallest, so items without a date come first and are placed at x
        // 0f.
        return vitalValuesList
                .sortedBy { it.get()?.date?.get() }
                .map { entry ->
                    val x = entry.get()?.date?.get()?.time?.toFloat()
                    val y = propertyGetter(entry.get())

                    Entry(x ?: 0f, y ?: 0f)
                }
    }
}
