package strings

/**
 * String checks shared by the app's models.
 */
object StringChecks {
    /**
     * A value is a string with something in it other than white space; null, "" and "  " have none.
     */
    @JvmStatic
    fun hasValue(value: String?): Boolean = !value.isNullOrBlank()
}
