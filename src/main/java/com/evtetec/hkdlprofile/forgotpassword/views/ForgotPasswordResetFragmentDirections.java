/*
 * Describes the navigation from the password-reset screen to its success screen, carrying one
 * required string, otpTo. The static method builds the action; its map holds otpTo, getArguments
 * turns it into a Bundle under the same name, and getActionId gives the action's resource id, the
 * two things NavDirections supplies to navigation.
 */
package com.evtetec.hkdlprofile.forgotpassword.views;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evtetec.hkdlprofile.R;

import java.util.HashMap;

public class ForgotPasswordResetFragmentDirections {
    private ForgotPasswordResetFragmentDirections() {
    }

    @NonNull
    public static ActionForgotPasswordResetFragmentToForgotPasswordSuccessFragment actionForgotPasswordResetFragmentToForgotPasswordSuccessFragment(
            @NonNull String otpTo) {
        // Throws IllegalArgumentException on null; @NonNull alone is not checked at runtime.
        return new ActionForgotPasswordResetFragmentToForgotPasswordSuccessFragment(otpTo);
    }

    public static class ActionForgotPasswordResetFragmentToForgotPasswordSuccessFragment implements NavDirections {
        /**
         * Always holds otpTo with a non-null string, since the constructor stores it and setOtpTo
         * rejects null.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionForgotPasswordResetFragmentToForgotPasswordSuccessFragment(@NonNull String otpTo) {
            if (otpTo == null) {
                throw new IllegalArgumentException("Argument \"otpTo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("otpTo", otpTo);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionForgotPasswordResetFragmentToForgotPasswordSuccessFragment setOtpTo(@NonNull String otpTo) {
            if (otpTo == null) {
                throw new IllegalArgumentException("Argument \"otpTo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("otpTo", otpTo);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked ")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("otpTo")) {
                String otpTo = (String) this.arguments.get("otpTo");
                __outBundle.putString("otpTo", otpTo);
            }
            return __outBundle;
        }

        @Override
        @SuppressWarnings("unchecked ")
        public int getActionId() {
            return R.id.action_forgotPasswordResetFragment_to_forgotPasswordSuccessFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getOtpTo() {
            return (String) arguments.get("otpTo");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionForgotPasswordResetFragmentToForgotPasswordSuccessFragment that = (ActionForgotPasswordResetFragmentToForgotPasswordSuccessFragment) object;
            if (arguments.containsKey("otpTo") != that.arguments.containsKey("otpTo")) {
                return false;
            }
            if (getOtpTo() != null ? !getOtpTo().equals(that.getOtpTo()) : that.getOtpTo() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With otpTo hash h and action id i, the result is 31*(31*1 + h) + i = 961 + 31h + i,
            // wrapping on int overflow.
            int result = 1;
            result = 31 * result + (getOtpTo() != null ? getOtpTo().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Debug text showing the action id and otpTo.
            return "ActionForgotPasswordResetFragmentToForgotPasswordSuccessFragment(actionId=" + getActionId() + "){"
                    + "otpTo=" + getOtpTo()
                    + "}";
        }
    }
}
