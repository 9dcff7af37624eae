package com.evtetec.wdpro.ma.support.core.graphics

/**
 * A color resource cannot be resolved without a context.
 */
class MAUnableToParseContextWasNullException : Exception("A context is needed to resolve a color resource")
