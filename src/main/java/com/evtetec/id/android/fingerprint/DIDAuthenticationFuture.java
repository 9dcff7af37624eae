/*
 * Presents one authentication outcome as a Future of Cipher, backed by a latch with a count of one
 * that either complete or cancel releases. Cancellation is read from the wrapped
 * CancellationSignal, so waiting callers learn how the wait ended by checking that signal after
 * the latch opens.
 */
package com.evtetec.id.android.fingerprint;

import androidx.core.os.CancellationSignal;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.Cipher;

class DIDAuthenticationFuture implements Future<Cipher> {
    public DIDAuthenticationFuture(CancellationSignal cancellationSignal) {
        this.cancellationSignal = cancellationSignal;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Returns false once the latch is released or the signal is already cancelled, so a
        // repeated cancel does nothing.
        if (!isDone() && !isCancelled()) {
            cancellationSignal.cancel();
            // Wakes any blocked get call, which then sees the cancelled signal and throws
            // CancellationException.
            countDownLatch.countDown();

            return true;
        }

        return false;
    }

    public void complete(Cipher enabledCipher) {
        // The cipher is stored before the count down, so a get released by the latch reads it.
        this.enabledCipher = enabledCipher;
        countDownLatch.countDown();
    }

    public CancellationSignal getCancellationSignal() {
        return cancellationSignal;
    }

    @Override
    public boolean isCancelled() {
        return cancellationSignal.isCanceled();
    }

    @Override
    public boolean isDone() {
        return countDownLatch.getCount() == 0;
    }

    @Override
    public Cipher get() throws InterruptedException, ExecutionException {
        countDownLatch.await();
        if (isCancelled()) {
            throw new CancellationException();
        }
        return enabledCipher;
    }

    @Override
    public Cipher get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // await returns false when the timeout passes with the count still at 1, meaning neither
        // complete nor cancel ran in time.
        if (!countDownLatch.await(timeout, unit)) {
            throw new TimeoutException();
        }
        if (isCancelled()) {
            throw new CancellationException();
        }
        return enabledCipher;
    }

    private final CancellationSignal cancellationSignal;
    private final CountDownLatch countDownLatch = new CountDownLatch(1);
    private Cipher enabledCipher;
}
