/*
 * Two outcomes whose mutable fields live on the single enum constants, shared by every use.
 */
package com.evtetec.hkdlprofile.login.viewmodels.entity

enum class LoginResult {
    SUCCESS,
    FAILED;

    var loginInfo: LoginInfo? = null
    var errorMessage: String? = null
    var needCleanUpOldToken = false
}
