/*
 * Turns a Future into LiveData that emits a single ResponseEvent once the future finishes,
 * carrying either the result or the thrown exception. listenInPoolThread waits on the future from
 * a pooled thread, and the callback runs on that same thread through the direct executor. That is
 * why values are delivered with postValue, which hands them to the main thread. Until completion
 * the LiveData holds no value.
 */
package app.livedata;

import androidx.lifecycle.LiveData;

import com.evtetec.wdpro.commons.ResponseEvent;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.JdkFutureAdapters;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Future;

public class FutureLiveData<T>  extends LiveData<ResponseEvent<T>> {

    public FutureLiveData(Future<T> future) {
        Futures.addCallback(JdkFutureAdapters.listenInPoolThread(future), new FutureCallback<T>() {

            @Override
            public void onSuccess(T result) {
                ResponseEvent<T> resultData = new ResponseEvent<T>() {
                };
                resultData.setResult(result);
                postValue(resultData);
            }

            @Override
            public void onFailure(Throwable throwable) {
                ResponseEvent<T> resultData = new ResponseEvent<T>() {
                };
                resultData.setException(throwable);
                postValue(resultData);
            }
        }, MoreExecutors.directExecutor());
    }
}
