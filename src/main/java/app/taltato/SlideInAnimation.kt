package app.taltato

import com.evtetec.wdpro.hkdl.R
import com.evtetec.wdpro.valdelio.NavigationEntry

/**
 * A stack screen opened from a stack screen: the new screen comes in from the right and the old
 * one leaves to the left.
 */
class SlideInAnimation : NavigationEntry.CustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
