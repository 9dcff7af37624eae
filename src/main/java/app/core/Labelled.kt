/*
 * Contract for objects that can supply a label, which may be null.
 */
package app.core

interface Labelled {

    fun getLabel(): String?
}
