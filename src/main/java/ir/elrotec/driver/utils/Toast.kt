/*
 * Shows a message to the user as a short-duration platform toast.
 */
package ir.elrotec.driver.utils

import android.content.Context
import android.widget.Toast

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
