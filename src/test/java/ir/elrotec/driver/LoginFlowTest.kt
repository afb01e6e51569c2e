package ir.elrotec.driver

import ir.elrotec.driver.DriverApi.Companion.MOBILE
import ir.elrotec.driver.DriverApi.Companion.PASSWORD
import ir.elrotec.driver.DriverApi.Companion.waitUntil
import ir.elrotec.driver.presentation.login.enterMobile.EnterMobileFragment
import ir.elrotec.driver.presentation.login.verifyMobile.VerifyMobileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    @get:Rule
    val api = DriverApi()

    private val badMobile = "شماره همراه را به درستی وارد نمایید"

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun loginSavesTheUserAndOpensThePanel() {
        val screens = Screens()
        screens.type(R.id.edtMobile, MOBILE)
        screens.type(R.id.edtPassword, PASSWORD)
        screens.button(R.id.btnLogin).performClick()

        // The button switches to its loading text and is disabled as soon as it is clicked; the
        // reply arrives only after waitUntil runs the main looper.
        assertEquals("در حال بررسی…", screens.button(R.id.btnLogin).text)
        assertFalse(screens.button(R.id.btnLogin).isEnabled)
        waitUntil { screens.destination == R.id.webViewFragment }
        val user = screens.storedUser()!!
        assertEquals(api.stub.baseUrl() + "panel?token=" + user.token, user.webViewUrl)
    }

    @Test
    fun loginRejectsBadInputAndWrongPassword() {
        val screens = Screens()
        // Ten digits, one fewer than MOBILE, so the check on the device rejects it and the button
        // stays enabled because no request was sent.
        screens.type(R.id.edtMobile, "0912000000")
        screens.type(R.id.edtPassword, PASSWORD)
        screens.button(R.id.btnLogin).performClick()
        assertEquals(badMobile, toast())
        assertTrue(screens.button(R.id.btnLogin).isEnabled)

        screens.type(R.id.edtMobile, MOBILE)
        // A password of only spaces counts as empty.
        screens.type(R.id.edtPassword, "   ")
        screens.button(R.id.btnLogin).performClick()
        assertEquals("رمز عبور را به درستی وارد نمایید", toast())

        screens.type(R.id.edtPassword, "wrong")
        screens.button(R.id.btnLogin).performClick()
        waitUntil { toast() == "شماره همراه یا رمز عبور اشتباه است" }
        assertEquals(R.id.loginWithMobileFragment, screens.destination)
        assertNull(screens.storedUser())
    }

    @Test
    fun forgotPasswordAndRegisterOpenTheMobileScreen() {
        val screens = Screens()
        screens.click(R.id.forgetPassword)
        assertTrue(screens.shown is EnterMobileFragment)
        assertEquals("فراموشی رمز عبور", screens.text(R.id.title))

        // Going back returns to the login screen so that the register link can be clicked; the two
        // links open the same fragment with different titles.
        screens.activity.onBackPressedDispatcher.onBackPressed()
        screens.click(R.id.layoutRegister)
        assertTrue(screens.shown is EnterMobileFragment)
        assertEquals("ثبت نام راننده", screens.text(R.id.title))
    }

    @Test
    fun requestingACodeOpensTheVerifyScreen() {
        val screens = Screens()
        screens.click(R.id.layoutRegister)
        // Too short to pass the local mobile check, so the toast appears right away and no code is
        // requested.
        screens.type(R.id.edtMobile, "0912")
        screens.button(R.id.btnGetOtp).performClick()
        assertEquals(badMobile, toast())

        screens.type(R.id.edtMobile, "09121112222")
        screens.button(R.id.btnGetOtp).performClick()
        waitUntil { screens.destination == R.id.verifyMobileFragment }
        val sent = "کد تایید به 09121112222 ارسال شد"
        assertEquals(sent, toast())
        assertEquals(sent, screens.text(R.id.enterCodeTitle))
        assertEquals("ثبت نام راننده", screens.text(R.id.title))
        // The verify screen receives the mobile number and the isRegister flag from the register
        // path.
        val args = (screens.shown as VerifyMobileFragment).arguments!!
        assertEquals("09121112222", args.getString("mobile"))
        assertTrue(args.getBoolean("isRegister"))
    }

    @Test
    fun verifyingTheCodeSignsTheDriverIn() {
        val screens = Screens()
        screens.click(R.id.forgetPassword)
        screens.type(R.id.edtMobile, MOBILE)
        screens.button(R.id.btnGetOtp).performClick()
        waitUntil { screens.destination == R.id.verifyMobileFragment }

        screens.button(R.id.btnVerifyMobile).performClick()
        assertEquals("کد تایید را به درستی وارد نمایید", toast())

        val code = api.stub.codeFor(MOBILE)
        screens.type(R.id.edtCode, if (code == "00000") "11111" else "00000")
        screens.button(R.id.btnVerifyMobile).performClick()
        waitUntil { toast() == "کد تایید اشتباه است" }

        screens.type(R.id.edtCode, code)
        screens.button(R.id.btnVerifyMobile).performClick()
        waitUntil { screens.destination == R.id.webViewFragment }
        assertEquals("101", screens.storedUser()!!.component1())
    }

    @Test
    fun persianAndArabicDigitsAreTypedAsLatin() {
        val screens = Screens()
        // The text watchers turn the Persian and Arabic-Indic digits into Latin ones, so the
        // fields end up holding MOBILE and PASSWORD and the login goes through.
        screens.type(R.id.edtMobile, "۰۹۱۲۰۰۰۰۰۰۱")
        screens.type(R.id.edtPassword, "secret١")
        assertEquals(MOBILE, screens.text(R.id.edtMobile))
        assertEquals(PASSWORD, screens.text(R.id.edtPassword))

        screens.button(R.id.btnLogin).performClick()
        waitUntil { screens.destination == R.id.webViewFragment }
    }
}
