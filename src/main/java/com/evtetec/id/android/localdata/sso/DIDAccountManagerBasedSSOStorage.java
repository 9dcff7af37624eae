/*
 * Keeps one set of single-sign-on properties in an Android account, using an account type read
 * once from the authenticator XML that the manifest points to for DIDSSOAuthenticatorService. The
 * constructor checks permissions and, while the shared static type is still the placeholder,
 * resolves the type; retrieve, write, getAccount and purge then pick among accounts of that type
 * by comparing the stored namespace with DIDSessionConfig.getSSONamespace(). Creating an account
 * stores the full property bundle, while later writes change only the grant time, refresh token,
 * expiry and user data. All values are kept as strings in the account's user data.
 */
package com.evtetec.id.android.localdata.sso;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;

import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stores data via AccountManager (can be read by other app processes). The data being retrieved may be spoofed, see AccountManager documentation for details.
 **/
@DIDInternalElement
public class DIDAccountManagerBasedSSOStorage implements DIDSSOStorage {
    /**
     * Placeholder meaning the account type has not been resolved yet; init compares against it
     * ignoring case.
     */
    private static final String SSO_NO_ACCOUNT_TYPE = "no_account_type";
    private static final String TAG = DIDAccountManagerBasedSSOStorage.class.getSimpleName();
    /**
     * Static, so it is shared by every instance and resolved at most once per process while
     * resolution succeeds. It becomes null after a failed lookup, which makes retrieve, write and
     * purge return early.
     */
    static String SSO_ACCOUNT_TYPE = SSO_NO_ACCOUNT_TYPE;

    /**
     * Kept for permission checks, package lookups and resources after construction.
     */
    private Context context;
    /**
     * All account reads and writes in this class go through this delegate.
     */
    private AccountManagerDelegate accountManagerDelegate;

    /**
     * Main constructor - initializes the datastore
     *
     * @param context the parent context
     */
    @DIDInternalElement
    public DIDAccountManagerBasedSSOStorage(Context context) {
        init(context);
    }

    /*
     * private method that initializes the account manager object and any other necessary objects
     */
    private void init(Context context) {
        this.context = context;
        this.accountManagerDelegate = new AccountManagerDelegate(context);

        // Runs before the type lookup, so a permission failure throws before any manifest parsing.
        checkPermissions();

        // If the earlier lookup found no account-authenticator tag, the value is still the
        // placeholder and this instance tries again. After a failure it is null, and this
        // comparison is false, so there is no retry.
        if(SSO_NO_ACCOUNT_TYPE.equalsIgnoreCase(SSO_ACCOUNT_TYPE)){
            getAccountTypeFromXmlData();
        }
    }

