package ir.elrotec.driver

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher activity: hosts the navigation graph, whose start destination is the login screen.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
