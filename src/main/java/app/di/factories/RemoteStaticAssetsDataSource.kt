/*
 * Downloads a file as a String from the given URL under an empty network domain, with retry and no
 * authorization token. A blank URL returns an empty string without any request, and a failure is
 * thrown, falling back to GenericError when it carries no exception.
 */
package app.di.factories

import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import javax.inject.Inject

class RemoteStaticAssetsDataSource @Inject constructor(
    private val networkManager: NetworkManager
) {

    suspend fun getStaticAssets(
        url: String
    ): String {
        if (url.isBlank()) return ""

        return when (val result = networkManager.requestFileWithRetry(
            domain = NetworkDomain.EMPTY,
            endPoint = url,
            httpMethod = HTTPMethod.GET,
            responseType = String::class.java,
            withAuthorizationToken = false
        )) {
            is HttpResult.Success -> result.data
            is HttpResult.Failure -> throw result.exception ?: GenericError()
        }
    }
}
