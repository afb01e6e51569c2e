package ir.elrotec.driver

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsStatusCodes
import ir.elrotec.driver.DriverApi.Companion.waitUntil
import ir.elrotec.driver.presentation.home.LocationSettingsCallback
import ir.elrotec.driver.presentation.home.WebViewFragment
import ir.elrotec.driver.presentation.home.WebViewViewModel
import ir.elrotec.driver.utils.Resource
import ir.elrotec.driver.utils.services.LocationService
import ir.elrotec.driver.utils.services.TrackingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    @get:Rule
    val api = DriverApi()

    @After
    fun resetTracking() {
        TrackingState.isTracking = false
    }

    private fun Screens.granted() = apply {
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    private val Screens.services get() = shadowOf(activity.application)
    private val Screens.gps get() = shadowOf(activity.getSystemService(LocationManager::class.java))
    private val Screens.panel get() = storedUser()!!.webViewUrl.substringBefore("panel")
    private val Screens.sendUrl get() = panel + "drivergps/send.json?interval=10&order_id=5101"

    private fun assertService(action: String, intent: Intent) {
        assertEquals(LocationService::class.java.name, intent.component?.className)
        assertEquals(action, intent.action)
        assertEquals("10", intent.getStringExtra("INTERVAL_KEY"))
        assertEquals("5101", intent.getStringExtra("ORDER_ID_KEY"))
    }

    @Test
    fun sendUrlOnThePanelHostStartsTrackingOnce() {
        val screens = Screens().signIn().granted()

        assertTrue(screens.openUrl("http://elsewhere.example/drivergps/send.json?interval=10&order_id=1"))
        assertNull(screens.services.nextStartedService)

        assertTrue(screens.openUrl(screens.sendUrl))
        assertService("ACTION_START", screens.services.nextStartedService)
        assertTrue(TrackingState.isTracking)

        screens.openUrl(screens.sendUrl)
        assertNull(screens.services.nextStartedService)
    }

    @Test
    fun stopUrlStopsTrackingWithTheSameExtras() {
        val screens = Screens().signIn().granted()
        screens.openUrl(screens.sendUrl)
        screens.services.nextStartedService

        assertTrue(screens.openUrl(screens.panel + "drivergps/stop.json"))
        assertService("ACTION_STOP", screens.services.nextStartedService)
        assertFalse(TrackingState.isTracking)

        // A screen made anew while tracking is on has seen no send URL, yet its stop URL stops.
        TrackingState.isTracking = true
        val recreated = Screens().signIn()
        recreated.openUrl(recreated.panel + "drivergps/stop.json")
        assertEquals("ACTION_STOP", recreated.services.nextStartedService.action)
        assertFalse(TrackingState.isTracking)
    }

    @Test
    fun deniedPermissionFinishesAndGpsOffGoesThroughTheSettingsDialog() {
        val denied = Screens().signIn()
        denied.openUrl(denied.sendUrl)
        val asked = shadowOf(denied.activity).lastRequestedPermission
        denied.activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(denied.activity.isFinishing)
        assertNull(denied.services.nextStartedService)

        val screens = Screens().signIn().granted()
        screens.gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        screens.openUrl(screens.sendUrl)
        assertNull(screens.services.nextStartedService)

        // Play services answers that the user must turn location on.
        val resolution = PendingIntent.getActivity(screens.activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        LocationSettingsCallback(screens.shown as WebViewFragment).onFailure(
            ResolvableApiException(Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null, resolution))
        )
        val dialog = shadowOf(screens.activity).lastIntentSenderRequest
        screens.activity.activityResultRegistry.dispatchResult(dialog.requestCode, Activity.RESULT_OK, Intent())
        assertService("ACTION_START", screens.services.nextStartedService)
        assertTrue(TrackingState.isTracking)
    }

    private fun fix(lat: Double, lng: Double, seconds: Long) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        time = seconds * 1000
        elapsedRealtimeNanos = seconds * 1_000_000_000
    }

    @Test
    fun serviceSendsFixesWhileOnlineAndStopsOnRequest() {
        val screens = Screens().signIn().granted()
        val token = screens.storedUser()!!.token
        val start = Intent(screens.activity, LocationService::class.java).setAction("ACTION_START")
            .putExtra("INTERVAL_KEY", "10").putExtra("ORDER_ID_KEY", "5101")
        val service = Robolectric.buildService(LocationService::class.java, start).create().startCommand(0, 1)
        assertEquals(10_000L, screens.gps.getLocationRequests(LocationManager.GPS_PROVIDER).single().intervalMillis)

        screens.setNetwork(false)
        screens.gps.simulateLocation(fix(35.1, 51.1, 1))
        shadowOf(Looper.getMainLooper()).idle()
        screens.setNetwork(true)
        screens.gps.simulateLocation(fix(35.7, 51.4, 12))
        waitUntil { api.stub.locations("5101").isNotEmpty() }
        assertEquals(listOf("$token 35.7,51.4"), api.stub.locations("5101"))

        service.withIntent(Intent(start).setAction("ACTION_STOP")).startCommand(0, 2)
        waitUntil { api.stub.stops("5101").isNotEmpty() }
        assertEquals(listOf("$token 10"), api.stub.stops("5101"))
        assertTrue(screens.gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty())
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun viewModelReportsSuccessServerMessageAndFailure() {
        val screens = Screens().signIn()
        val viewModel = ViewModelProvider(screens.shown)[WebViewViewModel::class.java]
        fun result(data: LiveData<Resource<Boolean>>): Resource<Boolean> {
            var last: Resource<Boolean>? = null
            data.observeForever { last = it }
            waitUntil { last != null }
            return last!!
        }

        assertEquals(Resource.success(true), result(viewModel.sendLocation("5101", "10", "35.7", "51.4")))
        assertEquals(Resource.success(true), result(viewModel.stopSendLocation("5101", "10")))
        assertEquals(1, api.stub.stops("5101").size)

        val prefs = (screens.activity.application.let { (it as App).generatedComponent() as AppComponent }).prefsStoreProvider.get()
        val user = prefs.getUser()!!
        prefs.saveUser(ir.elrotec.driver.data.model.UserModel("101", DriverApi.MOBILE, "2", "-", "expired", user.webViewUrl))
        assertEquals("نشست معتبر نیست", result(viewModel.sendLocation("5101", "10", "35.7", "51.4")).message)

        prefs.deleteUser()
        assertEquals("متاسفانه خطایی رخ داد", result(viewModel.stopSendLocation("5101", "10")).message)
    }
}
