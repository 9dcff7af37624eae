package app.media

/**
 * Converts a hexadecimal [hexValue] (e.g. "f2" or "F2") into the
 * corresponding icon character as a [String], or null if it does not parse.
 */
fun toIconChar(hexValue: String?): String? = hexValue.hexToIconChar(null)

internal fun String?.hexToIconChar(defaultIcon:String? = null): String? {
    // Null or empty input falls back to defaultIcon.
    val source = this?.takeIf { it.isNotEmpty() } ?: defaultIcon ?: return null
    // "F2" parses to 242; non-hex text returns null.
    val codePoint = source.toIntOrNull(16) ?: return null
    return codePoint.toChar().toString()
}
