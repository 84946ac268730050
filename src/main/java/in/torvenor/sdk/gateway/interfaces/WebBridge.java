/*
 * Exposes methods to page JavaScript in the gateway WebView, all routed through one
 * AppInfoResolver that supplies the activity, result launcher and view models. The methods fall
 * into four groups: broadcasting state, listing apps that can open a link, starting a registered
 * feature module with an extraInputs map, and setting the activity result then closing the gateway
 * through GatewayCloseAction. Feature modules are looked up in
 * AvailableFeatureRegistrationInterfaces, and a missing module gives false rather than an error.
 * Most methods catch every exception and report failure as false or null, but setCurrentState lets
 * a JSON parse error escape.
 */
package in.torvenor.sdk.gateway.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import in.torvenor.sdk.gateway.TorvenorActivity;
import in.torvenor.sdk.gateway.TorvenorConfigHolder;
import in.torvenor.sdk.gateway.enums.TorvenorEnvironment;
import in.torvenor.sdk.gateway.enums.TorvenorServiceMode;
import in.torvenor.sdk.gateway.enums.ModuleType;
import in.torvenor.sdk.gateway.event.model.GatewayEvent;
import in.torvenor.sdk.gateway.model.TorvenorConfig;
import in.torvenor.sdk.gateway.providersList.AvailableFeatureRegistrationInterfaces;
import in.torvenor.sdk.gateway.viewmodel.TorvenorViewModel;
import in.torvenor.sdk.gateway.viewmodel.WebViewModel;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlinx.coroutines.BuildersKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebBridge {
    public final AppInfoResolver resolver;

    public WebBridge(AppInfoResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * The JSON is parsed before the try block, so malformed input throws JSONException to the
     * caller instead of returning false. The event is re-serialised through GatewayEvent.toString
     * and broadcast with the same action and extra as FragmentEventBridge, restricted to this
     * app's package.
     */
    @JavascriptInterface
    public final boolean setCurrentState(String state) throws JSONException {
        GatewayEvent gatewayEvent = new GatewayEvent(new JSONObject(state));
        Context context = this.resolver.activity;
        try {
            Intent intent = new Intent();
            intent.setAction("in.torvenor.sdk.gateway.event");
            intent.putExtra("updateGatewayEvent", gatewayEvent.toString());
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Collects the apps that can open targetUrl into a JSON array string, in first-found order.
     * Any exception, including NameNotFoundException from getAppInfo for a single package,
     * discards the whole list and returns null.
     */
    @JavascriptInterface
    public final String getInstalledApps(String targetUrl) {
        try {
            LinkedHashSet appInfoLinkedHashSet = new LinkedHashSet();
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(targetUrl));
            if (Build.VERSION.SDK_INT >= 30) {
                intent.setFlags(1024);
            }
            List<ResolveInfo> resolvedActivityList = this.resolver.queryActivities(intent);
            if (resolvedActivityList != null) {
                for (ResolveInfo resolveInfo : resolvedActivityList) {
                    AppInfoResolver appInfoResolver = this.resolver;
                    String packageName = resolveInfo.activityInfo.packageName;
                    appInfoLinkedHashSet.add(appInfoResolver.getAppInfo(packageName));
                }
            }
            // Mandate links are also checked against each known package explicitly
            if (kotlin.text.StringsKt.contains(targetUrl, "upi://mandate", false)) {
                for (Object pkg : com.norvalia.SessionGlobals.upiAppPackages()) {
                    intent.setPackage((String) pkg);
                    List<ResolveInfo> packageActivityList = this.resolver.queryActivities(intent);
                    if (packageActivityList != null) {
                        for (ResolveInfo packageResolveInfo : packageActivityList) {
                            AppInfoResolver packageResolver = this.resolver;
                            String resolvedPackageName = packageResolveInfo.activityInfo.packageName;
                            appInfoLinkedHashSet.add(packageResolver.getAppInfo(resolvedPackageName));
                        }
                    }
                }
            }
            return com.norvalia.SessionGlobals.toJsonArray(appInfoLinkedHashSet).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Accepts the request only when a KYC_ML or KYC_NATIVE module is registered. featureType must
     * be the exact name of a ModuleType constant; otherwise valueOf throws and false is returned,
     * but by then cameraObject has already been stored in the view model.
     */
    @JavascriptInterface
    public final boolean startKycCamera(String cameraObject, String featureType) {
        WebViewModel webViewModel = this.resolver.webViewModel;
        try {
            AvailableFeatureRegistrationInterfaces availableFeatureRegistrationInterfaces = AvailableFeatureRegistrationInterfaces.INSTANCE;
            if (availableFeatureRegistrationInterfaces.getFeatureInterfaceForModuleType(ModuleType.KYC_ML) != null || availableFeatureRegistrationInterfaces.getFeatureInterfaceForModuleType(ModuleType.KYC_NATIVE) != null) {
                webViewModel.setCameraObject(cameraObject);
                webViewModel.setFeatureType(ModuleType.valueOf(featureType));
                // Camera requests clear the OKYC flag and triggerOkycFlow sets it, so whichever
                // call came last leaves its value in the view model.
                webViewModel.setOkycFlow(false);
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Always returns true; only the view model flag changes, and nothing is launched here.
     */
    @JavascriptInterface
    public final boolean triggerOkycFlow() {
        this.resolver.webViewModel.setOkycFlow(true);
        return true;
    }

    /**
     * Starts the ESIGN_MANDATE module with packageName and intentUrl packed into a HashMap sent as
     * the extraInputs extra. It returns false if no such module is registered or the module yields
     * no intent, and true only means the launch was requested.
     */
    @JavascriptInterface
    public final boolean openUpiIntent(String packageName, String intentUrl) {
        AppInfoResolver appInfoResolver = this.resolver;
        try {
            HashMap<String, Object> extraInputsMap = new HashMap<>();
            extraInputsMap.put("packageName", packageName);
            extraInputsMap.put("intentUrl", intentUrl);
            FeatureRegistrationInterface interfaceForModuleType = AvailableFeatureRegistrationInterfaces.INSTANCE.getFeatureInterfaceForModuleType(ModuleType.ESIGN_MANDATE);
            if (interfaceForModuleType != null) {
                Intent moduleIntent = interfaceForModuleType.getModuleIntent(appInfoResolver.activity);
                if (moduleIntent != null) {
                    moduleIntent.putExtra("extraInputs", extraInputsMap);
                    appInfoResolver.launcher.launch(moduleIntent);
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Forwards the seven signing values to the ESIGN_OTP module, together with environment,
     * identifier and serviceMode from TorvenorConfigHolder.config. When the config or a field is
     * null, these default to PRODUCTION, an empty string and OTP; for example, with no config set
     * the map carries PRODUCTION, "" and OTP.
     */
    @JavascriptInterface
    public final boolean sendOtpSigningTriggerEvent(String txnId, String docId, String xml, String aadhaarId, String sign, String seedDocId, String provider) {
        AppInfoResolver appInfoResolver = this.resolver;
        try {
            HashMap<String, Object> extraInputsMap = new HashMap<>();
            extraInputsMap.put("txnId", txnId);
            extraInputsMap.put("docId", docId);
            extraInputsMap.put("xml", xml);
            extraInputsMap.put("aadhaarId", aadhaarId);
            extraInputsMap.put("sign", sign);
            extraInputsMap.put("seedDocId", seedDocId);
            extraInputsMap.put("provider", provider);
            // The global config is read afresh for each of the three settings, so each default is
            // applied on its own.
            TorvenorConfig environmentConfig = TorvenorConfigHolder.config;
            TorvenorEnvironment environment = environmentConfig != null ? environmentConfig.getEnvironment() : null;
            if (environment == null) {
                environment = TorvenorEnvironment.PRODUCTION;
            }
            extraInputsMap.put("environment", environment);
            TorvenorConfig identifierConfig = TorvenorConfigHolder.config;
            String userIdentifier = identifierConfig != null ? identifierConfig.getUserIdentifier() : null;
            if (userIdentifier == null) {
                userIdentifier = "";
            }
            extraInputsMap.put("identifier", userIdentifier);
            TorvenorConfig serviceModeConfig = TorvenorConfigHolder.config;
            TorvenorServiceMode serviceMode = serviceModeConfig != null ? serviceModeConfig.getServiceMode() : null;
            if (serviceMode == null) {
                serviceMode = TorvenorServiceMode.OTP;
            }
            extraInputsMap.put("serviceMode", serviceMode);
            // The whole map, enum values included, travels as the single extraInputs extra.
            FeatureRegistrationInterface interfaceForModuleType = AvailableFeatureRegistrationInterfaces.INSTANCE.getFeatureInterfaceForModuleType(ModuleType.ESIGN_OTP);
            if (interfaceForModuleType != null) {
                Intent moduleIntent = interfaceForModuleType.getModuleIntent(appInfoResolver.activity);
                if (moduleIntent != null) {
                    moduleIntent.putExtra("extraInputs", extraInputsMap);
                    appInfoResolver.launcher.launch(moduleIntent);
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uses the same packing and defaults as sendOtpSigningTriggerEvent but launches the
     * ESIGN_BIOMETRICS module; serviceMode still falls back to OTP when the config gives none.
     */
    @JavascriptInterface
    public final boolean sendBiometricSigningTriggerEvent(String txnId, String docId, String xml, String aadhaarId, String sign, String seedDocId, String provider) {
        AppInfoResolver appInfoResolver = this.resolver;
        try {
            HashMap<String, Object> extraInputsMap = new HashMap<>();
            extraInputsMap.put("txnId", txnId);
            extraInputsMap.put("docId", docId);
            extraInputsMap.put("xml", xml);
            extraInputsMap.put("aadhaarId", aadhaarId);
            extraInputsMap.put("sign", sign);
            extraInputsMap.put("seedDocId", seedDocId);
            extraInputsMap.put("provider", provider);
            TorvenorConfig environmentConfig = TorvenorConfigHolder.config;
            TorvenorEnvironment environment = environmentConfig != null ? environmentConfig.getEnvironment() : null;
            if (environment == null) {
                environment = TorvenorEnvironment.PRODUCTION;
            }
            extraInputsMap.put("environment", environment);
            TorvenorConfig identifierConfig = TorvenorConfigHolder.config;
            String userIdentifier = identifierConfig != null ? identifierConfig.getUserIdentifier() : null;
            if (userIdentifier == null) {
                userIdentifier = "";
            }
            extraInputsMap.put("identifier", userIdentifier);
            TorvenorConfig serviceModeConfig = TorvenorConfigHolder.config;
            TorvenorServiceMode serviceMode = serviceModeConfig != null ? serviceModeConfig.getServiceMode() : null;
            if (serviceMode == null) {
                serviceMode = TorvenorServiceMode.OTP;
            }
            extraInputsMap.put("serviceMode", serviceMode);
            FeatureRegistrationInterface interfaceForModuleType = AvailableFeatureRegistrationInterfaces.INSTANCE.getFeatureInterfaceForModuleType(ModuleType.ESIGN_BIOMETRICS);
            if (interfaceForModuleType != null) {
                Intent moduleIntent = interfaceForModuleType.getModuleIntent(appInfoResolver.activity);
                if (moduleIntent != null) {
                    moduleIntent.putExtra("extraInputs", extraInputsMap);
                    appInfoResolver.launcher.launch(moduleIntent);
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opens url in an external app unless it contains offline-ekyc in any letter case, in which
     * case it returns false without launching. Clearing component and selector leaves the choice
     * of handler to the system's resolution of a VIEW intent with the BROWSABLE category; if no
     * handler exists, startActivity throws and the catch returns false.
     */
    @JavascriptInterface
    public final boolean openExternalLink(String url) {
        Context context = this.resolver.activity;
        try {
            if (!kotlin.text.StringsKt.contains(url, "offline-ekyc", true)) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                context.startActivity(intent);
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reports success to the activity's caller with result RESULT_OK, message, document_id taken
     * from the view model config's requestId, customer_identifier from its userIdentifier, and
     * responseCode 1001; document_id and customer_identifier each default to an empty string. The
     * config here comes from TorvenorViewModel, not from TorvenorConfigHolder as in the signing
     * methods.
     */
    @JavascriptInterface
    public final boolean onGatewayEventSuccess(String message) {
        AppInfoResolver appInfoResolver = this.resolver;
        TorvenorActivity owner = appInfoResolver.activity;
        TorvenorViewModel torvenorViewModel = appInfoResolver.torvenorViewModel;
        try {
            Intent intent = new Intent();
            intent.putExtra("message", message);
            TorvenorConfig config = torvenorViewModel.getConfig();
            String customerIdentifier = "";
            String requestId = config == null ? null : config.getRequestId();
            if (requestId == null) {
                requestId = "";
            }
            intent.putExtra("document_id", requestId);
            TorvenorConfig identifierConfig = torvenorViewModel.getConfig();
            if (identifierConfig != null) {
                String userIdentifier = identifierConfig.getUserIdentifier();
                if (userIdentifier != null) {
                    customerIdentifier = userIdentifier;
                }
            }
            intent.putExtra("customer_identifier", customerIdentifier);
            intent.putExtra("responseCode", 1001);
            // The result is set before closing is scheduled, so it is already in place when
            // GatewayCloseAction runs.
            owner.setResult(Activity.RESULT_OK, intent);
            // JavascriptInterface methods are called on a WebView background thread, so closing is
            // handed to a coroutine in the activity's lifecycleScope, which is cancelled if the
            // activity is destroyed first. This method returns true before the close happens.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GatewayCloseAction(appInfoResolver, null));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Success path for e-sign: result RESULT_OK with document_id, message and txn_id exactly as
     * passed from the page, then the same scheduled close as onGatewayEventSuccess. No config
     * values or responseCode are added.
     */
    @JavascriptInterface
    public final boolean sendESignEvent(String txnIdentifier, String documentId, String message) {
        AppInfoResolver appInfoResolver = this.resolver;
        TorvenorActivity owner = appInfoResolver.activity;
        try {
            Intent intent = new Intent();
            intent.putExtra("document_id", documentId);
            intent.putExtra("message", message);
            intent.putExtra("txn_id", txnIdentifier);
            owner.setResult(Activity.RESULT_OK, intent);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GatewayCloseAction(appInfoResolver, null));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Failure path: uses result code 1002 instead of RESULT_OK and adds errorCode alongside
     * document_id, message and txn_id, then closes the gateway the same way.
     */
    @JavascriptInterface
    public final boolean sendFailureEvent(String txnIdentifier, String documentId, String message, String errorCode) {
        AppInfoResolver appInfoResolver = this.resolver;
        TorvenorActivity owner = appInfoResolver.activity;
        try {
            Intent intent = new Intent();
            intent.putExtra("document_id", documentId);
            intent.putExtra("message", message);
            intent.putExtra("txn_id", txnIdentifier);
            intent.putExtra("errorCode", errorCode);
            owner.setResult(1002, intent);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GatewayCloseAction(appInfoResolver, null));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * KYC failure: result code 1002 with document_id, message and errorCode but no txn_id. Unlike
     * the other result methods, it prints the stack trace of a caught exception before returning
     * false.
     */
    @JavascriptInterface
    public final boolean kycEventFailure(String errorCode, String message, String docId) {
        AppInfoResolver appInfoResolver = this.resolver;
        TorvenorActivity owner = appInfoResolver.activity;
        try {
            Intent intent = new Intent();
            intent.putExtra("document_id", docId);
            intent.putExtra("message", message);
            intent.putExtra("errorCode", errorCode);
            owner.setResult(1002, intent);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GatewayCloseAction(appInfoResolver, null));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
