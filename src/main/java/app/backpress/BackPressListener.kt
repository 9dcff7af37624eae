package app.backpress

/**
 * If backpress is consumed, return true.
 * If unhandled, return false and let the backpress
 * "bubble up" for other handlers.
 */
interface BackPressListener {
  fun onBackPressed(): Boolean
}
