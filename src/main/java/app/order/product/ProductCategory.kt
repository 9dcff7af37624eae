/*
 * Two product categories; their ordinals follow declaration order.
 */
package app.order.product

enum class ProductCategory {
  ATTRACTION,
  SHOW
}
