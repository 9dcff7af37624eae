/*
 * Dagger subcomponent injecting a SearchFragment; its nested factory, typed alike, creates the
 * injector.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import search.SearchFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface PlanInjector extends AndroidInjector<SearchFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SearchFragment> {
    }
}
