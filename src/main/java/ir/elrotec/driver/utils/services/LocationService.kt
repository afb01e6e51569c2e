package ir.elrotec.driver.utils.services

import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import network.NetworkHandler
import repository.LocationRemoteDataSource
import repository.LoginRepository

/**
 * Sends the device's location to the driver API for one order. ACTION_START asks the platform for
 * a GPS fix every INTERVAL_KEY seconds and sends each one while the network is up; ACTION_STOP
 * tells the API that tracking ended, removes the updates and stops the service.
 */
@AndroidEntryPoint
class LocationService : Hilt_LocationService(), LocationListener {
    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var homeRepository: LocationRemoteDataSource

    @Inject
    lateinit var networkHandler: NetworkHandler

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var orderId = ""
    private var interval = ""

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        orderId = intent?.getStringExtra("ORDER_ID_KEY").orEmpty()
        interval = intent?.getStringExtra("INTERVAL_KEY").orEmpty()
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        when (intent?.action) {
            "ACTION_START" -> manager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, (interval.toLongOrNull() ?: 0) * 1000, 0f, this
            )
            "ACTION_STOP" -> {
                manager.removeUpdates(this)
                send { homeRepository.api.stopSendLocation(request(), header(null)) }
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    override fun onLocationChanged(location: Location) {
        if (networkHandler.isNetworkAvailable()) {
            val latLng = "${location.latitude},${location.longitude}"
            send { homeRepository.api.sendLocation(request(), header(latLng)) }
        }
    }

    // A failed send is dropped; the next fix sends the position again.
    private fun send(call: suspend () -> Unit) {
        scope.launch { runCatching { call() } }
    }

    private fun request() = hashMapOf("order_id" to orderId, "interval" to interval)

    // The same headers as WebViewViewModel.sendLocation; a stop carries no location.
    private fun header(location: String?) = hashMapOf(
        "device" to "AppType:driver|Appversion:1.0|Android:${Build.VERSION.RELEASE}|" +
                "Model:${Build.BRAND} ${Build.MODEL}",
        "token" to loginRepository.getUser()!!.token
    ).apply { if (location != null) put("location", location) }
}
