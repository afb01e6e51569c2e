package ir.elrotec.driver

import ir.elrotec.driver.presentation.login.loginWithMobile.LoginWithMobileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launcherShowsTheLoginScreen() {
        val screens = Screens()

        assertEquals(R.id.loginWithMobileFragment, screens.destination)
        assertTrue(screens.shown is LoginWithMobileFragment)
        val view = screens.shown.requireView()
        assertNotNull(view.findViewById(R.id.edtMobile))
        assertNotNull(view.findViewById(R.id.edtPassword))
        assertNotNull(view.findViewById(R.id.btnLogin))
    }
}
