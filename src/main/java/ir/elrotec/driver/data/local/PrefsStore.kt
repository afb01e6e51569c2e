/*
 * Keeps one logged-in user as a JSON string under a single key in the private preferences file
 * "driver". Saving replaces that user and deleting removes the key.
 */
package ir.elrotec.driver.data.local

import android.content.Context
import com.google.gson.Gson
import ir.elrotec.driver.data.model.UserModel

/**
 * Keeps the logged-in user in SharedPreferences as JSON.
 */
class PrefsStore(context: Context, private val gson: Gson) {
    private val prefs = context.getSharedPreferences("driver", Context.MODE_PRIVATE)

    fun saveUser(user: UserModel) {
        // apply writes in the background, so the call returns before the write is on disk.
        prefs.edit().putString(KEY_USER, gson.toJson(user)).apply()
    }

    /**
     * Returns null when no user has been saved.
     */
    fun getUser(): UserModel? =
        prefs.getString(KEY_USER, null)?.let { gson.fromJson(it, UserModel::class.java) }

    fun deleteUser() {
        prefs.edit().remove(KEY_USER).apply()
    }

    private companion object {
        const val KEY_USER = "user"
    }
}
