package repository

import api.LoginApi
import ir.elrotec.driver.data.local.PrefsStore
import ir.elrotec.driver.data.model.UserModel

/**
 * The driver API's login calls and the user stored on this device.
 */
class LoginRepository(val api: LoginApi, val local: PrefsStore) {
    fun getUser(): UserModel? = local.getUser()
}
