/*
 * Gives the item position where ScrollVisibilityTracker switches visibility; -1 disables it.
 */
package menu

interface ThresholdCalculator {
    fun getThreshold(): Int
}
