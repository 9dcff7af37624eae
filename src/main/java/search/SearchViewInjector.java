/*
 * Assigns SearchFragment's injected fields directly, with one static method per field, for members
 * injection of the fragment.
 */
package search;

import androidx.lifecycle.ViewModelProvider;

import app.glue.GlueTextLocalizer;

public final class SearchViewInjector {

    public static void injectGlueTextUtil(SearchFragment instance, GlueTextLocalizer glueTextUtil) {
        instance.glueTextUtil = glueTextUtil;
    }

    /**
     * Assigns the field directly with no null check, so the fragment holds exactly the factory
     * that was passed in.
     */
    public static void injectViewModelFactory(SearchFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
