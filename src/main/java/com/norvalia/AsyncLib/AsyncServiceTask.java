/*
 * Builds and queues SOAP requests to service.asmx for chat messages, a transaction report and a
 * transaction status, and also assembles several library objects: an io.fabric.sdk.android.c core,
 * cached or fetched settings, a com.google.firebase.installations.local.a record and a
 * datatransport job-scheduling object served by get(). Each constructor fixes requestType and
 * fills the Object slots, and the method for that role casts the slots back, so calling a method
 * that belongs to another role fails with ClassCastException or reads the wrong object. In the
 * network roles, the constructor sets shared static keys and inputs, and sendRequest builds the
 * XML body, wraps it with BasePage.buildSoapEnvelope and adds it to the AppController queue under
 * a per-request tag. In the Context-only role, setKits must run before createFabricCore. In the
 * settings role, fetchSettings tries the cache, then the network, then a stale cache entry.
 */
package com.norvalia.AsyncLib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.TrnReportItem;
import com.norvalia.HelperLib.DatabaseHelper;
import com.crashlytics.android.Crashlytics;
import com.dradazo.NetworkUtils;
import com.dradazo.Registration;
import com.dradazo.RegistrationCallback;
import com.dradazo.ResponseHandler2;
import com.dradazo.ApiCallbackHandler;

import io.fabric.sdk.android.services.common.s;
import io.fabric.sdk.android.services.concurrency.q;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * One class plays several roles, and requestType, fixed by the constructor, decides which. The
 * Object slots (context, beansHolder, threadPoolHolder, handlerHolder, settingsStore,
 * preferencesHolder, callbackHolder) hold different types in each role, so every reader casts them
 * to what its own constructor stored. Most String and list fields are static and shared by all
 * instances, so constructing a second task overwrites keys and values that a first task not yet
 * sent will read.
 */
public final class AsyncServiceTask implements com.google.android.datatransport.runtime.dagger.internal.Provider {

    /**
     * Holds the unwrapped report XML built in the report branch of sendRequest; being static, the
     * last report built by any instance wins.
     */
    public static String responseText;
    /**
     * 0 registration, 1 chat messages, 2 transaction report, 3 transaction status, 4 provider, 5
     * no-arg, 6 Context only, 7 settings; sendRequest treats every value other than 1 and 2 as a
     * status request.
     */
    public final int requestType;
    public Object context;
    public Object callbackHolder;
    public Object beansHolder;
    /**
     * Replaced by a new empty list each time a requestType 1 task sends, so any earlier list is no
     * longer reachable through this field.
     */
    public static ArrayList whatsAppMessageList;
    /**
     * Replaced by a new empty list at the start of every report send, before any reply arrives.
     */
    public static ArrayList transactionList;
    /**
     * Replaced at the start of every status send, shared by all instances.
     */
    public static ArrayList transactionStatusList;
    public static String outstandingRequest;

    public static String responseCode;
    public static String userName;
    public static String mobileNumber;
    public static String userPassword;
    public static String serviceIdKey;
    public static String serviceTypeKey;
    public static String operatorIdKey;
    public static String serviceIdField;
    public static String serviceTypeField;
    public Object preferencesHolder;
    public static String requestId;
    public static String operatorIdField;
    public static String authToken;
    public static String deviceToken;
    public static String statusTextField;
    public static String statusTextKey;
    public static String trnNoField;
    public static String trnNoKey;
    public static String trnDateField;
    public static String trnDateKey;
    public static String sessionId;
    public static String customerMobileKey;
    public static String customerMobileField;
    public static String amountField;
    /** The amount of the transaction row being read by the report reply handler. */
    public static String amount;
    public static String amountKey;
    public static String messageIdKey;
    public static String messageTextKey;
    public static String messageDateKey;
    public static String transactionData = "";
    public static String pendingRequestA;
    public static String pendingRequestB;
    public static String pendingRequestC;
    public static String pendingRequestD;
    public static String pendingRequestE;
    public static String pendingRequestF;
    public static String pendingRequestG;
    public static String fromDate;
    public static String toDate;
    public static String reportFilterA;
    public static String reportFilterB;
    public static String messageListData;
    public Object threadPoolHolder;
    public Object handlerHolder;
    public Object settingsStore;
    public static String groupIdKey;
    public static String groupNameKey;
    public static String statusResponse;
    public static String statusRequestData = "";
    public static String statusRequestType;
    public static String registrationStatusText;
    public static String statusMsgKey;
    public static String versionAuthUrl;
    public static String pageUrl;
    public static String groupListRequest;
    public static String groupListData;
    public static String transactionReportType;
    public static String transactionReportRequest;
    public static String settingsData;
    public static String currentRequestType = "";
    public static String whatsAppRequestType;
    public static String whatsAppRequest;
    public static String transactionTrnNo;
    public static String transactionCustomerNo;
    /**
     * Per-instance copies, so a requestType 3 task sends its own numbers even after a later status
     * constructor has overwritten transactionTrnNo and transactionCustomerNo.
     */
    private String statusTrnNo;
    private String statusCustomerNo;
    public static String emptyPrefix = "";

