package com.evtetec.messaging.mobile.android.lib.service;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.webService.session.NoSessionException;

/**
 * Queues tasks on TaskExecutor and checks guest-session preconditions on the caller's thread.
 */
public class TaskPreExecutor {
    private GuestSessionService sessionService;
    private TaskExecutor taskExecutor;
    private volatile boolean isGuestAvailable;

    public TaskPreExecutor(TaskExecutor executor, GuestSessionService service) {
        taskExecutor = executor;
        sessionService = service;
    }

    public synchronized void runTask(Task task) {
        taskExecutor.runTask(task);
    }

    public synchronized void runGuestTask(Task task) {
        // Thrown synchronously to the caller. The task is never queued. A selection still queued
        // counts as a guest, and so does a guest that registration alone put in the session.
        if (!isGuestAvailable && !sessionService.hasSelectedGuest())
            throw new NoSessionException();

        runTask(task);
    }

    public synchronized void runGuestSelectionTask(final String externalId, Callback<Guest> callback) {
        // Set before queueing, so it is already true while the selection is still pending. It is
        // reset from the worker thread if the selection fails.
        isGuestAvailable = true;
        runTask(new Task<Guest>(callback) {
            @Override
            public Guest execute() {
                try {
                    return sessionService.selectGuest(externalId);
                } catch (RuntimeException e) {
                    isGuestAvailable = false; // Reset the flag before rethrowing
                    throw e;
                }
            }
        });
    }

    public synchronized void runGuestDeselectionTask() {
        // Cleared at once. The deselect itself runs only after every task already queued ahead of
        // it.
        isGuestAvailable = false;
        // No callbacks, so the result and any failure are only logged.
        runTask(new Task<Guest>() {
            @Override
            public Guest execute() {
                sessionService.deselectGuest();
                return null;
            }
        });
    }
}
