/*
 * Links each session setup step back to InitAmsSessionCommand: completion triggers the next
 * execute call, while failure logs the error type and ends the chain by reporting the throwable.
 */
package app.command;

import app.logging.SdkLogger;
import app.sdk.ErrorType;
import app.task.BroadcastConfig;

class SessionStepListener implements BroadcastConfig {
    final InitAmsSessionCommand command;

    SessionStepListener(InitAmsSessionCommand command) {
        this.command = command;
    }

    @Override
    public void onComplete() {
        command.execute();
    }

    @Override
    public void onFailure(ErrorType errorType, Throwable t) {
        SdkLogger.instance.debug("InitAmsSessionCommand", errorType.name() + " failed");
        command.callback.onError(t);
    }
}
