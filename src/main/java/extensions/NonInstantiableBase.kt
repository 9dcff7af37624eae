/*
 * Abstract class with only a private constructor, blocking outside subclasses and instances.
 */
package extensions

abstract class NonInstantiableBase {
    private constructor()
}
