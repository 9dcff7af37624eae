package com.evtetec.commerce.hkdlcommercelib.route.di

/**
 * Sometimes if some generic nav happen, we can manage it in single class.
 * See [ErrorRoute] for more details.
 * That class [BaseRouter] will handle as usual
 * But the errors that relied on [CustomError] and for the specific use handled,
 * probably these use cases, should be managed separated via extending [IRouter]
 * in some class that related on [CustomError]
 */
interface IRoute {
}
