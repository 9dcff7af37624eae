/*
 * Obtains reCAPTCHA tokens through a reCAPTCHA tasks client and posts them to the web side through
 * the hybrid message sender under the name "RecapToken". The host must assign activity and the
 * message sender first. initClient fetches the client asynchronously, and fetchToken can only run
 * a task once that client has arrived. Until then, or after a failed init or a failed task,
 * fetchToken posts a fixed error string under the same message name, so the page tells success
 * from failure only by the content.
 */
package com.welvilin.ee.wallet.ui.plugins;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.welvilin.ee.ra.rahybrid.WebMessageSender;
import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.Plugin;
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageSendable;
import com.welvilin.ee.wallet.ui.activities.WalletHybridActivity;

public class RecaptchaTokenSendMessagePlugin extends Plugin implements WebMessageSendable {
    public Activity activity;
    private static final String TAG = WalletHybridActivity.class.getSimpleName();
    private WebMessageSender messageSender;
    /**
     * Null means no client yet or the last init failed; fetchToken checks only this field.
     */
    private RecaptchaTasksClient tasksClient = null;
    public Boolean clientReady = false;

    public RecaptchaTokenSendMessagePlugin(PluginConfig pluginConfig) {
        super(pluginConfig);
    }

    /**
     * Runs as the success listener of initClient and stores the client that later fetchToken calls
     * use.
     */
    private void onClientReady(@NonNull RecaptchaTasksClient client) {

                tasksClient = client;
                clientReady = true;
                setTasksClient(client);

    }

    /**
     * Dropping the client makes later fetchToken calls answer with the error string until
     * initClient succeeds on a new attempt.
     */
    private void onClientError(@NonNull Exception e) {

        tasksClient = null;

    }

    /**
     *
     * This function initializes the recaptcha client, if an error occurs in the process the fetching
     * will be rejected, and a new attempt must be made
     *
     */
    public void initClient(String siteKey) {
        // activity must be non-null here. Passing it to both listeners scopes them to that
        // activity's lifecycle.
        Recaptcha.getTasksClient(activity.getApplication(), siteKey)
                .addOnSuccessListener(activity, client -> onClientReady(client))
                .addOnFailureListener(activity, e -> onClientError(e));
    }

    public void fetchToken(String action) {

        // Answering even without a client means the web side still gets a RecapToken reply.
        if (tasksClient == null)
        {
            messageSender.send("RecapToken", new String[]{"Error fetching Recaptcha Token"});
            return;
        }


        // The caller's action string becomes a custom reCAPTCHA action; each outcome posts a
        // one-element array.
        tasksClient.executeTask(RecaptchaAction.custom(action))
                .addOnSuccessListener(
                        activity,
                        new OnSuccessListener<String>() {
                            @Override
                            public void onSuccess(String token) {
                                messageSender.send("RecapToken", new String[]{token});
                            }
                        })
                .addOnFailureListener(
                        activity,
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                messageSender.send("RecapToken", new String[]{"Error fetching Recaptcha Token"});
                            }
                        });
    }
    @NonNull
    @Override
    public WebMessageSender getMessageSender() {
        return messageSender;
    }

    public void setTasksClient(RecaptchaTasksClient tasksClient) {
        this.tasksClient = tasksClient;
    }
    @Override
    public void setMessageSender(WebMessageSender messageSender) {
        this.messageSender = messageSender;
    }

    @NonNull
    @Override
    public String getId() {
        // The trigger plugin looks this plugin up by this exact string.
        return RecaptchaTokenSendMessagePlugin.class.getSimpleName();
    }
}
