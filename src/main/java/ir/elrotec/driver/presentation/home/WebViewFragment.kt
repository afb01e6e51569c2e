/*
 * Hosts the driver panel in a WebView and reacts to the URLs it visits. Once the view is created,
 * it fetches the panel link from the view model if the network is up, records the link's host, and
 * loads the link with JavaScript enabled and a WebViewFragmentClient bound to this fragment. The
 * companion checks show the no-internet layout when offline and log out once on a URL containing
 * "login". They also start or stop LocationService on the drivergps send and stop URLs. Starts and
 * stops are guarded by the shared TrackingState.isTracking flag, and the send URL kept in
 * currentUrl supplies the interval and order_id extras after the location permission request.
 */
package ir.elrotec.driver.presentation.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import app.listeners.FragmentClickListener
import app.listeners.WebViewFragmentClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import ir.elrotec.driver.R
import ir.elrotec.driver.utils.services.LocationService
import ir.elrotec.driver.utils.services.TrackingState

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment() {
    /**
     * Last drivergps send URL seen, whose interval and order_id query values become the service
     * extras. It is set only in onGpsSendRequested, before permissions are asked.
     */
    private var currentUrl: String? = null
    // Host of the fetched panel link; GPS send URLs count only from this host.
    private var linkHost: String? = null
    /**
     * Scoped to this fragment, it supplies the network check, the panel link and the local-data
     * wipe.
     */
    private val viewModel: WebViewViewModel by viewModels()

    /**
     * Registered in a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. The result of a location-settings resolution goes to a new
     * LocationSettingsCallback for this fragment.
     */
    val locationSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            LocationSettingsCallback(this)
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                setupBackClick()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupBackClick()
        requireView().findViewById<AppCompatButton>(R.id.btnTryAgain)
            .setOnClickListener(FragmentClickListener(this, 0))
        fetchWebViewLink()
    }

    // The try-again button's action, run through FragmentClickListener kind 0.
    fun onTryAgainClick() {
        fetchWebViewLink()
    }

    /**
     * Returns null before onCreateView or after onDestroyView, when the fragment has no view.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    fun isNetworkAvailable() = viewModel.isNetworkAvailable()

    private fun setupBackClick() {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // Passing true registers it already enabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            if (requireView().findViewById<WebView>(R.id.webView).canGoBack()) {
                // If WebView has a back history, navigate back
                requireView().findViewById<WebView>(R.id.webView).goBack()
            } else {
                // If no back history, finish the activity
                requireActivity().finish()
            }
        }
    }

    private fun fetchWebViewLink() {
        // With no network nothing is loaded and the no-internet layout keeps its current
        // visibility. The try-again button runs this method again.
        if (viewModel.isNetworkAvailable()) {
            requireView().findViewById<ConstraintLayout>(R.id.layoutNoInternet).visibility = View.GONE
            // Each value the link LiveData emits while the view is alive reloads the WebView and
            // replaces linkHost, so the GPS host check follows the newest link.
            viewModel.getWebViewLink().observe(viewLifecycleOwner) { response ->
                linkHost = Uri.parse(response).host
                requireView().findViewById<WebView>(R.id.webView).apply {
                    settings.javaScriptEnabled = true
                    // The client runs the four URL steps in the companion object below.
                    webViewClient = WebViewFragmentClient(this@WebViewFragment)
                    loadUrl(response)
                }
            }
        }
    }

    private fun isFromLinkHost(pageUrl: String, linkHost: String?): Boolean {
        val pageHost = Uri.parse(pageUrl).host
        // The host match ignores letter case. A URL with no host, or no link fetched yet, gives
        // false, so no send URL can start tracking before the first link arrives.
        return linkHost != null && pageHost != null && pageHost.equals(linkHost, ignoreCase = true)
    }

    /**
     * Only shows the layout and rebinds the try-again button. fetchWebViewLink hides the layout
     * again when it finds the network available.
     */
    private fun showOfflineLayout(pageUrl: String ) {
        if (!viewModel.isNetworkAvailable()) {
            requireView().findViewById<ConstraintLayout>(R.id.layoutNoInternet).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.btnTryAgain)
                .setOnClickListener(FragmentClickListener(this, 0))
        }
    }

    /**
     * One-shot guard for this fragment instance: once set, later URLs containing "login" are
     * ignored.
     */
    private var loginHandled = false

    private fun handleLoginRedirect(pageUrl: String) {
        // When the URL contains "login", redirect and delete data.
        if (pageUrl.contains("login") && !loginHandled) {
            loginHandled = true
            // Tracking stops first, while the fragment is still attached, because the stop uses
            // requireActivity and the navigation below moves away from this fragment.
            stopLocationService()

            viewModel.deleteUserLocalData()

            val action = ActionOnlyNavDirections(R.id.action_webViewFragment_to_loginWithMobileFragment)
            Navigation.findNavController(requireView()).navigate(action)
        }
    }

    private fun onGpsSendRequested(pageUrl: String) {
        // When the URL contains "drivergps/send.json", start the LocationService
        if (pageUrl.contains("drivergps/send.json") && !TrackingState.isTracking) {
            currentUrl = pageUrl
            // The explain and forward-to-settings handlers are empty lambdas, so this code shows
            // no rationale UI. The grant result goes to onPermissionResult of a fresh
            // LocationSettingsCallback.
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                )
                .onExplainRequestReason { _, _ -> }
                .onForwardToSettings { _, _ -> }
                .request(LocationSettingsCallback(this)::onPermissionResult)
        }
    }

    // Asks for the location settings needed for tracking; starts tracking once they are satisfied
    private fun turnGPSOn() {
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()
        val task = LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(settingsRequest)
        task.addOnSuccessListener {
            startLocationService()
        }
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                locationSettingsLauncher.launch(IntentSenderRequest.Builder(exception.resolution).build())
            }
        }
    }

    private fun onGpsStopRequested(pageUrl: String) {
        // When the URL contains "stop.json", stop the LocationService
        if (pageUrl.contains("drivergps/stop.json") && TrackingState.isTracking) {
            stopLocationService()
        }
    }

    // Called by LocationSettingsCallback once location is on; TrackingState still guards against
    // a second start.
    fun onLocationEnabled() {
        if (!TrackingState.isTracking){
            startLocationService()
        }
    }

    private fun startLocationService() {
        if (!TrackingState.isTracking) {
            // The flag is set before the service starts, so a second call during the same tracking
            // period returns at the guard. For example,
            // …/drivergps/send.json?interval=30&order_id=7 gives INTERVAL_KEY "30" and
            // ORDER_ID_KEY "7", both as strings.
            TrackingState.isTracking = true
            val uri = Uri.parse(currentUrl.orEmpty())
            val interval = uri.getQueryParameter("interval")
            val orderId = uri.getQueryParameter("order_id")
            val serviceIntent = Intent(requireActivity(), LocationService::class.java).apply {
                action = "ACTION_START"
                putExtra("INTERVAL_KEY", interval)
                putExtra("ORDER_ID_KEY", orderId)
            }
            requireActivity().startService(serviceIntent)
        }
    }

    private fun stopLocationService() {
        if (TrackingState.isTracking) {
            TrackingState.isTracking = false
            // The stop intent carries the same extras as the start, taken from the last send URL.
            // With no send URL seen by this fragment instance, the extras are null.
            val uri = Uri.parse(currentUrl.orEmpty())
            val interval = uri.getQueryParameter("interval")
            val orderId = uri.getQueryParameter("order_id")
            val serviceIntent = Intent(requireActivity(), LocationService::class.java).apply {
                // Stopping also goes through startService, as an ACTION_STOP intent rather than a
                // stopService call.
                action = "ACTION_STOP"
                putExtra("INTERVAL_KEY", interval)
                putExtra("ORDER_ID_KEY", orderId)
            }
            requireActivity().startService(serviceIntent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The steps WebViewFragmentClient runs for each URL: the offline layout and the login redirect
     * at once, then the GPS send and stop checks posted to the UI thread.
     */
    companion object {
        @JvmStatic
        fun checkOffline(fragment: WebViewFragment, pageUrl: String) = with(fragment) {
            showOfflineLayout(pageUrl)
        }

        @JvmStatic
        fun checkLoginRedirect(fragment: WebViewFragment, pageUrl: String) = with(fragment) {
            handleLoginRedirect(pageUrl)
        }

        @JvmStatic
        fun checkGpsSend(fragment: WebViewFragment, pageUrl: String) = with(fragment) {
            // Only send URLs on the fetched link's host can start tracking. Stop URLs are not
            // filtered this way.
            if (isFromLinkHost(pageUrl, linkHost)) {
                onGpsSendRequested(pageUrl)
            }
        }

        @JvmStatic
        fun checkGpsStop(fragment: WebViewFragment, pageUrl: String) = with(fragment) {
            onGpsStopRequested(pageUrl)
        }
    }
}
