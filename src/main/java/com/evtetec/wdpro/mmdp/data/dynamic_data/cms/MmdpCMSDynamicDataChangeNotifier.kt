/*
 * Ties the generic change notifier to CMS documents. Listeners registered for MmdpCMSDocument
 * receive each non-null refreshed CMS document.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeListener as MmdpDynamicDataChangeListener
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicDataChangeNotifier

class MmdpCMSDynamicDataChangeNotifier(documentChangeListeners: Set<out MmdpDynamicDataChangeListener<MmdpCMSDocument>>)
    : MmdpDynamicDataChangeNotifier<MmdpCMSDocument>(documentChangeListeners)
