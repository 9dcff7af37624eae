/*
 * Hosts the menu list landing fragment for one facility. createIntent writes the facility_id and
 * facility_name extras. onCreate reads them back under the same keys and hands them to
 * MenuListFragmentLanding.newInstance. The fragment is added only on a fresh start, so a recreated
 * activity keeps the fragment that the fragment manager restores.
 */
package com.evtetec.wdpro.facilityui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.fragments.MenuListFragmentLanding
import com.evtetec.wdpro.commons.BaseActivity

/**
 * Acts as container for the MenuListFragmentLanding
 */
class MenuListDiningActivity : BaseActivity() {

    public companion object MenuListIntentFactory {
        /**
         * Builds the intent that opens this Activity for the given facility
         */
        @JvmStatic
        fun createIntent(context: Context, facilityId: String, facilityName: String?): Intent {
            // These key strings must match the ones read in onCreate. facilityName may be null and
            // is stored as such.
            val intent = Intent(context, MenuListDiningActivity::class.java)
            intent.putExtra("facility_id", facilityId)
            intent.putExtra("facility_name", facilityName)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_list_dining)

        // Both extras are read as nullable. A missing facility_id gives null, which is passed on
        // without a check.
        val facilityId : String? = intent.getStringExtra("facility_id")
        val facilityName : String? = intent.getStringExtra("facility_name")

        val fragment: Fragment

        // Skipping this on recreation keeps a second landing fragment from being added into
        // fragment_container over the restored one.
        if (savedInstanceState == null) {
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            fragment = MenuListFragmentLanding.newInstance(facilityId, facilityName)
            ft.add(R.id.fragment_container, fragment)
            ft.commit()
        }
    }

}
