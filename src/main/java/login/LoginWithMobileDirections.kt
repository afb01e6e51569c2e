/*
 * Builds the navigation from mobile login to the register screen. setIsRegister fills the argument
 * bundle and returns the same object for chaining.
 */
package login

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.elrotec.driver.R

class LoginWithMobileDirections private constructor() {
    class ActionLoginWithMobileFragmentToRegisterFragment : NavDirections {
        override val actionId = R.id.action_loginWithMobileFragment_to_registerFragment
        /**
         * Starts empty. Without setIsRegister there is no isRegister key, and Bundle.getBoolean
         * then reads false.
         */
        override val arguments = Bundle()

        fun setIsRegister(isRegister: Boolean) = apply { arguments.putBoolean("isRegister", isRegister) }
    }

    companion object {
        fun actionLoginWithMobileFragmentToRegisterFragment() = ActionLoginWithMobileFragmentToRegisterFragment()
    }
}
