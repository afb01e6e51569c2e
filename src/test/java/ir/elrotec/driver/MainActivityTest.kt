package ir.elrotec.driver

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import ir.elrotec.driver.presentation.login.loginWithMobile.LoginWithMobileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launcherShowsTheLoginScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.loginWithMobileFragment, host.navController.currentDestination?.id)
        val shown = host.childFragmentManager.primaryNavigationFragment
        assertTrue(shown is LoginWithMobileFragment)
        val view = shown!!.requireView()
        assertNotNull(view.findViewById(R.id.edtMobile))
        assertNotNull(view.findViewById(R.id.edtPassword))
        assertNotNull(view.findViewById(R.id.btnLogin))
    }
}
