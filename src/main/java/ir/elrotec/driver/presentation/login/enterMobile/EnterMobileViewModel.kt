/*
 * Checks a mobile number and asks the login API for a verification code, reporting every outcome
 * through one LiveData. Invalid input sets an error at once, with no loading step. Valid input
 * emits loading, then success or error, from a coroutine in viewModelScope. Each value is wrapped
 * in Event before it is posted.
 */
package ir.elrotec.driver.presentation.login.enterMobile

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.elrotec.driver.data.model.ResponseGetVerifyCode
import ir.elrotec.driver.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch
import repository.LoginRepository
import event.Event

@HiltViewModel
class EnterMobileViewModel @Inject constructor(val repository: LoginRepository) : ViewModel() {

    /**
     * Kept private so only this class can post values; the fragment sees the read-only result.
     */
    private val _result = MutableLiveData<Event<Resource<ResponseGetVerifyCode>>>()
    val result: LiveData<Event<Resource<ResponseGetVerifyCode>>> = _result

    // Validates the mobile number and requests a verification code for it.
    fun requestVerifyCode(mobile: String) {
        // A valid number is exactly 11 characters after trimming and starts with 09. For example,
        // 09123456789 passes, while 9123456789 (10 characters) and 08123456789 fail.
        if (mobile.trim().length != 11 || !mobile.startsWith("09")) {
            _result.value =
                Event(Resource.error("شماره همراه را به درستی وارد نمایید"))
        } else {
            viewModelScope.launch {
                // viewModelScope runs on the main thread, so value can be set directly here.
                _result.value = Event(Resource.loading())
                try {
                    val data = HashMap<String, String>().apply {
                        // The device field joins the app type, a fixed app version, the Android
                        // release, the brand and the model into one string.
                        put("device", "AppType:driver|Appversion:1.0|Android:" + Build.VERSION.RELEASE + "|Model:" + Build.BRAND + " " + Build.MODEL)
                        put("username", mobile)
                    }
                    val result = repository.api.requestVerifyCode(data)
                    // A reply whose status is false counts as an error, and the server's msg
                    // becomes the error text.
                    _result.value = if (result.status) {
                        Event(Resource.success(result))
                    } else {
                        Event(Resource.error(result.msg))
                    }
                } catch (e: Exception) {
                    // Any exception thrown by the call becomes the same generic error message, and
                    // its details are not kept.
                    _result.value = Event(Resource.error("متاسفانه خطایی رخ داد"))
                }
            }
        }
    }
}
