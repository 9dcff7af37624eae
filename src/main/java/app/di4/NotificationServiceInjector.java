/*
 * Declares a Dagger subcomponent whose factory creates the injector that fills the @Inject members
 * of a MoreFragment instance.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.about.MoreFragment;

@Subcomponent
public interface NotificationServiceInjector extends AndroidInjector<MoreFragment> {
    @Subcomponent.Factory
    interface NotificationServiceInjectorBuilder extends AndroidInjector.Factory<MoreFragment> {
    }
}
