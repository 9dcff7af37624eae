/*
 * Hosts the Privacy and Legal list and reacts to taps on its entries. On first creation it shows
 * PrivacyAndLegalViewFragment without pushing a back-stack entry, and the fragment reports taps
 * through onLinkClicked. A tapped entry either opens a web page in an outside viewer or opens
 * LegalDetailViewFragment in a new screen with a sliding-up animation.
 */
package com.evtetec.wdpro.park.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evtetec.wdpro.valdelio.FragmentNavigationEntry;
import com.evtetec.wdpro.park.fragments.LegalDetailViewFragment;
import com.evtetec.wdpro.park.fragments.PrivacyAndLegalViewFragment;
import com.evtetec.wdpro.park.model.LegalEntry;
import com.evtetec.wdpro.profile_ui.ui.anim.SlidingUpAnimation;
import com.evtetec.wdpro.support.activities.SecondLevelActivity;

/**
 * Activity that lists the Privacy and Legal entries and opens their details via {@link com.evtetec.wdpro.park.fragments.LegalDetailViewFragment}
 */
public class PrivacyAndLegalSecondLevelActivity extends SecondLevelActivity implements PrivacyAndLegalViewFragment
  .PrivacyAndLegalListener {

  public static Intent createIntent(Context context) {
    return new Intent(context, PrivacyAndLegalSecondLevelActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A non-null saved state means the activity is being recreated, so the list fragment is not
    // navigated to a second time.
    if (savedInstanceState == null) {
      navigator.to(PrivacyAndLegalViewFragment.newInstance()).noPush().navigate();
    }
  }

  @Override
  public void onLinkClicked(LegalEntry privacyAndLegalEntry) {
    // For URL entries, the content string resource holds the address, which is parsed into the Uri
    // to view.
    if (privacyAndLegalEntry.isURL()) {
      Uri webPage = Uri.parse(getString(privacyAndLegalEntry.getContentResourceId()));
      Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
      // If no installed app can handle ACTION_VIEW for this Uri, the tap does nothing instead of
      // starting an activity that cannot be resolved.
      if (intent.resolveActivity(getPackageManager()) != null) {
        navigator.to(intent).navigate();
      }
    } else {
      // The detail fragment entry is built here without navigating, then wrapped in an intent that
      // carries the entry's title and content resource ids as extras under "titleResourceId" and
      // "contentResourceId".
      FragmentNavigationEntry legalDetailFragment = navigator.to(new LegalDetailViewFragment()).noPush().build();
      navigator.to(newIntent(this, legalDetailFragment)
              .putExtra("titleResourceId", privacyAndLegalEntry.getTitleResourceId())
              .putExtra("contentResourceId", privacyAndLegalEntry.getContentResourceId()))
              .withAnimations(new SlidingUpAnimation()).navigate();
    }
  }
}