    public AsyncServiceTask() {
        this.requestType = 5;
    }

    /**
     * Chat-message role (requestType 1); the three message key names go into statics that every
     * instance shares.
     */
    public AsyncServiceTask(Context context, ResponseHandler2 resultListener) {
        this.requestType = 1;
        this.context = context;
        this.callbackHolder = resultListener;
        messageIdKey = "MSGID";
        messageTextKey = "MSGTEXT";
        messageDateKey = "MSGDATE";
    }

    /**
     * Registration role (requestType 0); beansHolder is set to null explicitly and the group key
     * names are written as statics.
     */
    public AsyncServiceTask(Registration context, RegistrationCallback callback) {
        this.requestType = 0;
        this.beansHolder = null;
        this.context = context;
        this.callbackHolder = callback;
        groupIdKey = "GROUPID";
        groupNameKey = "GROUPNAME";
    }

    /**
     * The transaction and customer numbers go into static fields and are also kept on this
     * instance, which the default branch of sendRequest reads when it runs for this request type.
     */
    public AsyncServiceTask(Context context, ApiCallbackHandler resultListener, String trnNo, String custNo) {
        this.requestType = 3;
        this.context = context;
        transactionTrnNo = trnNo;
        transactionCustomerNo = custNo;
        this.statusTrnNo = trnNo;
        this.statusCustomerNo = custNo;
        // These are the *Field statics; the report constructor fills the matching *Key statics
        // instead, so each role's names exist only after its own constructor has run.
        trnNoField = "TRNNO";
        trnDateField = "TRNDATE";
        customerMobileField = "CUSTOMERMOBILE";
        amountField = "AMOUNT";
        statusTextField = "STATUSTEXT";
        this.callbackHolder = resultListener;
        serviceIdField= "SERVICEID";
        serviceTypeField= "SERVICETYPE";
        operatorIdField= "OPRID";
    }

    /**
     * Report role (requestType 2). Assigning through this still writes the static dates and
     * filters, so building a second report task changes what an unsent first one puts in its
     * TRNREP body.
     */
    public AsyncServiceTask(Context context, ApiCallbackHandler resultListener, String fromDate, String toDate, String filterA, String filterB) {
        this.context = context;
        this.requestType = 2;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.reportFilterA = filterA;
        this.reportFilterB = filterB;
        this.trnNoKey = "TRNNO";
        this.trnDateKey = "TRNDATE";
        this.customerMobileKey = "CUSTOMERMOBILE";
        this.amountKey = "AMOUNT";
        this.statusTextKey = "STATUSTEXT";
        this.callbackHolder = resultListener;
        serviceIdKey= "SERVICEID";
        serviceTypeKey= "SERVICETYPE";
        operatorIdKey= "OPRID";
        statusMsgKey = "STATUSMSG";
    }

    /**
     * Provider role (requestType 4): every slot holds a source that get() resolves; this is the
     * only constructor that puts a jmjou.e in context.
     */
    public AsyncServiceTask(jmjou.e context, javax.inject.Provider backend, javax.inject.Provider storage, com.cashfree.pg.image_caching.b creationContext, javax.inject.Provider workInterval, javax.inject.Provider window, javax.inject.Provider guard) {
        this.requestType = 4;
        this.context = context;
        this.beansHolder = backend;
        this.threadPoolHolder = storage;
        this.handlerHolder = creationContext;
        this.settingsStore = workInterval;
        this.preferencesHolder = window;
        this.callbackHolder = guard;
    }

