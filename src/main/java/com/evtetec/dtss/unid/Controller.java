/*
 * Decides from remote site configuration whether an unauthenticated ID may be sent for the current
 * guest, and drives a Session that sends it and reports the results back. Construction queues a
 * config fetch on a single-thread executor whose task blocks until the load succeeds or fails.
 * Every later task on that executor, including the guest handling queued by setGuest and the
 * reason lookup in getSessionReasonEnum, therefore runs only after that fetch settles. The fetch
 * sets isEnabled and classification, which setGuest's task then reads to create, update or drop
 * the session. Web-service outcomes arrive through the Listener callbacks and are forwarded to the
 * caller's listener.
 */
package com.evtetec.dtss.unid;

import android.content.Context;

import com.evtetec.id.android.siteconfigandl10nprovider.SiteConfigAndL10nProvider;

import com.android.volley.VolleyError;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class Controller implements com.evtetec.dtss.unid.Listener {
    public interface Listener {
        void onInit(boolean enabled); // enabled means UNID is switched on and the site is not PK

        void onSendSuccess(UnauthenticatedId unauthenticatedId);

        void onSendFailure(String reason);
    }

    private static final String TAG = "Controller";

    private static final String AGE_BAND_CHILD = "CHILD";
    private static final String GUEST_AGE_BAND_KEY = "ageBand";
    private static final String GUEST_PROFILE_KEY = "profile";
    private static final String GUEST_SWID_KEY = "swid";
    private static final String SITE_CONFIG_KEY = "siteConfig";

    /**
     * Dotted path below siteConfig. fetchConfig splits it on '.' and walks it one key at a time:
     * first clientInfo, then unid.
     */
    private static final String UNID_CONFIG_KEY_PATH = "clientInfo.unid";
    private static final String UNID_CLASSIFICATION_KEY = "siteClassification";
    private static final String UNID_MASTER_SWITCH_KEY = "enabled";
    private static final String DEFAULT_LANGUAGE_CODE = "en-US";

    /**
     * Seconds getSessionReasonEnum waits for its queued task, and that includes any wait behind a
     * pending config fetch.
     */
    private static final long UNID_ASYNC_TIMEOUT = 3;

    /**
     * One thread, so tasks run in submission order; a config fetch task holds this thread until
     * one of its callbacks fires.
     */
    private final ExecutorService serialExecutor =
            Executors.newSingleThreadExecutor();

    private String clientId;
    private String environment;
    private String languageCode = DEFAULT_LANGUAGE_CODE;
    private String ageBand;
    private Listener listener;

    /**
     * Volatile because the executor thread writes it (through setGuest and sendUnid) while caller
     * threads read it in getUnid.
     */
    private volatile Session session;

    /**
     * Stays UNKNOWN until a config load supplies a recognised siteClassification; for UNKNOWN,
     * setGuest's switch creates no session.
     */
    private Classification classification = Classification.UNKNOWN;
    private boolean isEnabled = false;
    /**
     * Fallback reason while no session exists; setGuest switches it to AUDIENCE once UNID is
     * enabled.
     */
    private Reason unidReason = Reason.DISABLED;

    protected enum Classification {
        UNKNOWN, FF, GA, PK
    }

    /**
     * Queues a task that asks the provider for the config and then blocks the executor thread on
     * lock until one of the callbacks sets done[0]. onInit is true only from the constructor, so
     * only the first fetch reports through listener.onInit. The one-element array lets the
     * anonymous callbacks, which can only capture final locals, flip the flag.
     */
    private void fetchConfig(final Context context, final boolean onInit) {
        final Object lock = new Object();
        final boolean[] done = {false};

        // The executor thread blocks until the config has loaded or failed
        serialExecutor.submit(new Runnable() {
            @Override
            public void run() {
                final SiteConfigAndL10nProvider configProvider =
                        SiteConfigAndL10nProvider.getInstance(
                                SiteConfigAndL10nProvider.BundlerVersion.V4,
                                clientId, environment, languageCode,
                                ageBand, context);

                // The waiting loop below depends on whichever callback fires setting done[0] under
                // lock and notifying.
                configProvider.getConfig(new SiteConfigAndL10nProvider.Listener() {
                    @Override
                    public void onConfigLoadSuccess(JSONObject config) {
                        // path is {"clientInfo", "unid"}, and each step must be a JSONObject; if
                        // siteConfig lacks clientInfo, obj is null and errMsg names clientInfo.
                        String[] path = UNID_CONFIG_KEY_PATH.split("\\.");
                        JSONObject lastJSONParent;
                        Object obj = null;
                        String errMsg = null;

                        try {
                            // A missing siteConfig leaves lastJSONParent null, so the loop fails
                            // on its first key instead of throwing.
                            lastJSONParent = config.getJSONObject(SITE_CONFIG_KEY);
                        } catch (JSONException e) {
                            lastJSONParent = null;
                        }

                        for (String s : path) {
                            obj = (lastJSONParent != null) ? lastJSONParent.opt(s) : null;
                            if (obj instanceof JSONObject) {
                                lastJSONParent = (JSONObject) obj;
                            } else {
                                errMsg = "Error retrieving UNID config. "
                                         + s + " not found.";
                                break;
                            }
                        }

                        // On a missing path the flags keep their old values and onInit is not
                        // called, but the executor thread is still released.
                        if (errMsg != null) {
                            synchronized (lock) {
                                done[0] = true;
                                lock.notifyAll();
                            }
                            return;
                        }

                        // optBoolean yields false when the key is absent, which turns UNID off.
                        isEnabled = lastJSONParent
                                .optBoolean(UNID_MASTER_SWITCH_KEY);
                        String aud = lastJSONParent
                                .optString(UNID_CLASSIFICATION_KEY);
                        // An empty or absent siteClassification keeps the previous value. "GA"
                        // maps to Classification.GA, but valueOf is case-sensitive, so "ga" throws
                        // and is ignored.
                        if (aud != null && !aud.isEmpty()) {
                            try {
                                classification = Classification.valueOf(aud);
                            } catch (IllegalArgumentException iae) {
                                // Unknown audience value, classification stays as it was
                            }
                        }

                        // The executor is released before the listener call, so queued tasks can
                        // proceed while listener code runs.
                        synchronized (lock) {
                            done[0] = true;
                            lock.notifyAll();
                        }

                        // Example: with enabled true and classification PK, the listener gets
                        // false.
                        if (listener != null && onInit) {
                            listener.onInit(isEnabled
                                            && classification
                                               != Classification.PK);
                        }
                    }

                    @Override
                    public void onConfigLoadFailure(VolleyError volleyError) {
                        // A load failure leaves isEnabled and classification unchanged and skips
                        // onInit.
                        synchronized (lock) {
                            done[0] = true;
                            lock.notifyAll();
                        }
                    }
                });

                synchronized (lock) {
                    try {
                        // The loop covers spurious wakeups. It also covers a callback that
                        // finished before the wait began, since done[0] is then already true.
                        while (!done[0]) {
                            lock.wait();
                        }
                    } catch (InterruptedException ie) {
                        // Stop waiting for the site config
                    }
                }
            }
        });
    }

    /**
     * Returns null for a null guest or a guest without a profile; org.json's optString gives an
     * empty string when the profile has no ageBand.
     */
    private String getAgeBand(JSONObject guest) {
        if (guest == null) {
            return null;
        }

        JSONObject profile = guest.optJSONObject(GUEST_PROFILE_KEY);
        return (profile != null) ?
               profile.optString(GUEST_AGE_BAND_KEY) : null;
    }

    /**
     * Prefers the session's reason. When there is no session, the queued task returns null and the
     * fallback is unidReason.
     */
    private Reason getReasonEnum() {
        Reason ret = getSessionReasonEnum();
        return ret == null ? unidReason : ret;
    }

    /**
     * Treats a missing or empty swid as null, whereas getAgeBand passes an empty string through.
     */
    private String getSwid(JSONObject guest) {
        if (guest == null) {
            return null;
        }

        JSONObject profile = guest.optJSONObject(GUEST_PROFILE_KEY);
        if (profile != null) {
            String swid = profile.optString(GUEST_SWID_KEY);
            if (!swid.isEmpty()) {
                return swid;
            }
        }

        return null;
    }

    /**
     * Only an exact "CHILD" counts; a null guest or a missing band is not a child.
     */
    private boolean isChild(JSONObject guest) {
        return AGE_BAND_CHILD.equals(getAgeBand(guest));
    }

    public Controller(String clientId, String environment, Context context) {
        this(clientId, environment, DEFAULT_LANGUAGE_CODE, context);
    }

    public Controller(String clientId, String environment, Context context, Listener listener) {
        this(clientId, environment, DEFAULT_LANGUAGE_CODE, context, listener);
    }

    public Controller(String clientId, String environment, String languageCode,
                      Context context) {
        this(clientId, environment, languageCode, context, null);
    }

    /**
     * A null languageCode keeps en-US. The config fetch starts here, so the listener passed in
     * receives onInit.
     */
    public Controller(String clientId, String environment, String languageCode,
                      Context context, Listener listener) {
        this.clientId = clientId;
        this.environment = environment;
        if (languageCode != null) {
            this.languageCode = languageCode;
        }
        this.listener = listener;
        this.fetchConfig(context, true);
    }

    public String getReason() {
        return getReasonEnum().code();
    }

    /**
     * Runs the lookup on the serial executor, so it sees session state after all earlier setGuest
     * and config tasks. Interruption, task failure or a wait over 3 seconds all yield ERROR, which
     * is non-null and so wins over unidReason in getReasonEnum.
     */
    protected Reason getSessionReasonEnum() {
        Reason ret;

        try {
            ret = serialExecutor.submit(new Callable<Reason>() {
                @Override
                public Reason call() throws Exception {
                    return (session == null) ? null : session.getReason().get();
                }
            }).get(UNID_ASYNC_TIMEOUT, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException
                | TimeoutException e) {
            ret = Reason.ERROR;
        }

        return ret;
    }

    /**
     * Returns the ID only when the current reason's canBeExposed flag is set. session is copied to
     * a local so that a reset to null after the check cannot be dereferenced.
     */
    public String getUnid() {
        String ret = null;

        if (getReasonEnum().canBeExposed) {
            try {
                Session current = session;
                ret = (current != null) ? current.getUnid().get() : null;
            } catch (InterruptedException | ExecutionException e) {
                // defaults to ret = null
            }
        }

        return ret;
    }

    /**
     * Creates the session on first use with this controller as its listener, so results return
     * through webServiceCallSucceeded or webServiceCallFailed. Later calls only update the swid.
     */
    void sendUnid(Context context, String swid) {
        if (session == null) {
            try {
                session = Session.init(context, clientId, swid, this);
            } catch (PermissionMissingException pme) {
                // Without the permission no session is created
            }
        } else {
            session.setSwid(swid);
        }
    }

    public void setGuest(final JSONObject guest, final Context context) {
        // Re-fetch the site config when the profile.ageBand changes.
        final String guestAgeBand = getAgeBand(guest);

        // Make sure the profile age band hasn't changed
        if ((ageBand != null && !ageBand.equals(guestAgeBand))
            || (guestAgeBand != null && ageBand == null)) {
            // Example: a stored band of null and a guest band of "CHILD" trigger a refetch, and so
            // do a stored "ADULT" and a guest with no band; null and null do not.
            ageBand = guestAgeBand;
            // This refetch is queued before the guest task below, so that task runs after the load
            // for the new age band has finished.
            this.fetchConfig(context, false);
        }

        serialExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // When UNID is disabled, the session and unidReason are left untouched.
                if (!isEnabled) {
                    return;
                }

                unidReason = Reason.AUDIENCE;

                // GA drops the session only for a known child, so a null guest still sends with a
                // null swid. FF needs a non-null, non-child guest. PK and UNKNOWN change nothing
                // besides unidReason.
                switch (classification) {
                    case GA:
                        if (isChild(guest)) {
                            session = null;
                            break;
                        }
                        sendUnid(context, getSwid(guest));
                        break;
                    case FF:
                        if (guest != null && !isChild(guest)) {
                            sendUnid(context, getSwid(guest));
                            break;
                        }
                        session = null;
                        break;
                    case PK:
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void webServiceCallFailed(String reason) {
        if (listener != null) {
            listener.onSendFailure(reason);
        }
    }

    @Override
    public void webServiceCallSucceeded(UnauthenticatedId uuid) {
        if (listener != null) {
            listener.onSendSuccess(uuid);
        }
    }
}
