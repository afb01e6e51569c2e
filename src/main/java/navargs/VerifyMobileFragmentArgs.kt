/*
 * Reads VerifyMobileFragment's four navigation values back out of a bundle by key.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * VerifyMobileFragment's navigation arguments, as EnterMobileToVerifyCodeDirections puts them.
 */
data class VerifyMobileFragmentArgs(
    val isRegister: Boolean,
    val mobile: String?,
    val token: String?,
    val enterCodeTitle: String?
) : NavArgs {
    companion object {
        /**
         * Lets Java call fromBundle on the class. A missing key gives false or null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = VerifyMobileFragmentArgs(
            bundle.getBoolean("isRegister"),
            bundle.getString("mobile"),
            bundle.getString("token"),
            bundle.getString("enterCodeTitle")
        )
    }
}
