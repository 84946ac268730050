package in.torvenor.sdk.gateway.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dradazo.DialogChoiceListener;
import com.nornenix.ClickDispatcher;
import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.docReader.DialogClickListener;

import in.torvenor.sdk.gateway.R;
import in.torvenor.sdk.gateway.TorvenorActivity;
import in.torvenor.sdk.gateway.databinding.GatewayLayoutBinding;
import in.torvenor.sdk.gateway.enums.TorvenorEnvironment;
import in.torvenor.sdk.gateway.interfaces.AppInfoResolver;
import in.torvenor.sdk.gateway.interfaces.WebBridge;
import in.torvenor.sdk.gateway.model.TorvenorConfig;
import in.torvenor.sdk.gateway.ui.custom.TorvenorLinearProgress;
import in.torvenor.sdk.gateway.viewmodel.EnvironmentSwitchMap;
import in.torvenor.sdk.gateway.viewmodel.TorvenorViewModel;
import in.torvenor.sdk.gateway.viewmodel.WebViewChromeClient;
import in.torvenor.sdk.gateway.viewmodel.WebViewModel;

/**
 * The gateway's web page for the launching configuration. The page reports through the bridge it
 * calls TorvenorBridge (WebBridge); this screen answers its window, permission and file requests
 * and shows load progress, a load error with retry and an offline notice.
 */
public final class WebviewFragment extends BaseFragment implements WebViewListener {
    private GatewayLayoutBinding binding;
    private WebViewModel viewModel;
    private WebView webViewPopup;
    private ValueCallback<Uri[]> filePathCallback;
    private LoadTimeoutTimer loadTimeoutTimer;
    private NetworkStateCallback networkStateCallback;
    private String gatewayHost;
    private String gatewayUrl;

