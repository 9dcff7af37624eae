/*
 * Keeps a tutorial ViewPager's dot indicator in step with the selected page and reports each
 * selection to analytics. It uses the owning TutorialFragment's analyticsHelper, so that field
 * must be injected before pages change.
 */
package com.evtetec.wdpro.park.fragments.tutorial;

import android.support.v4.view.ViewPager;

import com.evtetec.wdpro.support.widget.DotsProgressBar;

/**
 * The on page change listener for the tutorial pages; moves the active dot and tracks the page.
 */
class TutorialPageChangeListener implements ViewPager.OnPageChangeListener {
  final TutorialFragment tutorialFragment;
  final DotsProgressBar bar;

  TutorialPageChangeListener(TutorialFragment tutorialFragment, DotsProgressBar bar) {
    this.tutorialFragment = tutorialFragment;
    this.bar = bar;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // The dot index is the zero-based page position.
    bar.setActiveDot(position);

      //Analytics
      tutorialFragment.analyticsHelper.trackStateWithSTEM("tools/tutorial/" + (position+1), getClass().getSimpleName(), tutorialFragment.analyticsHelper.getDefaultContext());
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
