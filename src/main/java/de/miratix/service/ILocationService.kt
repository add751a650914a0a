package de.miratix.service

import android.app.Activity
import android.location.Location

interface ILocationService {
    fun showLocationDialog(activity: Activity)
    fun updateLocation()
    /**
     * Declared non-null, so implementations must always supply a Location.
     */
    fun getCurrentLocation(): Location
}
