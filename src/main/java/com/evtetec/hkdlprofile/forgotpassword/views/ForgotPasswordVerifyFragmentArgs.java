/*
 * Carries four required string arguments, areaCode, userInput, assertion and otpTo, for a
 * navigation destination, in a private map keyed by argument name. fromBundle and
 * fromSavedStateHandle read the keys in that fixed order. They throw IllegalArgumentException at
 * the first key that is missing or null, so a returned instance holds all four. Builder does the
 * same construction in code, either from the four values or from an existing instance, and build
 * copies its map into the new instance. toBundle and toSavedStateHandle write the values back
 * under the same keys, while equals, hashCode and toString compare and print all four through the
 * getters.
 */
package com.evtetec.hkdlprofile.forgotpassword.views;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ForgotPasswordVerifyFragmentArgs implements NavArgs {
   /**
    * Raw map from argument name to String value. The only keys ever put are the four argument
    * names, each with a non-null value.
    */
   private final HashMap arguments = new HashMap();

   private ForgotPasswordVerifyFragmentArgs() {
   }

   /**
    * Copies the builder's map entries, so a builder reused after build cannot alter the instance
    * it produced.
    */
   private ForgotPasswordVerifyFragmentArgs(HashMap argumentsMap) {
      this.arguments.putAll(argumentsMap);
   }

   /**
    * Returns this instance's own map, not a copy; the copying Builder constructor takes its own
    * entries from it with putAll.
    */
   static HashMap argumentsOf(ForgotPasswordVerifyFragmentArgs args) {
      return args.arguments;
   }

   public static ForgotPasswordVerifyFragmentArgs fromBundle(Bundle bundle) {
      ForgotPasswordVerifyFragmentArgs args = new ForgotPasswordVerifyFragmentArgs();
      // Set before any value is read, so the bundle has a loader when it unpacks its stored
      // contents.
      bundle.setClassLoader(ForgotPasswordVerifyFragmentArgs.class.getClassLoader());
      // Keys are checked in a fixed order: areaCode, userInput, assertion, otpTo. When several are
      // missing, the message names the first of them; for example, a bundle holding only otpTo
      // fails on areaCode.
      if (bundle.containsKey("areaCode")) {
         // getString returns null both for a stored null and for a value of another type, and both
         // cases end in the non-null error below.
         String areaCode = bundle.getString("areaCode");
         if (areaCode != null) {
            args.arguments.put("areaCode", areaCode);
         } else {
            throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"areaCode\" is missing and does not have an android:defaultValue");
      }

      if (bundle.containsKey("userInput")) {
         String userInput = bundle.getString("userInput");
         if (userInput != null) {
            args.arguments.put("userInput", userInput);
         } else {
            throw new IllegalArgumentException("Argument \"userInput\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"userInput\" is missing and does not have an android:defaultValue");
      }

      if (bundle.containsKey("assertion")) {
         String assertion = bundle.getString("assertion");
         if (assertion != null) {
            args.arguments.put("assertion", assertion);
         } else {
            throw new IllegalArgumentException("Argument \"assertion\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"assertion\" is missing and does not have an android:defaultValue");
      }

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
      // Reaching this point means all four keys were present with non-null values.
      return args;
   }

   public static ForgotPasswordVerifyFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
      ForgotPasswordVerifyFragmentArgs args = new ForgotPasswordVerifyFragmentArgs();
      // Uses the same key order and the same error messages as fromBundle.
      if (savedStateHandle.contains("areaCode")) {
         // A stored value that is not a String makes this cast throw ClassCastException instead of
         // the IllegalArgumentException used for null.
         String areaCode = (String)savedStateHandle.get("areaCode");
         if (areaCode != null) {
            args.arguments.put("areaCode", areaCode);
         } else {
            throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"areaCode\" is missing and does not have an android:defaultValue");
      }

      if (savedStateHandle.contains("userInput")) {
         String userInput = (String)savedStateHandle.get("userInput");
         if (userInput != null) {
            args.arguments.put("userInput", userInput);
         } else {
            throw new IllegalArgumentException("Argument \"userInput\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"userInput\" is missing and does not have an android:defaultValue");
      }

      if (savedStateHandle.contains("assertion")) {
         String assertion = (String)savedStateHandle.get("assertion");
         if (assertion != null) {
            args.arguments.put("assertion", assertion);
         } else {
            throw new IllegalArgumentException("Argument \"assertion\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"assertion\" is missing and does not have an android:defaultValue");
      }

      if (savedStateHandle.contains("otpTo")) {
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
         ForgotPasswordVerifyFragmentArgs that = (ForgotPasswordVerifyFragmentArgs)other;
         // Each argument is compared in two steps: first whether the key is present on both sides,
         // then a value comparison that handles null. The getters return null for absent keys, so
         // absence on both sides counts as equal. The first argument that differs returns false,
         // checking in the order areaCode, userInput, assertion, otpTo.
         if (this.arguments.containsKey("areaCode") != that.arguments.containsKey("areaCode")) {
            return false;
         } else {
            if (this.getAreaCode() != null) {
               if (!this.getAreaCode().equals(that.getAreaCode())) {
                  return false;
               }
            } else if (that.getAreaCode() != null) {
               return false;
            }

            if (this.arguments.containsKey("userInput") != that.arguments.containsKey("userInput")) {
               return false;
            } else {
               if (this.getUserInput() != null) {
                  if (!this.getUserInput().equals(that.getUserInput())) {
                     return false;
                  }
               } else if (that.getUserInput() != null) {
                  return false;
               }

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

                     // All four arguments matched in both presence and value.
                     return true;
                  }
               }
            }
         }
      } else {
         return false;
      }
   }

   /**
    * Returns null if the key is absent, which never happens for instances built by this class's
    * factories or Builder.
    */
   public String getAreaCode() {
      return (String)this.arguments.get("areaCode");
   }

   public String getAssertion() {
      return (String)this.arguments.get("assertion");
   }

   public String getOtpTo() {
      return (String)this.arguments.get("otpTo");
   }

   public String getUserInput() {
      return (String)this.arguments.get("userInput");
   }

   @Override
   public int hashCode() {
      int areaCodeHash;
      int userInputHash;
      int assertionHash;
      // Null values hash as 0, matching equals, which treats two nulls as equal.
      if (this.getAreaCode() != null) {
         areaCodeHash = this.getAreaCode().hashCode();
      } else {
         areaCodeHash = 0;
      }

      if (this.getUserInput() != null) {
         userInputHash = this.getUserInput().hashCode();
      } else {
         userInputHash = 0;
      }

      if (this.getAssertion() != null) {
         assertionHash = this.getAssertion().hashCode();
      } else {
         assertionHash = 0;
      }

      int otpToHash;
      if (this.getOtpTo() != null) {
         otpToHash = this.getOtpTo().hashCode();
      } else {
         otpToHash = 0;
      }

      // Folds the four hashes from left to right with multiplier 31. For example, hashes 97, 98,
      // 99 and 100 (the strings "a" to "d") give 31+97=128, then 128*31+98=4066, then
      // 4066*31+99=126145, then 126145*31+100=3910595. Larger values wrap on int overflow, and the
      // result stays the same for equal arguments.
      return 31 * (31 * (31 * (31 + areaCodeHash) + userInputHash) + assertionHash) + otpToHash;
   }

   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      // Each key is copied only if present, so the bundle mirrors the map and fromBundle can read
      // it back into an equal instance.
      if (this.arguments.containsKey("areaCode")) {
         bundle.putString("areaCode", (String)this.arguments.get("areaCode"));
      }

      if (this.arguments.containsKey("userInput")) {
         bundle.putString("userInput", (String)this.arguments.get("userInput"));
      }

      if (this.arguments.containsKey("assertion")) {
         bundle.putString("assertion", (String)this.arguments.get("assertion"));
      }

      if (this.arguments.containsKey("otpTo")) {
         bundle.putString("otpTo", (String)this.arguments.get("otpTo"));
      }

      return bundle;
   }

   public SavedStateHandle toSavedStateHandle() {
      // Creates a new handle on each call and fills it with the same keys, in the same order, as
      // toBundle.
      SavedStateHandle savedStateHandle = new SavedStateHandle();
      if (this.arguments.containsKey("areaCode")) {
         savedStateHandle.set("areaCode", (String)this.arguments.get("areaCode"));
      }

      if (this.arguments.containsKey("userInput")) {
         savedStateHandle.set("userInput", (String)this.arguments.get("userInput"));
      }

      if (this.arguments.containsKey("assertion")) {
         savedStateHandle.set("assertion", (String)this.arguments.get("assertion"));
      }

      if (this.arguments.containsKey("otpTo")) {
         savedStateHandle.set("otpTo", (String)this.arguments.get("otpTo"));
      }

      return savedStateHandle;
   }

   @Override
   public String toString() {
      // Null values would print as the word null through string concatenation.
      return "ForgotPasswordVerifyFragmentArgs{areaCode=" + this.getAreaCode() + ", userInput=" + this.getUserInput() + ", assertion=" + this.getAssertion() + ", otpTo=" + this.getOtpTo() + "}";
   }

   public static final class Builder {
      /**
       * Assigned in each constructor, so each builder owns a separate map.
       */
      private final HashMap arguments;

      /**
       * Copies the original's entries, so setters on this builder leave the original instance
       * unchanged.
       */
      public Builder(ForgotPasswordVerifyFragmentArgs original) {
         this.arguments = new HashMap();
         this.arguments.putAll(ForgotPasswordVerifyFragmentArgs.argumentsOf(original));
      }

      /**
       * Validates in parameter order and throws at the first null, naming that argument. For
       * example, if both assertion and otpTo are null, the error reports assertion.
       */
      public Builder(String areaCode, String userInput, String assertion, String otpTo) {
         this.arguments = new HashMap();
         if (areaCode != null) {
            this.arguments.put("areaCode", areaCode);
         } else {
            throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
         }

         if (userInput != null) {
            this.arguments.put("userInput", userInput);
         } else {
            throw new IllegalArgumentException("Argument \"userInput\" is marked as non-null but was passed a null value.");
         }

         if (assertion != null) {
            this.arguments.put("assertion", assertion);
         } else {
            throw new IllegalArgumentException("Argument \"assertion\" is marked as non-null but was passed a null value.");
         }

         if (otpTo != null) {
            this.arguments.put("otpTo", otpTo);
         } else {
            throw new IllegalArgumentException("Argument \"otpTo\" is marked as non-null but was passed a null value.");
         }
      }

      /**
       * Can be called repeatedly; each call yields a new instance holding a copy of the builder's
       * current values.
       */
      public ForgotPasswordVerifyFragmentArgs build() {
         return new ForgotPasswordVerifyFragmentArgs(this.arguments);
      }

      /**
       * Reads the builder's current value, which the constructors ensure is non-null.
       */
      public String getAreaCode() {
         return (String)this.arguments.get("areaCode");
      }

      public String getAssertion() {
         return (String)this.arguments.get("assertion");
      }

      public String getOtpTo() {
         return (String)this.arguments.get("otpTo");
      }

      public String getUserInput() {
         return (String)this.arguments.get("userInput");
      }

      /**
       * Each setter returns this for chaining and rejects null, keeping every argument non-null up
       * to build.
       */
      public ForgotPasswordVerifyFragmentArgs.Builder setAreaCode(String areaCode) {
         if (areaCode != null) {
            this.arguments.put("areaCode", areaCode);
            return this;
         } else {
            throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
         }
      }

      public ForgotPasswordVerifyFragmentArgs.Builder setAssertion(String assertion) {
         if (assertion != null) {
            this.arguments.put("assertion", assertion);
            return this;
         } else {
            throw new IllegalArgumentException("Argument \"assertion\" is marked as non-null but was passed a null value.");
         }
      }

      public ForgotPasswordVerifyFragmentArgs.Builder setOtpTo(String otpTo) {
         if (otpTo != null) {
            this.arguments.put("otpTo", otpTo);
            return this;
         } else {
            throw new IllegalArgumentException("Argument \"otpTo\" is marked as non-null but was passed a null value.");
         }
      }

      public ForgotPasswordVerifyFragmentArgs.Builder setUserInput(String userInput) {
         if (userInput != null) {
            this.arguments.put("userInput", userInput);
            return this;
         } else {
            throw new IllegalArgumentException("Argument \"userInput\" is marked as non-null but was passed a null value.");
         }
      }
   }
}
