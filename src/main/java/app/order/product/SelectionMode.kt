/*
 * Three selection modes, with ordinals 0 to 2 in declaration order.
 */
package app.order.product

enum class SelectionMode {
  ALL_INCLUDE,
  SELECTION,
  SINGLE
}
