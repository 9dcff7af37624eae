/*
 * Describes a lightbox navigation step: a LightBoxNavigatorAction plus optional follow-up entries
 * for success, error and cancel, a LightBoxCallbacks object, a required source and an optional
 * destination. Callers pick an action through a companion factory or a Builder constructor, chain
 * with* calls, and build() copies the builder fields into the entry. The entry is Parcelable:
 * writeToParcel writes its fields after the superclass state, and the Parcel constructor reads
 * them back in the same order, so the two must change together. applyBundle can later overwrite
 * fields from a Bundle, and getEventData hands source and destination to NewRelicLogger.
 */
package com.evtetec.wdpro.profile_ui.lightbox

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.profile_ui.utils.NewRelicLogger

/**
 * These fields and functions will allow us to create a navigation entry for the lightbox instance of the module
 */
class LightBoxNavigationEntry : NavigationEntry<LightBoxNavigatorAction> {

    var stickyEventListenerIds: MutableSet<String> = mutableSetOf()
    var successNavigationEntry: NavigationEntry<*>? = null
    var errorNavigationEntry: NavigationEntry<*>? = null
    var cancelNavigationEntry: NavigationEntry<*>? = null
    var callbacks: LightBoxCallbacks
    var source: Any
    var destination: Any? = null

    constructor(builder: Builder) : super(builder) {
        // The set is assigned by reference, not copied, so later withStickyEventListenerId calls
        // on the same builder also add to this entry's set.
        this.stickyEventListenerIds = builder.stickyEventListenerIds
        this.successNavigationEntry = builder.successNavigationEntry
        this.errorNavigationEntry = builder.errorNavigationEntry
        this.cancelNavigationEntry = builder.cancelNavigationEntry
        this.callbacks = builder.callbacks
        this.source = builder.source
        this.destination = builder.destination
    }

    /**
     * The action is read from the parcel while the superclass constructor's arguments are
     * evaluated, so it is read before this constructor reads any of its own fields.
     */
    constructor(parcelIn: Parcel) : super(
        parcelIn,
        parcelIn.readValue(null) as LightBoxNavigatorAction
    ) {
        this.stickyEventListenerIds = parcelIn.readValue(null) as MutableSet<String>
        // The three follow-up entries use this class's loader so their Parcelable classes can be
        // resolved; the set, callbacks, source and destination are read with a null loader.
        this.successNavigationEntry = parcelIn.readValue(LightBoxNavigationEntry::class.java.classLoader) as NavigationEntry<*>?
        this.errorNavigationEntry = parcelIn.readValue(LightBoxNavigationEntry::class.java.classLoader) as NavigationEntry<*>?
        this.cancelNavigationEntry = parcelIn.readValue(LightBoxNavigationEntry::class.java.classLoader) as NavigationEntry<*>?
        this.callbacks = parcelIn.readValue(null) as LightBoxCallbacks
        this.source = parcelIn.readValue(null) as Any
        this.destination = parcelIn.readValue(null)
    }

    fun applyBundle(bundle: Bundle?) {
        bundle?.apply {
            // getParcelable returns null for a missing key, so any follow-up entry absent from the
            // bundle is cleared, while callbacks, source and destination keep their old values
            // unless a usable value is present.
            successNavigationEntry = getParcelable(SUCCESS_NAVIGATION_ENTRY)
            errorNavigationEntry = getParcelable(ERROR_NAVIGATION_ENTRY)
            cancelNavigationEntry = getParcelable(CANCEL_NAVIGATION_ENTRY)
            // A serializable value that is not a LightBoxCallbacks is ignored and the current
            // callbacks stay.
            getSerializable(CALLBACKS)?.let {
                (it as? LightBoxCallbacks)?.let {
                    callbacks = it
                }
            }
            // Only String values replace source or destination; other types under these keys make
            // getString return null, so nothing changes.
            getString(SOURCE)?.let { source = it }
            getString(DESTINATION)?.let { destination = it }
        }
    }

    /**
     * Returns the current source and destination, including any values replaced by applyBundle.
     */
    fun getEventData(): NewRelicLogger.EventData {
        return NewRelicLogger.EventData(
            source = source,
            destination = destination
        )
    }

    /**
     * This is used to get the target from the valdelio class and returns the class of target.
     */
    override val internalTargetClass: Class<LightBoxNavigatorAction>
        get() = target.javaClass as Class<LightBoxNavigatorAction>

