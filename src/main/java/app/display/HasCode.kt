package app.display

/**
 * Defines an object that has a code attribute.
 */
interface HasCode {
    /**
     * Code attribute of the object
     */
    fun getCode(): String
}
