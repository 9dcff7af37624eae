/*
 * Holds the view-type id for JAM section rows.
 */
package com.evtetec.wdpro.ma.support.jam

object MAJamAdapterViewTypeConstants {
    const val JAM_SECTION_VIEW_TYPE = 20011
}
