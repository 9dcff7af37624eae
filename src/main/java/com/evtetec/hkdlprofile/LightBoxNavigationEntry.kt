package com.evtetec.hkdlprofile

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.hkdlprofile.lightbox.LightBoxCallbacks
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.Navigator

/**
 * The entry used for navigating to a light box action
 */
class LightBoxNavigationEntry : NavigationEntry<LightBoxNavigatorAction> {

    /**
     * Set by the Builder constructor. The Parcel constructor assigns an implementation that
     * overrides nothing.
     */
    lateinit var callbacks: LightBoxCallbacks
    /**
     * The Builder constructor stores the builder's own set, not a copy. Ids added through the same
     * builder after build() also show up in this entry.
     */
    var stickyEventListenerIds: MutableSet<String> = mutableSetOf()
    var successCallback: () -> Boolean = { true }
    var errorCallback: () -> Boolean = { true }
    var cancelCallback: () -> Boolean = { true }
    var successNavigationEntry: NavigationEntry<*>? = null
    var errorNavigationEntry: NavigationEntry<*>? = null
    var cancelNavigationEntry: NavigationEntry<*>? = null

    override val internalTargetClass: Class<*>
        get() = target.javaClass

    constructor(builder: Builder) : super(builder) {
        stickyEventListenerIds = builder.stickyEventListenerIds
        successNavigationEntry = builder.successNavigationEntry
        errorNavigationEntry = builder.errorNavigationEntry
        cancelNavigationEntry = builder.cancelNavigationEntry
        // A callback the builder left unset falls back to one that just returns true, so callers
        // never see null here.
        successCallback = builder.successCallback ?: { true }
        errorCallback = builder.errorCallback ?: { true }
        cancelCallback = builder.cancelCallback ?: { true }
        callbacks = builder.callbacks
    }

    /**
     * The navigation action is read first, before any field below. Every later read must follow
     * the exact order in which writeToParcel writes the values, or the casts receive the wrong
     * objects.
     */
    constructor(parcelIn: Parcel) : super(parcelIn, parcelIn.readValue(null) as LightBoxNavigatorAction) {
        stickyEventListenerIds = parcelIn.readValue(null) as MutableSet<String>
        successNavigationEntry = parcelIn.readValue(LightBoxNavigationEntry::class.java.classLoader) as NavigationEntry<*>?
        errorNavigationEntry = parcelIn.readValue(LightBoxNavigationEntry::class.java.classLoader) as NavigationEntry<*>?
        cancelNavigationEntry = parcelIn.readValue(LightBoxNavigationEntry::class.java.classLoader) as NavigationEntry<*>?
        successCallback = parcelIn.readValue(null) as () -> Boolean
        errorCallback = parcelIn.readValue(null) as () -> Boolean
        cancelCallback = parcelIn.readValue(null) as () -> Boolean
        callbacks = object : LightBoxCallbacks { }
    }

    /**
     * Keep this write order in step with the Parcel constructor. A value added or moved here has
     * to be added or moved there at the same position. callbacks is never written, so an entry
     * restored from a Parcel gets an implementation that overrides nothing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeValue(stickyEventListenerIds)
        dest.writeValue(successNavigationEntry)
        dest.writeValue(errorNavigationEntry)
        dest.writeValue(cancelNavigationEntry)
        dest.writeValue(successCallback)
        dest.writeValue(errorCallback)
        dest.writeValue(cancelCallback)
    }

    class Builder : NavigationEntry.Builder<Builder, LightBoxNavigatorAction> {

        /**
         * Defaults to an implementation that overrides nothing, so build() works without calling
         * withCallbacks.
         */
        internal var callbacks: LightBoxCallbacks = object : LightBoxCallbacks { }
        internal var internalNavigationAction: Void? = null
        internal var stickyEventListenerIds: MutableSet<String> = mutableSetOf()
        internal var successNavigationEntry: NavigationEntry<*>? = null
        internal var errorNavigationEntry: NavigationEntry<*>? = null
        internal var cancelNavigationEntry: NavigationEntry<*>? = null
        internal var successCallback: (() -> Boolean)? = null
        internal var errorCallback: (() -> Boolean)? = null
        internal var cancelCallback: (() -> Boolean)? = null

        /**
         * @param navigationAction navigation action required by this entry
         * @see LightBoxNavigatorAction
         */
        constructor(navigationAction: LightBoxNavigatorAction) :
                this(null, navigationAction)

        /**
         * @param navigator the navigator for this entry, if any
         * @param navigationAction navigator action required by this entry
         */
        internal constructor(navigator: Navigator?, navigationAction: LightBoxNavigatorAction) :
                super(navigator, navigationAction)

