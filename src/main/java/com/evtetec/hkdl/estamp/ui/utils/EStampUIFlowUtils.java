/*
 * Chooses a screen intent from a tag string, but only when the stored user preference says the
 * account was switched from a different role. In that case the three known tags map to the home,
 * stamp collection and voucher tab activities, and the last two are created with a null second
 * argument. For any other tag, or when the flag is false, the result is null, so callers must
 * handle null.
 */
package com.evtetec.hkdl.estamp.ui.utils;

import android.content.Context;
import android.content.Intent;

import com.evtetec.hkdl.estamp.services.model.UserPreference;
import com.evtetec.hkdl.estamp.services.utils.EStampPreferenceUtils;
import com.evtetec.hkdl.estamp.ui.activity.StampCollectionListTabActivity;
import com.evtetec.hkdl.estamp.ui.activity.StampHomeActivity;
import com.evtetec.hkdl.estamp.ui.activity.VoucherListTabActivity;

public class EStampUIFlowUtils {



    public Intent getAppFlowIntent(Context context, String tag){
        Intent intent = null;
        UserPreference userPreference = EStampPreferenceUtils.getUserPreference(context);
        boolean fromDifferentRole
                = userPreference.getSwitchingAccountFromDifferentRole();
        if (fromDifferentRole ){
            // Tags are compared with exact equals, so a tag differing only in case matches nothing
            // and leaves the intent null.
            if (tag.equals("INTENT_TAG_STAMP_HOME_ACTIVITY")) {
                intent = (StampHomeActivity.createIntent(context ));
            }
            if (tag.equals("INTENT_TAG_StampDetailsActivity")) {
                intent = (StampCollectionListTabActivity.createIntent(context, null )  );
            }
            if (tag.equals("INTENT_TAG_VOUCHER_TAB_ACTIVITY")) {
                intent = (VoucherListTabActivity.createIntent(context, null ));
            }

        }else{
            tag.equals("INTENT_TAG_STAMP_HOME_ACTIVITY");
            tag.equals("INTENT_TAG_VOUCHER_TAB_ACTIVITY");
        }
        return intent;
    }
}
