/*
 * Second step of a phone-based reset: the guest types a numeric code, and verify sends the phone
 * number, the code and the birthdate to ProfileManager. A successful VerifyCodeEvent gives the
 * response's swid and the entered code to the host through OnResetPasswordViaPinCodeListener,
 * while failures show an expiry banner or a general one. The resend link starts unclickable and
 * becomes clickable after the pin_code_interval delay, posted to a main-looper Handler as a
 * refreshUI task; each resend starts that delay again. The host activity must implement the
 * listener, which is held only while the fragment is attached.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.service.model.VerifyCodeResponse;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.google.common.base.Strings;
import com.squareup.otto.Subscribe;

import java.util.Date;

public class ForgotPasswordPinCodeFragment  extends ProfileBaseFragment  {
  private OnResetPasswordViaPinCodeListener mListener;
  private TextView screenNameTextView;
  private TextView txtResendPinCode;
  private TextView txtTitle;
  private Button btnVerifyPinCode;
  private FloatLabelTextField txtEntercode;
  private String phoneNumber;
  /**
   * Read from the arguments and may stay null; it is sent with both the resend and the verify
   * requests.
   */
  private Date birthday;
  /**
   * Created in onCreateView before the first post; the resend click uses it and can only happen
   * after the view exists.
   */
  private Handler handler;
  /**
   * Set to true when verification reports an expired code.
   */
  private Boolean isPinCodeExpired;

   public static ForgotPasswordPinCodeFragment newInstance(String phoneNumber, Date birthdate) {
    ForgotPasswordPinCodeFragment fragment = new ForgotPasswordPinCodeFragment();
    Bundle args = new Bundle();
    args.putCharSequence("phoneNumber", phoneNumber);
    args.putSerializable("birthdate", birthdate);
    fragment.setArguments(args);
     return fragment;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      mListener = (OnResetPasswordViaPinCodeListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString()
          + " must implement OnResetPasswordViaPinCodeListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Without a phone number in the arguments, neither value is read, and both requests are sent
    // with nulls.
    if (getArguments() != null && getArguments().containsKey("phoneNumber")) {
      this.phoneNumber = getArguments().getCharSequence("phoneNumber").toString();
      //for getting birthday parameter.
      if (getArguments().containsKey("birthdate")){
         this.birthday = (Date) getArguments().getSerializable("birthdate");
       }
    }
    View view = inflater.inflate(R.layout.fragment_forgot_password_pin_code, container, false);
    screenNameTextView = (TextView) view.findViewById(R.id.txt_screen_name);
    screenNameTextView.setText(R.string.heading_enter_code);

    txtTitle = (TextView)view.findViewById(R.id.txt_title);
    // The expiry-time integer resource fills the title's format placeholder.
    txtTitle.setText(String.format(getString(R.string.pin_code_title),this.getResources().getInteger(R.integer.pin_code_expire_time)));

    txtEntercode = (FloatLabelTextField) view.findViewById(R.id.txt_enter_code);
    txtEntercode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
    txtEntercode.getEditText().addTextChangedListener(new InputChangeListener());

    txtResendPinCode = (TextView) view.findViewById(R.id.txt_resend_pin_code);
    txtResendPinCode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        analyticsHelper.trackAction("SMSSendNewPin", AnalyticsConstants.ACCOUNT_LINK_CATEGORY_CONTEXT_ENTRY);

        // Resending uses the same reset request as the first step, with the phone number as the
        // identifier.
        profileManager.resetPasswordViaEmail(phoneNumber, birthday);
        enterCodeSetting(false);
        // The resource holds seconds; a value of 30 would post the task 30000 ms later.
        handler.postDelayed(new refreshUI(), getResources().getInteger(R.integer.pin_code_interval) * 1000);
      }
    });

    btnVerifyPinCode = (Button) view.findViewById(R.id.btn_verify_pin_code);
    btnVerifyPinCode.setEnabled(false);
    btnVerifyPinCode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        analyticsHelper.trackAction("SMSEnterCodeContinue",AnalyticsConstants.ACCOUNT_LINK_CATEGORY_CONTEXT_ENTRY);
        profileManager.verifyCode(phoneNumber,txtEntercode.getText(),birthday);
      }

    });

    // The resend link starts unclickable until the first interval has passed.
    enterCodeSetting(false);
    handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(new refreshUI(), getResources().getInteger(R.integer.pin_code_interval) * 1000);

    return view;
  }

  /**
   * Clickability is always set, but the color only while added, because getResources needs an
   * attached fragment and the delayed task may run after detach.
   */
  private void enterCodeSetting(boolean ResendClickable) {
    txtResendPinCode.setClickable(ResendClickable);
    if (isAdded()) {
      txtResendPinCode.setTextColor(ResendClickable ? getResources().getColor(R.color.disney_blue) : getResources().getColor(R.color.dark_blue));
    }
  }

  private class InputChangeListener implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

      // Verify is enabled exactly when the code field is non-empty.
      if (!Strings.isNullOrEmpty(txtEntercode.getText()) )
        btnVerifyPinCode.setEnabled(true);
      else
        btnVerifyPinCode.setEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  }

  /**
   * Posted with a delay to re-enable the resend link when the interval ends.
   */
  public  class refreshUI implements Runnable{
    @Override
    public void run() {
      enterCodeSetting(true);
    }
  }

  @Subscribe
  public void onVerifyPinCode(ProfileManager.VerifyCodeEvent event) {
    if (event.isSuccess()) {
      VerifyCodeResponse pinCodeResponse =event.getPayload();
      // The swid comes from the verify response, and the code is re-read from the field.
      mListener .onResetPassword(pinCodeResponse.getSwid(),txtEntercode.getText());
    }else{
      // An expired code and any other failure show different banners with different analytics ids.
      if (event.isPinCodeExpired()){
        isPinCodeExpired=true;
        String errorMessage = getString(R.string.pin_code_expire);
        Banner.from(errorMessage, "ERROR_PIN_CODE_EXPIRE", getActivity() )
            .cancelable().withAnalytics(analyticsHelper, Banner.BannerType.ERROR).show();
      }else{
        String errorMessage = getString(R.string.pin_code_info_verify_failed);
        Banner.from(errorMessage, "ERROR_SERVICE_UNAVAILABLE", getActivity() )
            .cancelable().withAnalytics(analyticsHelper, Banner.BannerType.ERROR).show();
      }
    }

  }

  /**
   * Extends the signature calls to communicate with the outside.
   */
  public interface OnResetPasswordViaPinCodeListener {
    public void onResetPassword(String swid,String pinCode);

  }

  @Override
  public String getAnalyticsPageName() {
      // The page name stays the same whether verification later succeeds or fails.
      return "tools/forgotpassword/sms/success";
  }
}
