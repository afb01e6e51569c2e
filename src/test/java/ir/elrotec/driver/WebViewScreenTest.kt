package ir.elrotec.driver

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.listeners.FunctionObserver
import app.listeners.WebViewFragmentClient
import ir.elrotec.driver.utils.services.TrackingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewScreenTest {
    @get:Rule
    val api = DriverApi()

    @After
    fun resetTracking() {
        TrackingState.isTracking = false
    }

    @Test
    fun panelLinkLoadsWithJavaScriptThroughTheClient() {
        val screens = Screens().signIn()
        val web = shadowOf(screens.webView)

        assertEquals(screens.storedUser()!!.webViewUrl, web.lastLoadedUrl)
        assertTrue(screens.webView.settings.javaScriptEnabled)
        assertTrue(web.webViewClient is WebViewFragmentClient)
        assertEquals(View.GONE, screens.visibility(R.id.layoutNoInternet))
    }

    @Test
    fun progressShowsWhileAPageLoads() {
        val screens = Screens().signIn()
        val client = shadowOf(screens.webView).webViewClient
        screens.shown.requireView().findViewById<View>(R.id.layoutNoInternet).visibility = View.VISIBLE

        client.onPageStarted(screens.webView, "http://127.0.0.1/a", null)
        assertEquals(View.VISIBLE, screens.visibility(R.id.progressBar))
        client.onPageFinished(screens.webView, "http://127.0.0.1/a")
        assertEquals(View.GONE, screens.visibility(R.id.progressBar))
        assertEquals(View.GONE, screens.visibility(R.id.layoutNoInternet))
    }

    @Test
    fun offlineLayoutShowsAndTryAgainReloadsOnceOnline() {
        val screens = Screens()
        screens.setNetwork(false)
        screens.signIn()
        assertEquals(View.VISIBLE, screens.visibility(R.id.layoutNoInternet))
        assertNull(shadowOf(screens.webView).lastLoadedUrl)

        screens.click(R.id.btnTryAgain)
        assertEquals(View.VISIBLE, screens.visibility(R.id.layoutNoInternet))

        screens.setNetwork(true)
        screens.click(R.id.btnTryAgain)
        assertEquals(View.GONE, screens.visibility(R.id.layoutNoInternet))
        assertEquals(screens.storedUser()!!.webViewUrl, shadowOf(screens.webView).lastLoadedUrl)
    }

    @Test
    fun backGoesBackInThePanelElseFinishes() {
        val screens = Screens().signIn()
        val web = shadowOf(screens.webView)

        web.setCanGoBack(true)
        screens.activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(screens.activity.isFinishing)

        web.setCanGoBack(false)
        screens.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(screens.activity.isFinishing)
    }

    @Test
    fun loginUrlStopsTrackingDeletesTheUserAndReturnsToLogin() {
        val screens = Screens().signIn()
        shadowOf(screens.activity.application).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val panel = screens.storedUser()!!.webViewUrl.substringBefore("panel")
        screens.openUrl(panel + "drivergps/send.json?interval=10&order_id=5101")
        assertTrue(TrackingState.isTracking)
        val services = shadowOf(screens.activity.application)
        assertEquals("ACTION_START", services.nextStartedService.action)

        screens.openUrl(panel + "login")
        assertFalse(TrackingState.isTracking)
        assertEquals("ACTION_STOP", services.nextStartedService.action)
        assertNull(screens.storedUser())
        assertEquals(R.id.loginWithMobileFragment, screens.destination)
    }

    @Test
    fun functionObserverForwardsEachChange() {
        val seen = mutableListOf<Any?>()
        val data = MutableLiveData<String>()
        data.observeForever(FunctionObserver({ value: Any? -> seen.add(value) }, 0))
        data.value = "a"
        data.value = "b"
        assertEquals(listOf("a", "b"), seen)
    }
}
