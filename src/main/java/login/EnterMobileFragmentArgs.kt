package login

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * EnterMobileFragment's navigation arguments: whether it registers a driver or recovers a password.
 */
data class EnterMobileFragmentArgs(val isRegister: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EnterMobileFragmentArgs(bundle.getBoolean("isRegister"))
    }
}
