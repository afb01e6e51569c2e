/*
 * Runs the location-permission flow for WebViewFragment. Once permission is granted it makes sure
 * GPS is on, and if permission is denied it closes the activity. When GPS is off, it asks Play
 * services to check location settings: success calls the fragment's onLocationEnabled, and failure
 * reaches onFailure, which starts the system resolution dialog through the fragment's
 * locationSettingsLauncher. onActivityResult handles an ActivityResult by calling
 * onLocationEnabled only on RESULT_OK. The class keeps no state besides the fragment, and every
 * method calls requireContext or requireActivity, so the fragment must be attached whenever one
 * runs.
 */
package ir.elrotec.driver.presentation.home

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener

class LocationSettingsCallback(private val fragment: WebViewFragment):ActivityResultCallback<ActivityResult>,
    OnFailureListener {

    fun onPermissionResult(
        isGranted: Boolean,
        grantedPermissions: List<String>,
        deniedPermissions: List<String>
    ) {
        if (isGranted) {
            val manager = fragment.requireContext()
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // If the GPS provider is already on, no settings check is made and the fragment
            // proceeds at once.
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                fragment.onLocationEnabled()
            }
            else {
                val settingsClient = LocationServices.getSettingsClient(fragment.requireContext())
                val locationRequest =
                    LocationRequest.Builder(20)
                        .build()
                val settingsRequestBuilder = LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
                // Asks Play services to always show the resolution dialog, so the user is prompted
                // to turn location on.
                settingsRequestBuilder.setAlwaysShow(true)
                val settingsRequest = settingsRequestBuilder.build()

                // The listeners are tied to the activity, so they are dropped when it stops, and
                // failures go to a new instance of this class for the same fragment.
                settingsClient.checkLocationSettings(settingsRequest)
                    .addOnSuccessListener (fragment.requireActivity()) { fragment.onLocationEnabled() }
                    .addOnFailureListener(fragment.requireActivity(),
                        LocationSettingsCallback(fragment))
            }
        } else {
            // A denied permission closes the hosting activity instead of carrying on without
            // location.
            fragment.requireActivity().finish()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled or other result does nothing, which leaves location off and
        // onLocationEnabled uncalled.
        if (result.resultCode == RESULT_OK) {
            fragment.onLocationEnabled()
        }
    }

    override fun onFailure(e: Exception) {
        try {
            // Only RESOLUTION_REQUIRED is acted on, and any other status code ends the flow
            // silently.
            when((e as ApiException).statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    val rae = e as ResolvableApiException
                    val intentSenderRequest = IntentSenderRequest.Builder(rae.resolution).build()
                    fragment.locationSettingsLauncher.launch(intentSenderRequest)
                }
            }
        } catch (sendEx: IntentSender.SendIntentException) {
            // The settings dialog could not be started; nothing else to do.
        }
    }

}
