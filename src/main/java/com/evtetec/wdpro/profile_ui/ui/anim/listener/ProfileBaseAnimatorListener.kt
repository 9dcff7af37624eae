package com.evtetec.wdpro.profile_ui.ui.anim.listener

import android.animation.AnimatorListenerAdapter

/**
 * An animator listener whose callbacks do nothing: the profile animations override only the ones they need.
 */
open class ProfileBaseAnimatorListener : AnimatorListenerAdapter()
