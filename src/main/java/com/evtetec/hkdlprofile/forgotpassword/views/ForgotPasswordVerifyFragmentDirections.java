/*
 * Builds the navigation action from the verify screen to the reset screen, carrying two required
 * string arguments, assertion and otpTo. The private constructor makes the static factory the only
 * way to create the action. Both values are checked for null there and again in each setter.
 * getArguments packs the values into a Bundle under their names, and getActionId returns the fixed
 * action resource id. equals and hashCode take both arguments and the action id into account.
 */
package com.evtetec.hkdlprofile.forgotpassword.views;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.evtetec.hkdlprofile.R;

import java.util.HashMap;

public class ForgotPasswordVerifyFragmentDirections {
   private ForgotPasswordVerifyFragmentDirections() {
   }

   public static ForgotPasswordVerifyFragmentDirections.ActionForgotPasswordVerifyFragmentToForgotPasswordResetFragment actionForgotPasswordVerifyFragmentToForgotPasswordResetFragment(String assertion, String otpTo) {
      return new ForgotPasswordVerifyFragmentDirections.ActionForgotPasswordVerifyFragmentToForgotPasswordResetFragment(assertion, otpTo);
   }

   public static class ActionForgotPasswordVerifyFragmentToForgotPasswordResetFragment implements NavDirections {
      /**
       * Raw map from argument name to non-null String. Each instance owns its own map, and the
       * setters change it in place.
       */
      private final HashMap arguments = new HashMap();

      private ActionForgotPasswordVerifyFragmentToForgotPasswordResetFragment(String assertion, String otpTo) {
         // assertion is checked before otpTo, so when both are null the message names assertion.
         if (assertion != null) {
            this.arguments.put("assertion", assertion);
            if (otpTo != null) {
               this.arguments.put("otpTo", otpTo);
            } else {
               throw new IllegalArgumentException("Argument \"otpTo\" is marked as non-null but was passed a null value.");
            }
         } else {
            throw new IllegalArgumentException("Argument \"assertion\" is marked as non-null but was passed a null value.");
         }
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (other != null && this.getClass() == other.getClass()) {
            ForgotPasswordVerifyFragmentDirections.ActionForgotPasswordVerifyFragmentToForgotPasswordResetFragment that = (ForgotPasswordVerifyFragmentDirections.ActionForgotPasswordVerifyFragmentToForgotPasswordResetFragment)other;
            // Compares key presence and then value, first for assertion and then for otpTo; absent
            // or null on both sides counts as equal.
            if (this.arguments.containsKey("assertion") != that.arguments.containsKey("assertion")) {
               return false;
            } else {
               if (this.getAssertion() != null) {
                  if (!this.getAssertion().equals(that.getAssertion())) {
                     return false;
                  }
               } else if (that.getAssertion() != null) {
                  return false;
               }

               if (this.arguments.containsKey("otpTo") != that.arguments.containsKey("otpTo")) {
                  return false;
               } else {
                  if (this.getOtpTo() != null) {
                     if (!this.getOtpTo().equals(that.getOtpTo())) {
                        return false;
                     }
                  } else if (that.getOtpTo() != null) {
                     return false;
                  }

                  // getActionId returns a constant, so for two instances of this class this
                  // comparison always holds once the arguments match.
                  return this.getActionId() == that.getActionId();
               }
            }
         } else {
            return false;
         }
      }

      @Override
      public int getActionId() {
         // Fixed resource id of this action, which does not depend on the arguments.
         return R.id.action_forgotPasswordVerifyFragment_to_forgotPasswordResetFragment;
      }

      @Override
      public Bundle getArguments() {
         // Creates a new bundle on each call. Values are copied only when their key is present, so
         // the map and the bundle hold the same keys.
         Bundle bundle = new Bundle();
         if (this.arguments.containsKey("assertion")) {
            bundle.putString("assertion", (String)this.arguments.get("assertion"));
         }

         if (this.arguments.containsKey("otpTo")) {
            bundle.putString("otpTo", (String)this.arguments.get("otpTo"));
         }

         return bundle;
      }

      public String getAssertion() {
         return (String)this.arguments.get("assertion");
      }

      public String getOtpTo() {
         return (String)this.arguments.get("otpTo");
      }

      @Override
      public int hashCode() {
         int assertionHash;
         int otpToHash;
         int actionId;
         if (this.getAssertion() != null) {
            assertionHash = this.getAssertion().hashCode();
         } else {
            assertionHash = 0;
         }

         if (this.getOtpTo() != null) {
            otpToHash = this.getOtpTo().hashCode();
         } else {
            otpToHash = 0;
         }

         actionId = this.getActionId();
         // Combines 31, both argument hashes and the action id. For example, hashes 99 for
         // assertion and 100 for otpTo give ((99+31)*31+100)*31 + actionId = 128030 + actionId,
         // wrapping on int overflow.
         return ((assertionHash + 31) * 31 + otpToHash) * 31 + actionId;
      }

      /**
       * Changes this action in place and returns it for chaining. The new value then takes part in
       * equals, hashCode and getArguments.
       */
      public ForgotPasswordVerifyFragmentDirections.ActionForgotPasswordVerifyFragmentToForgotPasswordResetFragment setAssertion(String assertion) {
         if (assertion != null) {
            this.arguments.put("assertion", assertion);
            return this;
         } else {
            throw new IllegalArgumentException("Argument \"assertion\" is marked as non-null but was passed a null value.");
         }
      }

      public ForgotPasswordVerifyFragmentDirections.ActionForgotPasswordVerifyFragmentToForgotPasswordResetFragment setOtpTo(String otpTo) {
         if (otpTo != null) {
            this.arguments.put("otpTo", otpTo);
            return this;
         } else {
            throw new IllegalArgumentException("Argument \"otpTo\" is marked as non-null but was passed a null value.");
         }
      }

      @Override
      public String toString() {
         // Prints the action id as a number, followed by both argument values.
         return "ActionForgotPasswordVerifyFragmentToForgotPasswordResetFragment(actionId=" + this.getActionId() + "){assertion=" + this.getAssertion() + ", otpTo=" + this.getOtpTo() + "}";
      }
   }
}
