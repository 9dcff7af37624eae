package com.evtetec.wdpro.support.widget;

import android.view.View;

/**
 * This is the listener for the dismiss view used in {@link SearchBarFragment}
 */
class SearchBarFragmentDismissClickListener implements View.OnClickListener {

  final SearchBarFragment searchBarFragment;

  SearchBarFragmentDismissClickListener(SearchBarFragment searchBarFragment) {
    this.searchBarFragment = searchBarFragment;
  }

  @Override
  public void onClick(View v) {
    // The keyboard is hidden before the dismiss callback. mListener must be set, or this throws
    // NullPointerException.
    searchBarFragment.hideKeyboard();
    searchBarFragment.mListener.onSearchDismiss();
  }
}
