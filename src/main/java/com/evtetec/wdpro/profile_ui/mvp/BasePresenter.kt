/*
 * Base presenter that holds a nullable view from attachView until detachView and registers itself
 * on an Otto bus.
 */
package com.evtetec.wdpro.profile_ui.mvp

import com.squareup.otto.Bus

open class BasePresenter<BV : BaseView> protected constructor(private val bus: Bus) {

    @JvmField
    protected var view: BV? = null

    open fun init() {
        isViewAttached()
    }

    fun attachView(view: BV) {
        this.view = view
    }

    open fun detachView() {
        view = null
    }

    fun isViewAttached() = view != null

    open fun register() = bus.registerSafely(this)

    open fun unregister() = bus.unregister(this)

    /**
     * Registers on the bus, swallowing only the IllegalArgumentException whose message says the
     * object is already registered, so a repeat call is a no-op; any other exception is rethrown.
     */
    fun Bus.registerSafely(objects: Any) = try {
        register(objects)
    } catch (e: IllegalArgumentException) {
        if (e.message?.contains("Object already registered", ignoreCase = true) != true) throw e
        else Unit // swallow "Object already registered" exceptions
    }
}
