/*
 * Opens the reset-password screen from a link and returns to FinderActivity after the password has
 * been changed. onCreate takes the change code from the intent's data and passes it to
 * ResetPasswordFragment, which reports success through passwordReset. That method shows a
 * confirmation toast, starts FinderActivity in a new task and finishes this activity.
 */
package com.evtetec.wdpro.park.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.profile_ui.ui.anim.SlidingUpAnimation;
import com.evtetec.wdpro.profile_ui.ui.fragments.ResetPasswordFragment;
import com.evtetec.wdpro.support.activities.SecondLevelActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResetPasswordActivity extends SecondLevelActivity implements ResetPasswordFragment.OnResetPasswordListener {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The lazy group captures the text between the first "/code/" and the next "/from/"; for
    // example ".../code/ab12/from/mail" yields "ab12".
    Pattern pattern = Pattern.compile(Pattern.quote("/code/") + "(.*?)" + Pattern.quote("/from/"));
    Matcher matcher = pattern.matcher(getIntent().getDataString());
    String changeCode = null;

    if (matcher.find()) {
      changeCode = matcher.group(1);
    }

    // When the path holds no code, or only an empty one, the code is read from the "token" query
    // parameter instead.
    if (TextUtils.isEmpty(changeCode)) {
      changeCode = getIntent().getData().getQueryParameter("token");
    }

    if (savedInstanceState == null) {
      navigator.to(ResetPasswordFragment.newInstance(changeCode)).noPush().navigate();
    }
  }

  @Override
  public void passwordReset() {
    Toast.makeText(this, getString(R.string.forgot_password_change_success), Toast.LENGTH_LONG).show();
    Intent intent = new Intent(this, FinderActivity.class);
    // FLAG_ACTIVITY_NEW_TASK starts FinderActivity as a new task, and finish() then removes this
    // screen so Back does not return to the reset form.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    navigator.to(intent).withAnimations(new SlidingUpAnimation()).navigate();
    finish();
  }
}
