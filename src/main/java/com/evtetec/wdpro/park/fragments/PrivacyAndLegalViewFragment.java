/*
 * Lists the injected privacy and legal entries as tappable text rows and passes each tap to the
 * host activity. onAttach casts the activity to PrivacyAndLegalListener. onCreateView builds one
 * row per entry in list order. onDetach clears the listener again.
 */
package com.evtetec.wdpro.park.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.model.LegalEntry;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class PrivacyAndLegalViewFragment extends BaseFragment {

  /**
   * Holds the host activity from onAttach until onDetach; row clicks call it.
   */
  private PrivacyAndLegalListener privacyAndLegalListener;

  @Inject
  @Named("PrivacyAndLegalEntries")
  List<LegalEntry> privacyAndLegalEntries;

  public PrivacyAndLegalViewFragment() {
  }

  @Override
  public String getAnalyticsPageName() {
    return "ignore";
  }

  /**
   * Attaches an empty argument Bundle; nothing in this class reads it.
   */
  public static PrivacyAndLegalViewFragment newInstance() {
    PrivacyAndLegalViewFragment fragment = new PrivacyAndLegalViewFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_privacy_and_legal_view, container, false);

    LinearLayout privacyAndLegalElements = rootView.findViewById(R.id.privacy_and_legal_elements);
    // An empty list leaves the container with no rows.
    for (final LegalEntry entry : privacyAndLegalEntries) {
      final TextView privacyAndLegalEntryView = (TextView) inflater.inflate(R.layout
          .privacy_and_legal_element, privacyAndLegalElements, false);
      privacyAndLegalEntryView.setText(entry.getTitleResourceId());
      privacyAndLegalElements.addView(privacyAndLegalEntryView);
      // Each lambda captures its own entry, so a tap reports that row's LegalEntry.
      privacyAndLegalEntryView.setOnClickListener((view) -> {
        privacyAndLegalListener.onLinkClicked(entry);
      });
    }

    return rootView;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A failed cast is rethrown as a new ClassCastException whose message starts with the
    // activity's toString.
    try {
      privacyAndLegalListener = (PrivacyAndLegalListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(
          activity.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropped on detach so the fragment no longer holds a reference to the activity.
    privacyAndLegalListener = null;
  }

  public interface PrivacyAndLegalListener {
    void onLinkClicked(LegalEntry legalEntry);
  }

}
