/*
 * Shows a list of tutorial pages and, when the user leaves, continues to a navigation entry that
 * was put on hold. createIntent packs the pages and the held entry into the intent. onCreate shows
 * TutorialFragment for those pages on first creation. Because finish() is overridden, every way of
 * closing the screen, including onDismissClicked, navigates to the held entry right after
 * finishing.
 */
package com.evtetec.wdpro.park.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.park.ParkLibComponentProvider;
import com.evtetec.wdpro.park.fragments.tutorial.TutorialFragment;
import com.evtetec.wdpro.park.fragments.tutorial.TutorialPage;
import com.evtetec.wdpro.support.activities.SecondLevelActivity;
import com.google.common.collect.Maps;

import java.util.ArrayList;

public class TutorialSecondLevelActivity extends SecondLevelActivity implements TutorialPage.PageActionListener {

  /**
   * The pages go into the extra "tutorialPages" and the held entry into "pendingNavigation";
   * onCreate and finish() read them back under the same keys.
   */
  public static Intent createIntent(Context context, ArrayList<TutorialPage> tutorialPages,
      IntentNavigationEntry pendingNavigation) {
    Intent intent = new Intent(context, TutorialSecondLevelActivity.class);
    intent.putExtra("pendingNavigation", pendingNavigation);
    intent.putExtra("tutorialPages", tutorialPages);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((ParkLibComponentProvider) getApplication()).getParkLibComponent().inject(this);

    if (savedInstanceState == null) {
      // If the intent carries no page list, no fragment is shown.
      ArrayList<TutorialPage> pages = (ArrayList<TutorialPage>) getIntent().getExtras().get("tutorialPages");
      if (pages != null) {
        navigator.to(TutorialFragment.newInstance(pages)).noPush().navigate();
      }
    }
  }

  /**
   * Each call to finish() navigates to the held entry after the activity has been told to finish,
   * so the user lands on the screen they were heading to before the tutorial.
   */
  @Override
  public void finish() {
    super.finish();
    navigator.navigateTo((IntentNavigationEntry) getIntent().getExtras().getParcelable("pendingNavigation"));
  }

  @Override
  public void onDismissClicked(boolean isTrackAnalytics) {
    // Analytics are sent only when the caller asks for them; the screen is closed in either case.
    if (isTrackAnalytics) {
      analyticsHelper.trackAction("tutorial",
          Maps.immutableEntry("detail.sub", "GetStarted"),
          Maps.immutableEntry("detail.action", "tutorial"),
          Maps.immutableEntry("detail.name", "click"));
    }
    finish();
  }
}
