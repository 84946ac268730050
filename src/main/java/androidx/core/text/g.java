/*
 * Serves as one shared callback object that acts in different roles, picked by the kind number
 * each constructor stores and by the type of the stored target. The onResponse and onError methods
 * branch on that kind, while the other methods simply cast the target to the type their role
 * needs, so each instance must be built with the target its caller expects. The roles are:
 * handling server replies for several screens, handling a login check result, deciding text
 * direction from the first strong character, playing a short beep, joining integers into a
 * comma-separated string, and building an options object. The boolean field means something
 * different in each role.
 */
package androidx.core.text;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norvalia.RequestTextHelpers;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.LayoutIds;
import com.norvalia.MenuConfig;
import com.norvalia.ResultListener;
import com.norvalia.SoapRequest;
import com.norvalia.BeansLib.CityBean;
import com.norvalia.HelperLib.DatabaseHelper;
import com.android.volley.Response;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.google.android.gms.internal.mlkit_vision_text_common.zzot;
import com.google.android.gms.internal.mlkit_vision_text_common.zzou;
import com.google.android.gms.internal.mlkit_vision_text_common.zzow;
import com.google.android.gms.internal.mlkit_vision_text_common.zzru;
import com.google.android.gms.internal.mlkit_vision_text_common.zztr;
import com.google.android.gms.internal.mlkit_vision_text_common.zzub;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuf;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.dradazo.ActionClickListener2;
import com.dradazo.ForgetPwd;
import com.dradazo.LoginActivity;
import com.dradazo.Prepaid;
import com.dradazo.ResultDispatcher;
import com.dradazo.SpinnerItemSelectedListener;
import com.dradazo.ViewIds;
import com.dradazo.W2WRTMemberList;
import com.dradazo.adapter.SpinnerAdapter;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

