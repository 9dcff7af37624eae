/*
 * Sealed set of two avatar failures: fetching versus updating.
 */
package com.evtetec.wdpro.profile_ui.model

internal sealed class AvatarError {
    object FetchError : AvatarError()
    object UpdateError : AvatarError()
}
