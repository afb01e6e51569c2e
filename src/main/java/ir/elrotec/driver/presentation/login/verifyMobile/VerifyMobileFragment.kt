/*
 * Shows the mobile verification screen, titles it from the navigation arguments and reports the
 * outcome of the code check. The confirm action reads the typed code and passes it to
 * VerifyMobileViewModel.verifyMobile along with the token and mobile number from the arguments.
 * The view model's loading, error and success events then start the button spinner, stop it and
 * show a toast, or stop it and open the web view screen. The observer is bound to
 * viewLifecycleOwner, so results are handled only while this fragment's view exists.
 */
package ir.elrotec.driver.presentation.login.verifyMobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.listeners.FragmentClickListener
import dagger.hilt.android.AndroidEntryPoint
import event.EventObserver
import ir.elrotec.driver.R
import ir.elrotec.driver.utils.ButtonWithProgress
import ir.elrotec.driver.utils.Status
import navargs.VerifyMobileFragmentArgs

@AndroidEntryPoint
class VerifyMobileFragment : Hilt_VerifyMobileFragment() {

    private val viewModel: VerifyMobileViewModel by viewModels()
    private val args: VerifyMobileFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isRegister picks between the registration title and the forgot-password title, so the
        // same screen serves both flows.
        requireView().findViewById<AppCompatTextView>(R.id.title).text =
            if (args.isRegister) getString(R.string.registerDriver) else getString(
                R.string.forgetPasswordTitle
            )

        requireView().findViewById<AppCompatTextView>(R.id.enterCodeTitle).text =
            args.enterCodeTitle

        val button = requireView().findViewById<ButtonWithProgress>(R.id.btnVerifyMobile)
        button.setTexts(
            getString(R.string.confirm),
            getString(R.string.checking),
            getString(R.string.confirm)
        )
        button.setCallBack(FragmentClickListener(this, 2))

        // The button is looked up again in each branch instead of reusing the local from setup, so
        // every call goes through requireView() on the current view.
        viewModel.result.observe(viewLifecycleOwner, EventObserver {
            when (it.status) {

                Status.LOADING -> {
                    requireView().findViewById<ButtonWithProgress>(R.id.btnVerifyMobile).showLoading()
                }

                Status.ERROR -> {
                    requireView().findViewById<ButtonWithProgress>(R.id.btnVerifyMobile).hideLoading()
                    // The error text is either the local validation message, the server's msg or
                    // the generic failure text, all set by the view model.
                    Toast.makeText(
                        requireContext(),
                        it.message!!,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                Status.SUCCESS -> {
                    requireView().findViewById<ButtonWithProgress>(R.id.btnVerifyMobile).hideLoading()
                    // By the time success arrives, the view model has already saved the user
                    // together with the returned web view URL.
                    Navigation.findNavController(requireView()).navigate(R.id.webViewFragment)
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_verify_mobile, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // The confirm button's action, run through FragmentClickListener kind 2.
        @JvmStatic
        fun onConfirmClick(fragment: VerifyMobileFragment) = with(fragment) {
            // Trimming means input of only spaces becomes empty, and the view model then rejects
            // it without sending a request.
            val code =
                requireView().findViewById<AppCompatEditText>(R.id.edtCode).text.toString()
                    .trim()
            val token = args.token.toString()
            val mobile = args.mobile.toString()
            viewModel.verifyMobile(code, token, mobile)
        }
    }
}
