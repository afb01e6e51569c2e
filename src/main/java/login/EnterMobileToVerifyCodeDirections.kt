/*
 * Builds the navigation from mobile entry to code verification. Its four values go into a bundle
 * under the keys that VerifyMobileFragmentArgs.fromBundle reads.
 */
package login

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import ir.elrotec.driver.R

/**
 * The constructor is private, so the companion factory is the only way in.
 */
class EnterMobileToVerifyCodeDirections private constructor() {
    companion object {
        fun actionEnterMobileToVerifyCode(
            isRegister: Boolean,
            mobile: String?,
            token: String?,
            enterCodeTitle: String?
        ): NavDirections = object : NavDirections {
            override val actionId = R.id.action_enterMobile_to_verifyCode
            // A null string is stored as null, and getString later returns null for it.
            override val arguments = bundleOf(
                "isRegister" to isRegister,
                "mobile" to mobile,
                "token" to token,
                "enterCodeTitle" to enterCodeTitle
            )
        }
    }
}
