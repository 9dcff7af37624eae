/*
 * Exposes a user's minimum profile through one read-only property.
 */
package app.di4

import com.evtetec.wdpro.service.model.UserMinimumProfile

interface UserProfileSource {
    val userProfile: UserMinimumProfile
}
