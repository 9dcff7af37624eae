/*
 * Maps this module's layout resource ids to their generated binding classes for Android data
 * binding. Each registered layout gets an internal number from 1 to 11. getDataBinder translates
 * the resource id to that number, checks that the root view carries the expected tag string, and
 * constructs the matching binding, or returns null for layouts it does not know. The same tag
 * strings back getLayoutId, which maps a tag back to its resource id, and a small table turns
 * bindable property ids back into names.
 */
package com.evtetec.hkdlprofile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetec.hkdlprofile.databinding.ActivityProfileQrCodeBindingImpl;
import com.evtetec.hkdlprofile.databinding.ActivitySignInBindingImpl;
import com.evtetec.hkdlprofile.databinding.EmailMobileTextFieldBindingImpl;
import com.evtetec.hkdlprofile.databinding.FragmentForgotPasswordBindingImpl;
import com.evtetec.hkdlprofile.databinding.FragmentForgotPasswordResetBindingImpl;
import com.evtetec.hkdlprofile.databinding.FragmentForgotPasswordSuccessBindingImpl;
import com.evtetec.hkdlprofile.databinding.FragmentForgotPasswordVerifyBindingImpl;
import com.evtetec.hkdlprofile.databinding.FragmentLoginBindingImpl;
import com.evtetec.hkdlprofile.databinding.FragmentProfileViewQrCodeBindingImpl;
import com.evtetec.hkdlprofile.databinding.HyperionTextFieldBindingImpl;
import com.evtetec.hkdlprofile.databinding.LayoutVerifyCodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1 because SparseIntArray.get returns 0 for absent keys;
   * getDataBinder treats 0 as not handled here, so no layout may be given 0.
   */
  private static final int LAYOUT_ACTIVITYPROFILEQRCODE = 1;

  private static final int LAYOUT_ACTIVITYSIGNIN = 2;

  private static final int LAYOUT_EMAILMOBILETEXTFIELD = 3;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 4;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDRESET = 5;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDSUCCESS = 6;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDVERIFY = 7;

  private static final int LAYOUT_FRAGMENTLOGIN = 8;

  private static final int LAYOUT_FRAGMENTPROFILEVIEWQRCODE = 9;

  private static final int LAYOUT_HYPERIONTEXTFIELD = 10;

  private static final int LAYOUT_LAYOUTVERIFYCODE = 11;

  /**
   * Filled once by the static block below and only read afterwards. Keys are R.layout resource ids
   * and values are the internal numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_qr_code, LAYOUT_ACTIVITYPROFILEQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_mobile_text_field, LAYOUT_EMAILMOBILETEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password_reset, LAYOUT_FRAGMENTFORGOTPASSWORDRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password_success, LAYOUT_FRAGMENTFORGOTPASSWORDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password_verify, LAYOUT_FRAGMENTFORGOTPASSWORDVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_view_qr_code, LAYOUT_FRAGMENTPROFILEVIEWQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hyperion_text_field, LAYOUT_HYPERIONTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_verify_code, LAYOUT_LAYOUTVERIFYCODE);
  }

  /**
   * Binds a single inflated root view. The result is non-null only for a layout registered here
   * whose view tag equals the expected string. An unknown layoutId yields null, and a registered
   * one with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.fragment_login resolves to 8, while any id outside the table resolves to 0
    // and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered here, so untagged views of
      // other layouts return null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals on a string literal, so a non-String tag also fails
      // the check and reaches the IllegalArgumentException, whose message includes the received
      // tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPROFILEQRCODE: {
          if ("layout/activity_profile_qr_code_0".equals(tag)) {
            return new ActivityProfileQrCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILMOBILETEXTFIELD: {
          if ("layout/email_mobile_text_field_0".equals(tag)) {
            return new EmailMobileTextFieldBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for email_mobile_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORDRESET: {
          if ("layout/fragment_forgot_password_reset_0".equals(tag)) {
            return new FragmentForgotPasswordResetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORDSUCCESS: {
          if ("layout/fragment_forgot_password_success_0".equals(tag)) {
            return new FragmentForgotPasswordSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORDVERIFY: {
          if ("layout/fragment_forgot_password_verify_0".equals(tag)) {
            return new FragmentForgotPasswordVerifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          // Example: a view tagged "layout/fragment_login_0" passed with R.layout.fragment_login
          // produces a FragmentLoginBindingImpl built on that view.
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEVIEWQRCODE: {
          if ("layout/fragment_profile_view_qr_code_0".equals(tag)) {
            return new FragmentProfileViewQrCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_view_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_HYPERIONTEXTFIELD: {
          if ("layout/hyperion_text_field_0".equals(tag)) {
            return new HyperionTextFieldBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hyperion_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVERIFYCODE: {
          if ("layout/layout_verify_code_0".equals(tag)) {
            // This binding's constructor takes an array of views, so the single root view is
            // wrapped in a one-element array, matching what the multi-view overload would pass.
            return new LayoutVerifyCodeBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_verify_code is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table, because every registered case either returns or
    // throws.
    return null;
  }

  /**
   * Binds a layout inflated as several sibling root views. Only layout_verify_code is accepted in
   * this form; other registered layouts fall out of the switch and return null, as do unknown ids.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the whole array is passed to the binding
      // unchanged.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTVERIFYCODE: {
          if ("layout/layout_verify_code_0".equals(tag)) {
            return new LayoutVerifyCodeBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_verify_code is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Lists the mappers of the libraries this module builds on, as a new list on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evtetec.hkdluilib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so unknown property ids map to null
    // rather than throwing.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag string yields its R.layout id, and a null or
   * unrecognized tag yields 0, the same not-found value that getDataBinder uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Ids 0 to 3 match the constants in BR, so these names must change along with them.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "description");
      sKeys.put(2, "section");
      sKeys.put(3, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must be exactly the tag literals checked in getDataBinder. A tag spelled differently
     * here would resolve to a layout whose binding then rejects it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_profile_qr_code_0", com.evtetec.hkdlprofile.R.layout.activity_profile_qr_code);
      sKeys.put("layout/activity_sign_in_0", com.evtetec.hkdlprofile.R.layout.activity_sign_in);
      sKeys.put("layout/email_mobile_text_field_0", com.evtetec.hkdlprofile.R.layout.email_mobile_text_field);
      sKeys.put("layout/fragment_forgot_password_0", com.evtetec.hkdlprofile.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_forgot_password_reset_0", com.evtetec.hkdlprofile.R.layout.fragment_forgot_password_reset);
      sKeys.put("layout/fragment_forgot_password_success_0", com.evtetec.hkdlprofile.R.layout.fragment_forgot_password_success);
      sKeys.put("layout/fragment_forgot_password_verify_0", com.evtetec.hkdlprofile.R.layout.fragment_forgot_password_verify);
      sKeys.put("layout/fragment_login_0", com.evtetec.hkdlprofile.R.layout.fragment_login);
      sKeys.put("layout/fragment_profile_view_qr_code_0", com.evtetec.hkdlprofile.R.layout.fragment_profile_view_qr_code);
      sKeys.put("layout/hyperion_text_field_0", com.evtetec.hkdlprofile.R.layout.hyperion_text_field);
      sKeys.put("layout/layout_verify_code_0", com.evtetec.hkdlprofile.R.layout.layout_verify_code);
    }
  }
}
