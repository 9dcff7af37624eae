package linkinghub

/**
 * Links a confirmation number read on a tab of the linking hub (with the name typed beside it, if
 * any) to the signed-in guest, and reports to the callback.
 */
interface ReservationTabListener {
    fun openTab(
        id: String,
        extraData: Map<String, String>?,
        name: String?,
        tabType: LinkingTab,
        reservationLinkingCallBack: ReservationLinkingCallback
    )
}
