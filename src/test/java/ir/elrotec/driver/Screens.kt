package ir.elrotec.driver

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ir.elrotec.driver.data.model.UserModel
import ir.elrotec.driver.utils.ButtonWithProgress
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
}
