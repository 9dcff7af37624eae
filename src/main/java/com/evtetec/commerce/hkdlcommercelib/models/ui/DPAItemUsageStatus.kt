/*
 * Has one constant, so each when over it needs one branch.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

enum class DPAItemUsageStatus {
    available
}
