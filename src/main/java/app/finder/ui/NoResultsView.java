/*
 * Fills the title and subtitle of an empty-results panel inside a view group, choosing the message
 * pair for a closed park, an empty filter result, no results found, or a search with no results.
 * Each show method reads two string resources from the view group's resources and passes them
 * through the localizer before setting them; clearNoResults blanks both.
 */
package app.finder.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;
import app.glue.GlueTextLocalizer;

public class NoResultsView
{
    private final TextView noResultsViewTitle;
    private final TextView noResultsViewSubTitle;
    private final ViewGroup viewGroup;
    private final GlueTextLocalizer glueTextUtil;

    public NoResultsView(ViewGroup viewGroup, GlueTextLocalizer glueTextUtil)
    {
        // Both text views must exist inside viewGroup; a missing id leaves the field null and the
        // later setText calls fail.
        noResultsViewTitle = (TextView) viewGroup.findViewById(ViewIds.view_no_results_title);
        noResultsViewSubTitle = (TextView) viewGroup.findViewById(ViewIds.view_no_results_subtitle);
        this.viewGroup = viewGroup;
        this.glueTextUtil = glueTextUtil;
    }

    public void clearNoResults() {
        noResultsViewTitle.setText("");
        noResultsViewSubTitle.setText("");
    }

    public void showClosedPark()
    {
        // The resource string is the input to the localizer, not the text shown directly.
        noResultsViewTitle.setText(glueTextUtil.getText(viewGroup.getResources().getString(StringResources.cb_finder_characters_closed_park)));
        noResultsViewSubTitle.setText(glueTextUtil.getText(viewGroup.getResources().getString(StringResources.cb_finder_characters_closed_park_description)));
    }

    public void showEmptyFilterResults()
    {
        noResultsViewTitle.setText(glueTextUtil.getText(viewGroup.getResources().getString(StringResources.cb_finder_list_filter_results_empty_tile)));
        noResultsViewSubTitle.setText(glueTextUtil.getText(viewGroup.getResources().getString(StringResources.cb_finder_list_filter_results_empty_body)));
    }

    public void showNoResultsFound()
    {
        noResultsViewTitle.setText(glueTextUtil.getText(viewGroup.getResources().getString(StringResources.cb_finder_list_no_results_found)));
        noResultsViewSubTitle.setText(glueTextUtil.getText(viewGroup.getResources().getString(StringResources.cb_finder_list_please_search_again)));
    }

    public void showSearchNoResults()
    {
        noResultsViewTitle.setText(glueTextUtil.getText(viewGroup.getResources().getString(StringResources.cb_finder_search_list_no_results_found)));
        noResultsViewSubTitle.setText(glueTextUtil.getText(viewGroup.getResources().getString(StringResources.cb_finder_search_list_please_search_again)));
    }
}
