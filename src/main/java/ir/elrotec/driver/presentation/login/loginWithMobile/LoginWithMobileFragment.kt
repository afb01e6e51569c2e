/*
 * Runs the mobile-number login screen. It inflates the login layout, gives each clickable control
 * a LoginClickListener with its own action code, and attaches text watchers to both fields. It
 * then observes the ViewModel's login state, turning loading into the button's loading display,
 * errors into a toast and success into navigation to the web view screen.
 */
package ir.elrotec.driver.presentation.login.loginWithMobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import event.EventObserver
import ir.elrotec.driver.R
import ir.elrotec.driver.utils.Status
import ir.elrotec.driver.utils.showToast
import kotlinx.android.synthetic.main.fragment_login.*
import login.LoginWithMobileDirections
import login.MobileTextWatcher
import login.PasswordTextWatcher

@AndroidEntryPoint
class LoginWithMobileFragment : Hilt_LoginWithMobileFragment() {

    /**
     * The listener passes false for forget password and true for register. The flag reaches the
     * register destination as its isRegister argument.
     */
    fun navigateToRegister(isRegister: Boolean) {
        val direction = LoginWithMobileDirections.actionLoginWithMobileFragmentToRegisterFragment()
        direction.setIsRegister(isRegister)
        Navigation.findNavController(requireView()).navigate(direction)
    }

    /**
     * The ViewModel is created lazily, scoped to this fragment and kept across configuration
     * changes, so the listener and the observer share one login state.
     */
    val viewModel by viewModels<LoginWithMobileViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnLogin.setTexts(
            getString(R.string.login),
            getString(R.string.checking),
            getString(R.string.login)
        )
        btnLogin.setCallBack(
            LoginClickListener(
                this,
                0
            )
        )
        forgetPassword.setOnClickListener(
            LoginClickListener(
                this,
                1
            )
        )
        layoutRegister.setOnClickListener(
            LoginClickListener(
                this,
                2
            )
        )
        edtMobile.addTextChangedListener(MobileTextWatcher(this))
        edtPassword.addTextChangedListener(PasswordTextWatcher(this))

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, which
        // matters because every branch touches btnLogin or requireView.
        viewModel.loginState.observe(viewLifecycleOwner, EventObserver {
            when (it.status) {
                Status.SUCCESS -> {
                    btnLogin.hideLoading()
                    Navigation.findNavController(requireView())
                        .navigate(R.id.action_loginWithMobileFragment_to_webViewFragment)
                }
                Status.ERROR -> {
                    btnLogin.hideLoading()
                    showToast(requireContext(), it.message!!)
                }
                Status.LOADING -> {
                    btnLogin.showLoading()
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }


}
