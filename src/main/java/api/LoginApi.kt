/*
 * Retrofit endpoints for driver login and mobile verification. Each one posts its map as form
 * fields and suspends until the decoded reply arrives.
 */
package api

import ir.elrotec.driver.data.model.ResponseGetVerifyCode
import ir.elrotec.driver.data.model.ResponseLoginWithMobile
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginApi {
    @FormUrlEncoded
    @POST("driver/login.json")
    suspend fun login(@FieldMap fields: Map<String, String>): ResponseLoginWithMobile

    /**
     * Unlike the other two endpoints, this one decodes its reply as ResponseGetVerifyCode.
     */
    @FormUrlEncoded
    @POST("driver/verifycode.json")
    suspend fun requestVerifyCode(@FieldMap fields: Map<String, String>): ResponseGetVerifyCode

    @FormUrlEncoded
    @POST("driver/verifymobile.json")
    suspend fun verifyMobile(@FieldMap fields: Map<String, String>): ResponseLoginWithMobile
}
