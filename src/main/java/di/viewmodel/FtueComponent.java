package di.viewmodel;

import filter.FtueState;

import dagger.android.AndroidInjector;

public interface FtueComponent extends AndroidInjector<FtueState> {

    /**
     * The builder carries the same FtueState type argument as the component.
     */
    public static interface FtueComponentBuilder extends AndroidInjector.Factory<FtueState> {}

}
