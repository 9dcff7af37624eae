package app.text

/**
 * Text checks that the More screen's analytics run on action item texts.
 */
object TextChecks {
    /** True when the text holds a character other than white space. */
    @JvmStatic
    fun isNotBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
