/*
 * Handles the keyboard's search action for the search bar: if the trimmed text is not empty, it
 * hides the keyboard and passes the untrimmed text to the fragment's listener.
 */
package com.evtetec.wdpro.support.widget;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * This is the editor action listener for the search edit text view used in {@link SearchBarFragment}
 */
class SearchBarFragmentEditorActionListener implements TextView.OnEditorActionListener {

  final SearchBarFragment searchBarFragment;

  SearchBarFragmentEditorActionListener(SearchBarFragment searchBarFragment) {
    this.searchBarFragment = searchBarFragment;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean handled = false;
    // Any other action, or text that is blank after trimming, returns false, so the event is not
    // consumed here.
    if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils
        .isEmpty(searchBarFragment.searchTextView.getText().toString().trim())) {
      searchBarFragment.hideKeyboard();
      searchBarFragment.mListener.onSearchSubmit(searchBarFragment.searchTextView.getText().toString());
      handled = true;
    }
    return handled;
  }
}
