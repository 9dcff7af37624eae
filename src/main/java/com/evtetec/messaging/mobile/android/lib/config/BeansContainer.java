/*
 * Lazily builds and caches one shared instance of each service, manager and provider of the
 * messaging library, keyed by class in a single map. Each getter checks the map and, on a miss,
 * constructs the object, taking its constructor arguments from the other getters. So the first
 * request for a high-level object such as the guest manager builds its whole dependency chain
 * depth-first, and later requests reuse the cached pieces. Objects such as SettingsProvider and
 * SessionHolder are therefore the same instance in every service that receives them. getInstance
 * supplies a process-wide container, while the public constructor lets a caller supply its own
 * map.
 */
package com.evtetec.messaging.mobile.android.lib.config;

import com.evtetec.messaging.mobile.android.lib.manager.AutoGuestIdProvider;
import com.evtetec.messaging.mobile.android.lib.manager.GuestManager;
import com.evtetec.messaging.mobile.android.lib.manager.InboxManager;
import com.evtetec.messaging.mobile.android.lib.manager.ListManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmGuestManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmInboxManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmListManager;
import com.evtetec.messaging.mobile.android.lib.service.DeviceService;
import com.evtetec.messaging.mobile.android.lib.service.GuestService;
import com.evtetec.messaging.mobile.android.lib.service.GuestSessionService;
import com.evtetec.messaging.mobile.android.lib.service.InboxService;
import com.evtetec.messaging.mobile.android.lib.service.ListService;
import com.evtetec.messaging.mobile.android.lib.service.ProfileService;
import com.evtetec.messaging.mobile.android.lib.service.TaskExecutor;
import com.evtetec.messaging.mobile.android.lib.service.TaskPreExecutor;
import com.evtetec.messaging.mobile.android.lib.service.VersionService;
import com.evtetec.messaging.mobile.android.lib.util.DefaultProfileSelector;
import com.evtetec.messaging.mobile.android.lib.webService.WebServiceFactory;
import com.evtetec.messaging.mobile.android.lib.webService.authz.AuthZTokenProvider;
import com.evtetec.messaging.mobile.android.lib.webService.authz.AuthZWebServiceFactory;
import com.evtetec.messaging.mobile.android.lib.webService.authz.CurrentTokenHolder;
import com.evtetec.messaging.mobile.android.lib.webService.session.SessionHolder;

import java.util.HashMap;

public class BeansContainer {

    /**
     * Created on the first getInstance call; containers built with the public constructor are
     * separate and are never stored here.
     */
    private static BeansContainer instance;
    /**
     * Maps a lookup key to the single instance for that key. A getter returns whatever is already
     * stored under its key, so entries placed in the map beforehand replace the default
     * construction, and a stored value of the wrong type makes the getter's cast throw
     * ClassCastException.
     */
    private HashMap<Class, Object> beans;

    /**
     * The field is a plain assignment, so this container works on the caller's own map and later
     * changes the caller makes to it are visible to the getters.
     */
    public BeansContainer(HashMap<Class, Object> beans) {
        this.beans = beans;
    }

    public static BeansContainer getInstance() {
        if (instance == null) {
            instance = new BeansContainer(new HashMap<>());
        }
        return instance;
    }

    /**
     * Builds the web service factory and the token holder first through their getters, then stores
     * the provider; a second call returns the same object.
     */
    public AuthZTokenProvider getTokenProvider() {
        if (!beans.containsKey(AuthZTokenProvider.class)) {
            beans.put(AuthZTokenProvider.class, new AuthZTokenProvider(getAuthZWebServiceFactory(), getCurrentTokenHolder()));
        }
        return (AuthZTokenProvider) beans.get(AuthZTokenProvider.class);
    }

    private CurrentTokenHolder getCurrentTokenHolder() {
        if (!beans.containsKey(CurrentTokenHolder.class)) {
            beans.put(CurrentTokenHolder.class, new CurrentTokenHolder());
        }
        return (CurrentTokenHolder) beans.get(CurrentTokenHolder.class);
    }

    private AuthZWebServiceFactory getAuthZWebServiceFactory() {
        if (!beans.containsKey(AuthZWebServiceFactory.class)) {
            beans.put(AuthZWebServiceFactory.class, new AuthZWebServiceFactory(getSettingsProvider()));
        }
        return (AuthZWebServiceFactory) beans.get(AuthZWebServiceFactory.class);
    }

    public GuestService getGuestService() {
        if (!beans.containsKey(GuestService.class)) {
            // Arguments are evaluated before put, so each nested getter stores its own dependency
            // first and this key is added last. getWebServiceFactory, the first argument, creates
            // SettingsProvider, and the later getDeviceIdProvider and getSettingsProvider
            // arguments receive that same instance.
            beans.put(GuestService.class, new GuestService(
                    getWebServiceFactory(),
                    getProfileService(),
                    getDeviceIdProvider(),
                    getDeviceService(),
                    getSettingsProvider(),
                    getSessionHolder()));
        }
        return (GuestService) beans.get(GuestService.class);
    }

    public ListService getListService() {
        if (!beans.containsKey(ListService.class)) {
            beans.put(ListService.class, new ListService(getWebServiceFactory(), getSettingsProvider()));
        }
        return (ListService) beans.get(ListService.class);
    }

    public DeviceService getDeviceService() {
        if (!beans.containsKey(DeviceService.class)) {
            beans.put(DeviceService.class, new DeviceService(getContextProvider(), getVersionService()));
        }
        return (DeviceService) beans.get(DeviceService.class);
    }

