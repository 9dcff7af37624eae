package app.taltato

import com.evtetec.wdpro.hkdl.R
import com.evtetec.wdpro.valdelio.NavigationEntry

/**
 * A screen opened from a link in a screen's header (the park hours' early admissions): it comes up
 * from the bottom over the current screen, which stays in place.
 */
class HeaderAnimations : NavigationEntry.CustomAnimations(R.anim.slide_in_bottom, R.anim.do_nothing)
