/*
 * The application class. Its Hilt_App base builds AppComponent and injects the app.
 */
package ir.elrotec.driver

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App()
