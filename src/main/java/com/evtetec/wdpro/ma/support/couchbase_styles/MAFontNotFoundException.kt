/*
 * Signals that no local font resource matches a font ID; a null ID is still accepted.
 */
package com.evtetec.wdpro.ma.support.couchbase_styles

class MAFontNotFoundException(fontId: String?): Exception("Didn't find font with id $fontId")
