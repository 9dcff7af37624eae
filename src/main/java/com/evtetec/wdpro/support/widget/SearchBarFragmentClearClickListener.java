package com.evtetec.wdpro.support.widget;

import android.view.View;

/**
 * This is the listener for the clear view used in {@link SearchBarFragment}
 */
class SearchBarFragmentClearClickListener implements View.OnClickListener {

  final SearchBarFragment searchBarFragment;

  SearchBarFragmentClearClickListener(SearchBarFragment searchBarFragment) {
    this.searchBarFragment = searchBarFragment;
  }

  @Override
  public void onClick(View v) {
    // Empties the search text but does not notify the listener or hide the keyboard.
    searchBarFragment.searchTextView.setText("");
  }
}
