package ir.elrotec.driver

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ir.elrotec.driver.data.model.UserModel
import ir.elrotec.driver.DriverApi.Companion.MOBILE
import ir.elrotec.driver.DriverApi.Companion.PASSWORD
import ir.elrotec.driver.DriverApi.Companion.waitUntil
import ir.elrotec.driver.utils.ButtonWithProgress
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * MainActivity as Android starts it, with what a test does on its screens.
 */
class Screens {
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    init {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    val nav: NavController get() = host.navController
    val shown: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!
    val destination get() = nav.currentDestination?.id

    fun type(id: Int, text: String) {
        shown.requireView().findViewById<EditText>(id).setText(text)
    }

    fun text(id: Int): String = shown.requireView().findViewById<TextView>(id).text.toString()

    fun click(id: Int) {
        shown.requireView().findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The button inside a ButtonWithProgress. */
    fun button(id: Int): Button = shown.requireView().findViewById<ButtonWithProgress>(id).getChildAt(1) as Button

    fun storedUser(): UserModel? = (activity.application as App).let {
        (it.generatedComponent() as AppComponent).prefsStoreProvider.get().getUser()
    }

    /** Logs the seeded driver in, which opens the web view screen. */
    fun signIn(): Screens {
        type(R.id.edtMobile, MOBILE)
        type(R.id.edtPassword, PASSWORD)
        button(R.id.btnLogin).performClick()
        waitUntil { destination == R.id.webViewFragment }
        return this
    }

    val webView: WebView get() = shown.requireView().findViewById(R.id.webView)

    fun visibility(id: Int) = shown.requireView().findViewById<android.view.View>(id).visibility

    fun setNetwork(connected: Boolean) {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(
            if (connected) ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true) else null
        )
    }

    /** Follows a link in the web view: its client sees the URL, then its posted steps run. */
    fun openUrl(url: String): Boolean {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val view = webView
        val loadedByClient = shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, request)
        shadowOf(Looper.getMainLooper()).idle()
        return loadedByClient
    }
}
