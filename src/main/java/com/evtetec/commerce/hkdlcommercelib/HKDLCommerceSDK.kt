/*
 * Maps a sub-feature name and optional parameters to an Intent for one of three commerce screens.
 * The companion factory chooses the target. Two fixed names go to dedicated activities with no
 * extras. Any other name opens the one-platform activity, with string extras taken from the params
 * map.
 */
package com.evtetec.commerce.hkdlcommercelib

import android.content.Context
import android.content.Intent
import com.evtetec.commerce.hkdlcommercelib.features.collectable.CollectableActivity
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.MyPurchaseActivity
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.OnePlatformActivity

class HKDLCommerceSDK(val context: Context) {

    companion object {

        fun createCommerceIntent(
            context: Context, subFeature: String?, params: Map<String, String?>?
        ): Intent {
            // Default target. It is returned without extras when subFeature or params is null.
            val intent = Intent(context, OnePlatformActivity::class.java)
            subFeature?.let {
                when (subFeature) {
                    "mypurchase" -> {
                        return Intent(context, MyPurchaseActivity::class.java)
                    }

                    "collectible" -> {
                        return Intent(context, CollectableActivity::class.java)
                    }

                    else -> {
                        params?.let {
                            // "type" takes precedence over "poi". For example, params {type=a,
                            // poi=p} with subFeature x give subFeature "x.type" and paramsValue
                            // "a".
                            if (params.isNotEmpty() && params.containsKey("type")) {
                                intent.putExtra("subFeature", "$subFeature.type")
                                intent.putExtra("paramsValue", params["type"])
                            } else if (params.isNotEmpty() && params.containsKey("poi")) {
                                intent.putExtra("subFeature", "$subFeature.poi")
                                intent.putExtra("paramsValue", params["poi"])
                            } else {
                                intent.putExtra("subFeature", subFeature)
                            }
                            // Added whenever a poi value is present, even when the type branch was
                            // taken, so that example also carries poiDeeplink "p".
                            params["poi"]?.let {
                                intent.putExtra("poiDeeplink", it)
                            }
                        }
                    }
                }
            }
            return intent
        }
    }
}
