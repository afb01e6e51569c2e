/*
 * Handles clicks on the mobile login screen, with one instance per control and the action code
 * chosen by the fragment. The login action checks the typed mobile number and password. It then
 * runs the request in the ViewModel's coroutine scope and reports each stage by writing
 * Event-wrapped Resource values to the ViewModel's mutable login state. The other actions only
 * call the fragment's navigateToRegister.
 */
package ir.elrotec.driver.presentation.login.loginWithMobile

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import event.Event
import ir.elrotec.driver.data.model.UserModel
import ir.elrotec.driver.utils.Resource
import kotlinx.android.synthetic.main.fragment_login.*
import kotlinx.coroutines.launch

class LoginClickListener(
    private val fragment: LoginWithMobileFragment,
    private val clickAction: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0: login button, 1: forget password, otherwise: register
        when (clickAction) {
            0 -> {
                // The two nested receivers let this block reach the ViewModel's repository, state
                // and scope and the fragment's synthetic views without qualifiers.
                with(fragment.viewModel) {
                    with(fragment) {

                        val mobile = edtMobile.text.toString().trim()
                        val password = edtPassword.text.toString().trim()
                        val errorMessage: String? = when {
                            // The number must be exactly 11 characters and start with 09, so
                            // 0912345678 (10 characters) fails. The mobile check runs first, so
                            // when both fields are bad only the mobile message is emitted.
                            !(mobile.length == 11 && mobile.startsWith("09")) -> {
                                "شماره همراه را به درستی وارد نمایید"
                            }
                            // After trimming, a password of only spaces becomes empty and is
                            // rejected here.
                            password.length <= 0 -> {
                                "رمز عبور را به درستی وارد نمایید"
                            }
                            else -> {
                                null
                            }
                        }
                        if (errorMessage != null) {
                            mutableLoginState.value = Event(Resource.error(errorMessage))
                        } else {
                            viewModelScope.launch {
                                // Loading is emitted before the request so the fragment switches
                                // the button into its loading state while it waits.
                                mutableLoginState.value = Event(Resource.loading())
                                try {
                                    val pairs = HashMap<String, String>()
                                    // The request body holds device, username and password. Device
                                    // joins app type, version, Android release, brand and model
                                    // with pipes.
                                    val device =
                                        "AppType:driver|Appversion:1.0|Android:" + Build.VERSION.RELEASE + "|Model:" + Build.BRAND + " " + Build.MODEL
                                    pairs["device"] = device
                                    pairs["username"] = mobile
                                    pairs["password"] = password
                                    val login = repository.api.login(pairs)
                                    // Any status other than true becomes an error carrying the
                                    // server's msg. On success the user is saved with xferurl
                                    // before success is emitted, so the fragment navigates only
                                    // after saveUser returns.
                                    mutableLoginState.value = Event(
                                        if (login.status != true)
                                            Resource.error(login.msg)
                                        else {
                                            repository.local.saveUser(
                                                UserModel.copyWithWebViewUrl(
                                                    login.userInfo,
                                                    login.xferurl
                                                )
                                            )
                                            Resource.success(true)
                                        }
                                    )
                                } catch (e: Exception) {
                                    mutableLoginState.value =
                                        Event(Resource.error("متاسفانه خطایی رخ داد"))

                                }

                            }
                        }

                    }
                }
            }
            1 -> fragment.apply {
                navigateToRegister(false)
            }
            else -> fragment.apply {
                navigateToRegister(true)

            }
        }
    }
}
