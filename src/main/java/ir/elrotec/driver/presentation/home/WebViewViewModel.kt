/*
 * Backs the web view screen. It hands out the stored user's web view link, reports network state,
 * clears the local user, and starts or stops server-side location reporting for an order. Both
 * location calls build the same device header from fixed app fields plus the OS release and the
 * device brand and model, attach the stored user's token, and post order_id and interval. Each
 * returns a LiveData that emits at most one Resource: success(true) when the server reports status
 * true, and otherwise an error carrying the server's message, or a fixed message if anything
 * throws.
 */
package ir.elrotec.driver.presentation.home

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import ir.elrotec.driver.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch
import network.NetworkHandler
import repository.LocationRemoteDataSource
import repository.LoginRepository

class WebViewViewModel @Inject constructor(
    private val userLocalSource: LoginRepository,
    private val locationRepository: LocationRemoteDataSource,
    private val networkHandler: NetworkHandler
) : ViewModel() {

    /**
     * Requires a stored user, whose link is emitted once.
     */
    fun getWebViewLink() = liveData {
       val user = userLocalSource.getUser()
       emit(user!!.webViewUrl)
    }

    fun isNetworkAvailable():Boolean{
        return networkHandler.isNetworkAvailable()
    }

    /**
     * Runs in viewModelScope and returns nothing, so callers cannot tell when the deletion has
     * finished.
     */
    fun deleteUserLocalData() {
        viewModelScope.launch {
            userLocalSource.local.deleteUser()
        }
    }

    fun sendLocation(
        orderId:String,
        interval:String,
        lat:String,
        lng:String
    ): LiveData<Resource<Boolean>> = liveData {
        // The call runs in viewModelScope, not the liveData block's scope, so it is cancelled only
        // when the ViewModel is cleared. The block waits for it, as emit needs the block running.
        viewModelScope.launch {
            try {
                // Pipe-separated Key:value fields, e.g. Android 13 on brand X, model Y gives a
                // string ending in Android:13|Model:X Y.
                val deviceHeader = "AppType:driver|" +
                        "Appversion:1.0|" +
                        "Android:${Build.VERSION.RELEASE}|" +
                        "Model:${Build.BRAND} ${Build.MODEL}"

                val header = hashMapOf<String,String>().apply {
                    put("device",deviceHeader)
                    // lat and lng are sent as given, joined by a comma, e.g. "35.7" and "51.4"
                    // become "35.7,51.4".
                    put("location","$lat,$lng")
                    put("token",userLocalSource.getUser()!!.token)
                }

                val request = hashMapOf<String,String>().apply {
                    put("order_id",orderId)
                    put("interval",interval)
                }

                val data = locationRepository.api.sendLocation(
                   request,header
                )

                // A status of false still counts as a finished call, and its msg is passed on
                // unchanged as the error.
                if (data.status) {
                    emit(Resource.success(true))
                } else {
                    emit(Resource.error(data.msg))
                }

            } catch (ex: Exception) {
                // Any exception, including a missing stored user or a network failure, ends here
                // with the same fixed message, so the caller cannot tell the causes apart.
                emit(Resource.error("متاسفانه خطایی رخ داد"))
            }
        }.join()
    }

    /**
     * Mirrors sendLocation, but it sends no location header and calls the API's stopSendLocation,
     * with the same scope and join handling.
     */
    fun stopSendLocation(
        orderId:String,
        interval: String
    ): LiveData<Resource<Boolean>> = liveData {

        viewModelScope.launch {
            try {
                val deviceHeader = "AppType:driver|" +
                        "Appversion:1.0|" +
                        "Android:${Build.VERSION.RELEASE}|" +
                        "Model:${Build.BRAND} ${Build.MODEL}"

                val header = hashMapOf<String,String>().apply {
                    put("device",deviceHeader)
                    put("token",userLocalSource.getUser()!!.token)
                }

                val request = hashMapOf<String,String>().apply {
                    put("order_id",orderId)
                    put("interval",interval)
                }

                val data = locationRepository.api.stopSendLocation(
                    request,header
                )

                if (data.status) {
                    emit(Resource.success(true))
                } else {
                    emit(Resource.error(data.msg))
                }

            } catch (ex: Exception) {
                // Like sendLocation, every thrown exception is reduced to one fixed error message.
                emit(Resource.error("متاسفانه خطایی رخ داد"))
            }
        }.join()
    }
}
