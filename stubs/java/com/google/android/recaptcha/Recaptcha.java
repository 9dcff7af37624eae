// Stand-in for the reCAPTCHA Enterprise SDK (com.google.android.recaptcha), which no registry
// serves. reCAPTCHA is a verification service that can't be had here: the client is handed out,
// and every token request fails, so no action passes the check.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        String key = siteKey;
        RecaptchaTasksClient client = action -> Tasks.forException(
                new IllegalStateException("reCAPTCHA is not available here (site key " + key + ", action " + action.getAction() + ")"));
        return Tasks.forResult(client);
    }
}
