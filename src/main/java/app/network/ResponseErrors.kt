/*
 * Turns an OkHttp response into an exception when its code is outside 200–399, and checks whether
 * a failure is a 401 whose JSON body has a specific code value.
 */
package app.network

import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

@Throws(IOException::class)
fun Response?.toException(): Exception? {
    val response = this ?: return  Exception("On Response Error : no Response")
    val responseCode = response.code

    // Codes in the redirect range, such as 302, also count as success and yield null.
    if(responseCode in 200..399) {
        return  null
    }

    return HttpResponseException(response.code, this.body?.string())
}

fun Throwable.isTokenExpired(): Boolean {
    if(this is HttpResponseException && this.getStatusCode() == 401) {
        // An unparsable body counts as not expired
        this.getBody()?.let { body ->
            return runCatching { JSONObject(body).optString("code") == "0005" }.getOrNull() ?: false
        }
    }
    return false
}
