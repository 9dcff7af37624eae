/*
 * Exception put in a failed Result when a hex color string cannot be parsed.
 */
package com.evtetec.wdpro.ma.support.core.graphics

class MAUnableToParseColorException(message: String) : Exception(message)
