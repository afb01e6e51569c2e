/*
 * Shows the mobile-number screen shared by driver registration and password recovery, with the
 * isRegister navigation argument choosing between them. A click on the send-code button reaches
 * onSendCodeClick, which passes the trimmed number to the view model. The view model reports
 * loading, error or success through result. The observer registered in onViewCreated switches the
 * button's progress state and, on success, opens the verify-code screen. Views are looked up by id
 * each time they are used, not kept in fields.
 */
package ir.elrotec.driver.presentation.login.enterMobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.listeners.FragmentClickListener
import dagger.hilt.android.AndroidEntryPoint
import ir.elrotec.driver.R
import ir.elrotec.driver.utils.ButtonWithProgress
import ir.elrotec.driver.utils.Resource
import ir.elrotec.driver.utils.showToast
import login.EnterMobileFragmentArgs
import login.EnterMobileToVerifyCodeDirections
import login.MobileTextWatcher
import event.EventObserver

@AndroidEntryPoint
class EnterMobileFragment : Hilt_EnterMobileFragment() {
    private val viewModel: EnterMobileViewModel by viewModels()
    private val args: EnterMobileFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is the same for both flows: isRegister true shows the registration title,
        // false the forgot-password title.
        requireView().findViewById<AppCompatTextView>(R.id.title).text =
            if (args.isRegister)getString(R.string.registerDriver) else getString(R.string.forgetPasswordTitle)
        requireView().findViewById<ButtonWithProgress>(R.id.btnGetOtp).apply {
            setTexts(getString(R.string.sendCode), getString(R.string.checking), getString(R.string.sendCode))
            setCallBack(FragmentClickListener(this@EnterMobileFragment, 1))
        }
        requireView().findViewById<AppCompatEditText>(R.id.edtMobile).apply {
            addTextChangedListener(MobileTextWatcher(this@EnterMobileFragment))
        }

        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed with
        // the view. The button is looked up inside the callback so it always comes from the
        // current view.
        viewModel.result.observe(viewLifecycleOwner, EventObserver { res ->
            val btnGetOtp = requireView().findViewById<ButtonWithProgress>(R.id.btnGetOtp)
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    btnGetOtp.hideLoading()
                    // Success is expected to carry data; its msg is shown as a toast and passed on
                    // with mobile and verifyToken, so the next screen gets what it needs to verify
                    // the code.
                    res.data!!.let {result->
                        showToast(requireContext(), result.msg)
                        val action = EnterMobileToVerifyCodeDirections.actionEnterMobileToVerifyCode(
                            args.isRegister, result.mobile, result.verifyToken, result.msg
                        )
                        // The destination is given the same isRegister flag, so it knows which
                        // flow it belongs to.
                        Navigation.findNavController(requireView()).navigate(action)
                    }
                }
                Resource.Status.ERROR -> {
                    btnGetOtp.hideLoading()
                    // An error result is expected to carry a message, either the view model's
                    // validation text or the server's msg.
                    showToast(requireContext(), res.message!!)
                }
                // Only loading shows progress; both other branches call hideLoading, so the button
                // returns from its checking state whatever the outcome.
                Resource.Status.LOADING -> {
                    btnGetOtp.showLoading()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_enter_mobile, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // The send-code button's action, run through FragmentClickListener kind 1.
        @JvmStatic
        fun onSendCodeClick(fragment: EnterMobileFragment) = with(fragment) {
            // Only trimming is done here; the length and prefix checks run in the view model.
            viewModel.requestVerifyCode(
                requireView().findViewById<AppCompatEditText>(R.id.edtMobile).text.toString().trim()
            )
        }
    }
}
