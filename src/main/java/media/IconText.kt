package media

import app.media.hexToIconChar

/**
 * The icon character of a hexadecimal code (e.g. "f2"), or of the default code when the code is
 * missing; null when neither parses. The checklist's group arrows and CTA icons show it.
 */
fun getIconText(hexValue: String?, defaultHexValue: String?): String? = hexValue.hexToIconChar(defaultHexValue)