        override fun self(): Builder {
            return this
        }

        /**
         * Each call creates a new entry. All entries built from one builder share its sticky-id
         * set.
         */
        override fun build(): LightBoxNavigationEntry {
            return LightBoxNavigationEntry(this)
        }

        /**
         * Assigns the callbacks for the lightbox.
         * @param callbacks the callbacks for the lightbox
         * @return this builder for chaining
         */
        fun withCallbacks(callbacks: LightBoxCallbacks): Builder {
            this.callbacks = callbacks
            return this
        }

        /**
         * @param cancelCallback the callback invoked on a canceling completion of light box action
         * @return this builder for chaining
         */
        fun withCancelCallback(cancelCallback: () -> Boolean): Builder {
            // The last call wins. Leaving this unset gives the built entry a callback that returns
            // true.
            this.cancelCallback = cancelCallback
            return this
        }

        /**
         * @param navigationEntry the nav entry to be launched on a canceling completion of light box action
         * @return this builder for chaining
         */
        fun withCancelNavigationEntry(navigationEntry: NavigationEntry<*>?): Builder {
            // Passing null clears an entry set earlier.
            cancelNavigationEntry = navigationEntry
            return this
        }

        /**
         * @param errorCallback the callback invoked on an errored completion of light box action
         * @return this builder for chaining
         */
        fun withErrorCallback(errorCallback: () -> Boolean): Builder {
            this.errorCallback = errorCallback
            return this
        }

        /**
         * @param navigationEntry the navigation entry to be launched on an errored completion of light box action
         * @return this builder for chaining
         */
        fun withErrorNavigationEntry(navigationEntry: NavigationEntry<*>?): Builder {
            errorNavigationEntry = navigationEntry
            return this
        }

        /**
         * @param stickyEventListenerId the sticky event listener id to add
         * @return this builder for chaining
         */
        fun withStickyEventListenerId(stickyEventListenerId: String): Builder {
            // Duplicate ids are dropped because this is a set, so adding the same id twice keeps a
            // single entry.
            stickyEventListenerIds.add(stickyEventListenerId)
            return this
        }

        /**
         * @param successCallback the callback invoked on a successful completion of light box action
         * @return this builder for chaining
         */
        fun withSuccessCallback(successCallback: () -> Boolean): Builder {
            this.successCallback = successCallback
            return this
        }

        /**
         * @param navigationEntry the navigation entry to be launched on a successful completion of light box action
         * @return this builder for chaining
         */
        fun withSuccessNavigationEntry(navigationEntry: NavigationEntry<*>?): Builder {
            successNavigationEntry = navigationEntry
            return this
        }
    }

    companion object {

        const val CALLBACKS = "LightBoxCallbacks"
        const val SUCCESS_NAVIGATION_ENTRY = "SuccessNavigationEntry"
        const val ERROR_NAVIGATION_ENTRY = "ErrorNavigationEntry"
        const val CANCEL_NAVIGATION_ENTRY = "CancelNavigationEntry"
        /** Creates a new [Builder] for the sign in action */
        @JvmStatic
        val builderForSignIn: Builder
            get() = Builder(LightBoxNavigatorAction.SIGN_IN)
        /** Creates a new [Builder] for the secondary sign in action */
        @JvmStatic
        val builderForSecondarySignIn: Builder
            get() = Builder(LightBoxNavigatorAction.SECONDARY_SIGN_IN)
        /** Creates a new [Builder] for the create account action */
        @JvmStatic
        val builderForCreateAccount: Builder
            get() = Builder(LightBoxNavigatorAction.CREATE_ACCOUNT)
        /** Creates a new [Builder] for the update profile action */
        @JvmStatic
        val builderForUpdateProfile: Builder
            get() = Builder(LightBoxNavigatorAction.UPDATE_PROFILE)
        /** Creates a new [Builder] for the minigame action */
        @JvmStatic
        val builderForMiniGame: Builder
            get() = Builder(LightBoxNavigatorAction.MINIGAME)
        /** Creates a new [Builder] for the generic web view action */
        @JvmStatic
        val builderForGenericWebview: Builder
            get() = Builder(LightBoxNavigatorAction.GENERIC_WEBVIEW)
        // Required field for Parcelable
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<LightBoxNavigationEntry> = object : Parcelable.Creator<LightBoxNavigationEntry> {
            // Delegates to the Parcel constructor, which relies on the write order in
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel): LightBoxNavigationEntry {
                return LightBoxNavigationEntry(parcel)
            }

            // The array starts with every slot null, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<LightBoxNavigationEntry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
