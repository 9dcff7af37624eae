package di.viewmodel;

import filter.BaseFilterFragment;

import dagger.android.AndroidInjector;

public interface BaseFilterFragmentInjector extends AndroidInjector<BaseFilterFragment> {

    /**
     * The builder carries the same BaseFilterFragment type argument as the component.
     */
    public static interface BaseFilterFragmentInjectorBuilder extends AndroidInjector.Factory<BaseFilterFragment> {}

}
