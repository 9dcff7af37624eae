/*
 * Lets error types expose an optional message through one shared property.
 */
package linking

interface ErrorDescribable {
    val message: String?
}
