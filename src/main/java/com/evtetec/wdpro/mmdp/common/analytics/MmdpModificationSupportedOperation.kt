package com.evtetec.wdpro.mmdp.common.analytics

/**
 * Represents operations available to Guests for modifying passes, each with its analytics name.
 * */
enum class MmdpModificationSupportedOperation(val analyticsName: String) {
    ADD_PASSES("AddPasses"),
    CHANGE_THEME("ChangeDesign");

    /**
     * ADD_PASSES + CHANGE_THEME gives "AddPasses,ChangeDesign".
     */
    operator fun plus(other: MmdpModificationSupportedOperation): String =
        "${analyticsName}$ADDITION_SEPARATOR${other.analyticsName}"

    /**
     * Starts with the separator, e.g. ",ChangeDesign", so it can be appended to an existing list.
     */
    override fun toString(): String = "$ADDITION_SEPARATOR$analyticsName"

    companion object {
        const val ADDITION_SEPARATOR = ","
    }
}
