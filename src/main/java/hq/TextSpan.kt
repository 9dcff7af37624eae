package hq

import androidx.annotation.StyleRes

/**
 * A piece of text with the text appearance and the font (by name) it is shown in.
 */
class TextSpan(val text: String, @StyleRes val style: Int, val fontName: String)
