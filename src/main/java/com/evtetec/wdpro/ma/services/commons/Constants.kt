/*
 * Shared string constants; COMMA is the separator joinWithCommas uses.
 */
package com.evtetec.wdpro.ma.services.commons

const val EMPTY_STRING = ""
const val COMMA = ","
