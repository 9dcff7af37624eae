/*
 * Dagger factory that pairs one module method with one provider. The constructor or create stores
 * them, and get() resolves the enrollment source and passes it through the static
 * provideNotificationManager, which other code can also call directly with a source it has already
 * resolved.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.device.NotificationsEnrollmentSource;
import onboarding2.ClientCardSourceWrapper;

/**
 * Wraps a NotificationsEnrollmentSource into a ClientCardSourceWrapper via
 * FinderModule.provideNotificationsClientCardSource. The source is resolved on every get(), and a null return
 * from the module throws NullPointerException.
 */
public final class NotificationManagerFactory implements Factory<ClientCardSourceWrapper> {
  private final FinderModule module;

  /**
   * Not resolved until get(), and asked again on each call, so whether the same source comes back
   * depends on the binding's scope.
   */
  private final Provider<NotificationsEnrollmentSource> notificationsSourceProvider;

  public NotificationManagerFactory(FinderModule module,
      Provider<NotificationsEnrollmentSource> notificationsSourceProvider) {
    this.module = module;
    this.notificationsSourceProvider = notificationsSourceProvider;
  }

  public static NotificationManagerFactory create(FinderModule module,
      Provider<NotificationsEnrollmentSource> notificationsSourceProvider) {
    return new NotificationManagerFactory(module, notificationsSourceProvider);
  }

  public static ClientCardSourceWrapper provideNotificationManager(FinderModule module,
      NotificationsEnrollmentSource notificationsSource) {
    return Preconditions.checkNotNullFromProvides(module.provideNotificationsClientCardSource(notificationsSource));
  }

  @Override
  public ClientCardSourceWrapper get() {
    return provideNotificationManager(module, notificationsSourceProvider.get());
  }
}
