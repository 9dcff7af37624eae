/*
 * Three trust levels, declared in order from Anonymous to High.
 */
package com.evtetec.wdpro.profile_ui.authentication

enum class TrustLevel {
    Anonymous,

    Low,

    High
}
