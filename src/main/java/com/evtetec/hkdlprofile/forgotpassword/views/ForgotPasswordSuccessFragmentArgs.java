/*
 * Carries one required string argument, otpTo, for a navigation destination, keeping it in a
 * private map keyed by the argument name. Instances come only from fromBundle,
 * fromSavedStateHandle or Builder.build. Each of these rejects a missing or null otpTo with
 * IllegalArgumentException, so every built instance holds the key with a non-null value. toBundle
 * and toSavedStateHandle write the value back under the same key, and equals, hashCode and
 * toString all read it through getOtpTo.
 */
package com.evtetec.hkdlprofile.forgotpassword.views;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ForgotPasswordSuccessFragmentArgs implements NavArgs {
   /**
    * Raw map from argument name to value. The only key ever put is "otpTo", always with a non-null
    * String.
    */
   private final HashMap arguments = new HashMap();

   private ForgotPasswordSuccessFragmentArgs() {
   }

   /**
    * Copies the builder's entries into this instance's own map, so later setter calls on the
    * builder do not change an instance that was already built.
    */
   private ForgotPasswordSuccessFragmentArgs(HashMap argumentsMap) {
      this.arguments.putAll(argumentsMap);
   }

   /**
    * Hands back this instance's own map rather than a copy; Builder(original) then copies the
    * entries out with putAll.
    */
   static HashMap argumentsOf(ForgotPasswordSuccessFragmentArgs args) {
      return args.arguments;
   }

   public static ForgotPasswordSuccessFragmentArgs fromBundle(Bundle bundle) {
      ForgotPasswordSuccessFragmentArgs args = new ForgotPasswordSuccessFragmentArgs();
      // The class loader is set before any key is read, so the bundle has it when it unpacks its
      // stored values.
      bundle.setClassLoader(ForgotPasswordSuccessFragmentArgs.class.getClassLoader());
      // A missing key and a key mapped to null fail with different messages. getString also yields
      // null when the stored value is not a String.
      if (bundle.containsKey("otpTo")) {
         String otpTo = bundle.getString("otpTo");
         if (otpTo != null) {
            args.arguments.put("otpTo", otpTo);
         } else {
            throw new IllegalArgumentException("Argument \"otpTo\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"otpTo\" is missing and does not have an android:defaultValue");
      }
      return args;
   }

   public static ForgotPasswordSuccessFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
      ForgotPasswordSuccessFragmentArgs args = new ForgotPasswordSuccessFragmentArgs();
      if (savedStateHandle.contains("otpTo")) {
         // If a non-String value is stored under this key, the cast throws ClassCastException
         // rather than IllegalArgumentException.
         String otpTo = (String)savedStateHandle.get("otpTo");
         if (otpTo != null) {
            args.arguments.put("otpTo", otpTo);
         } else {
            throw new IllegalArgumentException("Argument \"otpTo\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"otpTo\" is missing and does not have an android:defaultValue");
      }
      return args;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         ForgotPasswordSuccessFragmentArgs that = (ForgotPasswordSuccessFragmentArgs)other;
         // Compares whether the key is present first, then compares the values with null handled.
         // getOtpTo returns null for an absent key, so two instances that both lack it count as
         // equal.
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

            return true;
         }
      } else {
         return false;
      }
   }

   public String getOtpTo() {
      return (String)this.arguments.get("otpTo");
   }

   @Override
   public int hashCode() {
      int otpToHash;
      if (this.getOtpTo() != null) {
         otpToHash = this.getOtpTo().hashCode();
      } else {
         otpToHash = 0;
      }

      // Seeds with 31 and adds the value's hash, or 0 for null, to stay consistent with equals.
      // For example, otpTo "a" hashes to 97, giving 31 + 97 = 128.
      return 31 + otpToHash;
   }

   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      // Writes the key only when it is present, so the bundle holds exactly the keys in the map.
      if (this.arguments.containsKey("otpTo")) {
         bundle.putString("otpTo", (String)this.arguments.get("otpTo"));
      }

      return bundle;
   }

   public SavedStateHandle toSavedStateHandle() {
      // Returns a fresh handle on each call; changes made to it do not flow back into this
      // instance.
      SavedStateHandle savedStateHandle = new SavedStateHandle();
      if (this.arguments.containsKey("otpTo")) {
         savedStateHandle.set("otpTo", (String)this.arguments.get("otpTo"));
      }

      return savedStateHandle;
   }

   @Override
   public String toString() {
      return "ForgotPasswordSuccessFragmentArgs{otpTo=" + this.getOtpTo() + "}";
   }

   public static final class Builder {
      private final HashMap arguments = new HashMap();

      /**
       * Starts from a copy of an existing instance's arguments, so the setters here leave the
       * original untouched.
       */
      public Builder(ForgotPasswordSuccessFragmentArgs original) {
         this.arguments.putAll(ForgotPasswordSuccessFragmentArgs.argumentsOf(original));
      }

      /**
       * Rejects null at construction, so every builder already holds otpTo before build is called.
       */
      public Builder(String otpTo) {
         if (otpTo != null) {
            this.arguments.put("otpTo", otpTo);
         } else {
            throw new IllegalArgumentException("Argument \"otpTo\" is marked as non-null but was passed a null value.");
         }
      }

      public ForgotPasswordSuccessFragmentArgs build() {
         return new ForgotPasswordSuccessFragmentArgs(this.arguments);
      }

      public String getOtpTo() {
         return (String)this.arguments.get("otpTo");
      }

      /**
       * Returns this so calls can be chained. A null argument throws and leaves the previous value
       * in place.
       */
      public ForgotPasswordSuccessFragmentArgs.Builder setOtpTo(String otpTo) {
         if (otpTo != null) {
            this.arguments.put("otpTo", otpTo);
            return this;
         } else {
            throw new IllegalArgumentException("Argument \"otpTo\" is marked as non-null but was passed a null value.");
         }
      }
   }
}
