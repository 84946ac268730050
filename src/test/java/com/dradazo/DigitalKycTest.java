package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import backend.Account;
import backend.Backend;
import backend.State;
import com.norvalia.BasePage;
import in.torvenor.sdk.gateway.R;
import in.torvenor.sdk.gateway.TorvenorActivity;
import in.torvenor.sdk.gateway.enums.TorvenorServiceMode;
import in.torvenor.sdk.gateway.interfaces.WebBridge;
import in.torvenor.sdk.gateway.model.TorvenorConfig;
import in.torvenor.sdk.gateway.model.TorvenorSdkResponse;
import in.torvenor.sdk.gateway.ui.WebviewFragment;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Digital KYC: the gateway screen opens the back-end's gateway page for the configured request, the
 * page ends the KYC through the bridge, and the home screen reports the result (DKRU).
 */
@RunWith(AppTestRunner.class)
public class DigitalKycTest {
  private State server;

  @Before
  public void freshServer() {
    Backend.start();
    server = Backend.reset();
  }

  @Test
  public void completedKycIsReportedToTheBackEnd() throws Exception {
    Intent homeIntent = TestSupport.logIn("RT1001", "Retail123");
    State.Member member = server.byLogin("RT1001");
    member.kycDone = false;

    TorvenorConfig config = new TorvenorConfig();
    config.setServiceMode(TorvenorServiceMode.OTP);
    config.setRequestId("DID2405001");
    config.setUserIdentifier(member.mobile);
    config.setGToken("GWT7781");
    TorvenorActivity gateway = TestSupport.open(TorvenorActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), TorvenorActivity.class).putExtra("config", config));
    WebviewFragment page = (WebviewFragment) gateway.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container_gateway);
    WebView web = page.getBinding().webView;
    String url = shadowOf(web).getLastLoadedUrl();
    assertEquals("https://app.torvenor.example/gateway?document_id=DID2405001&identifier=9876500001&token=GWT7781&mode=OTP", url);
    assertEquals(View.VISIBLE, page.getBinding().progressBar.getVisibility());

    // The page the back-end serves, loaded; its Complete KYC button calls the bridge.
    String html;
    try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
      html = s.useDelimiter("\\A").next();
    }
    assertTrue(html, html.contains("TorvenorBridge.onGatewayEventSuccess('KYC completed')"));
    shadowOf(web).getWebViewClient().onPageFinished(web, url);
    assertEquals(View.GONE, page.getBinding().progressBar.getVisibility());
    WebBridge bridge = (WebBridge) shadowOf(web).getJavascriptInterface("TorvenorBridge");
    assertTrue(bridge.onGatewayEventSuccess("KYC completed"));
    ShadowLooper.idleMainLooper();

    assertTrue(gateway.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(gateway).getResultCode());
    Intent result = shadowOf(gateway).getResultIntent();
    assertEquals("KYC completed", result.getStringExtra("message"));
    assertEquals("DID2405001", result.getStringExtra("document_id"));
    assertEquals("9876500001", result.getStringExtra("customer_identifier"));
    assertEquals(1001, result.getIntExtra("responseCode", 0));

    // The home screen takes the gateway's result as its success callback and reports it.
    HomePage home = Robolectric.buildActivity(HomePage.class, homeIntent).get();
    home.onSuccess(new TorvenorSdkResponse(result.getStringExtra("message")));
    TestSupport.until(() -> !BasePage.progressDialog.isShowing());
    assertEquals(1, Account.of(server).digitalKyc.size());
    Account.DigitalKyc reported = Account.of(server).digitalKyc.get(0);
    assertEquals("1", reported.status);
    assertEquals("KYC completed", reported.message);
    assertEquals("", reported.requestId);
    assertTrue(member.kycDone);
    assertEquals("", TestSupport.dialogText());
    assertFalse(home.isFinishing());
  }

  @Test
  public void failedKycKeepsTheDocumentIdInTheResult() {
    TorvenorConfig config = new TorvenorConfig();
    config.setServiceMode(TorvenorServiceMode.OTP);
    config.setRequestId("DID2405001");
    TorvenorActivity gateway = TestSupport.open(TorvenorActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), TorvenorActivity.class).putExtra("config", config));
    WebviewFragment page = (WebviewFragment) gateway.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container_gateway);
    WebBridge bridge = (WebBridge) shadowOf(page.getBinding().webView).getJavascriptInterface("TorvenorBridge");
    assertTrue(bridge.kycEventFailure("KYC_FAILED", "KYC could not be completed", "DID2405001"));
    ShadowLooper.idleMainLooper();
    assertEquals(1002, shadowOf(gateway).getResultCode());
    assertEquals("DID2405001", shadowOf(gateway).getResultIntent().getStringExtra("document_id"));
  }
}
