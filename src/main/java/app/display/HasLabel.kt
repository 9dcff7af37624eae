package app.display

/**
 * Defines an object that has a label.
 */
interface HasLabel {
    /**
     * Label used to describe the object
     */
    fun getLabel(): String
}
