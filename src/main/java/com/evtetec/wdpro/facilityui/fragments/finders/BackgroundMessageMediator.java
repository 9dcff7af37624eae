/*
 * Drives the two text views of an empty-list background, setting title and subtitle to fixed
 * messages for states such as a closed park, no results, no search or filter matches, loading
 * characters, or blank. The constructor looks both views up once, and each setter then overwrites
 * both texts, so the last call wins.
 */
package com.evtetec.wdpro.facilityui.fragments.finders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.facilityui.R;

public class BackgroundMessageMediator {

  private TextView noResultsViewTitle;

  private TextView noResultsViewSubTitle;

  /**
   * The background view must contain both ids, and the lookups run only here, so the mediator
   * stays tied to that one view.
   */
  public BackgroundMessageMediator(ViewGroup backgroundView) {
    this.noResultsViewTitle = (TextView) backgroundView.findViewById(R.id.view_no_results_title);
    this.noResultsViewSubTitle = (TextView) backgroundView.findViewById(R.id.view_no_results_subtitle);
  }

  public void setCharacterIsSleeping() {
    noResultsViewTitle.setText(R.string.finder_characters_closed_park);
    noResultsViewSubTitle.setText(R.string.finder_characters_closed_park_description);
  }

  public void setNoResults() {
    noResultsViewTitle.setText(R.string.finder_list_no_results_found);
    noResultsViewSubTitle.setText(R.string.finder_list_please_search_again);
  }

  public void setNoSearchResults() {
    noResultsViewTitle.setText(R.string.finder_search_list_no_results_found);
    noResultsViewSubTitle.setText(R.string.finder_search_list_please_search_again);
  }

  public void cleanMessages() {
    noResultsViewTitle.setText("");
    noResultsViewSubTitle.setText("");
  }

  public void setFetchingCharacters() {
    noResultsViewTitle.setText(R.string.finder_characters_fetching);
    noResultsViewSubTitle.setText("");
  }

  public void setFilterNoResults() {
    noResultsViewTitle.setText(R.string.finder_list_filter_results_empty_tile);
    noResultsViewSubTitle.setText(R.string.finder_list_filter_results_empty_body);
  }
}
