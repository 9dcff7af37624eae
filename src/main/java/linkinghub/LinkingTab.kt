package linkinghub

/**
 * The tabs of the linking hub. The key tags the tab's fragment and names the tab in deep links.
 */
enum class LinkingTab(val key: String) {
    CAMERA_VIEW("camera"),
    MANUAL_ENTRY_VIEW("manual_entry"),
    SCAN_VIEW("scan"),
}
