/*
 * Holds the login screen's state: LoginClickListener writes Event-wrapped Resource values to the
 * mutable LiveData, and the fragment observes that same object through the read-only loginState.
 */
package ir.elrotec.driver.presentation.login.loginWithMobile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event
import ir.elrotec.driver.utils.Resource
import javax.inject.Inject
import repository.LoginRepository

class LoginWithMobileViewModel @Inject constructor(val repository: LoginRepository) : ViewModel() {
    val mutableLoginState = MutableLiveData<Event<Resource<Boolean>>>()
    val loginState: LiveData<Event<Resource<Boolean>>> = mutableLoginState

}
