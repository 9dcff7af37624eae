/*
 * Sets the fragment's injected presenter field directly, which works because the field is
 * non-private and in the same package.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.view;

import com.evtetec.wdpro.profile_ui.notification.presentation.presenter.NotificationPreferencesPresenter;

public final class NotificationPreferencesFragment_MembersInjector {
  public static void injectPresenter(
      NotificationPreferencesFragment instance, NotificationPreferencesPresenter presenter) {
    instance.presenter = presenter;
  }
}