    public VersionService getVersionService() {
        if (!beans.containsKey(VersionService.class)) {
            beans.put(VersionService.class, new VersionService(getContextProvider()));
        }
        return (VersionService) beans.get(VersionService.class);
    }

    public InboxService getInboxService() {
        if (!beans.containsKey(InboxService.class)) {
            beans.put(InboxService.class, new InboxService(getWebServiceFactory(), getSessionHolder(), getSettingsProvider()));
        }
        return (InboxService) beans.get(InboxService.class);
    }

    /**
     * Depends on getGuestService, so calling this first also builds the guest service and
     * everything it needs. The getters form no cycle; a getter that reached itself again through
     * its own arguments would recurse until StackOverflowError.
     */
    public GuestSessionService getSessionService() {
        if (!beans.containsKey(GuestSessionService.class)) {
            beans.put(GuestSessionService.class, new GuestSessionService(
                    getGuestService(),
                    getAutoGuestIdProvider(),
                    getSessionHolder()));
        }
        return (GuestSessionService) beans.get(GuestSessionService.class);
    }

    public SessionHolder getSessionHolder() {
        if (!beans.containsKey(SessionHolder.class)) {
            beans.put(SessionHolder.class, new SessionHolder());
        }
        return (SessionHolder) beans.get(SessionHolder.class);
    }

    public ProfileService getProfileService() {
        if (!beans.containsKey(ProfileService.class)) {
            beans.put(ProfileService.class, new ProfileService(getWebServiceFactory(), getSessionHolder()));
        }
        return (ProfileService) beans.get(ProfileService.class);
    }

    /**
     * Public, so outside callers get the same provider object that GuestService received,
     * including its force-registration flag.
     */
    public DeviceIdProvider getDeviceIdProvider() {
        if (!beans.containsKey(DeviceIdProvider.class)) {
            beans.put(DeviceIdProvider.class, new DeviceIdProvider(getContextProvider(), getSettingsProvider(), getVersionService()));
        }
        return (DeviceIdProvider) beans.get(DeviceIdProvider.class);
    }

    /**
     * Protected rather than private, so a subclass can override it to supply another context
     * source. Every getter here that needs a context goes through this method.
     */
    protected ContextProvider getContextProvider() {
        if (!beans.containsKey(ContextProvider.class)) {
            beans.put(ContextProvider.class, new ContextProvider());
        }
        return (ContextProvider) beans.get(ContextProvider.class);
    }

    private WebServiceFactory getWebServiceFactory() {
        if (!beans.containsKey(WebServiceFactory.class)) {
            beans.put(WebServiceFactory.class, new WebServiceFactory(getSettingsProvider()));
        }
        return (WebServiceFactory) beans.get(WebServiceFactory.class);
    }

    public SettingsProvider getSettingsProvider() {
        if (!beans.containsKey(SettingsProvider.class)) {
            beans.put(SettingsProvider.class, new SettingsProvider());
        }
        return (SettingsProvider) beans.get(SettingsProvider.class);
    }

    /**
     * Stored under the UmGuestManager interface key even though the object built is a
     * GuestManager, so a map pre-filled with another UmGuestManager under that key is returned
     * instead. The list and inbox manager getters follow the same pattern.
     */
    public UmGuestManager getUmGuestManager() {
        if (!beans.containsKey(UmGuestManager.class)) {
            beans.put(UmGuestManager.class, new GuestManager(
                    getTaskPreExecutor(),
                    getGuestService(),
                    getSessionService(),
                    getDefaultProfileSelector()));
        }
        return (UmGuestManager) beans.get(UmGuestManager.class);
    }

    /**
     * Shared by all three manager getters, so the guest, list and inbox managers run their tasks
     * through one TaskPreExecutor, and that executor holds the session service.
     */
    private TaskPreExecutor getTaskPreExecutor() {
        if (!beans.containsKey(TaskPreExecutor.class)) {
            beans.put(TaskPreExecutor.class, new TaskPreExecutor(getTaskExecutor(), getSessionService()));
        }
        return (TaskPreExecutor) beans.get(TaskPreExecutor.class);
    }

    public UmListManager getUmListManager() {
        if (!beans.containsKey(UmListManager.class)) {
            beans.put(UmListManager.class, new ListManager(getTaskPreExecutor(), getListService()));
        }
        return (UmListManager) beans.get(UmListManager.class);
    }

    public UmInboxManager getUmInboxManager() {
        if (!beans.containsKey(UmInboxManager.class)) {
            beans.put(UmInboxManager.class, new InboxManager(getTaskPreExecutor(), getInboxService()));
        }
        return (UmInboxManager) beans.get(UmInboxManager.class);
    }

    /**
     * Public accessor to the same executor instance that TaskPreExecutor wraps.
     */
    public TaskExecutor getTaskExecutor() {
        if (!beans.containsKey(TaskExecutor.class)) {
            beans.put(TaskExecutor.class, new TaskExecutor());
        }
        return (TaskExecutor) beans.get(TaskExecutor.class);
    }

    private AutoGuestIdProvider getAutoGuestIdProvider() {
        if (!beans.containsKey(AutoGuestIdProvider.class)) {
            beans.put(AutoGuestIdProvider.class, new AutoGuestIdProvider(getContextProvider()));
        }
        return (AutoGuestIdProvider) beans.get(AutoGuestIdProvider.class);
    }

    public DefaultProfileSelector getDefaultProfileSelector() {
        if (!beans.containsKey(DefaultProfileSelector.class)) {
            beans.put(DefaultProfileSelector.class, new DefaultProfileSelector(getSettingsProvider()));
        }
        return (DefaultProfileSelector) beans.get(DefaultProfileSelector.class);
    }
}
