package ir.elrotec.driver

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DriverApiSettingTest {
    @get:Rule
    val api = DriverApi()

    @Test
    fun appLoginApiReachesTheStandInNamedBySetting() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as App
        val loginApi = (app.generatedComponent() as AppComponent).loginApiProvider.get()

        val ok = loginApi.login(mapOf("device" to "test", "username" to DriverApi.MOBILE, "password" to DriverApi.PASSWORD))
        assertTrue(ok.status)
        assertEquals("101", ok.userInfo.component1())
        assertTrue(ok.xferurl.startsWith(api.stub.baseUrl() + "panel?token=" + ok.userInfo.token))

        val bad = loginApi.login(mapOf("device" to "test", "username" to DriverApi.MOBILE, "password" to "wrong"))
        assertFalse(bad.status)
        assertEquals("شماره همراه یا رمز عبور اشتباه است", bad.msg)
    }
}
