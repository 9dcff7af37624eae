/*
 * Dagger module that supplies the permission-support implementation. It also contributes a
 * push-notification dialog entry, under key 0, into a Long-keyed map of CardLabelProvider. The
 * entry's title and description come from string resources, and its isEnabled always returns
 * false.
 */
package app.di4

import android.content.Context
import app.dashboard.CardLabelProvider
import app.permissions3.Android13PermissionSupport
import app.permissions3.PermissionSupport
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.LongKey

@Module
class ServiceModule {

    @Provides
    fun provideStorage(): PermissionSupport {
        // This binding has no scope, so each injection gets a new Android13PermissionSupport
        // instance.
        return Android13PermissionSupport()
    }

    /**
     * The first (index 0) of the start-up messages that StartupMessagesManager shows in key order.
     */
    @Provides
    @IntoMap
    @LongKey(0)
    fun providePushNotificationDialog(): CardLabelProvider {
        return PushNotificationDialogText()
    }

    private class PushNotificationDialogText : CardLabelProvider {
        /**
         * Fixed at false, so this entry always reports itself as disabled to whatever reads the
         * map.
         */
        override fun isEnabled(): Boolean = false

        override fun getTitle(context: Context): String {
            return context.getString(StringResources.dialog_push_notification_title)
        }

        override fun getDescription(context: Context): String {
            return context.getString(StringResources.dialog_push_notification_message)
        }
    }
}
