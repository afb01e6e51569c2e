/*
 * Retrofit endpoints for reporting the driver's location. Each one posts its map as form fields,
 * sends the caller's headers and suspends until the reply is decoded.
 */
package api

import ir.elrotec.driver.data.model.ResponseSendLocation
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface HomeApi {
    @FormUrlEncoded
    @POST("drivergps/location.json")
    suspend fun sendLocation(
        @FieldMap request: Map<String, String>,
        @HeaderMap header: Map<String, String>
    ): ResponseSendLocation

    /**
     * LocationService calls this when tracking stops, with the same fields as sendLocation and
     * headers without a location.
     */
    @FormUrlEncoded
    @POST("drivergps/stoplocation.json")
    suspend fun stopSendLocation(
        @FieldMap request: Map<String, String>,
        @HeaderMap header: Map<String, String>
    ): ResponseSendLocation
}
