package com.dradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.Account;
import backend.Backend;
import backend.State;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.dradazo.Fragment.AddProofFragment;
import com.dradazo.Fragment.HomeFragment;
import com.dradazo.Fragment.IDProofFrag;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
@Config(shadows = KycUploadTest.OcrModule.class)
public class KycUploadTest {
  private State server;

  /**
   * Play services' OCR module (a dynamite module the device downloads), which Robolectric lacks: it
   * reads the text the test put on the document.
   */
  @Implements(className = "com.google.mlkit.vision.text.internal.zze", isInAndroidSdk = false)
  public static class OcrModule {
    static String text = "";

    @Implementation
    protected void zzb() {
    }

    @Implementation
    protected void zzc() {
    }

    @Implementation
    protected Text zza(InputImage image) {
      return new Text(text, new ArrayList<>());
    }
  }

  @Before
  public void freshServer() {
    Backend.start();
    server = Backend.reset();
    // Android starts the manifest's content providers with the process; Robolectric leaves that to the test.
    Robolectric.setupContentProvider(MlKitInitProvider.class, "com.dradazo.mlkitinitprovider");
  }

  /** The page on screen of the KYC stepper. */
  static Fragment page(New_KYCUpload kyc) {
    return kyc.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment_kyc).getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Taps a document image, chooses Gallery and answers the picker and the cropper with a photo in the app's cache. */
  static void pick(New_KYCUpload kyc, View documentImage, String name, String text) throws IOException {
    OcrModule.text = text;
    File photo = new File(kyc.getCacheDir(), name);
    Bitmap bitmap = Bitmap.createBitmap(800, 500, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.LTGRAY);
    try (FileOutputStream out = new FileOutputStream(photo)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    documentImage.performClick();
    AlertDialog source = ShadowAlertDialog.getLatestAlertDialog();
    shadowOf(source).clickOnItem(1);
    Intent picker = shadowOf(kyc).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, picker.getAction());
    shadowOf(kyc).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    Intent crop = shadowOf(kyc).getNextStartedActivityForResult().intent;
    assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
    // The cropper draws through OpenGL, which Robolectric lacks: it answers as it does for an uncropped photo.
    Rect whole = new Rect(0, 0, 800, 500);
    Intent cropped = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
        new CropImage.ActivityResult(Uri.fromFile(photo), Uri.fromFile(photo), null, new float[] {0, 0, 800, 0, 800, 500, 0, 500}, whole, 0, whole, 1));
    shadowOf(kyc).receiveResult(crop, Activity.RESULT_OK, cropped);
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void pendingKycUploadsPanAndAadhaarAndShowsTheServersMessage() throws IOException {
    State.Member member = server.byLogin("RT1001");
    member.kycDone = false;
    HomePage home = TestSupport.open(HomePage.class, TestSupport.logIn("RT1001", "Retail123"));
    ShadowLooper.idleMainLooper();
    HomeFragment tab = (HomeFragment) HomeTest.tab(home);
    HomeTest.tiles(tab.home_recycler_top).get(0).performClick();
    New_KYCUpload kyc = TestSupport.open(New_KYCUpload.class, shadowOf(home).getNextStartedActivity());

    IDProofFrag pan = (IDProofFrag) page(kyc);
    pick(kyc, pan.panImage, "pan.jpg", "INCOME TAX DEPARTMENT\nRAVI SHARMA\n12/05/1985\nABCDE1234F");
    TestSupport.until(() -> !New_KYCUpload.kycFieldOne.isEmpty());
    assertEquals("ABCDE1234F", pan.panInput.getText());
    pan.nextButton.performClick();
    ShadowLooper.idleMainLooper();

    AddProofFragment proof = (AddProofFragment) page(kyc);
    pick(kyc, proof.aadhaarCardImage, "aadhaar.jpg", "Government of India\nRavi Sharma\nDOB: 05/12/1985\nMale\n2345 6789 0123");
    TestSupport.until(() -> !New_KYCUpload.kycFieldTwo.isEmpty());
    assertEquals("234567890123", proof.aadhaarInput.getText());
    proof.submitButton.performClick();
    TestSupport.awaitDialog("KYC documents uploaded successfully");

    Account.KycUpload upload = Account.of(server).kycUploads.get(0);
    assertEquals(member, upload.member);
    assertEquals("ABCDE1234F", upload.fields.get("PANO"));
    assertEquals("jpg", upload.fields.get("PANE"));
    assertEquals("234567890123", upload.fields.get("ACN"));
    assertTrue(upload.fields.get("PANI").length() > 100);
    assertTrue(upload.fields.get("ACI").length() > 100);
    assertEquals("234567890123", member.aadhaar);
    assertTrue(member.kycDone);
  }
}
