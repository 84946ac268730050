/*
 * Bundles several unrelated jobs behind one class, chosen by the constructor through requestType
 * and six untyped slot fields. The jobs are: queued SOAP requests for an offline report, the last
 * recharge, service and scheme lists and an order status; a UPI transaction request sent from a QR
 * scan; parsing of recognised document text into DocumentResult for identity, bill, bank, cheque
 * and GST documents; a wrapper that forwards container lookups only for declared dependencies; and
 * header building before a Firebase messaging RPC is sent. dispatchRequest switches on requestType
 * to build and queue the matching request. Request details and reply key names live in static
 * fields shared by all instances, which constructors and dispatchRequest overwrite on each use.
 * The parsing methods are static and depend only on their arguments.
 */
package com.norvalia.AsyncLib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.H;
import com.norvalia.RequestTextHelpers;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.ItemsCallback;
import com.norvalia.awesomedialoglibrary.interfaces.DialogActionListener;
import com.norvalia.docReader.ActivityResultHandler;
import com.norvalia.docReader.DialogClickListener;
import com.norvalia.docReader.DocumentResult;
import com.norvalia.docReader.DocumentType;
import com.norvalia.docReader.RecognitionCallback;
import com.norvalia.docReader.ResultCallback;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.ecommerce.modulelib.EcommReport;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.t;
import com.dradazo.GetOfflineReportListener;
import com.dradazo.HomePage;
import com.dradazo.New_KYCUpload;
import com.dradazo.Registration;
import com.dradazo.RegistrationCallback;
import com.dradazo.ScanQRBarcodeActivity;
import com.dradazo.ScanQRBarcodeClickListener;
import com.dradazo.ScanQrResponseListener;
import com.solritra.dmrcmnmoneytransfer.ResponseDispatcher;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class KycDocumentHandler implements com.google.firebase.components.d, DialogActionListener {
    /**
     * Every static field here is shared by all instances, so constructing a second handler of the
     * same kind, or dispatching again, overwrites the keys, XML and lists left by the previous
     * one. The type 1, 2 and 3 constructors each assign only some of the key names; the rest keep
     * whatever value was set elsewhere, or null.
     */
    public static String lastRechargeXml;
    public static String lastRechargeMethod;
    public static String trnDateKey;
    public static String serNameKey;
    public static String lastRechargeMessageKey;
    public static String custNoKey;
    public static String amountKey;
    public static String trnNoKey;
    public static String oprIdKey;
    public static String serTypeKey;
    public static String serIdKey;
    public static String lastRechargeOperatorKey;
    public static ArrayList lastRechargeList;
    /** The last recharge reply and, while a row is read, its values, as the reply handler keeps them. */
    public static String lastRechargeResponse, detailId, detailName, detailCode, detailValue, detailInfo, detailStatus, detailRemark, detailType, detailLink, imageName, drawableName;
    public static String serviceCodeKey;
    public static String serviceStatusKey;
    public static String serviceDescriptionKey;
    public static String serviceImageKey;
    public static String serviceCategoryKey;
    public static String operatorIdKey;
    public static String operatorNameKey;
    public static String serviceListMethod;
    public static String serviceListXml;
    public static String serviceIdKey;
    public static String serviceNameKey;
    public static String smsCodeKey;
    public static String serviceTypeKey;
    public static String serviceMinAmountKey;
    public static String serviceMaxAmountKey;
    public static String serviceCommissionKey;
    public static String serviceChargeKey;
    /** The service list reply and, while a row is read, its values, as the reply handler keeps them. */
    public static String serviceListResponse, operatorCode, operatorName, serviceType, serviceId, operatorFlag, serviceMode, operatorLink;
    public static String schemeListXml;
    public static String schemeListMethod;
    public static String schemeCodeKey;
    /**
     * amountStatusKey, orderStatusResponse and offlineReportResponse start as empty strings rather
     * than null, unlike the other static strings here, so reading them before any reply arrives
     * gives "".
     */
    public static String amountStatusKey = "";
    public static String scmNameKey;
    public static String offlineReportXml;
    public static String orderStatusResponse = "";
    public static String offlineReportMethod;
    /**
     * orderIdValue and orderDateValue are not set by any constructor shown; they must be assigned
     * before dispatchRequest takes its default branch, which inserts them into the order-status
     * request.
     */
    public static String orderIdValue;
    /**
     * fromDate, toDate, reportFilter and reportStatus are written only by the type-0 constructor
     * and read in dispatchRequest case 0 when the OFFTRNREP request is built.
     */
    public static String fromDate;
    public static String orderDateValue;
    public static String toDate;
    public static String orderStatusXml;
    public static String reportFilter;
    public static String orderStatusMethod;
    public static String reportStatus;
    public static ArrayList orderList;
    public static ArrayList offlineTransactions;
    public static String offlineReportResponse = "";
    public static String offlineTrnNoKey;
    public static String offlineTrnDateKey;
    public static String offlineCustNoKey;
    public static String offlineAmountKey;
    public static String offlineStatusKey;
    public static String statusKey;
    public static String offlineServiceNameKey;
    public static String offlineOperatorIdKey;
    public static String offlineRemarksKey;
    public static String offlineBalanceKey;
    /**
     * Six untyped slots whose content depends on requestType; each constructor fills them
     * differently, so the casts in each method hold only for the instance kind that method serves.
     * For instance, primaryHolder is the direct dependency set for type 7 but the payment amount
     * for type 9.
     */
    public Object primaryHolder;
    public Object secondaryHolder;
    public Object tertiaryHolder;
    public Object quaternaryValue;
    public Object quinaryValue;
    public Object senaryValue;
    /**
     * Fixed by the chosen constructor, from 0 to 11, and never changed afterwards; dispatchRequest
     * switches on it, with cases for 0 to 3 and every other value going to the order-status
     * branch.
     */
    public final int requestType;

    public KycDocumentHandler() {
        // Type 6 sets no slot, so all six stay null and any method that casts one of them gets
        // null.
        this.requestType = 6;
    }

    public KycDocumentHandler(HomePage homePage, com.google.firebase.heartbeatinfo.e heartBeat) {
        // Type 2 keeps the HomePage for dispatchRequest, which later fills secondaryHolder,
        // tertiaryHolder and senaryValue; the five static key names set here are shared with
        // whatever reads the service-list reply.
        this.requestType = 2;
        this.primaryHolder = homePage;
        serviceIdKey = "SERVICEID";
        serviceNameKey = "SERVICENAME";
        smsCodeKey = "SMSCODE";
        serviceTypeKey = "SERVICETYPE";
        operatorIdKey = "OPERATORID";
    }

    public KycDocumentHandler(AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, Button button) {
        // Type 10 only stores the given views; the button goes to secondaryHolder, while the
        // second and third text views take tertiaryHolder and quaternaryValue.
        this.requestType = 10;
        this.primaryHolder = appCompatTextView;
        this.tertiaryHolder = appCompatTextView2;
        this.quaternaryValue = appCompatTextView3;
        this.quinaryValue = appCompatImageView;
        this.senaryValue = constraintLayout;
        this.secondaryHolder = button;
    }

    public KycDocumentHandler(Context context, GetOfflineReportListener getOfflineReportListener, String str, String str2, String str3, String str4) {
        // Type 0 stores the report window and filters in statics rather than slots, so they are
        // visible to, and overwritten by, any other type-0 handler; the listener is kept in
        // secondaryHolder.
        this.requestType = 0;
        this.primaryHolder = context;
        fromDate = str;
        toDate = str2;
        reportFilter = str3;
        reportStatus = str4;
        this.secondaryHolder = getOfflineReportListener;
    }

    public KycDocumentHandler(Context context, ItemsCallback itemsCallback) {
        // Type 1 sets the static reply key names, including statusKey, which sits among the
        // offline report fields, and keeps the callback in secondaryHolder for the last-recharge
        // request.
        this.requestType = 1;
        this.primaryHolder = context;
        trnNoKey = "TRNNO";
        serNameKey = "SERNAME";
        custNoKey = "CUSTNO";
        amountKey = "AMT";
        statusKey = "STATUS";
        trnDateKey = "TRNDATE";
        oprIdKey = "OPRID";
        serIdKey = "SERID";
        serTypeKey = "SERTYPE";
        this.secondaryHolder = itemsCallback;
    }

    public KycDocumentHandler(com.google.firebase.components.c component, com.google.firebase.components.d container) {
        // Type 7 wraps a component's container: each dependency the component declares is sorted
        // into one of five sets, and every later lookup is allowed only when the requested key is
        // in the matching set.
        this.requestType = 7;
        HashSet directDependencies = new HashSet();
        HashSet providerDependencies = new HashSet();
        HashSet deferredDependencies = new HashSet();
        HashSet setDependencies = new HashSet();
        HashSet setProviderDependencies = new HashSet();
        // Sort each declared dependency by how it is injected and whether it is a set
        for (com.google.firebase.components.l dependency : (Set<com.google.firebase.components.l>) component.c) {
            int injection = dependency.c;
            boolean direct = injection == 0;
            int kind = dependency.b_3;
            t qualified = dependency.a_4;
            // Injection 0 with kind 2 goes to setDependencies and with any other kind to
            // directDependencies; injection 2 goes to deferredDependencies whatever the kind; any
            // other injection value goes to setProviderDependencies for kind 2 and to
            // providerDependencies otherwise. So injection 1 with kind 1 lands in
            // providerDependencies.
            if (direct) {
                if (kind == 2) {
                    setDependencies.add(qualified);
                } else {
                    directDependencies.add(qualified);
                }
            } else if (injection == 2) {
                deferredDependencies.add(qualified);
            } else if (kind == 2) {
                setProviderDependencies.add(qualified);
            } else {
                providerDependencies.add(qualified);
            }
        }
        // When component.g is not empty, the events class is added to the direct set, which is
        // what lets a(Class) serve it; without this line a request for that class would throw.
        if (!component.g.isEmpty()) {
            directDependencies.add(t.a(com.google.firebase.events.a.class));
        }
        // The sets are wrapped as unmodifiable views of locals nothing else holds, so the declared
        // lists cannot change after construction; secondaryHolder is the container every permitted
        // lookup is forwarded to.
        this.primaryHolder = Collections.unmodifiableSet(directDependencies);
        this.tertiaryHolder = Collections.unmodifiableSet(providerDependencies);
        this.quaternaryValue = Collections.unmodifiableSet(deferredDependencies);
        this.quinaryValue = Collections.unmodifiableSet(setDependencies);
        this.senaryValue = Collections.unmodifiableSet(setProviderDependencies);
        this.secondaryHolder = container;
    }

    /**
     * The five strings map, in order, to AMT, UPIID, CUMOB, CUNM and BNM in onClick.
     */
    public KycDocumentHandler(ScanQRBarcodeClickListener scanListener, String str, String str2, String str3, String str4, String str5) {
        // Type 9 keeps the listener in secondaryHolder for its activity and the five values in the
        // other slots until onClick reads them; nothing is checked or escaped at this point.
        this.requestType = 9;
        this.secondaryHolder = scanListener;
        this.primaryHolder = str;
        this.tertiaryHolder = str2;
        this.quaternaryValue = str3;
        this.quinaryValue = str4;
        this.senaryValue = str5;
    }

    public KycDocumentHandler(FirebaseApp firebaseApp, androidx.core.view.h metadata, com.google.firebase.inject.Provider userAgentProvider, com.google.firebase.inject.Provider heartBeatProvider, com.google.firebase.installations.e installations) {
        // Type 8 holds everything addFirebaseHeaders and sendWithHeaders read; the Rpc is built
        // once from the application context, so every send through this handler reuses it.
        this.requestType = 8;
        firebaseApp.getName();
        Context context = firebaseApp.getApplicationContext();
        Rpc rpc = new Rpc(context);
        this.primaryHolder = firebaseApp;
        this.tertiaryHolder = metadata;
        this.quaternaryValue = rpc;
        this.quinaryValue = userAgentProvider;
        this.senaryValue = heartBeatProvider;
        this.secondaryHolder = installations;
    }

    public KycDocumentHandler(New_KYCUpload newKYCUpload, RecognitionCallback recognitionCallback) {
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // constructor has to run while New_KYCUpload is being created; running it later makes
        // registration throw. The three launchers go to quinaryValue, senaryValue and
        // secondaryHolder, each paired with its own ActivityResultHandler index 0, 1 or 2.
        this.requestType = 5;
        this.primaryHolder = newKYCUpload;
        this.tertiaryHolder = recognitionCallback;
        this.quinaryValue = newKYCUpload.registerForActivityResult(new androidx.activity.result.contract.c(2), new ActivityResultHandler(this, 0));
        this.senaryValue = newKYCUpload.registerForActivityResult(new androidx.activity.result.contract.c(4), new ActivityResultHandler(this, 1));
        this.secondaryHolder = newKYCUpload.registerForActivityResult(new androidx.activity.result.contract.c(6), new ActivityResultHandler(this, 2));
    }

    public KycDocumentHandler(New_KYCUpload newKYCUpload, com.google.mlkit.common.sdkinternal.b recognizer) {
        // Type 4 builds a nested type-5 handler whose RecognitionCallback points back at this one,
        // so creating this handler also registers the three launchers and is bound by the same
        // timing rule. senaryValue and secondaryHolder start as empty strings.
        this.requestType = 4;
        this.primaryHolder = newKYCUpload;
        this.tertiaryHolder = recognizer;
        this.quaternaryValue = new KycDocumentHandler(newKYCUpload, new RecognitionCallback(this, 0));
        this.senaryValue = "";
        this.secondaryHolder = "";
    }

    public KycDocumentHandler(Registration registration, RegistrationCallback registrationCallback) {
        // Type 3 sets the scheme key names and keeps the callback for the membership scheme
        // request that dispatchRequest builds.
        this.requestType = 3;
        this.primaryHolder = registration;
        this.secondaryHolder = registrationCallback;
        schemeCodeKey = "SCMID";
        scmNameKey = "SCMNAME";
    }

    public KycDocumentHandler(okhttp3.internal.concurrent.TaskRunner taskRunner) {
        // Type 11 keeps the task runner and OkHttp's listener constant that refuses incoming
        // HTTP/2 streams.
        this.requestType = 11;
        this.primaryHolder = taskRunner;
        this.secondaryHolder = okhttp3.internal.http2.Http2Connection.Listener.REFUSE_INCOMING_STREAMS;
    }

    public static String findQueryParam(String str, String str2) {
        // The key is inserted into the regex unescaped and matching ignores case; the value runs
        // up to the next '&' or whitespace. For "pay?AM=150.00&tr=X9" with key "am" the first
        // match is "AM=150.00" and index 1 of its groups is returned; with no match the result is
        // null.
        Matcher matcher = Pattern.compile("(?i)" + str2 + "=([^&\\s]+)").matcher(str);
        ResponseDispatcher responseDispatcher = null;
        if (matcher.find(0)) {
            responseDispatcher = new ResponseDispatcher(matcher);
        }
        if (responseDispatcher != null) {
            return (String) kotlin.collections.CollectionsKt.getOrNull(responseDispatcher.getGroups(), 1);
        }
        return null;
    }

    public static String findFirstMatch(String str, String str2) {
        // Returns the whole match trimmed, not a capture group, and "" both when nothing matches
        // and when the pattern fails to compile or matching throws, so callers cannot tell these
        // cases apart.
        try {
            Matcher matcher = Pattern.compile(str2).matcher(str);
            return matcher.find() ? kotlin.text.StringsKt.trim((CharSequence) matcher.group()).toString() : "";
        } catch (Exception e2) {
            return "";
        }
    }

    public static DocumentResult parseDocument(String str, DocumentType documentType) {
        // Each case fills only the fields it names; the others keep DocumentResult's defaults. A
        // null text is treated as "", so every case runs against empty input instead of throwing.
        DocumentResult documentResult = new DocumentResult();
        documentResult.documentType = documentType;
        if (str == null) {
            str = "";
        }
        switch (documentType) {
            case AADHAAR:
                documentResult.name = extractName(str);
                // Needs exactly single spaces between the three four-digit groups, as in "1234
                // 5678 9012"; "123456789012" or doubled spaces give "".
                documentResult.idNumber = findFirstMatch(str, "\\b\\d{4}\\s\\d{4}\\s\\d{4}\\b");
                documentResult.address = extractAddress(str);
                // The first field is the day, 01 to 31, and the second the month, 01 to 12, so
                // "05/11/1990" and "25/11/1990" both match.
                documentResult.dob = findFirstMatch(str, "(0[1-9]|[12][0-9]|3[01])\\/(0[1-9]|1[0-2])\\/\\d{4}");
                return documentResult;
            case AADHAAR_BACK:
                // The back side gets no parsing: all four text fields are set to "" whatever the
                // text says.
                documentResult.name = "";
                documentResult.idNumber = "";
                documentResult.address = "";
                documentResult.dob = "";
                return documentResult;
            case PAN:
                documentResult.name = extractName(str);
                // A missing PAN becomes "" rather than null.
                documentResult.idNumber = extractPanNumber(str) != null ? extractPanNumber(str) : "";
                // Any two digits are accepted for day and month here, with no range check as in
                // the Aadhaar case.
                documentResult.dob = findFirstMatch(str, "\\d{2}\\/\\d{2}\\/\\d{4}");
                return documentResult;
            case DRIVING_LICENSE: {
                documentResult.name = extractName(str);
                String licenseNumber = "";
                // The four patterns are tried in order and the first non-empty match wins, even if
                // a later one would also fit. For "AB-12 20110012345" the first pattern matches
                // the whole run, and removing non-alphanumerics gives "AB1220110012345".
                String[] strArr = {"[A-Z]{2}\\s*-?\\s*\\d{1,2}\\s*-?\\s*[A-Z0-9]{6,14}", "DL\\s*-?\\s*[0-9A-Z]{6,16}", "[A-Z]{2}\\s*\\d{2}\\s*\\d{6,12}", "[A-Z]{1,2}[0-9]{2}[A-Z0-9]{6,12}"};
                for (int i2 = 0; i2 < 4; i2++) {
                    String match = findFirstMatch(str, strArr[i2]);
                    if (match.length() <= 0) {
                        match = null;
                    }
                    if (match != null) {
                        licenseNumber = Pattern.compile("[^A-Za-z0-9]").matcher(match).replaceAll("").toUpperCase(Locale.ROOT);
                        break;
                    }
                }
                documentResult.idNumber = licenseNumber;
                // Dates may use '/' or '-' between parts here, as in "01-02-1990".
                documentResult.dob = findFirstMatch(str, "\\d{2}[/\\-]\\d{2}[/\\-]\\d{4}");
                documentResult.address = extractAddress(str);
                return documentResult;
            }
            case VOTER_ID:
                documentResult.name = extractName(str);
                // Three capital letters and seven digits with no word boundary, so "ABC1234567" is
                // found even inside a longer token.
                documentResult.idNumber = findFirstMatch(str, "[A-Z]{3}\\d{7}");
                documentResult.address = extractAddress(str);
                return documentResult;
            case PASSPORT: {
                documentResult.name = extractName(str);
                // Every character other than a letter, digit or newline becomes a space first, so
                // "J-1234567" turns into "J 1234567"; the first pattern then fails, the second
                // matches, and cleaning gives "J1234567". The third pattern falls back to any
                // seven digits without a letter.
                String cleaned = Pattern.compile("[^A-Za-z0-9\\n]").matcher(str).replaceAll(" ");
                String passportNumber = "";
                String[] strArr2 = {"[A-Z][0-9]{7}", "[A-Z]\\s*[0-9]{7}", "[0-9]{7}"};
                for (int i2 = 0; i2 < 3; i2++) {
                    String match = findFirstMatch(cleaned, strArr2[i2]);
                    if (match.length() <= 0) {
                        match = null;
                    }
                    if (match != null) {
                        passportNumber = Pattern.compile("[^A-Za-z0-9]").matcher(match).replaceAll("").toUpperCase(Locale.ROOT);
                        break;
                    }
                }
                documentResult.idNumber = passportNumber;
                return documentResult;
            }
            case BILL: {
                // Lines are trimmed and blank ones dropped before rejoining, so every later
                // pattern sees single newline separators; the joinToString limit of -1 means
                // nothing is cut off.
                List lines = kotlin.text.StringsKt.split(str, new String[]{"\n"}, false, 0);
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lines, 10));
                Iterator it = lines.iterator();
                while (it.hasNext()) {
                    arrayList.add(kotlin.text.StringsKt.trim((CharSequence) (String) it.next()).toString());
                }
                ArrayList arrayList2 = new ArrayList();
                int length = arrayList.size();
                int i = 0;
                while (i < length) {
                    Object obj = arrayList.get(i);
                    i++;
                    if (((String) obj).length() > 0) {
                        arrayList2.add(obj);
                    }
                }
                String joined = kotlin.collections.CollectionsKt.joinToString(arrayList2, "\n", "", "", -1, "...", null);
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // List order decides the provider: the first entry contained anywhere in the text,
                // compared as a plain substring ignoring case, is taken and upper-cased, so an
                // entry that contains an earlier one wins only when the earlier one is absent.
                // With no hit the provider stays "UNKNOWN".
                Iterator it2 = kotlin.collections.CollectionsKt.listOf(new String[]{"DGVCL", "MGVCL", "PGVCL", "UGVCL", "Torrent Power", "TP", "Adani Electricity", "AEML", "BSES Rajdhani", "BRPL", "BSES Yamuna", "BYPL", "Tata Power Mumbai", "Tata Power Delhi", "BEST", "BEST Mumbai", "WBSEDCL", "PSPCL", "TNEB", "TANGEDCO", "BESCOM", "CESC", "UPPCL", "MSEDCL", "MAHADISCOM", "DHBVN", "UHBVN", "APDCL", "JVVNL", "JdVVNL", "KSEB", "CSEB", "HPSEBL", "JKPDD"}).iterator();
                String provider = "UNKNOWN";
                while (it2.hasNext()) {
                    String providerName = (String) it2.next();
                    if (kotlin.text.StringsKt.contains(joined, providerName, true)) {
                        provider = providerName.toUpperCase(Locale.ROOT);
                        break;
                    }
                }
                linkedHashMap.put("provider", provider);
                // The three amount patterns are tried in order, and the first one that finds
                // anything supplies the last of its groups with commas removed; for "Rs. 1,234.50"
                // only the third pattern matches and the amount becomes "1234.50". If none
                // matches, amount stays null.
                Iterator it3 = kotlin.collections.CollectionsKt.listOf(new kotlin.text.Regex[]{new kotlin.text.Regex("\u20b9\\s?([0-9]{1,3}(?:,[0-9]{3})*(?:\\.[0-9]{1,2})?)"), new kotlin.text.Regex("(?i)(amount due|\u0aad\u0ab0\u0ab5\u0abe\u0aaa\u0abe\u0aa4\u0acd\u0ab0 \u0ab0\u0a95\u0aae)\\s*[:\\-]?\\s*Rs?\\.?\\s*([0-9,]+\\.?[0-9]{0,2})"), new kotlin.text.Regex("Rs\\.?\\s*([0-9,]+(?:\\.[0-9]{1,2})?)")}).iterator();
                String amount = null;
                while (it3.hasNext()) {
                    Matcher matcher = ((kotlin.text.Regex) it3.next()).toPattern().matcher(joined);
                    ResponseDispatcher responseDispatcher = !matcher.find(0) ? null : new ResponseDispatcher(matcher);
                    if (responseDispatcher != null) {
                        amount = kotlin.text.StringsKt.replace((String) kotlin.collections.CollectionsKt.last(responseDispatcher.getGroups()), ",", "", false);
                        break;
                    }
                }
                linkedHashMap.put("amount", amount);
                // Consumer number layout known for each provider; others fall back to generic patterns
                String consumerPattern;
                // The switch compares the upper-cased provider, so its labels must be upper case;
                // providers without a label, including "UNKNOWN", get a null pattern and use the
                // generic search. Each pattern is a bounded digit run between word boundaries, so
                // a provider mapped to twelve digits takes the first standalone twelve-digit
                // number and skips longer runs.
                switch (provider) {
                    case "BSES RAJDHANI":
                    case "BSES YAMUNA":
                        consumerPattern = "\\b([0-9]{9})\\b";
                        break;
                    case "DHBVN":
                    case "UHBVN":
                        consumerPattern = "\\b([0-9]{11})\\b";
                        break;
                    case "DGVCL":
                    case "MGVCL":
                    case "UGVCL":
                        consumerPattern = "\\b([0-9]{11})\\b";
                        break;
                    case "TNEB":
                    case "TANGEDCO":
                        consumerPattern = "\\b([0-9]{12})\\b";
                        break;
                    case "TATA POWER DELHI":
                    case "TATA POWER MUMBAI":
                        consumerPattern = "\\b([0-9]{10})\\b";
                        break;
                    case "BEST":
                    case "BEST MUMBAI":
                        consumerPattern = "\\b([0-9]{7,9})\\b";
                        break;
                    case "JDVVNL":
                    case "JVVNL":
                        consumerPattern = "\\b([0-9]{8,12})\\b";
                        break;
                    case "MSEDCL":
                        consumerPattern = "\\b([0-9]{12})\\b";
                        break;
                    case "ADANI ELECTRICITY":
                        consumerPattern = "\\b([0-9]{9,12})\\b";
                        break;
                    case "TORRENT POWER":
                        consumerPattern = "\\b([0-9]{9,12})\\b";
                        break;
                    case "CESC":
                        consumerPattern = "\\b([0-9]{7,12})\\b";
                        break;
                    case "CSEB":
                        consumerPattern = "\\b([0-9]{10})\\b";
                        break;
                    case "KSEB":
                        consumerPattern = "\\b([0-9]{13})\\b";
                        break;
                    case "APDCL":
                        consumerPattern = "\\b([0-9]{12})\\b";
                        break;
                    case "JKPDD":
                        consumerPattern = "\\b([0-9]{10,12})\\b";
                        break;
                    case "PGVCL":
                        consumerPattern = "\\b([0-9]{10,12})\\b";
                        break;
                    case "PSPCL":
                        consumerPattern = "\\b([0-9]{10,14})\\b";
                        break;
                    case "UPPCL":
                        consumerPattern = "\\b([0-9]{10,12})\\b";
                        break;
                    case "WBSEDCL":
                        consumerPattern = "\\b([0-9]{9,12})\\b";
                        break;
                    case "BESCOM":
                        consumerPattern = "\\b([0-9]{10})\\b";
                        break;
                    case "HPSEBL":
                        consumerPattern = "\\b([0-9]{10})\\b";
                        break;
                    default:
                        consumerPattern = null;
                        break;
                }
                String consumer = null;
                if (consumerPattern != null) {
                    ResponseDispatcher consumerMatch = com.norvalia.AppSettings.firstMatch(consumerPattern, joined);
                    if (consumerMatch != null) {
                        consumer = ((Matcher) consumerMatch.matcher).group();
                    }
                } else {
                    // Generic search: a labelled id of 6 to 20 letters or digits is tried first,
                    // then any standalone run of 8 to 14 digits; consumer is reset to null after
                    // each pattern that finds nothing.
                    Iterator it4 = kotlin.collections.CollectionsKt.listOf(new kotlin.text.Regex[]{new kotlin.text.Regex("(?i)(consumer no|cid|consumer id)[:\\- ]*([A-Za-z0-9]{6,20})"), new kotlin.text.Regex("\\b([0-9]{8,14})\\b")}).iterator();
                    while (it4.hasNext()) {
                        Matcher matcher = ((kotlin.text.Regex) it4.next()).toPattern().matcher(joined);
                        ResponseDispatcher responseDispatcher = !matcher.find(0) ? null : new ResponseDispatcher(matcher);
                        if (responseDispatcher != null) {
                            consumer = (String) kotlin.collections.CollectionsKt.lastOrNull(responseDispatcher.getGroups());
                        } else {
                            consumer = null;
                        }
                        if (consumer != null) {
                            break;
                        }
                    }
                }
                linkedHashMap.put("consumer", consumer);
                // The bill number is read from index 2 of the groups, the 3 to 25 letters, digits
                // or hyphens after the label.
                Matcher billMatcher = Pattern.compile("(?i)(bill no|bill number|invoice)\\s*[:\\-]?\\s*([A-Za-z0-9\\-]{3,25})").matcher(joined);
                ResponseDispatcher billMatch = !billMatcher.find(0) ? null : new ResponseDispatcher(billMatcher);
                linkedHashMap.put("billno", billMatch != null ? (String) kotlin.collections.CollectionsKt.getOrNull(billMatch.getGroups(), 2) : null);
                Matcher nameMatcher = Pattern.compile("(?i)name\\s*[:\\-]\\s*([A-Za-z .,'\\-]{3,80})").matcher(joined);
                ResponseDispatcher nameMatch = !nameMatcher.find(0) ? null : new ResponseDispatcher(nameMatcher);
                String name;
                // A labelled name such as "Name: ..." is preferred; otherwise the first non-blank
                // line without "electric" or "power" in any case is used, and name stays null when
                // every line contains one of them.
                if (nameMatch == null || (name = (String) kotlin.collections.CollectionsKt.getOrNull(nameMatch.getGroups(), 1)) == null) {
                    // First line that is not the utility's own name
                    name = null;
                    int size = arrayList2.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        String line = (String) arrayList2.get(i3);
                        if (!kotlin.text.StringsKt.contains(line, "electric", true) && !kotlin.text.StringsKt.contains(line, "power", true)) {
                            name = line;
                            break;
                        }
                    }
                }
                linkedHashMap.put("name", name);
                // An optional +91 prefix and an optional leading 0 are skipped and ten digits
                // starting with 6 to 9 are kept, so "+91-9812345678" gives "9812345678".
                Matcher mobileMatcher = Pattern.compile("(?:\\+91[\\-\\s]?)?(?:0)?([6-9]\\d{9})").matcher(joined);
                ResponseDispatcher mobileMatch = !mobileMatcher.find(0) ? null : new ResponseDispatcher(mobileMatcher);
                linkedHashMap.put("mobile", mobileMatch != null ? (String) kotlin.collections.CollectionsKt.getOrNull(mobileMatch.getGroups(), 1) : null);
                // The first date in dd/mm/yyyy or dd-mm-yyyy shape becomes the due date, whatever
                // label it has.
                Matcher dueMatcher = Pattern.compile("\\d{2}[\\/\\-]\\d{2}[\\/\\-]\\d{4}").matcher(joined);
                ResponseDispatcher dueMatch = !dueMatcher.find(0) ? null : new ResponseDispatcher(dueMatcher);
                linkedHashMap.put("due", dueMatch != null ? ((Matcher) dueMatch.matcher).group() : null);
                // tr and am are read with findQueryParam as key=value pairs anywhere in the text,
                // each null when absent.
                String transactionRef = findQueryParam(joined, "tr");
                linkedHashMap.put("tr", transactionRef);
                linkedHashMap.put("upi_amount", findQueryParam(joined, "am"));
                CharSequence consumerValue = (CharSequence) linkedHashMap.get("consumer");
                // Only when no consumer was found and a tr value exists is a number sought in it:
                // the 8 to 12 digits after "ATC1" go to consumer_from_tr.
                if ((consumerValue == null || consumerValue.length() == 0) && transactionRef != null) {
                    ResponseDispatcher refMatch = com.norvalia.AppSettings.firstMatch("ATC1(\\d{8,12})", transactionRef);
                    linkedHashMap.put("consumer_from_tr", refMatch != null ? (String) kotlin.collections.CollectionsKt.getOrNull(refMatch.getGroups(), 1) : null);
                }
                // Only consumer, mobile, amount and name are copied into the result; idNumber
                // stays null when no consumer was found, while mobNo, amount and name fall back to
                // "".
                String billAmount = (String) linkedHashMap.get("amount");
                String billConsumer = (String) linkedHashMap.get("consumer");
                String account = (String) linkedHashMap.get("account");
                if (account == null) {
                    account = (String) linkedHashMap.get("acc");
                }
                String billNumber = (String) linkedHashMap.get("billno");
                String billName = (String) linkedHashMap.get("name");
                String customerName = billName != null ? billName : "";
                String mobile = (String) linkedHashMap.get("mobile");
                String dueDate = (String) linkedHashMap.get("due");
                documentResult.idNumber = billConsumer;
                documentResult.mobNo = mobile != null ? mobile : "";
                documentResult.amount = billAmount != null ? billAmount : "";
                documentResult.name = customerName;
                return documentResult;
            }
            case GST: {
                // Spaces are removed first, so "27 ABCDE 1234F1Z5" becomes "27ABCDE1234F1Z5" and
                // matches; a GSTIN glued to other letters or digits loses its word boundary and is
                // not found. The pattern is case-sensitive and needs a literal Z in the fourteenth
                // place.
                String compact = kotlin.text.StringsKt.replace(str, " ", "", false);
                Matcher matcher = Pattern.compile("\\b\\d{2}[A-Z]{5}\\d{4}[A-Z]\\dZ\\d\\b").matcher(compact);
                if (matcher.find()) {
                    documentResult.idNumber = matcher.group();
                }
                String gstin = documentResult.idNumber;
                if (gstin != null && gstin.length() != 0) {
                    // Characters 2 to 11 of the GSTIN hold a PAN-shaped run: for
                    // "27ABCDE1234F1Z5", panFromGST becomes "ABCDE1234F" and stateCode below
                    // becomes "27".
                    documentResult.panFromGST = documentResult.idNumber.substring(2, 12);
                }
                // findFirstMatch returns the whole match, so the stored name and address include
                // their label, for example "Legal Name: ABC TRADERS"; the address class allows
                // newlines, so it can run over several lines.
                documentResult.name = findFirstMatch(str, "(?i)(Legal Name|Trade Name|Name)[:\\s]*([A-Za-z0-9 ,.\\-]+)");
                documentResult.address = findFirstMatch(str, "(?i)(Address|Place of Business)[:\\s\\n]*([A-Za-z0-9 ,\\-./\\n]+)");
                String idNumber = documentResult.idNumber;
                if (idNumber != null && idNumber.length() != 0) {
                    documentResult.stateCode = documentResult.idNumber.substring(0, 2);
                }
                // GST leaves the switch and returns through the final statement, with dob left at
                // its default.
                break;
            }
            case RATION_CARD:
            case RC_BOOK:
                documentResult.name = extractName(str);
                // Any run of six or more capitals, digits, '-' or '/' qualifies, so the first such
                // token in reading order becomes the id.
                documentResult.idNumber = findFirstMatch(str, "\\b[A-Z0-9\\-\\/]{6,}\\b");
                documentResult.address = extractAddress(str);
                return documentResult;
            case OTHER: {
                // Guess the document type from its text, then parse it as that type
                String upperCase = kotlin.text.StringsKt.replace(str, " ", "", false).toUpperCase(Locale.ROOT);
                DocumentType documentType2;
                // Spaces are stripped, so "1234 5678 9012" counts as twelve digits. GST is tested
                // before PAN because a GSTIN contains a PAN-shaped run, as in "27ABCDE1234F1Z5",
                // so swapping these two checks would classify GST text as PAN.
                if (kotlin.text.StringsKt.contains(upperCase, "AADHAAR", false) && Pattern.compile("\\d{12}").matcher(upperCase).find()) {
                    documentType2 = DocumentType.AADHAAR;
                } else if (Pattern.compile("\\d{2}[A-Z]{5}\\d{4}[A-Z]\\dZ\\d").matcher(upperCase).find()) {
                    documentType2 = DocumentType.GST;
                } else if (Pattern.compile("[A-Z]{5}\\d{4}[A-Z]").matcher(upperCase).find()) {
                    documentType2 = DocumentType.PAN;
                } else if (!kotlin.text.StringsKt.contains(upperCase, "DRIVINGLICENCE", false) && !kotlin.text.StringsKt.contains(upperCase, "DL", false)) {
                    if (!kotlin.text.StringsKt.contains(upperCase, "VOTER", false) && !kotlin.text.StringsKt.contains(upperCase, "EPIC", false) && !kotlin.text.StringsKt.contains(upperCase, "ELECTION", false)) {
                        documentType2 = DocumentType.OTHER;
                    } else {
                        documentType2 = DocumentType.VOTER_ID;
                    }
                } else {
                    documentType2 = DocumentType.DRIVING_LICENSE;
                }
                documentResult.documentType = documentType2;
                if (documentType2 == DocumentType.OTHER) {
                    return documentResult;
                }
                // The recursive call builds a fresh DocumentResult for the detected type and
                // cannot recurse again, since OTHER returns at once; the result set up above is
                // returned only when no type was found.
                return parseDocument(str, documentType2);
            }
            case BANK_STATEMENT: {
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                // Newlines become spaces and runs of two or more whitespace characters collapse to
                // one, so labels and values split across lines still meet: "IFSC\n ABCD0123456"
                // becomes "IFSC ABCD0123456".
                String flat = kotlin.text.StringsKt.replace(str, "\n", " ", false);
                String replaceAll2 = Pattern.compile("\\s{2,}").matcher(flat).replaceAll(" ");
                // The first listed bank name contained in the text, ignoring case, is kept in the
                // list's own spelling; it stays in the local map and is not copied into the
                // result.
                Iterator it4 = kotlin.collections.CollectionsKt.listOf(new String[]{"HDFC", "ICICI", "STATE BANK", "SBI", "PUNJAB NATIONAL", "PNB", "BANK OF BARODA", "BOB", "AXIS BANK", "KOTAK", "INDUSIND", "YES BANK", "CANARA", "IDBI", "UNION BANK"}).iterator();
                String bank = null;
                while (it4.hasNext()) {
                    String next = (String) it4.next();
                    if (kotlin.text.StringsKt.contains(replaceAll2, next, true)) {
                        bank = next;
                        break;
                    }
                }
                linkedHashMap2.put("bank", bank == null ? "" : bank);
                // The value is group index 2, the 6 to 18 digits after the label; "Account Number"
                // is tried before the shorter "Account" in the alternation.
                Matcher matcher2 = Pattern.compile("(?i)(Account Number|A/c No|AC NO|Account)[:\\s]*([0-9]{6,18})").matcher(replaceAll2);
                ResponseDispatcher responseDispatcher2 = !matcher2.find(0) ? null : new ResponseDispatcher(matcher2);
                String account = responseDispatcher2 != null ? (String) kotlin.collections.CollectionsKt.getOrNull(responseDispatcher2.getGroups(), 2) : null;
                if (account != null) {
                    linkedHashMap2.put("account", account);
                }
                // An IFSC here is four letters, a zero and six letters or digits, as in
                // "ABCD0123456"; the (?i) flag covers the whole pattern, so lower-case codes are
                // accepted as written.
                ResponseDispatcher findMatch = com.norvalia.AppSettings.firstMatch("(?i)(IFSC|IFSC Code)[:\\s]*([A-Z]{4}0[A-Z0-9]{6})", replaceAll2);
                String ifsc = findMatch != null ? (String) kotlin.collections.CollectionsKt.getOrNull(findMatch.getGroups(), 2) : null;
                if (ifsc != null) {
                    linkedHashMap2.put("ifsc", ifsc);
                }
                ResponseDispatcher findMatch2 = com.norvalia.AppSettings.firstMatch("(?i)(Customer Name|Name)[:\\s]*([A-Za-z .,'-]{3,80})", replaceAll2);
                String holderName = findMatch2 != null ? (String) kotlin.collections.CollectionsKt.getOrNull(findMatch2.getGroups(), 2) : null;
                if (holderName != null) {
                    linkedHashMap2.put("name", holderName);
                }
                ResponseDispatcher findMatch3 = com.norvalia.AppSettings.firstMatch("(?i)(Savings|Current|Salary|NRE|NRO|OD Account)", replaceAll2);
                String accountType = findMatch3 != null ? ((Matcher) findMatch3.matcher).group() : null;
                if (accountType != null) {
                    linkedHashMap2.put("type", accountType);
                }
                ResponseDispatcher findMatch4 = com.norvalia.AppSettings.firstMatch("(?i)(Branch|Branch Name)[:\\s]*([A-Za-z0-9 ,'-]{3,60})", replaceAll2);
                String branch = findMatch4 != null ? (String) kotlin.collections.CollectionsKt.getOrNull(findMatch4.getGroups(), 2) : null;
                if (branch != null) {
                    linkedHashMap2.put("branch", branch);
                }
                // Fields are reused for bank data: the account number goes to idNumber, the branch
                // to address, the IFSC to panFromGST and the account type, such as "Savings", to
                // amount, each "" when missing.
                String nameValue = (String) linkedHashMap2.get("name");
                documentResult.name = nameValue == null ? "" : nameValue;
                String accountValue = (String) linkedHashMap2.get("account");
                documentResult.idNumber = accountValue == null ? "" : accountValue;
                String branchValue = (String) linkedHashMap2.get("branch");
                documentResult.address = branchValue == null ? "" : branchValue;
                String ifscValue = (String) linkedHashMap2.get("ifsc");
                documentResult.panFromGST = ifscValue == null ? "" : ifscValue;
                String typeValue = (String) linkedHashMap2.get("type");
                documentResult.amount = typeValue != null ? typeValue : "";
                return documentResult;
            }
            case CHEQUE: {
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                // Cheque text is flattened to one line without collapsing spaces; the IFSC search
                // here has no label or case flag, so only upper-case codes are found.
                String flat2 = kotlin.text.StringsKt.replace(str, "\n", " ", false);
                ResponseDispatcher findMatch5 = com.norvalia.AppSettings.firstMatch("[A-Z]{4}0[A-Z0-9]{6}", flat2);
                String group = findMatch5 != null ? ((Matcher) findMatch5.matcher).group() : null;
                if (group != null) {
                    linkedHashMap3.put("ifsc", group);
                }
                // The nine-digit and the nine-to-eighteen-digit searches both take the first
                // qualifying run, so a single nine-digit number that comes first fills both micr
                // and account.
                ResponseDispatcher findMatch6 = com.norvalia.AppSettings.firstMatch("\\b[0-9]{9}\\b", flat2);
                String group2 = findMatch6 != null ? ((Matcher) findMatch6.matcher).group() : null;
                if (group2 != null) {
                    linkedHashMap3.put("micr", group2);
                }
                ResponseDispatcher findMatch7 = com.norvalia.AppSettings.firstMatch("\\b[0-9]{9,18}\\b", flat2);
                String group3 = findMatch7 != null ? ((Matcher) findMatch7.matcher).group() : null;
                if (group3 != null) {
                    linkedHashMap3.put("account", group3);
                }
                ResponseDispatcher findMatch8 = com.norvalia.AppSettings.firstMatch("(?i)(HDFC|ICICI|STATE BANK|SBI|AXIS|KOTAK|BANK OF BARODA|PUNJAB NATIONAL)", flat2);
                String group4 = findMatch8 != null ? ((Matcher) findMatch8.matcher).group() : null;
                if (group4 != null) {
                    linkedHashMap3.put("bank", group4);
                }
                ResponseDispatcher findMatch9 = com.norvalia.AppSettings.firstMatch("(?i)(BRANCH|Branch Code|Branch Name)[:\\s]*([A-Za-z0-9 ,'-]{3,50})", flat2);
                String branchName = findMatch9 != null ? (String) kotlin.collections.CollectionsKt.getOrNull(findMatch9.getGroups(), 2) : null;
                if (branchName != null) {
                    linkedHashMap3.put("branch", branchName);
                }
                // The matched bank name goes to name, account to idNumber, branch to address and
                // IFSC to panFromGST; the MICR stays in the local map.
                String bankValue = (String) linkedHashMap3.get("bank");
                documentResult.name = bankValue == null ? "" : bankValue;
                String accountValue = (String) linkedHashMap3.get("account");
                documentResult.idNumber = accountValue == null ? "" : accountValue;
                String branchValue = (String) linkedHashMap3.get("branch");
                documentResult.address = branchValue == null ? "" : branchValue;
                String ifscValue = (String) linkedHashMap3.get("ifsc");
                documentResult.panFromGST = ifscValue != null ? ifscValue : "";
                return documentResult;
            }
            default:
                break;
        }
        return documentResult;
    }

    public static String extractAddress(String str) {
        // A line is kept when its upper-case form contains ADDRESS, VILL, POST or DIST, or when it
        // holds a standalone six-digit number; kept lines are trimmed and joined with ", ". For
        // "Name\nVILL X\nDIST Y 123456" the result is "VILL X, DIST Y 123456".
        List<String> lines = kotlin.text.StringsKt.split(str, new String[]{"\n"}, false, 0);
        StringBuilder sb = new StringBuilder();
        for (String str2 : lines) {
            String upperCase = str2.toUpperCase(Locale.ROOT);
            if (kotlin.text.StringsKt.contains(upperCase, "ADDRESS", false) || kotlin.text.StringsKt.contains(upperCase, "VILL", false) || kotlin.text.StringsKt.contains(upperCase, "POST", false) || kotlin.text.StringsKt.contains(upperCase, "DIST", false) || Pattern.compile(".*\\b\\d{6}\\b.*").matcher(str2).matches()) {
                sb.append(kotlin.text.StringsKt.trim((CharSequence) str2).toString());
                sb.append(", ");
            }
        }
        String sb2 = sb.toString();
        // Removing the last separator leaves no trailing ", " after the final kept line.
        if (kotlin.text.StringsKt.endsWith(sb2, ", ", false)) {
            sb2 = sb2.substring(0, sb2.length() - ", ".length());
        }
        if (sb2.length() > 0) {
            return sb2;
        }
        // With nothing kept, text of four or more lines falls back to its second and third lines
        // joined by ", "; three lines or fewer give "".
        if (lines.size() > 3) {
            return kotlin.text.StringsKt.trim((CharSequence) lines.get(1)).toString() + ", " + kotlin.text.StringsKt.trim((CharSequence) lines.get(2)).toString();
        }
        return "";
    }

    public static String extractName(String str) {
        // The first trimmed line longer than three characters made only of letters, spaces and . ,
        // ' - is returned, unless its upper-case form starts with NAME or FATHER or contains GOVT;
        // lines with digits or colons never qualify, and "" is returned when none passes.
        for (String str2 : (List<String>) kotlin.text.StringsKt.split(str, new String[]{"\n"}, false, 0)) {
            String obj = kotlin.text.StringsKt.trim((CharSequence) str2).toString();
            if (obj.length() > 3 && Pattern.compile("^[A-Za-z .,'-]{3,}$").matcher(obj).matches()) {
                String upperCase = obj.toUpperCase(Locale.ROOT);
                if (!kotlin.text.StringsKt.startsWith(upperCase, "NAME", false) && !kotlin.text.StringsKt.contains(upperCase, "GOVT", false) && !kotlin.text.StringsKt.startsWith(upperCase, "FATHER", false)) {
                    return obj;
                }
            }
        }
        return "";
    }

    public static String extractPanNumber(String str) {
        // Non-alphanumerics are removed first, so "abcde 1234 f" becomes "abcde1234f"; flag 2 is
        // Pattern.CASE_INSENSITIVE, so it still matches and comes back as "ABCDE1234F". Removal
        // also joins neighbouring tokens, so a PAN split by a line break is found; null means no
        // match.
        String replaceAll = Pattern.compile("[^A-Za-z0-9]").matcher(str).replaceAll("");
        Matcher matcher = Pattern.compile("([A-Z]{5}[0-9]{4}[A-Z])", 2).matcher(replaceAll);
        if (matcher.find()) {
            return matcher.group(1).toUpperCase(Locale.ROOT);
        }
        return null;
    }

    /**
     * Only classes in the direct set are served, and anything else throws. For the events class,
     * the caller gets a u that hands what it publishes on to the container's instance.
     */
    @Override
    public Object a(Class cls) {
        t qualified = t.a(cls);
        if (!((Set) this.primaryHolder).contains(qualified)) {
            throw new H("Attempting to request an undeclared dependency " + cls + ".");
        }
        Object instance = ((com.google.firebase.components.d) this.secondaryHolder).a(cls);
        if (!cls.equals(com.google.firebase.events.a.class)) {
            return instance;
        }
        com.google.firebase.events.a publisher = (com.google.firebase.events.a) instance;
        return new com.google.firebase.components.u(publisher);
    }

    @Override
    public void onClick() {
        // The activity comes from the listener given to the type-9 constructor and is used for
        // both the progress dialog and the response listener.
        ScanQRBarcodeActivity scanQRBarcodeActivity = ((ScanQRBarcodeClickListener) this.secondaryHolder).activity;
        // The five constructor values go through escapeXml, while the session mobile number, pin
        // and location fields are inserted as they are; the request is wrapped in a SOAP envelope
        // named PEAPO_UPITransaction, which also serves as the request tag.
        String envelope = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>PEAPOUTR</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><AMT>" + escapeXml((String) this.primaryHolder) + "</AMT><UPIID>" + escapeXml((String) this.tertiaryHolder) + "</UPIID><LG>" + com.norvalia.SessionGlobals.longitude + "</LG><LT>" + com.norvalia.SessionGlobals.latitude + "</LT><GAC>" + com.norvalia.SessionGlobals.accuracy + "</GAC><CUMOB>" + escapeXml((String) this.quaternaryValue) + "</CUMOB><CUNM>" + escapeXml((String) this.quinaryValue) + "</CUNM><BNM>" + escapeXml((String) this.senaryValue) + "</BNM></MRREQ>", "PEAPO_UPITransaction");
        BasePage.showProgressDialog(scanQRBarcodeActivity);
        // Progress is shown before the request is queued; the body is posted as
        // application/soap+xml at high priority, and the string reply goes to
        // ScanQrResponseListener with index 0.
        RequestTextHelpers.withBodyAndTag(envelope, AndroidNetworking.post("https://b2b.payments.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml"), "PEAPO_UPITransaction").setPriority(Priority.HIGH).build().getAsString(new ScanQrResponseListener(scanQRBarcodeActivity, 0));
    }

    /**
     * This escapes the five XML special characters, so "A&B <x>" becomes "A&amp;B &lt;x&gt;". A
     * null value becomes the text "null" because of String.valueOf.
     */
    private static String escapeXml(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        // Text that is already escaped is escaped again, so "&amp;" becomes "&amp;amp;"; callers
        // must pass raw values.
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(ch); break;
            }
        }
        return sb.toString();
    }

    /**
     * Provider lookups pass only for keys sorted into the provider set at construction, so a
     * dependency declared for direct injection cannot be fetched as a Provider here, and the
     * reverse holds for g.
     */
    @Override
    public com.google.firebase.inject.Provider c(t qualified) {
        if (((Set) this.tertiaryHolder).contains(qualified)) {
            return ((com.google.firebase.components.d) this.secondaryHolder).c(qualified);
        }
        throw new H("Attempting to request an undeclared dependency Provider<" + qualified + ">.");
    }

    /**
     * Passes t.a(cls) to c, so the provider-set check and its error message apply unchanged.
     */
    @Override
    public com.google.firebase.inject.Provider d(Class cls) {
        return c(t.a(cls));
    }

    /**
     * Set lookups are checked against setDependencies only; set providers are checked separately
     * in f.
     */
    @Override
    public Set e(t qualified) {
        if (((Set) this.quinaryValue).contains(qualified)) {
            return ((com.google.firebase.components.d) this.secondaryHolder).e(qualified);
        }
        throw new H("Attempting to request an undeclared dependency Set<" + qualified + ">.");
    }

    /**
     * Forwarded only for dependencies with kind 2 and an injection value other than 0 or 2, which
     * the constructor placed in the set-provider set.
     */
    @Override
    public com.google.firebase.inject.Provider f(t qualified) {
        if (((Set) this.senaryValue).contains(qualified)) {
            return ((com.google.firebase.components.d) this.secondaryHolder).f(qualified);
        }
        throw new H("Attempting to request an undeclared dependency Provider<Set<" + qualified + ">>.");
    }

    /**
     * Uses the same direct set as a(Class), but returns the container's value without the events
     * wrapping.
     */
    @Override
    public Object g(t qualified) {
        if (((Set) this.primaryHolder).contains(qualified)) {
            return ((com.google.firebase.components.d) this.secondaryHolder).g(qualified);
        }
        throw new H("Attempting to request an undeclared dependency " + qualified + ".");
    }

    /**
     * Deferred lookups pass only for dependencies declared with injection value 2, whatever their
     * kind.
     */
    @Override
    public com.google.firebase.inject.b h(t qualified) {
        if (((Set) this.quaternaryValue).contains(qualified)) {
            return ((com.google.firebase.components.d) this.secondaryHolder).h(qualified);
        }
        throw new H("Attempting to request an undeclared dependency Deferred<" + qualified + ">.");
    }

    /**
     * Passes t.a(cls) to h, so the deferred-set check applies unchanged.
     */
    @Override
    public com.google.firebase.inject.b i(Class cls) {
        return h(t.a(cls));
    }

    /**
     * continueWith runs the continuation on the given executor once task completes, whether it
     * succeeded or failed, and the returned Task carries the continuation's result or exception.
     */
    public Task wrapTask(Task task) {
        return task.continueWith(new androidx.arch.core.executor.a(1), new com.google.firebase.components.a(this, 9));
    }

    public void dispatchRequest() {
        // Only types 0 to 3 have their own branch; every other requestType value reaches the
        // default order-status branch.
        switch (this.requestType) {
            case 0:
                // The method name set here is also the envelope name; senaryValue gets a fresh
                // BasePage, and the static offlineTransactions list is replaced before any reply
                // can arrive.
                offlineReportMethod = "GetOfflineTransactionReport";
                this.senaryValue = new BasePage();
                offlineTransactions = new ArrayList();
                // The progress dialog is shown before the request is built, which is why the catch
                // below dismisses it; otherwise a failure here would leave it on screen.
                BasePage.showProgressDialog((Context) this.primaryHolder);
                offlineReportXml = BasePage.buildSoapEnvelope(com.google.mlkit.vision.common.internal.c.L("OFFTRNREP", fromDate, toDate, reportFilter, reportStatus), offlineReportMethod);
                try {
                    // The request goes to service.asmx under the configured base URL with the tag
                    // "oofflineReport_Req"; both callbacks are built with this handler.
                    SoapBodyRequest soapBodyRequest = new SoapBodyRequest(1, com.norvalia.AppSettings.baseUrl.concat("service.asmx"), new com.airbnb.lottie.network.c(this, 7), new com.airbnb.lottie.network.e(this, 7), 1);
                    soapBodyRequest.setRetryPolicy(new com.android.volley.e(60000));
                    AppController.getInstance().addToRequestQueue(soapBodyRequest, "oofflineReport_Req");
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Crashlytics.logException(e2);
                    BasePage.dismissProgress();
                    return;
                }
            case 1:
                lastRechargeMethod = "GetLastRecharge";
                new BasePage();
                // The static list is replaced rather than cleared in place, so any earlier
                // reference to lastRechargeList keeps its old rows.
                ArrayList arrayList = new ArrayList();
                lastRechargeList = arrayList;
                arrayList.clear();
                StringBuilder sb = new StringBuilder("<MRREQ><REQTYPE>LASTRECH</REQTYPE><MOBILENO>");
                // The pin is trimmed before insertion, as in cases 2, 3 and the default; unlike
                // case 0, no progress dialog is shown, so the catch has none to dismiss.
                com.norvalia.AppHelpers.appendMobileNo(sb, "</MOBILENO><SMSPWD>");
                lastRechargeXml = BasePage.buildSoapEnvelope(sb.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD></MRREQ>").toString(), lastRechargeMethod);
                try {
                    SoapBodyRequest soapBodyRequest2 = new SoapBodyRequest(1, com.norvalia.AppSettings.baseUrl.concat("service.asmx"), new com.google.firebase.platforminfo.c(this, 10), new com.google.mlkit.common.model.d(this, 10), 6);
                    soapBodyRequest2.setRetryPolicy(new com.android.volley.e(60000));
                    AppController.getInstance().addToRequestQueue(soapBodyRequest2, "OnlineDetail_Req");
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    Crashlytics.logException(e3);
                    return;
                }
            case 2:
                serviceListMethod = "GetServiceList";
                new BasePage();
                HomePage homePage = (HomePage) this.primaryHolder;
                // The database helper, the list and the OperatorBean are stored in slots for the
                // reply handling; serviceListXml holds the GSL request envelope, while
                // requestOperatorList does the sending.
                this.secondaryHolder = new DatabaseHelper(homePage);
                this.tertiaryHolder = new ArrayList();
                this.senaryValue = new OperatorBean();
                BasePage.showProgressDialog(homePage);
                StringBuilder sb2 = new StringBuilder("<MRREQ><REQTYPE>GSL</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(sb2, "</MOBILENO><SMSPWD>");
                serviceListXml = BasePage.buildSoapEnvelope(sb2.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD></MRREQ>").toString(), serviceListMethod);
                try {
                    // requestOperatorList catches and logs its own exceptions.
                    requestOperatorList();
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 3:
                schemeListMethod = "GetMembershipSchemeList";
                this.senaryValue = new BasePage();
                ArrayList arrayList2 = new ArrayList();
                this.tertiaryHolder = arrayList2;
                arrayList2.clear();
                BasePage.showProgressDialog((Registration) this.primaryHolder);
                StringBuilder sb3 = new StringBuilder("<MRREQ><REQTYPE>GMSL</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(sb3, "</MOBILENO><SMSPWD>");
                // SCMFOR is fixed at 3 in this request, and tertiaryHolder gets a new empty list
                // on each call.
                schemeListXml = BasePage.buildSoapEnvelope(sb3.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD><SCMFOR>3</SCMFOR></MRREQ>").toString(), schemeListMethod);
                try {
                    SoapBodyRequest soapBodyRequest3 = new SoapBodyRequest(1, com.norvalia.AppSettings.baseUrl.concat("service.asmx"), new com.google.mlkit.common.model.d(this, 13), new jmjou.e(this, 12), 13);
                    soapBodyRequest3.setRetryPolicy(new com.android.volley.e(60000));
                    AppController.getInstance().addToRequestQueue(soapBodyRequest3, "Scheme_Req");
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    Crashlytics.logException(e5);
                    return;
                }
            default:
                orderStatusMethod = "ECOM_OrderStatus";
                // The default branch casts primaryHolder to EcommReport, so it works only when
                // that slot holds one.
                new DatabaseHelper((EcommReport) this.primaryHolder);
                new BasePage();
                orderList = new ArrayList();
                // Order id and date are escaped before insertion; both come from statics that must
                // be set before this call.
                String orderId = escapeXml(orderIdValue);
                String orderDate = escapeXml(orderDateValue);
                StringBuilder sb4 = new StringBuilder("<MRREQ><REQTYPE>ECOS</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(sb4, "</MOBILENO><SMSPWD>");
                orderStatusXml = BasePage.buildSoapEnvelope(com.norvalia.StringJoin.appendAndGet(sb4.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD><ORDID>").append(orderId).append("</ORDID><ORDDATE>"), orderDate, "</ORDDATE></MRREQ>"), orderStatusMethod);
                try {
                    SoapBodyRequest soapBodyRequest4 = new SoapBodyRequest(1, com.norvalia.AppSettings.baseUrl.concat("service.asmx"), new com.google.mlkit.common.model.d(this, 23), new jmjou.e(this, 22), 22);
                    soapBodyRequest4.setRetryPolicy(new com.android.volley.e(60000));
                    AppController.getInstance().addToRequestQueue(soapBodyRequest4, "MList_Req");
                    return;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
        }
    }

    public void showSourceDialog(DocumentType documentType) {
        // The document type is kept on this type-4 handler, while the dialog and its listener use
        // the nested type-5 handler from quaternaryValue, so this method works only on a type-4
        // handler.
        this.quinaryValue = documentType;
        KycDocumentHandler kycDocumentHandler = (KycDocumentHandler) this.quaternaryValue;
        String[] options = {"Camera", "Gallery"};
        // setItems passes the chosen index to DialogClickListener, 0 for Camera and 1 for Gallery,
        // so the order of options matters.
        new AlertDialog.Builder((New_KYCUpload) kycDocumentHandler.primaryHolder).setTitle("Select Image Source").setItems((CharSequence[]) options, new DialogClickListener(kycDocumentHandler, 0)).show();
    }

    public void addFirebaseHeaders(String str, String str2, Bundle bundle) throws InterruptedException, ExecutionException {
        // The same sender string is written to both sender and subtype, and the scope goes under
        // "scope".
        bundle.putString("scope", str2);
        bundle.putString("sender", str);
        bundle.putString("subtype", str);
        FirebaseApp firebaseApp = (FirebaseApp) this.primaryHolder;
        firebaseApp.getName();
        bundle.putString("gmp_app_id", firebaseApp.getOptions().getApplicationId());
        // The Google Play services version is read from c under metadata's lock; while c is zero,
        // the package info is fetched and its versionCode cached in c. If the package is not
        // found, c stays 0 and the lookup repeats on the next call.
        androidx.core.view.h metadata = (androidx.core.view.h) this.tertiaryHolder;
        int gmsVersion;
        synchronized (metadata) {
            if (metadata.c == 0) {
                PackageInfo packageInfo = metadata.i("com.google.android.gms");
                if (packageInfo != null) {
                    metadata.c = packageInfo.versionCode;
                }
            }
            gmsVersion = metadata.c;
        }
        bundle.putString("gmsv", Integer.toString(gmsVersion));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", ((androidx.core.view.h) this.tertiaryHolder).g());
        // k() is called only while f is null, and f is then read under the same lock, so
        // concurrent callers see one value.
        androidx.core.view.h metadata2 = (androidx.core.view.h) this.tertiaryHolder;
        String versionName;
        synchronized (metadata2) {
            if (((String) metadata2.f) == null) {
                metadata2.k();
            }
            versionName = (String) metadata2.f;
        }
        bundle.putString("app_ver_name", versionName);
        FirebaseApp firebaseApp2 = (FirebaseApp) this.primaryHolder;
        firebaseApp2.getName();
        String str4 = firebaseApp2.getName();
        // The app name is SHA-1 hashed and Base64 encoded with flags 11, that is NO_PADDING,
        // NO_WRAP and URL_SAFE (1 + 2 + 8); if SHA-1 is unavailable, the placeholder
        // "[HASH-ERROR]" is sent instead.
        try {
            str4 = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(str4.getBytes()), 11);
        } catch (NoSuchAlgorithmException e2) {
            str4 = "[HASH-ERROR]";
        }
        bundle.putString("firebase-app-name-hash", str4);
        // Tasks.await blocks the calling thread and throws when called on the main thread, so this
        // method must run on a background thread. A failed or empty installations token is only
        // logged, and its header is left out.
        try {
            String authToken = ((com.google.firebase.installations.a) Tasks.await(((com.google.firebase.installations.d) (com.google.firebase.installations.e) this.secondaryHolder).d())).a;
            if (!TextUtils.isEmpty(authToken)) {
                bundle.putString("Goog-Firebase-Installations-Auth", authToken);
            } else {
                Log.w("FirebaseMessaging", "FIS auth token is empty");
            }
        } catch (ExecutionException | InterruptedException e3) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e3);
        }
        // Unlike the token, a failure awaiting the installation id is not caught here and
        // propagates to the caller; sendWithHeaders turns it into a failed Task.
        bundle.putString("appid", (String) Tasks.await(((com.google.firebase.installations.d) (com.google.firebase.installations.e) this.secondaryHolder).c()));
        bundle.putString("cliv", "fcm-25.0.0");
        // Both client headers are added only when each provider returns a value and storage.e
        // returns true for the current time; then the log type is GLOBAL, and its code is sent
        // together with the user agent string.
        com.google.firebase.heartbeatinfo.h heartBeatInfo = (com.google.firebase.heartbeatinfo.h) ((com.google.firebase.inject.Provider) this.senaryValue).get();
        com.google.firebase.platforminfo.b userAgent = (com.google.firebase.platforminfo.b) ((com.google.firebase.inject.Provider) this.quinaryValue).get();
        if (heartBeatInfo != null && userAgent != null) {
            com.google.firebase.heartbeatinfo.d heartBeatController = (com.google.firebase.heartbeatinfo.d) heartBeatInfo;
            com.google.firebase.heartbeatinfo.HeartBeatInfo.HeartBeat logType;
            synchronized (heartBeatController) {
                long currentTimeMillis = System.currentTimeMillis();
                com.google.firebase.heartbeatinfo.j storage = (com.google.firebase.heartbeatinfo.j) heartBeatController.a.get();
                boolean shouldSave;
                synchronized (storage) {
                    shouldSave = storage.e(currentTimeMillis);
                }
                if (shouldSave) {
                    synchronized (storage) {
                        String formattedDate = storage.b(System.currentTimeMillis());
                        storage.a_4.a(new ResultCallback(1, storage, formattedDate));
                    }
                    logType = com.google.firebase.heartbeatinfo.HeartBeatInfo.HeartBeat.GLOBAL;
                } else {
                    logType = com.google.firebase.heartbeatinfo.HeartBeatInfo.HeartBeat.NONE;
                }
            }
            if (logType != com.google.firebase.heartbeatinfo.HeartBeatInfo.HeartBeat.NONE) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(logType.getCode()));
                bundle.putString("Firebase-Client", userAgent.a());
            }
        }
    }

    public Task sendWithHeaders(String str, String str2, Bundle bundle) {
        // Only the two await exceptions are turned into a failed Task; any runtime exception from
        // header building, such as calling await on the main thread, still throws to the caller.
        try {
            addFirebaseHeaders(str, str2, bundle);
            // The bundle is sent only after every header is in place, so header building,
            // including its blocking awaits, must finish before the RPC starts.
            return ((Rpc) this.quaternaryValue).send(bundle);
        } catch (InterruptedException | ExecutionException e2) {
            return Tasks.forException(e2);
        }
    }

    public void requestOperatorList() {
        try {
            // Sends to service.asmx under the configured base URL with the tag "OperatorList_Req";
            // exceptions while building or queueing are printed and logged to Crashlytics but not
            // rethrown.
            SoapBodyRequest soapBodyRequest = new SoapBodyRequest(1, com.norvalia.AppSettings.baseUrl.concat("service.asmx"), new com.google.firebase.platforminfo.c(this, 12), new com.google.mlkit.common.model.d(this, 12), 11);
            soapBodyRequest.setRetryPolicy(new com.android.volley.e(60000));
            AppController.getInstance().addToRequestQueue(soapBodyRequest, "OperatorList_Req");
        } catch (Exception e2) {
            e2.printStackTrace();
            Crashlytics.logException(e2);
        }
    }
}
