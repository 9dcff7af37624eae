/*
 * Holds what a map pin bubble shows and does: label, icon, navigation target, click callback, type
 * and analytics extras. Builder collects the label, navigation entry and callback one call at a
 * time, and build() copies its fields into a new instance. equals and hashCode both use all six
 * fields, so they stay consistent with each other.
 */
package app.facility.map2

import android.graphics.drawable.Drawable
import com.evtetec.wdpro.valdelio.NavigationEntry

class FacilityBubbleConfig(
    val label: String? = null,
    val icon: Drawable? = null,
    val navigationEntry: NavigationEntry<*>? = null,
    val callback: (() -> Unit)? = null,
    val type: BubbleType? = null,
    val analyticsExtras: Map<String, String> = mutableMapOf()
) {

    /**
     * Does nothing when no callback was set.
     */
    fun invokeCallback() {
        callback?.invoke()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FacilityBubbleConfig) return false

        if (label != other.label) return false
        if (icon != other.icon) return false
        if (navigationEntry != other.navigationEntry) return false
        if (callback != other.callback) return false
        if (type != other.type) return false
        if (analyticsExtras != other.analyticsExtras) return false
        return true
    }

    /**
     * Null fields add 0 before each multiply by 31, so with every field null and an empty extras
     * map the result is 0.
     */
    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (navigationEntry?.hashCode() ?: 0)
        result = 31 * result + (callback?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + analyticsExtras.hashCode()
        return result
    }

    override fun toString(): String {
        return "PinBubbleCTAFacilityConfig(label=$label, icon=$icon, navigationEntry=$navigationEntry, " +
                "callback=$callback, type=$type, analyticsExtras=$analyticsExtras)"
    }

    class Builder() {

        private var label: String? = null
        private var icon: Drawable? = null
        private var navigationEntry: NavigationEntry<*>? = null
        private var callback: (() -> Unit)? = null
        /**
         * Defaults to CUSTOM here, unlike the constructor's null default, so every built config is
         * CUSTOM.
         */
        private var type: BubbleType? = BubbleType.CUSTOM
        private var analyticsExtras: MutableMap<String, String> = mutableMapOf()

        /**
         * Each setter returns this builder via apply, so calls can be chained.
         */
        fun setLabel(label: String?) = apply { this.label = label }

        fun setNavigationEntry(navigationEntry: NavigationEntry<*>?) =
            apply { this.navigationEntry = navigationEntry }

        fun setCallback(callback: (() -> Unit)?) = apply { this.callback = callback }

        fun build(): FacilityBubbleConfig {
            return FacilityBubbleConfig(label, icon, navigationEntry, callback, type, analyticsExtras)
        }
    }
}
