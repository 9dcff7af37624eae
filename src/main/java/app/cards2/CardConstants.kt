/*
 * Abstract class whose only member is an empty companion object.
 */
package app.cards2

abstract class CardConstants {
    companion object
}
