/*
 * Dagger factory that supplies a NotificationsEnrollmentSource built around a
 * NotificationPermissionPrompt. The prompt comes from an injected provider, which is read inside
 * get rather than in the constructor. Nothing is resolved until the first request, and each
 * request gets its own source.
 */
package app.device;

import app.permissions2.NotificationPermissionPrompt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsSettingsFactory implements Factory<NotificationsEnrollmentSource> {
  private final Provider<NotificationPermissionPrompt> notificationsSettingsHelperProvider;

  public NotificationsSettingsFactory(
      Provider<NotificationPermissionPrompt> notificationsSettingsHelperProvider) {
    this.notificationsSettingsHelperProvider = notificationsSettingsHelperProvider;
  }

  public static NotificationsSettingsFactory create(
      Provider<NotificationPermissionPrompt> notificationsSettingsHelperProvider) {
    return new NotificationsSettingsFactory(notificationsSettingsHelperProvider);
  }

  /**
   * Used by get, and callable directly to build from a prompt already in hand.
   */
  public static NotificationsEnrollmentSource newInstance(
      NotificationPermissionPrompt notificationsSettingsHelper) {
    return new NotificationsEnrollmentSource(notificationsSettingsHelper);
  }

  @Override
  public NotificationsEnrollmentSource get() {
    return newInstance(notificationsSettingsHelperProvider.get());
  }
}
