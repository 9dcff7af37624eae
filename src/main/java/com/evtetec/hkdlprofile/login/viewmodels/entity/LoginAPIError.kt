/*
 * A Throwable whose cause and message are set by the constructor, and it is open to subclassing.
 */
package com.evtetec.hkdlprofile.login.viewmodels.entity

open class LoginAPIError(override val cause: Throwable? = null, override val message: String?) : Throwable()
