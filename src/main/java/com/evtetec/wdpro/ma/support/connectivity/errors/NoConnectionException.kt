package com.evtetec.wdpro.ma.support.connectivity.errors

/**
 * A service call was not made because the device has no internet connection.
 */
class NoConnectionException : Exception("No internet connection")
