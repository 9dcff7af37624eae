/*
 * Android bound service that exposes an account authenticator. onCreate asks the subclass for its
 * AuthenticationManager and wraps it in an Authenticator, and onBind hands out that
 * authenticator's binder.
 */
package com.evtetec.wdpro.httpclient.authentication;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.evtetec.wdpro.dlog.DLog;
import com.google.common.base.Preconditions;

public abstract class AuthenticationService extends Service {
    private Authenticator mAuthenticator;

    @Override
    public void onCreate() {
        DLog.v("Android MDX Authentication Service started.");

        // If the subclass returns null, onCreate throws a NullPointerException with this message.
        AuthenticationManager authenticationManager = Preconditions.checkNotNull(getAuthenticationManager(),
                "The overrided abstract method getAuthenticationManager is returning null");
        mAuthenticator = new Authenticator(getApplicationContext(), authenticationManager);
    }

    abstract public AuthenticationManager getAuthenticationManager();

    @Override
    public void onDestroy() {
        DLog.v("Android MDX Authentication Service stopped.");
    }

    /**
     * Declared final so subclasses cannot change what is bound. It relies on Android calling
     * onCreate before onBind, because onCreate is what sets mAuthenticator.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        DLog.v("getBinder()...  returning the AccountAuthenticator binder for intent " + intent);
        return mAuthenticator.getIBinder();
    }
}
