/*
 * Keeps the device's latest known location in one shared field, which is filled by three writers:
 * the fused provider's cached last fix at construction, periodic fused updates, and the
 * LocationListener callback. Periodic updates begin only after updateLocation finds fine-location
 * permission granted and an enabled provider. showLocationDialog asks for that permission, at most
 * once each time the stored first-start flag is true. Readers get the value through
 * currentLocation, which stays null until some fix arrives.
 */
package de.miratix.service

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import de.miratix.R
import de.miratix.ui.utils.DisplayUtils

class LocationService(val context : Context) : LocationListener, ILocationService {

    private var fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    private var _location: Location? = null
    override val currentLocation: Location?
        get() = _location
    /**
     * Mode 0 is Context.MODE_PRIVATE; the file and the key inside it both use the FIRST_APP_START
     * name.
     */
    private var settings: SharedPreferences? = context.getSharedPreferences(FIRST_APP_START, 0)
    private var locationManager: LocationManager? = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Assigned in init, so it is set before updateLocation can call startLocationUpdates.
     */
    private lateinit var locationCallback: LocationCallback

    // Create Location Request
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        // Times are in milliseconds: updates are wanted every 10 s and accepted as often as every
        // 5 s.
        interval = 10000
        fastestInterval = 5000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    init {
        val task = fusedLocationClient.lastLocation
        // The cached fix can be null when the provider has none, which leaves currentLocation
        // null.
        task.addOnSuccessListener {
            _location = it
        }

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    // Keep the most recent location of the result
                    _location = location
                }
            }
        }
    }

    override fun updateLocation(){
        // check if our permission was granted
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // create accuracy aspect
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_COARSE
            criteria.powerRequirement = Criteria.POWER_LOW
            // check if a matching location provider is enabled
            if (locationManager?.getBestProvider(criteria, true) != null) {
                startLocationUpdates()
            }
        }
    }

    private fun startLocationUpdates() {
        // On the main looper the callbacks run on the main thread, so _location is written there.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    override fun showLocationDialog(activity: Activity?) {
        // The dialog shows only when the flag (set by the login) is true, and clears it, so it
        // shows once per login. A missing flag counts as false.
        if (settings?.getBoolean(FIRST_APP_START,false) == true){
            // Gives 16 dp of padding above and below the icon, converted to pixels for the
            // display.
            val px = DisplayUtils.convertDpToPx(context, 16);
            val image = ImageView(context)
            image.setImageResource(R.drawable.ic_location)
            image.scaleType = ImageView.ScaleType.CENTER
            image.setPadding(0, px, 0, px)

            // The flag is still cleared below when the activity is null, so that case uses up the
            // single showing.
            if (activity != null) {
                AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                        .setTitle(R.string.dialog_location_description_header)
                        .setMessage("Um Ihre Tour richtig zuordnen zu können, benötigt CareSmart Ihren Standort.")
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            ActivityCompat.requestPermissions(activity, arrayOf<String>(
                                    Manifest.permission.ACCESS_FINE_LOCATION
                            ), REQUEST_CODE_ACCEPT_LOCATION
                            )
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .setView(image)
                        .create()
                        .show()
            }

            settings?.edit()?.putBoolean(FIRST_APP_START, false)?.apply()
        }
    }

    override fun onLocationChanged(location: Location) {
        _location = location
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }
}
