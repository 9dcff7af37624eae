package app.display

/**
 * Defines an object that has a name.
 */
interface HasName {
    /**
     * Name of the object
     */
    fun getName(): String
}
