/*
 * A Throwable whose message defaults to "Token migration error" when none is passed.
 */
package com.evtetec.hkdlprofile.login.viewmodels.entity

open class TokenMigrationError(override val cause: Throwable? = null, override val message: String? = "Token migration error") : Throwable()