    /**
     * Settings role (requestType 7). The kit goes into settingsStore and the settings request into
     * context, and fetchSettings reads them back from those slots.
     */
    public AsyncServiceTask(io.fabric.sdk.android.j context, io.fabric.sdk.android.services.settings.b settingsRequest, NetworkUtils analyticsSettingsData, NetworkUtils errorReportingSettingsData, com.dradazo.giftCard.ResponseHandler settingsCacheBehavior, io.fabric.sdk.android.services.settings.e httpRequestFactory, io.fabric.sdk.android.services.common.m firebaseInfo) {
        this.requestType = 7;
        this.settingsStore = context;
        this.context = settingsRequest;
        this.beansHolder = analyticsSettingsData;
        this.threadPoolHolder = settingsCacheBehavior;
        this.handlerHolder = httpRequestFactory;
        this.callbackHolder = firebaseInfo;
        // fetchSettings keeps the instance identifier in this store, opened with the kit's context
        // and the kit class name.
        this.preferencesHolder = new com.cashfree.pg.base.persistence.a(context.getContext(), io.fabric.sdk.android.j.class.getName(), 2);
    }

    /**
     * Context-only role (requestType 6); setKits and createFabricCore both cast context to
     * Context.
     */
    public AsyncServiceTask(Context context) {
        this.requestType = 6;
        this.context = context;
    }

    /**
     * Unchecked cast: on a task whose context slot holds something else, such as in the provider
     * or settings roles, this throws ClassCastException.
     */
    public static Context getContext2(AsyncServiceTask asyncServiceTask) {
        return (Context) asyncServiceTask.context;
    }

    /**
     * Returns the bean only while beansHolder holds a TrnReportItem, as after a report send or
     * setBeans; returns null when the slot is unset and throws ClassCastException for any other
     * type, such as the BasePage a chat task stores there.
     */
    public static TrnReportItem getBeans(AsyncServiceTask asyncServiceTask) {
        return (TrnReportItem) asyncServiceTask.beansHolder;
    }

    /**
     * Performs no role check; later readers that cast beansHolder to another type will then fail.
     */
    public static void setBeans(AsyncServiceTask asyncServiceTask, TrnReportItem beans) {
        asyncServiceTask.beansHolder = beans;
    }

    public static String getPageUrl() {
        return pageUrl;
    }

    /**
     * Static, so the token applies to every instance.
     */
    public static void setAuthToken(String token) {
        authToken = token;
    }

