/*
 * Pairs a user name with a password as plain strings in one value.
 */
package com.evtetec.hkdlprofile.login.viewmodels.entity

data class LoginInfo(val userName: String, val password: String)
