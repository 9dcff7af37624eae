package app.di4;

import b30.b_2;

import app.about.MoreFragment;

/**
 * Injector bound to MoreFragment. The nested builder is bound to the same type.
 */
public interface NotificationServiceInjector extends b_2<MoreFragment> {
    interface NotificationServiceInjectorBuilder extends b_2.a_2<MoreFragment> {
    }
}
