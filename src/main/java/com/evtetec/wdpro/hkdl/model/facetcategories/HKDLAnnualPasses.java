/*
 * Enum of annual pass tiers used both as an AnnualPassCategory and as a BrivaNiaHeader filter.
 * Each tier holds a key string, a display name resource and the Schedule.ScheduleType constant of
 * the same name, so a chosen pass can be matched to its block out schedule.
 */
package com.evtetec.wdpro.hkdl.model.facetcategories;

import android.support.annotation.StringRes;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.model.AnnualPassCategory;
import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader;

public enum HKDLAnnualPasses implements AnnualPassCategory<HKDLAnnualPasses>, BrivaNiaHeader.Filter {
    /**
     * Tiers come in pairs, a 10th anniversary card and an older card for each of silver, gold and
     * platinum, and each tier has its own key, label and schedule type.
     */
    BLOCK_OUT_HKDL_10TH_ANNIVERSARY_SILVER("magic-access-silver-card", R.string.accessibility_category_magic_access_10th_anniversary_silver, Schedule.ScheduleType.BLOCK_OUT_HKDL_10TH_ANNIVERSARY_SILVER),
    BLOCK_OUT_HKDL_SILVER("magic-access-old-silver-card", R.string.accessibility_category_magic_access_silver, Schedule.ScheduleType.BLOCK_OUT_HKDL_SILVER),
    BLOCK_OUT_HKDL_10TH_ANNIVERSARY_GOLD("magic-access-gold-card", R.string.accessibility_category_magic_access_10th_anniversary_gold, Schedule.ScheduleType.BLOCK_OUT_HKDL_10TH_ANNIVERSARY_GOLD),
    BLOCK_OUT_HKDL_GOLD("magic-access-old-gold-card", R.string.accessibility_category_magic_access_gold, Schedule.ScheduleType.BLOCK_OUT_HKDL_GOLD),
    BLOCK_OUT_HKDL_10TH_ANNIVERSARY_PLATINUM("magic-access-platinum-card", R.string.accessibility_category_magic_access_10th_anniversary_platinum, Schedule.ScheduleType.BLOCK_OUT_HKDL_10TH_ANNIVERSARY_PLATINUM),
    BLOCK_OUT_HKDL_PLATINUM("magic-access-old-platinum-card", R.string.accessibility_category_magic_access_platinum, Schedule.ScheduleType.BLOCK_OUT_HKDL_PLATINUM);

    private @StringRes
    int displayNameId;
    private String key;
    private Schedule.ScheduleType scheduleType;

    /**
     * Parameters are key, display name id and schedule type. The int and enum types keep the last
     * two from being swapped, but key strings are not checked.
     */
    HKDLAnnualPasses(String key, @StringRes int displayNameId, Schedule.ScheduleType scheduleType) {
        this.displayNameId = displayNameId;
        this.key = key;
        this.scheduleType = scheduleType;
    }

    @Override
    public int getDisplayName() {
        return displayNameId;
    }

    @Override
    public Schedule.ScheduleType getScheduleType() {
        return scheduleType;
    }
}
