/*
 * Dagger subcomponent that injects members into TabFragment and is created through its nested
 * Builder factory.
 */
package app.di4;

import dagger.Subcomponent;
import app.settings.TabFragment;

@Subcomponent
public interface ExecutorMembersInjector extends dagger.android.AndroidInjector<TabFragment> {
    @Subcomponent.Factory
    public interface Builder extends dagger.android.AndroidInjector.Factory<TabFragment> {
    }
}