    private void checkPermissions() {
        // On API 23 and later this method checks nothing and never throws.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) { //permissions are only checked here up to API 22
            // Holding any one of the three permissions is enough.
            boolean allowed = context.checkCallingOrSelfPermission("android.permission.GET_ACCOUNTS") == PackageManager.PERMISSION_GRANTED ||
                    context.checkCallingOrSelfPermission("android.permission.MANAGE_ACCOUNTS") == PackageManager.PERMISSION_GRANTED ||
                    context.checkCallingOrSelfPermission("android.permission.AUTHENTICATE_ACCOUNTS") == PackageManager.PERMISSION_GRANTED;

            if (!allowed) {
                throw new DIDException("Required permissions for SSO are missing");
            }
        }
    }

    private void getAccountTypeFromXmlData(){
        ComponentName componentName = new ComponentName(context, DIDSSOAuthenticatorService.class);
        try {
            // A missing service declaration, missing metaData (a null bundle) or a bad resource id
            // all surface as exceptions in this try block.
            ServiceInfo service = context.getPackageManager().getServiceInfo(componentName, PackageManager.GET_META_DATA);
            Bundle bundle = service.metaData;

            // The meta-data value is the resource id of the authenticator XML.
            int xmlAccountResource = bundle.getInt("android.accounts.AccountAuthenticator");

            XmlPullParser parser = context.getResources().getXml(xmlAccountResource);

            // Walks events until the first start tag named account-authenticator; later tags are
            // never read.
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("account-authenticator")) {
                    Map<String,String> config = getAttributes(parser);
                    // If the tag has no accountType attribute, this stores null, so later storage
                    // calls do nothing.
                    SSO_ACCOUNT_TYPE = config.get("accountType");
                    break;
                }
                parser.next();
            }
        } catch(Exception e) {
            // Clears the shared type before rethrowing, so the constructor fails and no later
            // instance repeats the lookup.
            SSO_ACCOUNT_TYPE = null;

            DIDLogger.logException(TAG, e);

            throw new DIDException("Required SSO Service declaration and its metadata in manifest is missing");
        }
    }

    /*
     * Utility method that creates a Map object with all the attributes in the Xml node
     */
    private Map<String, String> getAttributes(XmlPullParser parser) throws Exception {

        // XmlPullParser returns -1 when the current event is not a start tag; the caller only
        // calls this on a start tag.
        int attCount = parser.getAttributeCount();

        if (attCount == -1) {
            throw new DIDException("Required entity attributes is missing");
        }

        // Keys are attribute names, so a repeated name keeps only its last value.
        Map<String, String> map = new HashMap<String, String>(attCount);

        for (int i = 0; i < attCount; i++) {
            map.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }

        return map;
    }

    /**
     * See {@link DIDSSOStorage#retrieve()} for more details
     */
    @Override
    @DIDInternalElement
    public DIDSSOProperties retrieve() {
        if (DIDUtils.isNullOrEmpty(SSO_ACCOUNT_TYPE)) return null;

        Account account;
        DIDSSOProperties properties;
        // Several accounts may share this type, so each one is filtered by namespace below.
        Account accountArray[] = accountManagerDelegate.getAccountsByType(SSO_ACCOUNT_TYPE);

        if (accountArray == null || accountArray.length < 1) return null;

        for (Account validatedAccount : accountArray) {
            account = validatedAccount;
            final String namespace = accountManagerDelegate.getUserData(account, "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.SSO_NAMESPACE");

            // The stored namespace is compared with the session namespace ignoring case; accounts
            // with no stored namespace are skipped. The first match wins.
            if (namespace != null && namespace.equalsIgnoreCase(DIDSessionConfig.getSSONamespace())) {
                try {
                    long ssoIgic;
                    String strSsoIgic = accountManagerDelegate.getUserData(account, "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.INITIAL_GRANT_IN_CHAIN_TIME");

                    // A missing or unparsable grant time becomes 0. For example, "1500" parses to
                    // 1500, while "abc" gives 0 and a logged error.
                    if (strSsoIgic == null) {
                        ssoIgic = 0;
                    } else {
                        try {
                            ssoIgic = Long.parseLong(strSsoIgic);
                        }
                        catch (NumberFormatException e) {
                            ssoIgic = 0;

                            DIDLogger.logException(TAG, "Error parsing IGIC // " + strSsoIgic, e);
                        }
                    }

                    properties = new DIDSSOProperties.SSOPropertiesBuilder()
                            .initialGrantTime(ssoIgic)
                            .swid(accountManagerDelegate.getUserData(account, "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.SWID"))
                            .refreshToken(accountManagerDelegate.getUserData(account, "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.REFRESH_TOKEN"))
                            .ssoNamespace(accountManagerDelegate.getUserData(account, "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.SSO_NAMESPACE"))
                            .refreshTokenExpires(accountManagerDelegate.getUserData(account, "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.REFRESH_EXPIRES"))
                            .ssoAppPackageName(accountManagerDelegate.getUserData(account, "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.SSO_APP_PACKAGE_NAME"))
                            .userData(accountManagerDelegate.getUserData(account, "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.USER_DATA"))
                            .build();

                    return properties;
                } catch (Exception e) {
                    DIDLogger.logException(TAG, e);
                    return null;
                }
            }
        }

        return null;
    }

    /**
     * See {@link DIDSSOStorage#write(DIDSSOProperties)} for more details
     */
    @Override
    @DIDInternalElement
    public void write(DIDSSOProperties properties) {
        if (DIDUtils.isNullOrEmpty(SSO_ACCOUNT_TYPE)) {
            return;
        }

        // The type check comes first, so a missing type and null properties both return with no
        // effect.
        if (properties == null) return;

        String appName = getAppName();
        // Matches an existing account by session namespace only, so an account with the same type
        // but another namespace is left alone and a new one is added.
        Account account = getAccount();

        if (account == null) {
            final Bundle userData = createUserData(properties);

            // The required fields are missing, so no account is created.
            if (userData == null) {
                return;
            }

            // The account name is the app label with its whitespace removed; the type is the
            // resolved shared type.
            Account newAccount = new Account(appName, SSO_ACCOUNT_TYPE);
            // Passes a null password; the properties are stored only as user data.
            accountManagerDelegate.addAccountExplicitly(newAccount, null, userData);
        } else {
            // An existing account keeps its stored swid, namespace and package name; only the
            // mutable fields are replaced.
            updateMutableData(account, properties);
        }
    }

    /*
     * don't overwrite these values incase nulls are passed back accidentally.
     * We don't want nulls overwriting good data accidentally
     */
    protected void updateMutableData(Account account, DIDSSOProperties properties) {
        // All-or-nothing: a zero grant time, or an empty refresh token or user data, skips the
        // whole update so good stored values are not cleared. The expiry is not checked and is
        // written even when null.
        if (account == null || properties == null
                || properties.getInitialGrantTime() == 0
                || DIDUtils.isNullOrEmpty(properties.getRefreshToken())
                || DIDUtils.isNullOrEmpty(properties.getUserData())) {
            return;
        }

        accountManagerDelegate.setUserData(account, "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.INITIAL_GRANT_IN_CHAIN_TIME", Long.toString(properties.getInitialGrantTime()));
        accountManagerDelegate.setUserData(account, "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.REFRESH_TOKEN", properties.getRefreshToken());
        accountManagerDelegate.setUserData(account, "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.REFRESH_EXPIRES", properties.getRefreshTokenExpires());
        accountManagerDelegate.setUserData(account, "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.USER_DATA", properties.getUserData());
    }

    /**
     * Populates userData properties into a Bundle object
     *
     * @return a collection of key-value pairs containing the given values
     */
    @DIDInternalElement
    protected Bundle createUserData(DIDSSOProperties properties) {
        // swid, refresh token, package name and namespace are all required. Grant time, expiry and
        // user data are stored even if empty.
        if (properties == null || DIDUtils.isNullOrEmpty(properties.getSwid()) || DIDUtils.isNullOrEmpty(properties.getRefreshToken())
                || DIDUtils.isNullOrEmpty(properties.getSSOAppPackageName()) || DIDUtils.isNullOrEmpty(properties.getSSONamespace())){
            return null;
        }

        Bundle userData = new Bundle();

        // Stored as a decimal string, for example 1500 becomes "1500", which retrieve parses back
        // with Long.parseLong.
        userData.putString("com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.INITIAL_GRANT_IN_CHAIN_TIME", Long.toString(properties.getInitialGrantTime()));
        userData.putString("com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.SWID", properties.getSwid());
        userData.putString("com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.REFRESH_TOKEN", properties.getRefreshToken());
        userData.putString("com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.SSO_NAMESPACE", properties.getSSONamespace());
        userData.putString("com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.REFRESH_EXPIRES", properties.getRefreshTokenExpires());
        userData.putString("com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.SSO_APP_PACKAGE_NAME", properties.getSSOAppPackageName());
        userData.putString("com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.USER_DATA", properties.getUserData());

        return userData;
    }

    /**
     * Retrieves the AccountManager / local object or null if it has not been added yet
     *
     * @return the account
     */
    @Override
    @DIDInternalElement
    public Account getAccount() {
        Account account;
        // Unlike retrieve, write and purge, this method does not check SSO_ACCOUNT_TYPE before
        // using it.
        Account accountArray[] = accountManagerDelegate.getAccountsByType(SSO_ACCOUNT_TYPE);

        if (accountArray == null || accountArray.length < 1) return null;

        for (Account validatedAccount : accountArray) {
            account = validatedAccount;
            // The comparison calls equalsIgnoreCase on the session namespace, so a null session
            // namespace matches no account.
            final String namespace = DIDSessionConfig.getSSONamespace();

            if (namespace != null && namespace.equalsIgnoreCase(accountManagerDelegate.getUserData(account, "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.SSO_NAMESPACE"))) {
                return account;
            }
        }

        return null;
    }

    /**
     * Retrieves the appName associated with the current context
     *
     * @return the application's name
     */
    private String getAppName() {
        String name;
        Context appContext = context.getApplicationContext();
        PackageManager packageManager = appContext.getPackageManager();
        ApplicationInfo applicationInfo;

        try {
            applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 0);
            // The label can come from a string resource or the package's own text, depending on
            // the manifest.
            name = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            //name not found
            DIDLogger.logException(TAG, e);
            // This fallback also ends up as an account name, so every app whose label lookup fails
            // shares it.
            name = "(unknown)";
        }

        // Removes all whitespace, for example "My App" becomes "MyApp".
        return name.replaceAll("\\s+", "");
    }

    /**
     * See {@link DIDSSOStorage#purge()} for more details
     */
    @Override
    @SuppressWarnings("deprecation")
    @DIDInternalElement
    public void purge() {
        if (DIDUtils.isNullOrEmpty(SSO_ACCOUNT_TYPE)) return;

        Account account;
        Account accountArray[] = accountManagerDelegate.getAccountsByType(SSO_ACCOUNT_TYPE);

        if (accountArray == null || accountArray.length < 1) return;

        for (Account validatedAccount : accountArray) {
            account = validatedAccount;
            final String namespace = DIDSessionConfig.getSSONamespace();

            if (namespace != null && namespace.equalsIgnoreCase(accountManagerDelegate.getUserData(account, "com.evtetec.id.android.localdata.sso.DIDSSOStorageConstants.SSO_NAMESPACE"))) {
                // Removes only the first matching account and then returns; other accounts with
                // the same namespace are kept.
                accountManagerDelegate.removeAccount(account);
                return;
            }
        }
    }
}
