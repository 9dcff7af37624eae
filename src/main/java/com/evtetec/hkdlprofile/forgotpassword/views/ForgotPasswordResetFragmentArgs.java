/*
 * Holds the arguments the forgot-password reset screen receives: two required strings, assertion
 * and otpTo. Values enter through fromBundle, fromSavedStateHandle or the Builder, which reject a
 * missing or null value with IllegalArgumentException. They leave through the getters, toBundle or
 * toSavedStateHandle under the same key names. Equality and hashing cover just the two values, so
 * a round trip through toBundle and fromBundle yields an equal object.
 */
package com.evtetec.hkdlprofile.forgotpassword.views;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ForgotPasswordResetFragmentArgs implements NavArgs {
    /**
     * Raw name-to-value map shared by every reader and writer below; after any public way of
     * building an instance, it holds both keys with non-null strings.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two static readers, which fill the map before returning.
     */
    private ForgotPasswordResetFragmentArgs() {
    }

    /**
     * Copies the given map, so later Builder setter calls do not change an instance already built.
     */
    private ForgotPasswordResetFragmentArgs(@NonNull HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ForgotPasswordResetFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ForgotPasswordResetFragmentArgs returnValue = new ForgotPasswordResetFragmentArgs();
        // Points the bundle at this class's loader before any value is read, so values unparcelled
        // from it resolve against the app's classes.
        bundle.setClassLoader(ForgotPasswordResetFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("assertion")) {
            String assertion;
            // Bundle.getString returns null when the stored value is not a String, so a wrong type
            // ends up in the non-null error below.
            assertion = bundle.getString("assertion");
            if (assertion == null) {
                throw new IllegalArgumentException("Argument \"assertion\" is marked as non-null but was passed a null value.");
            }
            returnValue.arguments.put("assertion", assertion);
        } else {
            throw new IllegalArgumentException("Required argument \"assertion\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("otpTo")) {
            String otpTo;
            otpTo = bundle.getString("otpTo");
            if (otpTo == null) {
                throw new IllegalArgumentException("Argument \"otpTo\" is marked as non-null but was passed a null value.");
            }
            returnValue.arguments.put("otpTo", otpTo);
        } else {
            throw new IllegalArgumentException("Required argument \"otpTo\" is missing and does not have an android:defaultValue");
        }
        return returnValue;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ForgotPasswordResetFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        ForgotPasswordResetFragmentArgs returnValue = new ForgotPasswordResetFragmentArgs();
        if (savedStateHandle.contains("assertion")) {
            String assertion;
            // Here a stored value of another type fails the cast with ClassCastException rather
            // than reaching the null check.
            assertion = (String) savedStateHandle.get("assertion");
            if (assertion == null) {
                throw new IllegalArgumentException("Argument \"assertion\" is marked as non-null but was passed a null value.");
            }
            returnValue.arguments.put("assertion", assertion);
        } else {
            throw new IllegalArgumentException("Required argument \"assertion\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("otpTo")) {
            String otpTo;
            otpTo = (String) savedStateHandle.get("otpTo");
            if (otpTo == null) {
                throw new IllegalArgumentException("Argument \"otpTo\" is marked as non-null but was passed a null value.");
            }
            returnValue.arguments.put("otpTo", otpTo);
        } else {
            throw new IllegalArgumentException("Required argument \"otpTo\" is missing and does not have an android:defaultValue");
        }
        return returnValue;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAssertion() {
        return (String) arguments.get("assertion");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOtpTo() {
        return (String) arguments.get("otpTo");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("assertion")) {
            String assertion = (String) arguments.get("assertion");
            __outBundle.putString("assertion", assertion);
        }
        if (arguments.containsKey("otpTo")) {
            String otpTo = (String) arguments.get("otpTo");
            __outBundle.putString("otpTo", otpTo);
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
        if (arguments.containsKey("assertion")) {
            String assertion = (String) arguments.get("assertion");
            __outSavedStateHandle.set("assertion", assertion);
        }
        if (arguments.containsKey("otpTo")) {
            String otpTo = (String) arguments.get("otpTo");
            __outSavedStateHandle.set("otpTo", otpTo);
        }
        return __outSavedStateHandle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ForgotPasswordResetFragmentArgs that = (ForgotPasswordResetFragmentArgs) object;
        if (arguments.containsKey("assertion") != that.arguments.containsKey("assertion")) {
            return false;
        }
        if (getAssertion() != null ? !getAssertion().equals(that.getAssertion()) : that.getAssertion() != null) {
            return false;
        }
        if (arguments.containsKey("otpTo") != that.arguments.containsKey("otpTo")) {
            return false;
        }
        if (getOtpTo() != null ? !getOtpTo().equals(that.getOtpTo()) : that.getOtpTo() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With value hashes a and b, the result is 31*(31*1 + a) + b = 961 + 31a + b, wrapping on
        // int overflow; null counts as 0.
        int result = 1;
        result = 31 * result + (getAssertion() != null ? getAssertion().hashCode() : 0);
        result = 31 * result + (getOtpTo() != null ? getOtpTo().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ForgotPasswordResetFragmentArgs{"
                + "assertion=" + getAssertion()
                + ", otpTo=" + getOtpTo()
                + "}";
    }

    /**
     * Mutable helper for making a changed copy or a new instance; build() snapshots its map into a
     * new args object.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull ForgotPasswordResetFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String assertion, @NonNull String otpTo) {
            if (assertion == null) {
                throw new IllegalArgumentException("Argument \"assertion\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("assertion", assertion);
            if (otpTo == null) {
                throw new IllegalArgumentException("Argument \"otpTo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("otpTo", otpTo);
        }

        @NonNull
        public ForgotPasswordResetFragmentArgs build() {
            ForgotPasswordResetFragmentArgs result = new ForgotPasswordResetFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setAssertion(@NonNull String assertion) {
            if (assertion == null) {
                throw new IllegalArgumentException("Argument \"assertion\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("assertion", assertion);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setOtpTo(@NonNull String otpTo) {
            if (otpTo == null) {
                throw new IllegalArgumentException("Argument \"otpTo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("otpTo", otpTo);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getAssertion() {
            return (String) arguments.get("assertion");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getOtpTo() {
            return (String) arguments.get("otpTo");
        }
    }
}
