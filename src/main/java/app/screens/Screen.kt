/*
 * A closed set of screens, each a singleton carrying its name string.
 */
package app.screens

internal sealed class Screen(val name: String) {
  object OrderHistoryList : Screen("ORDER_HISTORY_LIST")
  object Checkout : Screen("CHECKOUT")
}
