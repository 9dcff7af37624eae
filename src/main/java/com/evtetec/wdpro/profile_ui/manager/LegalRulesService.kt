/*
 * Decides whether the California registration rule applies to an address by comparing its state or
 * province with a string resource. It hands the caller one of two shared Rule objects, whose
 * applyRule passes that decision to its action and returns it.
 */
package com.evtetec.wdpro.profile_ui.manager

import android.content.Context
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.model.MarketingRules
import com.evtetec.wdpro.profile_ui.model.Rule
import com.evtetec.wdpro.service.model.Address
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LegalRulesService @Inject constructor(context: Context) : MarketingRules {

    private val context = context.applicationContext

    override fun californiaRegistrationRule(address: Address?, rule: (Rule) -> Unit) {
        val californiaStateCode = context.getString(R.string.california_state_code)
        // A null address or a null state never matches, so notApplied is passed.
        val applyRule = californiaStateCode == address?.stateOrProvince
        val result = if (applyRule) applied else notApplied
        rule(result)
    }

    private val notApplied: Rule = object : Rule {
        override fun applyRule(action: (Boolean) -> Unit): Boolean {
            action(false)
            return false
        }
    }

    private val applied: Rule = object : Rule {
        override fun applyRule(action: (Boolean) -> Unit): Boolean {
            action(true)
            return true
        }
    }
}
