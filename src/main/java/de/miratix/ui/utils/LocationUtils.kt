/*
 * Builds a map-viewing intent for a patient. Coordinates are preferred and opened in Google Maps,
 * with a fallback to a street, zip and city search that any map app may handle.
 */
package de.miratix.ui.utils

import android.content.Intent
import android.net.Uri
import de.miratix.rx.observable.PatientModel

class LocationUtils {
    companion object {
        private fun getLocationUri(lat: Double?, lon: Double?, label: String): Uri {
            // The label is URL-encoded so names with commas or parentheses don't break the query.
            return Uri.parse("geo:0,0?q=$lat,$lon(${Uri.encode(label)})")
        }

        private fun getLocationIntent(mapUri: Uri): Intent {
            val intent = Intent(Intent.ACTION_VIEW, mapUri)
            // Setting the package means only that app resolves the intent.
            intent.`package` = "com.google.android.apps.maps"

            return intent
        }

        private fun getAdressIntent(address: String): Intent {
            return Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(address)}"))
        }

        fun getNavigationIntentForPatient(patient: PatientModel?): Intent? {
            return if (patient?.latitude?.get() != null && patient.longitude?.get() != null) {
                getLocationIntent(getLocationUri(patient.latitude?.get(), patient.longitude?.get(), StringUtils.getNameFromPatient(patient, patient.birthday?.get())))
            } else if (patient?.street?.get() == null || patient.street?.get()?.isBlank()!! ||
                    patient.zip?.get() == null || patient.zip?.get()?.isBlank()!! ||
                    patient.city?.get() == null || patient.city?.get()?.isBlank()!!) {
                // Returns null when coordinates are missing and any address part is null or blank,
                // so callers must handle having no intent.
                null
            } else {
                getAdressIntent("${patient.street?.get()}, ${patient.zip?.get()} ${patient.city?.get()}")
            }
        }
    }
}
