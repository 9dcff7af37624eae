package com.evtetec.wdpro.ma.support.couchbase_styles

/**
 * This interface should be implemented by the app layer in order to provide a mapping from
 * font IDs as supplied by the CMS to the correct local app resources.
 */
interface MALocalFontResProvider {
    /**
     * @param fontId The ID/name of the font as supplied by the CMS.
     * @return The android resource ID matching the fontId. If this function returns null,
     * then an exception will be thrown.
     */
    fun getLocalResForId(fontId: String): Int?
}
