/*
 * Measures wall-clock time from construction. stop() records the end and elapsed span,
 * getTotalTimeMillis reports that recorded span, and getElapsedTimeMillis reports time since start
 * whether or not stop has run.
 */
package com.evtetec.id.android.annotation;

class StopWatch {
    private String origin;
    private long startTime;
    private long endTime;
    private long elapsedTime;

    StopWatch(String origin) {
        this.origin = origin;
        start();
    }

    private void reset() {
        startTime = 0;
        endTime = 0;
        elapsedTime = 0;
    }

    private void start() {
        reset();
        startTime = System.currentTimeMillis();
    }

    long getElapsedTimeMillis() {
        return System.currentTimeMillis() - startTime;
    }

    String getOrigin() {
        return origin;
    }

    long getTotalTimeMillis() {
        // Returns 0 when stop has not run, and also when start and end fell in the same
        // millisecond, because elapsedTime is then 0.
        return (elapsedTime != 0) ? endTime - startTime : 0;
    }

    void stop() {
        if (startTime != 0) {
            endTime = System.currentTimeMillis();
            elapsedTime = endTime - startTime;
        } else {
            reset();
        }
    }
}