    /**
     * The write order must mirror the read order in the Parcel constructor: set, success, error,
     * cancel, callbacks, source, destination.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeValue(stickyEventListenerIds)
        dest.writeValue(successNavigationEntry)
        dest.writeValue(errorNavigationEntry)
        dest.writeValue(cancelNavigationEntry)
        dest.writeValue(callbacks)
        dest.writeValue(source)
        dest.writeValue(destination)
    }

    class Builder : NavigationEntry.Builder<Builder, LightBoxNavigatorAction> {
        internal var successNavigationEntry: NavigationEntry<*>? = null
        internal var errorNavigationEntry: NavigationEntry<*>? = null
        internal var cancelNavigationEntry: NavigationEntry<*>? = null
        internal var stickyEventListenerIds: MutableSet<String> = mutableSetOf()
        /**
         * The default is an anonymous object that keeps the interface defaults, so each callback
         * returns true.
         */
        internal var callbacks: LightBoxCallbacks = object :LightBoxCallbacks {}
        internal var source: Any
        internal var destination: Any? = null

        /**
         * Builds without a Navigator navigator.
         */
        constructor(navigationAction: LightBoxNavigatorAction, source: Any) : this(
            null,
            navigationAction,
            source
        )

        /**
         * The navigator may be null; source is required here because it has no default.
         */
        constructor(
            navigator: Navigator?,
            navigationAction: LightBoxNavigatorAction,
            source: Any
        ) : super(navigator, navigationAction) {
            this.source = source
        }

        override fun self(): Builder {
            return this
        }

        override fun build(): LightBoxNavigationEntry {
            return LightBoxNavigationEntry(this)
        }

        fun withSuccessNavigationEntry(navigationEntry: NavigationEntry<*>?): Builder {
            this.successNavigationEntry = navigationEntry
            return this
        }

        fun withErrorNavigationEntry(navigationEntry: NavigationEntry<*>?): Builder {
            this.errorNavigationEntry = navigationEntry
            return this
        }

        fun withCancelNavigationEntry(navigationEntry: NavigationEntry<*>?): Builder {
            this.cancelNavigationEntry = navigationEntry
            return this
        }

        /**
         * Ids are added to a set, so adding the same id twice keeps one copy.
         */
        fun withStickyEventListenerId(stickyEventListenerId: String): Builder {
            this.stickyEventListenerIds.add(stickyEventListenerId)
            return this
        }

        fun withCallbacks(callbacks: LightBoxCallbacks) : Builder {
            this.callbacks = callbacks
            return this
        }

        /**
         * Replaces the source given to the constructor.
         */
        fun withSource(@Source source: Any): Builder {
            this.source = source
            return this
        }

        /**
         * Once set, the destination cannot be cleared through the builder because the parameter is
         * non-null.
         */
        fun withDestination(@Destination destination: Any) : Builder {
            this.destination =  destination
            return this
        }
    }

    /**
     * These keys name the Bundle values that applyBundle reads.
     */
    companion object {
        const val SUCCESS_NAVIGATION_ENTRY = "SuccessNavigationEntry"
        const val ERROR_NAVIGATION_ENTRY = "ErrorNavigationEntry"
        const val CANCEL_NAVIGATION_ENTRY = "CancelNavigationEntry"
        const val CALLBACKS = "LightBoxCallbacks"
        const val SOURCE = "Source"
        const val DESTINATION = "Destination"

        /**
         * Parcelable requires this static CREATOR; createFromParcel delegates to the Parcel
         * constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LightBoxNavigationEntry> = object : Parcelable.Creator<LightBoxNavigationEntry> {
            override fun createFromParcel(parcel: Parcel): LightBoxNavigationEntry =
                LightBoxNavigationEntry(parcel)

            override fun newArray(size: Int): Array<LightBoxNavigationEntry?> =
                arrayOfNulls(size)
        }

        /**
         * getBuilderForSignin to get the builder class instance
         */
        @JvmStatic
        fun getBuilderForSignIn(@Source source: Any): Builder {
            // Each factory only presets the action, for example SIGN_IN here; every other field
            // keeps the Builder defaults until a with* call changes it.
            return Builder(LightBoxNavigatorAction.SIGN_IN, source)
        }

        @JvmStatic
        fun getBuilderForSecondarySignIn(@Source source: Any): Builder {
            return Builder(LightBoxNavigatorAction.SECONDARY_SIGN_IN, source)
        }

        @JvmStatic
        fun getBuilderForReauth(@Source source: Any): Builder {
            return Builder(LightBoxNavigatorAction.REAUTH, source)
        }

        @JvmStatic
        fun getBuilderForUpdateProfile(@Source source: Any): Builder {
            return Builder(LightBoxNavigatorAction.UPDATE_PROFILE, source)
        }

        @JvmStatic
        fun getBuilderForCreateAccount(@Source source: Any): Builder {
            return Builder(LightBoxNavigatorAction.CREATE_ACCOUNT, source)
        }
    }

}
