package app.di4;

import app.settings.TabFragment;

/**
 * Builder must keep TabFragment as its type argument, matching the outer interface.
 */
public interface ExecutorMembersInjector extends dagger.android.AndroidInjector<TabFragment> {
    public interface Builder extends dagger.android.AndroidInjector.Factory<TabFragment> {
    }
}
