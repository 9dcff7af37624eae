/*
 * Abstract adapter item with a private custom announcement string that starts empty.
 */
package app.cards2

import com.evtetec.wdpro.commons.adapter.AdapterItem

abstract class AccessibleCardItem : AdapterItem {
  private var accessibilityCustomAnnouncement = ""
}