import io.fabric.sdk.android.services.common.QueueFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class g implements zzub, Response.Listener, ResultListener, StringRequestListener, QueueFile.ElementReader {

    /**
     * Role selector that onResponse and onError switch on; the other methods ignore it and rely on
     * the target's type instead.
     */
    public int a_4;
    /**
     * Role-specific target such as an activity, a Context, a StringBuilder or a direction option;
     * it may be null only where a method checks for that, as b() does.
     */
    public final Object c_3;
    /**
     * Role-specific flag: the default direction for b(), a follow-up switch for network replies,
     * the "first element" marker for read(), and a choice of option for zza(). It is not final
     * because read() clears it.
     */
    public boolean b_3;

    /**
     * General constructor used by callers that supply the kind, target and flag directly.
     */
    public g(Object target, boolean flag, int kind) {
        this.a_4 = kind;
        this.b_3 = flag;
        this.c_3 = target;
    }

    /**
     * Same assignment as the general constructor but with the flag first and a Serializable
     * target, matching how zza() later casts the target.
     */
    public g(boolean defaultIsRtl, Serializable constants, int kind) {
        this.a_4 = kind;
        this.b_3 = defaultIsRtl;
        this.c_3 = constants;
    }

    /**
     * Kind 4 with a null target, so b() always falls back to a(), which returns false here.
     */
    public g() {
        this(null, false, 4);
    }

    /**
     * Beep role: sets the activity's volume keys to stream 3 (AudioManager.STREAM_MUSIC) and keeps
     * the application context, which d() later casts to Context.
     */
    public g(CaptureActivity activity) {
        this.a_4 = 3;
        this.b_3 = true;
        activity.setVolumeControlStream(3);
        this.c_3 = activity.getApplicationContext();
    }

    /**
     * Kind 0 text-direction role; the flag becomes the fallback answer that b() returns when no
     * strong character is found.
     */
    public g(f textDirectionOptions, boolean defaultIsRtl) {
        this.a_4 = 0;
        this.c_3 = textDirectionOptions;
        this.b_3 = defaultIsRtl;
    }

    /**
     * Joining role: the flag starts true so that the first read() call writes no leading
     * separator.
     */
    public g(StringBuilder builder) {
        this.a_4 = 10;
        this.c_3 = builder;
        this.b_3 = true;
    }

    @Override
    public void onResponse(String stringResponse) {

        // Kind 8 hands the reply to the member-list activity's UI thread; every other kind treats
        // the target as the add-recipient screen.
        switch (this.a_4) {
            case 8:
                androidx.core.app.c runnable = new androidx.core.app.c(this, stringResponse, 16, false);
                ((W2WRTMemberList) c_3).runOnUiThread(runnable);
                break;
            default:
                DMRCMNAddRecipient recipient = (DMRCMNAddRecipient) c_3;
                Log.d(recipient.className, stringResponse);

                // An empty reply returns here before BasePage.dismissProgress() is reached, so any
                // progress dialog stays on screen.
                if (stringResponse.isEmpty()) {
                    return;
                }

                try {
                    BasePage.dismissProgress();
                    // Keeps the text from the first '{' through the last '}'; for "xx{a}yy" this
                    // is substring(2, 5) = "{a}". With no braces, indexOf gives -1, substring
                    // throws, and the catch block shows the generic error.
                    JSONObject jsonObj = new JSONObject(stringResponse.substring(stringResponse.indexOf("{"), stringResponse.lastIndexOf("}") + 1));

                    Log.d("TAG", "" + jsonObj);
                    JSONObject jObjMain = jsonObj.getJSONObject("MRRESP");

                    if (jObjMain.getInt("STCODE") == 0) {
                        // A status code of 0 means success; the OTP reference is saved on the
                        // screen for the later verification step.
                        recipient.lastAccountNumber = jObjMain.getString("OTPREF");

                        // When the flag is true the reference is only stored and no dialog or
                        // verification follows.
                        if (!b_3) {
                            if (jObjMain.getInt("OTPREQ") == 1) {
                                recipient.showVerifyDialog();
                            } else {
                                // No OTP is required, so the beneficiary is verified right away
                                // with empty OTP fields and mode 2.
                                recipient.verifyBeneficiary(
                                        recipient.senderMobile,
                                        recipient.ifscCode,
                                        recipient.accountNumber,
                                        recipient.lastAccountNumber,
                                        "",
                                        "",
                                        2
                                );
                            }
                        }
                    } else {
                        DMRCMNBasePage.showErrorDialog(
                                recipient,
                                jObjMain.getString("STMSG")
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DMRCMNBasePage.showErrorDialog(
                            recipient,
                            recipient.getResources().getString(StringResourceIds.common_error)
                    );
                }
                break;
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast runs before the switch, so a non-String response throws ClassCastException for
        // every kind.
        String resultStr = (String) response;

        switch (this.a_4) {
            case 5:
                ForgetPwd forgetPwd = (ForgetPwd) c_3;
                Log.d("ForgetPwd", resultStr);
                BasePage.dismissProgress();
                // Called with the same tag the forget-password request was queued under.
                AppController.getInstance().getRequestQueue().b("ForgetPwd_Req");
                try {

                    JSONObject jsonObj = new JSONObject(resultStr.substring(resultStr.indexOf("{"), resultStr.lastIndexOf("}") + 1));
                    Log.d("jsonObject", "" + jsonObj);

                    JSONObject jObjMain = jsonObj.getJSONObject("MRRESP");

                    // Status message and code are written to shared session fields, so they stay
                    // there for code that runs after this reply.
                    com.norvalia.SessionGlobals.statusMessage = jObjMain.getString("STMSG");
                    com.norvalia.SessionGlobals.statusCode = jObjMain.getString("STCODE");

                    if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                        BasePage.showMessageDialogWithAction(forgetPwd, com.norvalia.SessionGlobals.statusMessage, CommonIds.success, new ActionClickListener2(this, 24));
                    } else {
                        String errorMsg = com.norvalia.SessionGlobals.statusMessage;
                        BasePage.showMessageDialog(CommonIds.error, forgetPwd, errorMsg);
                    }

                } catch (Exception e) {
                    BasePage.dismissProgress();
                    e.printStackTrace();
                    Crashlytics.logException(e);
                    StringBuilder sb = new StringBuilder();
                    sb.append("ForgetPwd ");
                    // Builds the error text as "ForgetPwd " followed by the inconvenience string
                    // resource.
                    String errorMsg = RequestTextHelpers.appendString(forgetPwd.getResources(), StringResourceIds.inconvinience, sb);
                    BasePage.showMessageDialog(CommonIds.error, forgetPwd, errorMsg);
                }
                break;
            default:
                // Null or empty replies return without dismissing progress.
                if (resultStr == null || resultStr.isEmpty()) {
                    return;
                }

                try {
                    Prepaid prepaid = (Prepaid) c_3;
                    JSONObject jsonObj = new JSONObject(resultStr.substring(resultStr.indexOf("{"), resultStr.lastIndexOf("}") + 1));
                    JSONObject jObjMain = jsonObj.getJSONObject("MRRESP");
                    com.norvalia.SessionGlobals.statusCode = jObjMain.getString("STCODE");
                    Object resultObject = jObjMain.get("STMSG");

                    if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                        // The list is rebuilt from scratch with a placeholder at index 0, so
                        // circle names start at spinner position 1.
                        prepaid.pendingList.clear();
                        prepaid.pendingList.add("Select Circle");
                        ArrayList<CityBean> cityList = new ArrayList<>();
                        // STMSG can be an array of circles or a single circle object; any other
                        // type leaves only the placeholder in the list.
                        if (resultObject instanceof JSONArray) {
                            JSONArray jArrmain = jObjMain.getJSONArray("STMSG");

                            for (int i = 0; i < jArrmain.length(); i++) {
                                JSONObject jObjData = jArrmain.getJSONObject(i);
                                CityBean cityBean = new CityBean();
                                cityBean.cityName = jObjData.optString("CIRNM");
                                prepaid.pendingList.add(jObjData.optString("CIRNM"));
                                cityList.add(cityBean);
                            }
                        } else if (resultObject instanceof JSONObject) {
                            JSONObject jObjData = jObjMain.getJSONObject("STMSG");
                            CityBean cityBean = new CityBean();
                            cityBean.cityName = jObjData.optString("CIRNM");
                            prepaid.pendingList.add(jObjData.optString("CIRNM"));
                            cityList.add(cityBean);
                        }

                        SpinnerAdapter subCategAdapter = new SpinnerAdapter(prepaid, LayoutIds.listview_raw, ViewIds.desc, prepaid.pendingList);
                        prepaid.circleSpinner.setAdapter(subCategAdapter);
                        // The old listener is removed before the new one is attached.
                        prepaid.circleSpinner.setOnItemSelectedListener(null);
                        prepaid.circleSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 5));

                        // With the flag set, an empty result asks the screen to load circles again
                        // with true, and a non-empty one reveals the proceed button; cityList is
                        // only used for this emptiness check.
                        if (b_3) {
                            if (cityList.isEmpty()) {
                                prepaid.loadCircles(true);
                            } else {
                                prepaid.proceedButton.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Failure replies show the server message in a toast with a fixed "571 "
                        // prefix.
                        Toast.makeText(prepaid, "571 " + jObjMain.getString("STMSG"), Toast.LENGTH_LONG).show();
                    }
                    BasePage.dismissProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                    BasePage.dismissProgress();
                }
                break;
        }
    }

    /**
     * Fallback direction, where true means right-to-left, used when no strong character decides
     * the answer.
     */
    public boolean a() {
        return this.b_3;
    }

    /**
     * Returns true for right-to-left text, judged by the first strongly directional character
     * among the first length characters. Throws IllegalArgumentException if str is null, length is
     * negative, or length is larger than str.length().
     */
    public boolean b(CharSequence str, int length) {
        if (str == null || length < 0 || str.length() - length < 0) {
            throw new IllegalArgumentException();
        }
        // With no direction options stored, the text is not examined at all.
        if (c_3 == null) {
            return this.a();
        }
        // 0: right-to-left found, 1: left-to-right found, 2: no strong character yet
        int state = 2;
        // The loop stops at the first character that sets state to 0 or 1; neutral characters keep
        // it at 2 and the scan continues.
        for (int index = 0; index < length && state == 2; index++) {
            byte directionality = Character.getDirectionality(str.charAt(index));
            g heuristic = h.a;
            switch (directionality) {
                // Java directionality codes 0, 14 and 15 are left-to-right, LRE and LRO, so the
                // text is treated as left-to-right.
                case 0:
                case 14:
                case 15:
                    state = 1;
                    break;
                // Codes 1, 2, 16 and 17 are right-to-left, Arabic letter, RLE and RLO. For
                // example, in "12 ab" the digits and space are neutral and 'a' is code 0, so b()
                // returns false.
                case 1:
                case 2:
                case 16:
                case 17:
                    state = 0;
                    break;
                default:
                    state = 2;
                    break;
            }
        }
        if (state == 0) {
            return true;
        }
        if (state == 1) {
            return false;
        }
        // The prefix had only neutral or weak characters, such as "123", so the stored default
        // decides.
        return this.a();
    }

    @Override
    public void onResult(String error, boolean matched) {
        BasePage.dismissProgress();

        LoginActivity loginActivity = (LoginActivity) c_3;

        // matched is true when the check passed; otherwise the error text is shown in a dialog and
        // no login request is sent.
        if (matched) {
            DatabaseHelper databaseHelper = loginActivity.databaseHelper;
            int noFlag = DatabaseHelper.NO_FLAG;
            Cursor cursor = databaseHelper.queryTable("OTPStatus", "MobileNumber", loginActivity.userId, "");
            String str2;
            // The sixth argument is 0 when an OTPStatus row already exists for this user and 1
            // when none does; the flag is passed on as "1" or "0".
            if ((cursor != null) && (cursor.getCount() > 0)) {
                str2 = com.google.mlkit.vision.common.internal.c.y(loginActivity.userId, loginActivity.userPassword, loginActivity.deviceModel, loginActivity.osVersion, loginActivity.appVersion, 0, com.norvalia.SessionGlobals.latitude, com.norvalia.SessionGlobals.longitude, this.b_3 ? "1" : "0");
            } else {
                str2 = com.google.mlkit.vision.common.internal.c.y(loginActivity.userId, loginActivity.userPassword, loginActivity.deviceModel, loginActivity.osVersion, loginActivity.appVersion, 1, com.norvalia.SessionGlobals.latitude, com.norvalia.SessionGlobals.longitude, this.b_3 ? "1" : "0");
            }

            // The cursor is closed right after its row count is read, whichever branch ran.
            if (cursor != null) {
                cursor.close();
            }
            MenuConfig menuConfig = new MenuConfig();
            // MenuConfig.appContext is static, so the login activity stays reachable from it after
            // this call.
            MenuConfig.appContext = loginActivity;
            String userId = loginActivity.userId;
            String userPassword = loginActivity.userPassword;

            ResultDispatcher resultDispatcher = new ResultDispatcher(loginActivity, 8);
            // The progress dialog shown here is expected to be dismissed by the reply listeners.
            BasePage.showProgressDialog(loginActivity);

            try {
                String value_url = com.norvalia.AppSettings.baseUrl.concat("service.asmx/DoLogin");
                com.google.firebase.messaging.t loginListener = new com.google.firebase.messaging.t(menuConfig, userId, userPassword, resultDispatcher);
                com.google.mlkit.common.sdkinternal.b errorListener = new com.google.mlkit.common.sdkinternal.b(8);
                // The login request carries the body built above and is queued under the
                // "Send_Login" tag; any exception while building it is only printed.
                SoapRequest sr = new SoapRequest(value_url, loginListener, errorListener, str2, 2);
                sr.setRetryPolicy(new com.android.volley.e(60000));
                AppController.getInstance().addToRequestQueue(sr, "Send_Login");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String message = com.norvalia.StringJoin.joinValue("", error);
            BasePage.showMessageDialog(CommonIds.error, loginActivity, message);
        }
    }

    /**
     * The target must be a Context, as stored by the CaptureActivity constructor.
     */
    public void d() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(2).build());
        mediaPlayer.setOnCompletionListener(new com.google.zxing.client.android.b());
        mediaPlayer.setOnErrorListener(new com.google.zxing.client.android.c());
        try {
            // The raw resource is opened as an asset file descriptor, and the offset and length
            // select the sound within the package.
            AssetFileDescriptor file = ((Context) this.c_3).getResources().openRawResourceFd(com.google.zxing.client.android.R.raw.zxing_beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                // Closing in finally releases the descriptor whether or not setDataSource throws.
                file.close();
            }
            mediaPlayer.setVolume(0.1f, 0.1f);
            // prepare() is synchronous, so an I/O failure arrives here as an IOException instead
            // of through the error listener.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException ioe) {
            Log.w("g", ioe);
            // After a failure the player is reset and released so that no native player is left
            // open.
            mediaPlayer.reset();
            mediaPlayer.release();
        }
    }

    @Override
    public void onError(ANError anError) {

        // Kind 8 hands the error to the member-list activity's UI thread, as onResponse does.
        switch (this.a_4) {
            case 8:
                androidx.core.app.c runnable = new androidx.core.app.c(this, anError, 17, false);
                ((W2WRTMemberList) c_3).runOnUiThread(runnable);
                break;
            default:
                int errres = anError.getErrorCode();
                DMRCMNAddRecipient recipient = (DMRCMNAddRecipient) c_3;

                // A non-zero error code also gets its code and body logged; with code 0, only the
                // detail is logged.
                if (errres != 0) {
                    com.norvalia.FieldHelpers.logWithErrorCode("onError errorCode : ", anError, recipient.className);
                    com.norvalia.FieldHelpers.logWithErrorBody("onError errorBody : ", anError, recipient.className);
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, recipient.className);
                } else {
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, recipient.className);
                }
                BasePage.dismissProgress();

                // Every failure on the add-recipient screen ends with the same generic error
                // dialog, after progress is dismissed.
                DMRCMNBasePage.showErrorDialog(
                        recipient,
                        recipient.getResources().getString(StringResourceIds.common_error)
                );
                break;
        }
    }

    @Override
    public void read(InputStream stream, int value) {
        // The flag marks the first element: it is cleared here, so each later value is preceded by
        // ", "; reading 3, 7 and 9 gives "3, 7, 9". The stream argument is not used.
        if (b_3) {
            b_3 = false;
        } else {
            ((StringBuilder) c_3).append(", ");
        }
        ((StringBuilder) this.c_3).append(value);
    }

    @Override
    public zztr zza() {
        zzow options = new zzow();
        // The flag chooses which of the two option constants is applied.
        options.zze(b_3 ? zzot.zzc : zzot.zzb);

        zzru details = new zzru();
        // The target is cast to zzou, so this role must be built with a zzou target, such as
        // through the Serializable constructor.
        details.zzb((zzou) c_3);
        options.zzg(details.zzc());
        return zzuf.zzf(options);
    }

}
