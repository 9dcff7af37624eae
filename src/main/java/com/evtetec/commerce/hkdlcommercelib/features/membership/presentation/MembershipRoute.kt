/*
 * Route into the membership screen, carrying the listing id and the applied-entitlement flag.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation

import com.evtetec.hkdlcore.views.bases.route.IRoute

data class MembershipRoute(
    val listingId: String,
    val isAppliedEntitlement: Boolean
) : IRoute
