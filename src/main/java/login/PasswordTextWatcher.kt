package login

import androidx.fragment.app.Fragment

/**
 * Turns Persian and Arabic-Indic digits typed into the password field into Latin digits.
 */
class PasswordTextWatcher(fragment: Fragment) : MobileTextWatcher(fragment)
