/*
 * Callback contract that FinderDeepLinkHandler drives to carry out the navigation a finder deep
 * link asks for; it also inherits NavigationExecutor.
 */
package com.evtetec.wdpro.park.deeplink;

import com.evtetec.wdpro.commons.navigation.NavigationExecutor;

import java.util.List;

public interface FinderDeepLinkAction extends NavigationExecutor {

    void showMoreScreen();

    void showSearch(String term);

    void showDashboard();

    void showFinderCategory(
            String locationRid,
            boolean couldBeDisplayedInList,
            String section,
            List<String> selectedTags,
            List<String> selectedTagIds);
}
