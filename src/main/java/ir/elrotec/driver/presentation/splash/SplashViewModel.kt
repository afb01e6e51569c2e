/*
 * Splash screen view model. It holds a LoginRepository and declares no members of its own.
 */
package ir.elrotec.driver.presentation.splash

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import repository.LoginRepository

class SplashViewModel @Inject constructor(private val repository: LoginRepository) : ViewModel()
