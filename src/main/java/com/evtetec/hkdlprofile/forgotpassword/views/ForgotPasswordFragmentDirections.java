/*
 * Describes the navigation from the forgot-password screen to its verify screen, carrying four
 * required strings: areaCode, userInput, assertion and otpTo. The static action method builds a
 * directions object whose HashMap holds the values under their argument names; setters can replace
 * them, getArguments copies them into a Bundle under the same names, and getActionId names the
 * navigation action. NavDirections is the type the navigation library's navigate call accepts, and
 * it reads both of these.
 */
package com.evtetec.hkdlprofile.forgotpassword.views;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evtetec.hkdlprofile.R;

import java.util.HashMap;

public class ForgotPasswordFragmentDirections {
    private ForgotPasswordFragmentDirections() {
    }

    @NonNull
    public static ActionForgotPasswordFragmentToForgotPasswordVerifyFragment actionForgotPasswordFragmentToForgotPasswordVerifyFragment(
            @NonNull String areaCode, @NonNull String userInput,
            @NonNull String assertion, @NonNull String otpTo) {
        return new ActionForgotPasswordFragmentToForgotPasswordVerifyFragment(areaCode, userInput, assertion, otpTo);
    }

    /**
     * Implements NavDirections: the pair of action id and argument Bundle is all the navigation
     * library needs to move to the verify screen.
     */
    public static class ActionForgotPasswordFragmentToForgotPasswordVerifyFragment implements NavDirections {
        /**
         * Raw map from argument name to value; keys are the same strings used in the Bundle, so
         * renaming an argument means changing every method here together.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionForgotPasswordFragmentToForgotPasswordVerifyFragment(@NonNull String areaCode,
                                                                           @NonNull String userInput, @NonNull String assertion, @NonNull String otpTo) {
            // Each value is checked just before it is stored; if a later check throws, the
            // constructor fails and no partly filled object is returned.
            if (areaCode == null) {
                throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("areaCode", areaCode);
            if (userInput == null) {
                throw new IllegalArgumentException("Argument \"userInput\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("userInput", userInput);
            if (assertion == null) {
                throw new IllegalArgumentException("Argument \"assertion\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("assertion", assertion);
            if (otpTo == null) {
                throw new IllegalArgumentException("Argument \"otpTo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("otpTo", otpTo);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionForgotPasswordFragmentToForgotPasswordVerifyFragment setAreaCode(@NonNull String areaCode) {
            if (areaCode == null) {
                throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("areaCode", areaCode);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionForgotPasswordFragmentToForgotPasswordVerifyFragment setUserInput(@NonNull String userInput) {
            if (userInput == null) {
                throw new IllegalArgumentException("Argument \"userInput\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("userInput", userInput);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionForgotPasswordFragmentToForgotPasswordVerifyFragment setAssertion(@NonNull String assertion) {
            if (assertion == null) {
                throw new IllegalArgumentException("Argument \"assertion\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("assertion", assertion);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionForgotPasswordFragmentToForgotPasswordVerifyFragment setOtpTo(@NonNull String otpTo) {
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
            if (this.arguments.containsKey("areaCode")) {
                String areaCode = (String) this.arguments.get("areaCode");
                __outBundle.putString("areaCode", areaCode);
            }
            if (this.arguments.containsKey("userInput")) {
                String userInput = (String) this.arguments.get("userInput");
                __outBundle.putString("userInput", userInput);
            }
            if (this.arguments.containsKey("assertion")) {
                String assertion = (String) this.arguments.get("assertion");
                __outBundle.putString("assertion", assertion);
            }
            if (this.arguments.containsKey("otpTo")) {
                String otpTo = (String) this.arguments.get("otpTo");
                __outBundle.putString("otpTo", otpTo);
            }
            return __outBundle;
        }

        @Override
        @SuppressWarnings("unchecked ")
        public int getActionId() {
            return R.id.action_forgotPasswordFragment_to_forgotPasswordVerifyFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getAreaCode() {
            return (String) arguments.get("areaCode");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUserInput() {
            return (String) arguments.get("userInput");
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

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionForgotPasswordFragmentToForgotPasswordVerifyFragment that = (ActionForgotPasswordFragmentToForgotPasswordVerifyFragment) object;
            if (arguments.containsKey("areaCode") != that.arguments.containsKey("areaCode")) {
                return false;
            }
            if (getAreaCode() != null ? !getAreaCode().equals(that.getAreaCode()) : that.getAreaCode() != null) {
                return false;
            }
            if (arguments.containsKey("userInput") != that.arguments.containsKey("userInput")) {
                return false;
            }
            if (getUserInput() != null ? !getUserInput().equals(that.getUserInput()) : that.getUserInput() != null) {
                return false;
            }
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier fold over the four values and then the action id: with value
            // hashes a, b, c, d and id i, the result is 31^5 + 31^4*a + 31^3*b + 31^2*c + 31*d +
            // i, wrapping on int overflow. Null counts as 0, matching equals.
            int result = 1;
            result = 31 * result + (getAreaCode() != null ? getAreaCode().hashCode() : 0);
            result = 31 * result + (getUserInput() != null ? getUserInput().hashCode() : 0);
            result = 31 * result + (getAssertion() != null ? getAssertion().hashCode() : 0);
            result = 31 * result + (getOtpTo() != null ? getOtpTo().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Debug text listing the action id and the four values in constructor order.
            return "ActionForgotPasswordFragmentToForgotPasswordVerifyFragment(actionId=" + getActionId() + "){"
                    + "areaCode=" + getAreaCode()
                    + ", userInput=" + getUserInput()
                    + ", assertion=" + getAssertion()
                    + ", otpTo=" + getOtpTo()
                    + "}";
        }
    }
}
