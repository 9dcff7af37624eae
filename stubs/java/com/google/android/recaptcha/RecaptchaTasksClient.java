// Stand-in for the reCAPTCHA Enterprise SDK (com.google.android.recaptcha), which no registry
// serves: the client that asks for a token for an action.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
