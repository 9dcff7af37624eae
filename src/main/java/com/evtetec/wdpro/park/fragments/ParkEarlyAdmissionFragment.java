/*
 * Shows a fixed screen: onCreateView only inflates fragment_park_early_admission without attaching
 * it to the container, and nothing here binds data or listeners to its views.
 */
package com.evtetec.wdpro.park.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.park.R;

public class ParkEarlyAdmissionFragment extends BaseFragment {

  /**
   * Empty public no-argument constructor, which the framework needs to recreate the fragment.
   */
  public ParkEarlyAdmissionFragment() {
  }

  @Override
  public String getAnalyticsPageName() {
    return "ignore";
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_park_early_admission, container, false);
  }

}
