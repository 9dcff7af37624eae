/*
 * Queues Runnables on one background thread, so tasks run one at a time in the order they were
 * submitted.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import com.evtetec.messaging.mobile.android.lib.util.UmLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    public synchronized void runTask(Runnable task) {
        UmLog.status("Task Queued");
        executorService.submit(task);
    }
}
