/*
 * Shows a location dialog, requests updates and exposes the latest fix; the extension function
 * gives the same value.
 */
package de.miratix.service

import android.app.Activity
import android.location.Location

interface ILocationService {
    fun showLocationDialog(activity: Activity?)
    fun updateLocation()
    /**
     * Null until a first fix arrives.
     */
    val currentLocation: Location?
}

fun ILocationService.getCurrentLocation(): Location? = currentLocation
