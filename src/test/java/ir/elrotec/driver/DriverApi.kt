package ir.elrotec.driver

import android.os.Looper
import driverapi.DriverApiStub
import java.nio.file.Path
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Starts the driver API stand-in from stubs/ on a free port and points the app at it.
 */
class DriverApi : ExternalResource() {
    lateinit var stub: DriverApiStub

    override fun before() {
        stub = DriverApiStub(0, Path.of("stubs/drivers.csv"))
        System.setProperty("driver.api.url", stub.baseUrl())
    }

    override fun after() {
        stub.stop()
        System.clearProperty("driver.api.url")
    }

    companion object {
        const val MOBILE = "09120000001"
        const val PASSWORD = "secret1"

        /** Runs the main looper until the condition holds; calls to the stand-in finish on OkHttp's threads. */
        fun waitUntil(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                check(System.currentTimeMillis() < deadline) { "timed out" }
                Thread.sleep(20)
            }
        }
    }
}
