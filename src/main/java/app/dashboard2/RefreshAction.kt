/*
 * Function object that calls refresh on the given header delegate when invoked.
 */
package app.dashboard2

class RefreshAction(
  private val delegate: DashboardHeaderDelegateImpl,
) : () -> Unit {
  override fun invoke() {
    delegate.refresh()
  }
}
