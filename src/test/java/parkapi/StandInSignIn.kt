package parkapi

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/** Signs [username] in at the stand-in's token endpoint, as the app's sign-in does; the answer is the guest's token record. */
internal fun ParkApiStandIn.signIn(username: String = "guest"): JSONObject {
    val connection = URL(baseUrl() + "authz/token").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.outputStream.use { it.write("grant_type=password&username=$username".toByteArray()) }
    return JSONObject(connection.inputStream.bufferedReader().readText())
}
