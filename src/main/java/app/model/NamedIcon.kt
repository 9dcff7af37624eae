/*
 * Declares a class with two private mutable string properties, name and icon.
 */
package app.model

class NamedIcon {
    private var name: String = ""
    private var icon: String = ""
}
