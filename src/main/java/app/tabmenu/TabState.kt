/*
 * Tab selection states; a TabMenuModel starts in NEUTRAL by default.
 */
package app.tabmenu

internal enum class TabState {
    NEUTRAL, JUST_SELECTED, SELECTED, JUST_DESELECTED
}
