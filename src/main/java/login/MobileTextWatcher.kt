package login

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment

/**
 * Turns Persian and Arabic-Indic digits typed into the mobile field into Latin digits, so the
 * "09" rule and the server read them.
 */
open class MobileTextWatcher(fragment: Fragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        for (i in s.indices) {
            val digit = when (s[i]) {
                in '\u06F0'..'\u06F9' -> s[i] - '\u06F0'
                in '\u0660'..'\u0669' -> s[i] - '\u0660'
                else -> continue
            }
            s.replace(i, i + 1, digit.toString())
        }
    }
}
