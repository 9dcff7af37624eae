/*
 * Declares a single stateless IRoute object, so every reference shares one instance.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo

import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute

object VoucherInfoRoute : IRoute
