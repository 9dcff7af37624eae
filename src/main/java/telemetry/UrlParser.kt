/*
 * Pulls the host and a sampling percent out of a URL with regexes, returning an empty string or 0
 * when nothing matches.
 */
package telemetry

import kotlin.system.measureTimeMillis

internal object UrlParser {

    fun extractHost(url: String): String {
        var result: String? = ""
        val host = "(https?://)?([^/]+)".toRegex().find(url)
        val duration = measureTimeMillis {
            result = host?.groupValues?.getOrNull(2)
        }
        return result ?: ""
    }

    fun extractPercent(domain: String): Int {
        val match = "/(\\d{1,3})".toRegex().find(domain)
        val percent = match?.groupValues?.getOrNull(1)?.toIntOrNull()
            ?.takeIf { it in 1..100 }
        return percent ?: 0
    }
}
