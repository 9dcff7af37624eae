package app.taltato

import com.evtetec.wdpro.hkdl.R
import com.evtetec.wdpro.valdelio.NavigationEntry

/**
 * A stack screen opened from a foundation screen: the new screen comes in from the left and the
 * foundation leaves to the right.
 */
class SlideOutAnimation : NavigationEntry.CustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
