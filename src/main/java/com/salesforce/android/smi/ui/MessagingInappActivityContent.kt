/*
 * Builds the activity's composable content, which shows the messaging view and passes the
 * activity's finish as its callback.
 */
package com.salesforce.android.smi.ui

import androidx.compose.runtime.Composable

internal fun MessagingInappActivityContent(
    content: InappContent,
    activity: MessagingInappActivity
): @Composable () -> Unit = {
    content.MessagingView(activity::finish)
}
