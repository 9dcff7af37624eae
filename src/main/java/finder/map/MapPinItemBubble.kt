package finder.map

import com.evtetec.wdpro.commons.adapter.AdapterItem

sealed class MapPinItemBubble : AdapterItem {
    /**
     * Transient properties are skipped when the object is serialized.
     */
    @Transient
    open val id: String? = null
    /**
     * Lazy defers building the CTA until it is first read.
     */
    @Transient
    open val moduleCta:Lazy<MapPinCTA?>? = null
    @Transient
    open var primaryCta:MapPinCTA? = null
    @Transient
    open val sortingKey = ""
    /**
     * The fast-pass icon and label that the finder's mappers write once the wait times answer.
     */
    @Transient
    open var renlaTixIcon: String? = null
    @Transient
    open var renlaTixLabel: CharSequence? = null

}
