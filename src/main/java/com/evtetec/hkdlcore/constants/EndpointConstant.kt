package com.evtetec.hkdlcore.constants

/**
 * Both the leading and trailing slash are part of the value.
 */
object EndpointConstant {

    /*
    * Path constants for service endpoints
    */
    const val ENDPOINT_MY_EXPERIENCES_SVC = "/my-experiences/svc/"
}
