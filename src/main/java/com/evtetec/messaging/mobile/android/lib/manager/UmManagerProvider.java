package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;

/**
 * Use to get a manager for a set of APIs exposed by Universal Messaging.
 */
public class UmManagerProvider {

    /**
     * Used to get a manager for Guest related APIs
     *
     * @return a UmGuestManager
     */
    public static UmGuestManager getUmGuestManager() {
        // Looked up through BeansContainer on every call and never stored here, so this class
        // keeps no state of its own.
        return BeansContainer.getInstance().getUmGuestManager();
    }

    /**
     * Used to get a manager for List related APIs
     *
     * @return a UmListManager
     */
    public static UmListManager getUmListManager() {
        return BeansContainer.getInstance().getUmListManager();
    }

    /**
     * Used to get a manager for Inbox related APIs
     *
     * @return a UmInboxManager
     */
    public static UmInboxManager getUmInboxManager() {
        return BeansContainer.getInstance().getUmInboxManager();
    }
}