    /**
     * Collects every missing required slot before failing, so with registrationStatus and
     * expiresInSecs both unset the message reads "Missing required properties: registrationStatus
     * expiresInSecs". The other four slots may be null and are passed through unchanged; a slot
     * holding the wrong type throws ClassCastException during the casts.
     */
    public com.google.firebase.installations.local.a buildAuthToken() {
        String missingProperties = "";
        if (this.beansHolder == null) {
            missingProperties = " registrationStatus";
        }
        if (this.settingsStore == null) {
            missingProperties = missingProperties + " expiresInSecs";
        }
        if (this.preferencesHolder == null) {
            missingProperties = com.norvalia.StringJoin.join(missingProperties, " tokenCreationEpochInSecs");
        }
        if (!missingProperties.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missingProperties));
        }
        return new com.google.firebase.installations.local.a(
                (String) this.context,
                (com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus) this.beansHolder,
                (String) this.threadPoolHolder,
                (String) this.handlerHolder,
                (Long) this.settingsStore,
                (Long) this.preferencesHolder,
                (String) this.callbackHolder);
    }

    /**
     * Fills each unset slot with a default and stores it back, so a second call reuses the same
     * pool and handler, then assembles the result. context must be a Context, preferencesHolder a
     * String or null, and beansHolder the kits array from setKits or null.
     */
    public io.fabric.sdk.android.c createFabricCore() {
        if (this.threadPoolHolder == null) {
            TimeUnit timeUnit = TimeUnit.SECONDS;
            io.fabric.sdk.android.services.concurrency.h blockingQueue = new io.fabric.sdk.android.services.concurrency.h();
            androidx.core.provider.m threadFactory = new androidx.core.provider.m(1);
            int coreCorePoolSize = q.a;
            int maxCorePoolSize = q.b;
            // The executor gets the two static sizes, a one-second keep-alive and the queue and
            // thread factory above; prestartAllCoreThreads then starts the core threads at once
            // rather than on first submit.
            q threadPoolExecutor = new q(coreCorePoolSize, maxCorePoolSize, 1L, timeUnit, blockingQueue, threadFactory);
            threadPoolExecutor.prestartAllCoreThreads();
            this.threadPoolHolder = threadPoolExecutor;
        }
        if (this.handlerHolder == null) {
            // Bound to the main looper, so anything posted through it runs on the UI thread.
            this.handlerHolder = new Handler(Looper.getMainLooper());
        }
        if (this.settingsStore == null) {
            this.settingsStore = new com.airbnb.lottie.parser.l();
        }
        String pkg = (String) this.preferencesHolder;
        Context context = (Context) this.context;
        // Defaults to the app's own package name only when none was supplied.
        if (pkg == null) {
            this.preferencesHolder = context.getPackageName();
        }
        if (this.callbackHolder == null) {
            this.callbackHolder = io.fabric.sdk.android.e.Y3;
        }
        HashMap hashMap;
        io.fabric.sdk.android.g[] kitsArray = (io.fabric.sdk.android.g[]) this.beansHolder;
        // With no kits the map stays empty; otherwise it is presized to the kit count and handed,
        // with the list, to a static helper.
        if (kitsArray == null) {
            hashMap = new HashMap<>();
        } else {
            Collection<io.fabric.sdk.android.g> list = Arrays.asList(kitsArray);
            int capacity = list.size();
            hashMap = new HashMap(capacity);
            io.fabric.sdk.android.c.a(hashMap, list);
        }
        Context appContext = context.getApplicationContext();
        Object lock = s.l;
        String packageName = (String) this.preferencesHolder;
        Collection<io.fabric.sdk.android.g> kits = hashMap.values();
        s idManager = new s(appContext, packageName, kits);
        // The context is passed as an Activity only when it is one; an application or service
        // context gives null.
        return new io.fabric.sdk.android.c(appContext, hashMap, (q) this.threadPoolHolder,
                (com.airbnb.lottie.parser.l) this.settingsStore, (com.tejpratapsingh.pdfcreator.activity.b) this.callbackHolder,
                idManager, (context instanceof Activity) ? (Activity) context : null);
    }

    /**
     * Valid only on a requestType 4 task; other roles fail on the first cast. Each call resolves
     * every provider again and creates two new objects, so nothing is cached between calls.
     */
    @Override
    public Object get() {
        Context component1 = (Context) ((jmjou.e) this.context).target;
        com.google.android.datatransport.runtime.backends.g clock = (com.google.android.datatransport.runtime.backends.g) ((javax.inject.Provider) this.beansHolder).get();
        com.google.android.datatransport.runtime.scheduling.persistence.d state = (com.google.android.datatransport.runtime.scheduling.persistence.d) ((javax.inject.Provider) this.threadPoolHolder).get();
        com.google.android.datatransport.runtime.scheduling.jobscheduling.d calendar = (com.google.android.datatransport.runtime.scheduling.jobscheduling.d) ((com.cashfree.pg.image_caching.b) this.handlerHolder).get();
        Executor process = (Executor) ((javax.inject.Provider) this.settingsStore).get();
        com.google.android.datatransport.runtime.synchronization.c extractors = (com.google.android.datatransport.runtime.synchronization.c) ((javax.inject.Provider) this.preferencesHolder).get();
        com.google.mlkit.common.internal.model.a migrations = new com.google.mlkit.common.internal.model.a(12);
        com.google.firebase.heartbeatinfo.e handlers = new com.google.firebase.heartbeatinfo.e(12);
        com.google.android.datatransport.runtime.scheduling.persistence.c batchRules = (com.google.android.datatransport.runtime.scheduling.persistence.c) ((javax.inject.Provider) this.callbackHolder).get();
        return new com.google.android.datatransport.runtime.scheduling.jobscheduling.k(component1,
                clock,
                state,
                calendar,
                process,
                extractors,
                migrations,
                handlers,
                batchRules);
    }

    /**
     * Returns null when the behaviour asks to skip the cache, when nothing is cached, when the
     * entry has expired, or when reading or parsing throws; otherwise it returns the parsed
     * settings. It relies on beansHolder holding the NetworkUtils parser and threadPoolHolder the
     * cache, as the settings constructor arranges.
     */
    public io.fabric.sdk.android.services.settings.k loadCachedSettings(io.fabric.sdk.android.services.settings.j settingsCacheBehavior) {
        NetworkUtils networkUtils = (NetworkUtils) this.beansHolder;
        io.fabric.sdk.android.services.settings.k parsedSettings;

        try {
            if (io.fabric.sdk.android.services.settings.j.SKIP_CACHE_LOOKUP.equals(settingsCacheBehavior)) {
                return null;
            }

            com.dradazo.giftCard.ResponseHandler settingsCache = (com.dradazo.giftCard.ResponseHandler) this.threadPoolHolder;
            JSONObject cachedSettingsData = settingsCache.readCachedSettings();

            if (cachedSettingsData == null) {
                io.fabric.sdk.android.c.c().b("Fabric", "No cached settings data found.", null);
                return null;
            }

            parsedSettings = NetworkUtils.parseSettings(networkUtils, cachedSettingsData);
            io.fabric.sdk.android.c.c().b("Fabric", "Loaded cached settings: " + cachedSettingsData.toString(), null);

            long currentTimeMillis = System.currentTimeMillis();
            // Expiry is skipped only under IGNORE_CACHE_EXPIRATION; otherwise a parsed value below
            // the current time in milliseconds counts as expired, so a value of 1000 checked at
            // 2000 returns null.
            if (!io.fabric.sdk.android.services.settings.j.IGNORE_CACHE_EXPIRATION.equals(settingsCacheBehavior) && parsedSettings.f < currentTimeMillis) {
                io.fabric.sdk.android.c.c().b("Fabric", "Cached settings have expired.", null);
                return null;
            }
        } catch (Exception e) {
            io.fabric.sdk.android.c.c().c("Fabric", "Failed to get cached settings", e);
            return null;
        }

        try {
            io.fabric.sdk.android.c.c().b("Fabric", "Returning cached settings.", null);
        } catch (Exception e) {
            io.fabric.sdk.android.c.c().c("Fabric", "Failed to get cached settings", e);
        }
        return parsedSettings;
    }

    /**
     * Can succeed once per task: any earlier call leaves beansHolder non-null, even one that
     * stored an empty array, so a second call throws IllegalStateException.
     */
    public void setKits(io.fabric.sdk.android.g... kits) {
        if (this.beansHolder != null) {
            throw new IllegalStateException("Kits already set.");
        }

        // When this check returns false the given array is replaced by a filtered copy; otherwise
        // it is stored as given.
        if (!io.fabric.sdk.android.services.common.m.a((Context) this.context).b()) {
            ArrayList filteredKits = new ArrayList();
            boolean loggedWarning = false;

            for (io.fabric.sdk.android.g kit : kits) {
                String identifier = kit.getIdentifier();
                // Only the Answers and Crashlytics kits are kept while automatic data collection is disabled
                if (!identifier.equals("com.crashlytics.sdk.android:answers")
                        && !identifier.equals("com.crashlytics.sdk.android:crashlytics")) {
                    // The warning is logged at most once per call, however many kits are dropped.
                    if (!loggedWarning) {
                        io.fabric.sdk.android.c.c().f("Fabric", "Fabric will not initialize any kits when Firebase automatic data collection is disabled; to use Third-party kits with automatic data collection disabled, initialize these kits via non-Fabric means.", null);
                        loggedWarning = true;
                    }
                } else {
                    filteredKits.add(kit);
                }
            }

            kits = (io.fabric.sdk.android.g[]) filteredKits.toArray(new io.fabric.sdk.android.g[0]);
        }

        this.beansHolder = kits;
    }

    /**
     * Works on a requestType 7 task and returns null at once when the check on callbackHolder
     * fails. The cache is tried first only when the stored instance identifier equals the one
     * computed now. A fetched result is cached and the new identifier saved. If neither source
     * gives settings, an expired cache entry is accepted as a last resort.
     */
    public io.fabric.sdk.android.services.settings.k fetchSettings(io.fabric.sdk.android.services.settings.j settingsCacheBehavior) {
        if (!((io.fabric.sdk.android.services.common.m)this.callbackHolder).b()) {
            io.fabric.sdk.android.c.c().b("Fabric", "Not fetching settings, because data collection is disabled by Firebase.", null);
            return null;
        } else {
            io.fabric.sdk.android.services.settings.k settings = null;
            try {
                if (io.fabric.sdk.android.c.j != null) {
                    io.fabric.sdk.android.c.j.getClass();
                }
            } catch (Exception e) {
                io.fabric.sdk.android.c.c().c("Fabric", "Unknown error while loading Crashlytics settings. Crashes will be cached until settings can be retrieved.", e);
                return null;
            }

            com.cashfree.pg.base.persistence.a prefs = (com.cashfree.pg.base.persistence.a) this.preferencesHolder;
            try {
                String resolver;
                String instanceId = prefs.a.getString("existing_instance_identifier", "");
                resolver = io.fabric.sdk.android.services.common.i.e( io.fabric.sdk.android.services.common.i.x(((io.fabric.sdk.android.j) this.settingsStore).getContext()));
                // A mismatch skips the cache and goes straight to the network request.
                if (instanceId.equals(resolver)) {
                    settings = loadCachedSettings(settingsCacheBehavior);
                }

                if (settings == null) {
                    io.fabric.sdk.android.services.settings.e requestFactory = (io.fabric.sdk.android.services.settings.e) this.handlerHolder;
                    JSONObject settingsJsonData = requestFactory.e((io.fabric.sdk.android.services.settings.b) this.context);
                    if (settingsJsonData != null) {
                        NetworkUtils networkUtils = (NetworkUtils) this.beansHolder;
                        settings = NetworkUtils.parseSettings(networkUtils, settingsJsonData);
                        com.dradazo.giftCard.ResponseHandler settingsCache = (com.dradazo.giftCard.ResponseHandler) this.threadPoolHolder;
                        // The cache write comes before the identifier is saved, so if the write
                        // throws, the identifier stays unchanged, the next call again skips the
                        // cache, and the catch block still returns the parsed settings.
                        settingsCache.writeCachedSettings(settings.f, settingsJsonData);
                        io.fabric.sdk.android.c.c().b("Fabric", "Loaded settings: " + settingsJsonData.toString(), null);
                        String newInstanceId = io.fabric.sdk.android.services.common.i.e( io.fabric.sdk.android.services.common.i.x(((io.fabric.sdk.android.j) this.settingsStore).getContext()));
                        SharedPreferences.Editor editor = prefs.a.edit();
                        editor.putString("existing_instance_identifier", newInstanceId);
                        editor.apply();
                    }
                }

                if (settings == null) {
                    // Last resort: the cached entry is accepted even when it has expired.
                    return loadCachedSettings(io.fabric.sdk.android.services.settings.j.IGNORE_CACHE_EXPIRATION);
                }

                return settings;
            } catch (Exception e) {
                io.fabric.sdk.android.c.c().c("Fabric", "Unknown error while loading Crashlytics settings. Crashes will be cached until settings can be retrieved.", e);
                return settings;
            }
        }
    }

    /**
     * requestType 1 queues the chat-message request, 2 the transaction report, and any other value
     * the transaction status request. Each branch overwrites slots and static lists before
     * queuing. A failure while queuing is only printed and logged to Crashlytics.
     */
    public void sendRequest() {
        switch (this.requestType) {
            case 1:
                // WhatsApp messages request
                whatsAppRequestType = "GetWhatsAppMessages";

                // beansHolder and preferencesHolder are reused for a BasePage and a
                // DatabaseHelper, replacing whatever the constructor left there.
                beansHolder = new BasePage();
                preferencesHolder = new DatabaseHelper((Context) context);
                whatsAppMessageList = new ArrayList<>();

                StringBuilder whatsAppBuilder = new StringBuilder("<MRREQ><REQTYPE>GWAM</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(whatsAppBuilder, "</MOBILENO><SMSPWD>");
                // Body is REQTYPE GWAM with the mobile number and the trimmed SMS pin; a null pin
                // throws NullPointerException here, outside the try, before anything is queued.
                whatsAppRequest = BasePage.buildSoapEnvelope(whatsAppBuilder.append(com.norvalia.SessionGlobals.smsPin.trim())
                        .append("</SMSPWD></MRREQ>").toString(), whatsAppRequestType);

                try {
                    String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
                    SoapBodyRequest whatsAppRequestObj = new SoapBodyRequest(
                            1,
                            url,
                            new com.airbnb.lottie.network.c(AsyncServiceTask.this, 11),
                            new com.airbnb.lottie.network.e(AsyncServiceTask.this, 11),
                            10
                    );
                    // The retry policy is built with 60000, the same value every request in these
                    // classes uses.
                    whatsAppRequestObj.setRetryPolicy(new com.android.volley.e(60000));
                    // Each request type here has its own tag in the shared queue.
                    AppController.getInstance().addToRequestQueue(whatsAppRequestObj, "oldChat_Req");
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
                break;

            case 2:
                // Transaction report request
                transactionReportType = "GetTransactionReport";

                // The report branch puts a new TrnReportItem in beansHolder, which getBeans then
                // returns.
                preferencesHolder = new BasePage();
                beansHolder = new TrnReportItem();
                transactionList = new ArrayList<>();

                // Requires context to hold a Context; any other type throws ClassCastException
                // before the body is built.
                BasePage.showProgressDialog((Context) context);

                switch (transactionReportType) {
                    case "GetTransactionReport":
                        // Built from the static dates and filters, which are whatever the last
                        // report constructor wrote.
                        responseText = com.google.mlkit.vision.common.internal.c.L(
                                "TRNREP", fromDate, toDate, reportFilterA, reportFilterB);
                        break;
                    case "UB_TransactionReport":
                        responseText = com.google.mlkit.vision.common.internal.c.L(
                                "UBTRNREP", fromDate, toDate, reportFilterA, reportFilterB);
                        break;
                }

                transactionReportRequest = BasePage.buildSoapEnvelope(responseText, transactionReportType);

                try {
                    String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
                    SoapBodyRequest transactionReportRequestObj = new SoapBodyRequest(
                            1,
                            url,
                            new com.airbnb.lottie.network.e(AsyncServiceTask.this, 14),
                            new com.google.firebase.platforminfo.c(AsyncServiceTask.this, 15),
                            17
                    );
                    transactionReportRequestObj.setRetryPolicy(new com.android.volley.e(60000));
                    AppController.getInstance().addToRequestQueue(transactionReportRequestObj, "TrnReport_Req");
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
                break;

            default:
                // Transaction status request
                statusRequestType = "GetTransactionStatus";

                // Only preferencesHolder is replaced here; beansHolder keeps what the constructor
                // stored.
                preferencesHolder = new BasePage();
                transactionStatusList = new ArrayList<>();
                transactionStatusList.clear();

                BasePage.showProgressDialog((Context) context);

                // For requestType 3 these values come from this instance. Otherwise they come from
                // the static fields last set by the transaction status constructor, and are null if
                // that constructor never ran in this process.
                String trnNo = this.requestType == 3 ? statusTrnNo : transactionTrnNo;
                String customerNo = this.requestType == 3 ? statusCustomerNo : transactionCustomerNo;
                // Body is REQTYPE TRNST with UID, PWD, TRNNO and CNO elements, the last two taken
                // from the values chosen above.
                StringBuilder statusBuilder = new StringBuilder("<MRREQ><REQTYPE>TRNST</REQTYPE><UID>");
                com.norvalia.AppHelpers.appendMobileNo(statusBuilder, "</UID><PWD>");
                com.norvalia.RequestHelpers.appendSmsPin(statusBuilder, "</PWD><TRNNO>");
                com.norvalia.NPSession.appendBoth(statusBuilder, trnNo, "</TRNNO><CNO>");
                statusResponse = BasePage.buildSoapEnvelope(
                        android.support.v4.media.session.a.append(statusBuilder, customerNo, "</CNO></MRREQ>"),
                        statusRequestType);

                try {
                    String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
                    SoapBodyRequest trnStatus_req = new SoapBodyRequest(
                            1,
                            url,
                            new com.google.mlkit.common.model.d(AsyncServiceTask.this, 15),
                            new jmjou.e(AsyncServiceTask.this, 14),
                            18
                    );
                    trnStatus_req.setRetryPolicy(new com.android.volley.e(60000));
                    AppController.getInstance().addToRequestQueue(trnStatus_req, "TrnStatus_Req");
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
                break;
        }
    }

    /**
     * Because null is rejected, a status stored here always satisfies the buildAuthToken check on
     * beansHolder.
     */
    public void setRegistrationStatus(com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus registrationStatus) {
        if (registrationStatus == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.beansHolder = registrationStatus;
    }

    /**
     * Queues the group list request without building a body or showing a progress dialog; errors
     * are printed and logged like the other sends.
     */
    public void sendGroupListRequest() {
        try {
            String pageUrl = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
            SoapBodyRequest grouplist_req = new SoapBodyRequest(
                    1,
                    pageUrl,
                    new com.airbnb.lottie.network.c(AsyncServiceTask.this, 9),
                    new com.airbnb.lottie.network.e(AsyncServiceTask.this, 9),
                    5
            );

            grouplist_req.setRetryPolicy(new com.android.volley.e(60000));

            AppController.getInstance().addToRequestQueue(grouplist_req, "GroupList_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
