package com.evtetec.wdpro.valdelio

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a navigation goes ([target]: an intent, a fragment, a dialog...) and how: animations,
 * login check, back stack. Built by a [Builder]; an entry built from a [Navigator]'s builder
 * can [navigate] by itself. Parcelable, so a navigation can be parked in an intent or a bundle
 * (the navigator is not parcelled).
 */
abstract class NavigationEntry<T> : Parcelable {

    val target: T

    val animations: CustomAnimations?

    /** The navigation needs a signed-in user: the navigation listener signs in first. */
    val isLoginRequired: Boolean

    /** The fragment is shown without being added to the back stack. */
    val isNoPush: Boolean

    /** The back stack is emptied before the fragment is shown. */
    val isClearHistory: Boolean

    /** The entry stays set up as built when it is handed on (e.g. parked until sign-in). */
    val isSticky: Boolean

    @Transient
    private var navigator: Navigator? = null

    protected constructor(builder: Builder<*, T>) {
        target = builder.target
        animations = builder.animations
        isLoginRequired = builder.loginRequired
        isNoPush = builder.noPush
        isClearHistory = builder.clearHistory
        isSticky = builder.sticky
        navigator = builder.navigator
    }

    protected constructor(parcel: Parcel, target: T) {
        this.target = target
        animations = if (parcel.readInt() == 1) CustomAnimations(parcel.readInt(), parcel.readInt()) else null
        isLoginRequired = parcel.readInt() == 1
        isNoPush = parcel.readInt() == 1
        isClearHistory = parcel.readInt() == 1
        isSticky = parcel.readInt() == 1
    }

    /** The class of the screen this entry opens; null when the system picks it (an implicit intent). */
    @get:Throws(ClassNotFoundException::class)
    abstract val internalTargetClass: Class<*>?

    /** Navigates with the navigator whose builder made this entry. */
    fun navigate() {
        checkNotNull(navigator) { "This entry was not built from a Navigator; pass it to Navigator.navigate" }
            .navigate(this)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val animations = animations
        if (animations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(animations.enter)
            dest.writeInt(animations.exit)
        }
        dest.writeInt(if (isLoginRequired) 1 else 0)
        dest.writeInt(if (isNoPush) 1 else 0)
        dest.writeInt(if (isClearHistory) 1 else 0)
        dest.writeInt(if (isSticky) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /** Enter and exit animation resources of a navigation (0: none). */
    open class CustomAnimations(@JvmField val enter: Int, @JvmField val exit: Int)

    abstract class Builder<B : Builder<B, T>, T> protected constructor(
        internal val navigator: Navigator?,
        val target: T
    ) {
        internal var animations: CustomAnimations? = null
        internal var loginRequired = false
        internal var noPush = false
        internal var clearHistory = false
        internal var sticky = false

        protected abstract fun self(): B

        abstract fun build(): NavigationEntry<T>

        fun withAnimations(animations: CustomAnimations?): B {
            this.animations = animations
            return self()
        }

        fun noAnimation(): B = withAnimations(CustomAnimations(0, 0))

        fun withLoginCheck(): B {
            loginRequired = true
            return self()
        }

        fun noPush(): B {
            noPush = true
            return self()
        }

        fun clearHistory(): B {
            clearHistory = true
            return self()
        }

        fun sticky(): B {
            sticky = true
            return self()
        }

        /** Builds the entry and navigates with the navigator that made this builder. */
        fun navigate() {
            build().navigate()
        }
    }
}
