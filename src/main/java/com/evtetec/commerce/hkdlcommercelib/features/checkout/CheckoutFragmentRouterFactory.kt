package com.evtetec.commerce.hkdlcommercelib.features.checkout

import com.evtetec.commerce.hkdlcommercelib.route.BaseRouter

// Creates the fragment's router on first use.
internal object CheckoutFragmentRouterFactory : Function0<BaseRouter> by ::BaseRouter
