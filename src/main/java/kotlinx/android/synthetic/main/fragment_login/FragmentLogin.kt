/*
 * Properties that look up fragment_login's views. Each read calls findViewById on the fragment's
 * view again, and nothing is cached. requireView throws before the view is created or after it is
 * destroyed.
 */
package kotlinx.android.synthetic.main.fragment_login

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import ir.elrotec.driver.R
import ir.elrotec.driver.utils.ButtonWithProgress

// The views of fragment_login, looked up in the fragment's view.

val Fragment.edtMobile: AppCompatEditText get() = requireView().findViewById(R.id.edtMobile)

val Fragment.edtPassword: AppCompatEditText get() = requireView().findViewById(R.id.edtPassword)

/**
 * Typed as ButtonWithProgress, so the view with id btnLogin must be one.
 */
val Fragment.btnLogin: ButtonWithProgress get() = requireView().findViewById(R.id.btnLogin)

val Fragment.forgetPassword: View get() = requireView().findViewById(R.id.forgetPassword)

val Fragment.layoutRegister: View get() = requireView().findViewById(R.id.layoutRegister)
