package app.di4;

import dagger.android.AndroidInjector;

import app.about.MoreFragment;

/**
 * Injector bound to MoreFragment. The nested builder is bound to the same type.
 */
public interface NotificationServiceInjector extends AndroidInjector<MoreFragment> {
    interface NotificationServiceInjectorBuilder extends AndroidInjector.Factory<MoreFragment> {
    }
}
