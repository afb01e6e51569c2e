/*
 * Checks a verification code with the server and publishes the result as Event-wrapped Resource
 * values. An empty code fails at once without a request. Otherwise a coroutine posts loading and
 * sends the code, token, mobile number, a fixed role and a device description to the login API. On
 * success it stores the returned user with its web view URL before posting success. result is the
 * read-only LiveData that the fragment observes over resultLiveData.
 */
package ir.elrotec.driver.presentation.login.verifyMobile

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import event.Event
import ir.elrotec.driver.data.model.UserModel
import ir.elrotec.driver.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch
import repository.LoginRepository

@HiltViewModel
class VerifyMobileViewModel @Inject constructor(private val repository: LoginRepository) :
    ViewModel() {

    val resultLiveData = MutableLiveData<Event<Resource<Boolean>>>()
    val result: LiveData<Event<Resource<Boolean>>> = resultLiveData

    fun verifyMobile(code: String, token: String, mobile: String) {
        if (code.isEmpty())
            resultLiveData.value =
                Event(Resource.error("کد تایید را به درستی وارد نمایید"))
        else
            viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, so value can be assigned directly
                // rather than through postValue.
                resultLiveData.value = Event(Resource.loading())
                try {
                    val body: HashMap<String, String> = HashMap<String, String>().apply {
                        // With release 13, brand b and model m, the value is
                        // AppType:driver|Appversion:1.0|Android:13|Model:b m.
                        put(
                            "device",
                            "AppType:driver|Appversion:1.0|Android:" +
                                    Build.VERSION.RELEASE + "|Model:" +
                                    Build.BRAND + " " +
                                    Build.MODEL
                        )
                        // The verification code is sent under the username key.
                        put("username", code)
                        put("verifytoken", token)
                        put("mobile", mobile)
                        put("role", "driver")
                    }

                    val response = repository.api.verifyMobile(body)
                    // A false status shows the server's msg as the error, and nothing is saved.
                    if (!response.status)
                        resultLiveData.value =
                            Event(Resource.error(response.msg))
                    else {
                        repository.local.saveUser(
                            UserModel.copyWithWebViewUrl(
                                response.userInfo, response.xferurl
                            )
                        )

                        resultLiveData.value =
                            Event(Resource.success(true))
                    }

                } catch (exc: Exception) {
                    // Any exception from the request or from saving the user becomes the generic
                    // error, so the fragment still stops the button's loading state.
                    resultLiveData.value =
                        Event(Resource.error("متاسفانه خطایی رخ داد"))
                }
            }
    }
}
