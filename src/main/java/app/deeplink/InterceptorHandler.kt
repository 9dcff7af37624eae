/*
 * Runs a URI through the injected transformers and returns the first non-null rewrite, or the
 * original URI if none applies.
 */
package app.deeplink

import android.net.Uri
import com.evtetec.wdpro.commons.deeplink.UriTransformer
import javax.inject.Inject

class InterceptorHandler @Inject constructor(
    private val interceptors: Set<UriTransformer>
) {
    fun intercept(uri: Uri): Uri {
        interceptors.forEach { interceptor -> interceptor.transform(uri)?.let { return it } }
        return uri
    }
}