    /** Feature modules the page starts (e-sign, UPI mandate): ResultDispatcher type 0. */
    private final ActivityResultLauncher<Intent> moduleLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 0));
    /** The file picker the page asks for: ResultDispatcher type 1. */
    private final ActivityResultLauncher<Intent> fileLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 1));

    /** Loading shows the progress bar and runs the load timeout; progress fills the bar. */
    private final Observable.OnPropertyChangedCallback stateCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == viewModel.getProgress()) {
                binding.progressBar.setProgress(viewModel.getProgress().get());
                return;
            }
            boolean loading = viewModel.getLoading().get();
            binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            if (loading) {
                loadTimeoutTimer.start();
            } else {
                loadTimeoutTimer.cancel();
                binding.refreshLayout.setRefreshing(false);
            }
        }
    };

    public WebviewFragment() {
        super(R.layout.gateway_layout);
    }

    public GatewayLayoutBinding getBinding() {
        return binding;
    }

    public WebViewModel getViewModel() {
        return viewModel;
    }

    public WebView getWebViewPopup() {
        return webViewPopup;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getPersistentView(inflater, container, R.layout.gateway_layout);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(this));
        // The view is kept across recreation, so the page is set up and loaded once.
        if (getHasInitializedRootView()) {
            return;
        }
        setHasInitializedRootView(true);
        binding = new GatewayLayoutBinding(
                new KycDocumentHandler((AppCompatTextView) view.findViewById(R.id.gateway_error_title),
                        (AppCompatTextView) view.findViewById(R.id.gateway_error_message),
                        (AppCompatTextView) view.findViewById(R.id.gateway_error_code),
                        (AppCompatImageView) view.findViewById(R.id.gateway_error_image),
                        (ConstraintLayout) view.findViewById(R.id.gateway_error),
                        (Button) view.findViewById(R.id.gateway_error_retry)),
                (AppCompatTextView) view.findViewById(R.id.gateway_offline_text),
                (TorvenorLinearProgress) view.findViewById(R.id.gateway_progress),
                (LinearLayoutCompat) view,
                (SwipeRefreshLayout) view.findViewById(R.id.gateway_refresh),
                (WebView) view.findViewById(R.id.gateway_web_view),
                (RelativeLayout) view.findViewById(R.id.gateway_popup));
        viewModel = new ViewModelProvider(this).get(WebViewModel.class);
        TorvenorViewModel torvenorViewModel = new ViewModelProvider(requireActivity()).get(TorvenorViewModel.class);
        viewModel.setWebViewCallback(this);
        loadTimeoutTimer = new LoadTimeoutTimer(this);
        viewModel.getLoading().addOnPropertyChangedCallback(stateCallback);
        viewModel.getProgress().addOnPropertyChangedCallback(stateCallback);

        WebView webView = binding.webView;
        setUpWebView(webView);
        webView.addJavascriptInterface(new WebBridge(new AppInfoResolver(moduleLauncher,
                (TorvenorActivity) requireActivity(), viewModel, torvenorViewModel)), "TorvenorBridge");
        binding.refreshLayout.setOnRefreshListener(new ResultDispatcher(this, 0));
        ((Button) binding.asyncHelper.secondaryHolder).setOnClickListener(new ClickDispatcher(this, 11));

        networkStateCallback = new NetworkStateCallback(this);
        ((ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE)).registerNetworkCallback(
                new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkStateCallback);

        gatewayUrl = gatewayUrl(torvenorViewModel);
        load(gatewayUrl);
    }

    private void setUpWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebViewChromeClient(viewModel));
    }

    /**
     * The gateway page of the configured environment for the request, user and token the
     * activity took from the configuration.
     */
    private String gatewayUrl(TorvenorViewModel model) {
        TorvenorConfig config = model.getConfig();
        TorvenorEnvironment environment = config != null ? config.getEnvironment() : null;
        if (environment == null) {
            environment = TorvenorEnvironment.PRODUCTION;
        }
        switch (EnvironmentSwitchMap.$SwitchMap$in$torvenor$sdk$gateway$enums$TorvenorEnvironment[environment.ordinal()]) {
            case 1:
                gatewayHost = "ext.torvenor.example";
                break;
            case 3:
                gatewayHost = "dev.torvenor.example";
                break;
            default:
                gatewayHost = "app.torvenor.example";
        }
        return new Uri.Builder().scheme("https").authority(gatewayHost).path("gateway")
                .appendQueryParameter("document_id", model.getDocumentId())
                .appendQueryParameter("identifier", model.getIdentifier())
                .appendQueryParameter("token", model.getTokenId())
                .appendQueryParameter("mode", model.getMode())
                .build().toString();
    }

    private void load(String url) {
        viewModel.getLoading().set(true);
        binding.webView.loadUrl(url);
    }

    /** Hides the error and loads the current page again, or the gateway page if none loaded. */
    void retry() {
        ((View) binding.asyncHelper.senaryValue).setVisibility(View.GONE);
        String url = binding.webView.getUrl();
        load(url != null ? url : gatewayUrl);
    }

    /** True while the main page is on the gateway's own server. */
    public boolean isTorvenorPage() {
        String url = binding.webView.getUrl();
        return url != null && gatewayHost.equals(Uri.parse(url).getHost());
    }

    public void showWebViewError(int errorCode, String description) {
        viewModel.getLoading().set(false);
        ((AppCompatTextView) binding.asyncHelper.tertiaryHolder).setText(description);
        ((AppCompatTextView) binding.asyncHelper.quaternaryValue).setText(getString(R.string.gateway_error_code, errorCode));
        ((View) binding.asyncHelper.senaryValue).setVisibility(View.VISIBLE);
    }

    /** Asks whether to leave the KYC; confirming ends the gateway as cancelled by the user. */
    public void showCancel() {
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.gateway_cancel_message)
                .setPositiveButton(R.string.cancel_and_close, new DialogClickListener(this, 11))
                .setNegativeButton(R.string.gateway_continue, new DialogChoiceListener(12))
                .show();
    }

    /** The cancel prompt's other choice: the prompt closes and the page stays. */
    public static void S(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** The cancel prompt's confirm: the same result as the toolbar's close (-1000, user cancel). */
    public static void a0(WebviewFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        Bundle result = new Bundle();
        result.putInt("response_code", -1000);
        result.putString("message", fragment.getString(R.string.user_cancel));
        fragment.getParentFragmentManager().setFragmentResult("torvenor_result", result);
        fragment.requireActivity().finish();
    }

    /** The error's retry button. */
    public static void Y(WebviewFragment fragment, View view) {
        fragment.retry();
    }

    public static void onPullToRefresh(WebviewFragment fragment) {
        fragment.retry();
    }

    /** A feature module that finished with a result ends the gateway with the module's extras. */
    public static void onFirstLauncherResult(WebviewFragment fragment, ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            fragment.getParentFragmentManager().setFragmentResult("torvenor_result", data.getExtras());
            fragment.requireActivity().finish();
        }
    }

    /** The picked file goes to the page; none when the picker was left. */
    public static void onSecondLauncherResult(WebviewFragment fragment, ActivityResult result) {
        if (fragment.filePathCallback != null) {
            fragment.filePathCallback.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(result.getResultCode(), result.getData()));
            fragment.filePathCallback = null;
        }
    }

    /**
     * ResultDispatcher types 2 to 4 are the other feature modules (KYC camera, offline KYC, UPI).
     * This app carries none of them, so no launcher of these types is registered; a result would
     * end the gateway as type 0 does.
     */
    public static void onThirdLauncherResult(WebviewFragment fragment, ActivityResult result) {
        onFirstLauncherResult(fragment, result);
    }

    public static void onFourthLauncherResult(WebviewFragment fragment, ActivityResult result) {
        onFirstLauncherResult(fragment, result);
    }

    public static void onFifthLauncherResult(WebviewFragment fragment, ActivityResult result) {
        onFirstLauncherResult(fragment, result);
    }

    /** window.open: the new window covers the page until it closes or back is pressed. */
    @Override
    public void onCreateWindow(Uri targetUri, Message resultMsg) {
        webViewPopup = new WebView(requireContext());
        setUpWebView(webViewPopup);
        binding.layout.addView(webViewPopup, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(webViewPopup);
        resultMsg.sendToTarget();
    }

    @Override
    public void onCloseWindow() {
        binding.layout.removeAllViews();
        // WebViewChromeClient destroys the closed window after this call; only the reference goes.
        webViewPopup = null;
    }

    /** The page gets the location when the app holds the location permission. */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED, false);
    }

    /** The gateway's own page gets the camera (selfie and document capture) when the app holds the camera permission. */
    @Override
    public void onRequestPermission(PermissionRequest request) {
        Uri origin = request.getOrigin();
        if (origin != null && gatewayHost != null && gatewayHost.equals(origin.getHost())
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            request.grant(request.getResources());
        } else {
            request.deny();
        }
    }

    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        fileLauncher.launch(params.createIntent());
    }

    @Override
    public void onDestroy() {
        if (networkStateCallback != null) {
            ((ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .unregisterNetworkCallback(networkStateCallback);
            loadTimeoutTimer.cancel();
            viewModel.getLoading().removeOnPropertyChangedCallback(stateCallback);
            viewModel.getProgress().removeOnPropertyChangedCallback(stateCallback);
        }
        super.onDestroy();
    }
}
