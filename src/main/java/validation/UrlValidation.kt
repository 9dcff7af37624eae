package validation

import android.webkit.URLUtil

/**
 * True when this text is a well-formed URL that a request can be made to (http, https, file,
 * content, ...); null and blank text are not.
 */
fun String?.isValidUrl(): Boolean = !isNullOrBlank() && URLUtil.isValidUrl(this)
