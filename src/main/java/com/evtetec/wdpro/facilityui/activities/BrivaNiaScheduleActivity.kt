package com.evtetec.wdpro.facilityui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.support.activities.ScreenTypeActivity
import brivania.BrivaNiaScheduleFragment

class BrivaNiaScheduleActivity : ScreenTypeActivity(), BrivaNiaScheduleFragment.TitleHost {

    /**
     * Factory method to return an Intent for launching this Activity for a given schedule
     *
     * @param context Usually the current Activity; may be an Application context
     * @param schedule The schedule type to show
     */
    companion object {
        @JvmStatic
        fun createIntent(context: Context, schedule: String): Intent =
                Intent(context, BrivaNiaScheduleActivity::class.java)
                        .apply {
                            putExtra("schedule_type", schedule)
                            // Opens this activity as a stacked screen type.
                            putExtra("valdelio_extra_activity_type", ScreenType.STACK)
                        }
    }

    override fun setTitle(title: String) =
            stackComponent.setTitleAndContentDescription(title, title)

    override fun useThirdLevelAnimation(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation, because after recreation the restored
        // fragment is kept and adding it again would stack a duplicate. A missing schedule extra
        // leaves the screen empty.
        savedInstanceState ?: intent.getStringExtra("schedule_type")?.also {
            navigator.to(BrivaNiaScheduleFragment.newInstance(it)).noPush().navigate()
        }
        stackComponent.showDismissNavigation()
    }
}
