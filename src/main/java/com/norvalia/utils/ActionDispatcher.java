/*
 * Collects many unrelated callback bodies (SQLite event cleanup and loading, form resets after an
 * AEPS-style transaction, review flow launch, image error placeholders, dialog button actions,
 * trace wrapping and others) in one class that implements every needed listener interface. Each
 * instance captures three final values: a mode, a target and an argument. A callback method casts
 * target and argument to the types it needs, and where it switches on mode, that value picks the
 * branch. The only state is these three fields, set once in the constructor. Nothing checks at
 * construction that the values fit the callback that will later fire, so a wrong pairing fails
 * with ClassCastException only when that callback runs.
 */
package com.norvalia.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.BeansLib.ROfferPlan;
import com.norvalia.awesomedialoglibrary.InfoDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cashfree.pg.base.d;
import com.ecommerce.modulelib.EcommAdapter.CartAdapter;
import com.ecommerce.modulelib.ProductBuy;
import com.example.commonutils.AnimRes;
import com.example.commonutils.CommonIds;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.i;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.k;
import com.google.android.datatransport.runtime.scheduling.persistence.f;
import com.google.android.datatransport.runtime.scheduling.persistence.g;
import com.google.android.datatransport.runtime.scheduling.persistence.h;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.dradazo.Beans.PlanModel;
import com.dradazo.Beans.RTMemberModel;
import com.dradazo.Beans.RTWalletTransReport;
import com.dradazo.Prepaid;
import com.dradazo.TopupTransfer;
import com.dradazo.W2WRTMemberList;
import com.dradazo.adapter.ROfferPlanAdapter;
import com.dradazo.adapter.RTWalletTransReportAdapter;
import com.dradazo.giftCard.ResponseHandler;
import com.nornenix.DrawableIds;
import com.nornenix.IdRes;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.awesomedialoglibrary.interfaces.DialogCallback;
import com.nornenix.customEditTextView.NPCustomEditText;
import com.payu.india.Interfaces.HashCompletionListener;
import com.payu.india.Model.DeviceIdRequest;
import com.payu.india.Tasks.V2ApiTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Shared callback implementation; {@code mode} selects which handler body runs.
 */
public final class ActionDispatcher implements OnCompleteListener, d, Response.ErrorListener, com.google.android.datatransport.runtime.synchronization.b, f, com.google.firebase.inject.a, Continuation, com.google.firebase.components.f, ROfferPlanAdapter.OnPlanClickListener, RTWalletTransReportAdapter.OnTopUpClickListener, DialogCallback, HashCompletionListener {
    /**
     * Picks the branch in methods that switch on it; any value without its own case runs the
     * default body, so an unlisted mode silently takes the default path.
     */
    public final int mode;
    /**
     * Receiver of the callback's work; the type it must have depends on which callback fires and
     * on mode, and is checked only by the cast inside that callback.
     */
    public final Object target;
    /**
     * Second captured value, cast in the same way as target when a callback runs.
     */
    public final Object argument;

    /**
     * Stores the values unchecked; the type checks happen later, inside whichever callback is
     * invoked.
     */
    public ActionDispatcher(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.f
    public Object apply(Object obj) {
        // Mode 7 runs a caller-supplied statement and then purges events that have reached the
        // retry threshold; every other mode loads events and their metadata and returns them.
        switch (this.mode) {
            case 7:
                SQLiteDatabase db = (SQLiteDatabase) obj;
                h store = (h) this.target;
                String sql = (String) this.argument;
                // Calling getClass on a null target throws NullPointerException before any SQL
                // runs.
                store.getClass();
                // The supplied statement runs first, so anything it changes is already visible to
                // the count query below.
                db.compileStatement(sql).execute();
                // Rows are counted per transport_name and reported through store.m before the
                // delete, because after the delete there would be nothing left to count.
                Cursor rawQuery = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (rawQuery.moveToNext()) {
                        store.m(rawQuery.getInt(0), com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MAX_RETRIES_REACHED, rawQuery.getString(1));
                    }
                } finally {
                    // The finally block closes the cursor even when store.m throws.
                    rawQuery.close();
                }
                // This uses the same predicate as the count query, so the rows removed are exactly
                // the rows that were reported.
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            default:
                // Fetches up to config.b events for the given context, then tops the list up from
                // the other priorities until that limit is reached.
                SQLiteDatabase database = (SQLiteDatabase) obj;
                h eventStore = (h) this.target;
                com.google.android.datatransport.runtime.scheduling.persistence.a config = eventStore.d;
                int maxEvents = config.b;
                i transportContext = (i) this.argument;
                ArrayList events = eventStore.l(database, transportContext, maxEvents);
                // Example: with config.b at 100 and 60 rows from the first fetch, remaining is 40
                // for the next priority; once the list holds 100, the loop breaks. The priority
                // equal to transportContext.c is skipped because those rows were already loaded.
                for (Priority priority : Priority.values()) {
                    if (priority != transportContext.c) {
                        int size = events.size();
                        int remaining = config.b - size;
                        if (remaining <= 0) {
                            break;
                        }
                        events.addAll(eventStore.l(database, transportContext.b(priority), remaining));
                    }
                }
                HashMap map = new HashMap();
                // Builds the metadata filter from each event's a field; for ids 4 and 9 the clause
                // is "event_id IN (4,9)".
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int index = 0; index < events.size(); index++) {
                    sb.append(((com.google.android.datatransport.runtime.scheduling.persistence.b) events.get(index)).a);
                    if (index < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                // Each metadata row goes into a set keyed by its event id; the set is created the
                // first time an id is seen.
                Cursor cursorQuery = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
                try {
                    while (cursorQuery.moveToNext()) {
                        long eventId = cursorQuery.getLong(0);
                        Set hashSet = (Set) map.get(eventId);
                        if (hashSet == null) {
                            hashSet = new HashSet();
                            map.put(eventId, hashSet);
                        }
                        hashSet.add(new g(cursorQuery.getString(1), cursorQuery.getString(2)));
                    }
                } finally {
                    cursorQuery.close();
                }
                // A second pass swaps each event that has metadata for a rebuilt one with the same
                // id and b, using listIterator.set, so list order is kept and no
                // concurrent-modification error occurs.
                ListIterator listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    com.google.android.datatransport.runtime.scheduling.persistence.b event = (com.google.android.datatransport.runtime.scheduling.persistence.b) listIterator.next();
                    if (map.containsKey(event.a)) {
                        InfoDialog builder = event.c.c();
                        long id = event.a;
                        for (g metadata : (Set<g>) map.get(id)) {
                            // Adds every name/value pair collected for this id to the builder
                            // before the payload is rebuilt.
                            builder.putAutoMetadata(metadata.a, metadata.b);
                        }
                        listIterator.set(new com.google.android.datatransport.runtime.scheduling.persistence.b(id, event.b, builder.build()));
                    }
                }
                // Returns the same list object that was filled and updated above; events without
                // metadata stay unchanged.
                return events;
        }
    }

    @Override // com.nornenix.awesomedialoglibrary.interfaces.DialogCallback
    public void onButtonClick() {
        try {
            // Mode 16 works on an NPAdharpay page and the default works on an NPAeps page; in
            // both, target is the JSON response that holds the transaction id.
            switch (this.mode) {
                case 16:
                    NPAdharpay adharpay = (NPAdharpay) this.argument;
                    JSONObject adharpayResponse = (JSONObject) this.target;
                    if (adharpayResponse.has("TrnID")) {
                        // A follow-up request for the transaction record data is sent only when
                        // the response carries TrnID; the form reset below runs either way.
                        adharpay.sendRequest("<REQTYPE>NPWAAEPSTRD</REQTYPE><TID>" + adharpayResponse.getString("TrnID") + "</TID>", "NPWA_AEPSTrnRecData", adharpay, new ResponseHandler(adharpay, 1));
                    }
                    // After the request, the page's mode field is set to "5" before its inputs are
                    // cleared.
                    adharpay.mode = "5";
                    TextView amountView = adharpay.amountField;
                    TextView amountTarget = amountView;
                    if (amountView == null) {
                        amountTarget = null;
                    }
                    amountTarget.setText("");
                    ((Button) adharpay._$_findCachedViewById(IdRes.npaepsaddmoney_btn)).setVisibility(View.VISIBLE);
                    ((Button) adharpay._$_findCachedViewById(IdRes.buttonConfirm)).setVisibility(View.GONE);
                    ((NPCustomEditText) adharpay._$_findCachedViewById(IdRes.npet_uid)).setText("");
                    ((AutoCompleteTextView) adharpay._$_findCachedViewById(IdRes.bankList)).setText("");
                    // Clears the cached bank, bin, amount and response values together with the
                    // visible fields, so a later confirm cannot reuse data from this transaction.
                    adharpay.bankName = "";
                    adharpay.binNumber = 0L;
                    adharpay.AMOUNT = 0;
                    adharpay.responseData = "";
                    ((AppCompatCheckBox) adharpay._$_findCachedViewById(IdRes.chkAgentConsent)).setChecked(true);
                    ((AppCompatCheckBox) adharpay._$_findCachedViewById(IdRes.chkCustomerConsent)).setChecked(true);
                    ((NPCustomEditText) adharpay._$_findCachedViewById(IdRes.npet_mobile)).setText("");
                    ((Spinner) adharpay._$_findCachedViewById(IdRes.npserviceOption)).setSelection(0);
                    ((LinearLayout) adharpay._$_findCachedViewById(IdRes.llbank)).setVisibility(View.GONE);
                    ((NPCustomEditText) adharpay._$_findCachedViewById(IdRes.npet_uid)).requestFocus();
                    return;
                default:
                    JSONObject aepsResponse = (JSONObject) this.target;
                    if (aepsResponse.has("TrnID")) {
                        // Builds the same record request as mode 16, using joinValue instead of
                        // concatenation.
                        String request = com.norvalia.StringJoin.joinValue("<REQTYPE>NPWAAEPSTRD</REQTYPE><TID>", aepsResponse.getString("TrnID"), "</TID>");
                        NPAeps aeps = (NPAeps) this.argument;
                        aeps.sendRequest(request, "NPWA_AEPSTrnRecData", aeps, new ResponseHandler(aeps, 2));
                    }
                    // The reset runs only when transactionType equals "2"; any other value leaves
                    // the form as it is after the request. A null transactionType throws
                    // NullPointerException, which the catch below rethrows.
                    if (((NPAeps) this.argument).transactionType.equals("2")) {
                        NPAeps aepsPage = (NPAeps) this.argument;
                        aepsPage.transactionType = "2";
                        TextView aepsAmountView = aepsPage.amountInput;
                        TextView aepsAmountTarget = aepsAmountView;
                        if (aepsAmountView == null) {
                            aepsAmountTarget = null;
                        }
                        aepsAmountTarget.setText("");
                        TextView statusView = aepsPage.otpEdit;
                        TextView statusTarget = statusView;
                        if (statusView == null) {
                            statusTarget = null;
                        }
                        statusTarget.setText("");
                        ((Spinner) aepsPage._$_findCachedViewById(IdRes.sp_trntype)).setSelection(0);
                        ((Button) aepsPage._$_findCachedViewById(IdRes.npaepsaddmoney_btn)).setVisibility(View.VISIBLE);
                        ((Button) aepsPage._$_findCachedViewById(IdRes.buttonConfirm)).setVisibility(View.GONE);
                        ((NPCustomEditText) aepsPage._$_findCachedViewById(IdRes.npet_uid)).setText("");
                        ((AutoCompleteTextView) aepsPage._$_findCachedViewById(IdRes.bankList)).setText("");
                        aepsPage.bankName = "";
                        aepsPage.bankIin = 0L;
                        aepsPage.amount = 0;
                        aepsPage.pidData = "";
                        // Unlike the mode 16 branch, this path also clears pidData2 and
                        // restores the capture button's background.
                        aepsPage.pidData2 = "";
                        ((TextView) aepsPage._$_findCachedViewById(IdRes.buttoncustcap)).setBackground(ContextCompat.getDrawable(aepsPage, DrawableIds.np_edittext_background));
                        ((AppCompatCheckBox) aepsPage._$_findCachedViewById(IdRes.chkAgentConsent)).setChecked(true);
                        ((AppCompatCheckBox) aepsPage._$_findCachedViewById(IdRes.chkCustomerConsent)).setChecked(true);
                        ((NPCustomEditText) aepsPage._$_findCachedViewById(IdRes.npet_mobile)).setText("");
                        ((Spinner) aepsPage._$_findCachedViewById(IdRes.npserviceOption)).setSelection(0);
                        ((LinearLayout) aepsPage._$_findCachedViewById(IdRes.llbank)).setVisibility(View.GONE);
                        ((NPCustomEditText) aepsPage._$_findCachedViewById(IdRes.npet_uid)).requestFocus();
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // JSON errors are passed on unchecked
            throw rethrow(thrown);
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.b
    public Object c() {
        // Mode 5 deletes stored events by id; every other mode reports dropped-event counts from a
        // map.
        switch (this.mode) {
            case 5:
                h store = (h) ((k) this.target).c_3;
                Iterable iterable = (Iterable) this.argument;
                store.getClass();
                // The delete runs only when the iterable has at least one element, so h.w is never
                // asked to build a list from nothing.
                if (iterable.iterator().hasNext()) {
                    String ids = h.w(iterable);
                    // The id list from h.w is appended directly after "in" to complete the
                    // statement.
                    store.b().compileStatement("DELETE FROM events WHERE _id in " + ids).execute();
                }
                return null;
            default:
                k scheduler = (k) this.target;
                Map<String, Integer> map = (HashMap) this.argument;
                scheduler.getClass();
                Iterator<Map.Entry<String, Integer>> it = map.entrySet().iterator();
                // Each entry's value is unboxed for the count and its key passed as the name; a
                // null value throws NullPointerException at intValue.
                while (it.hasNext()) {
                    Map.Entry<String, Integer> next = it.next();
                    ((h) scheduler.i).m(next.getValue().intValue(), com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.INVALID_PAYLOD, next.getKey());
                }
                return null;
        }
    }

    @Override // com.cashfree.pg.base.d
    public void d(Serializable serializable) {
        // Deletes the analytics rows for one event after a true result; false does nothing, and a
        // null Boolean throws NullPointerException when unboxed.
        com.cashfree.pg.cf_analytics.b analytics = (com.cashfree.pg.cf_analytics.b) this.target;
        Boolean bool = (Boolean) serializable;
        analytics.getClass();
        if (bool) {
            SQLiteDatabase writableDatabase = ((com.cashfree.pg.cf_analytics.database.a) ((com.cashfree.pg.api.a) ((androidx.core.view.inputmethod.a) analytics.e).target).primary).getWritableDatabase();
            com.cashfree.pg.cf_analytics.database.c event = (com.cashfree.pg.cf_analytics.database.c) this.argument;
            // A single whereArgs array holding event.b is shared by all three deletes, so one id
            // is removed from all three tables.
            String[] whereArgs = {event.b};
            writableDatabase.delete("PAYMENT_EVENT", "_id = ?", whereArgs);
            writableDatabase.delete("USER_EVENT", "_id = ?", whereArgs);
            writableDatabase.delete("USER_EXCEPTION", "_id = ?", whereArgs);
            // The database handle is closed here, after the third delete.
            writableDatabase.close();
        }
    }

    @Override // com.google.firebase.inject.a
    public void e(com.google.firebase.inject.Provider provider) {
        ((com.google.firebase.inject.a) this.target).e(provider);
        ((com.google.firebase.inject.a) this.argument).e(provider);
    }

    @Override // com.google.firebase.components.f
    public Object g(KycDocumentHandler kycDocumentHandler) {
        // Mode 12 builds a string/value pair from the Context; every other mode delegates to
        // component.f inside a named trace section.
        switch (this.mode) {
            case 12:
                Context context = (Context) kycDocumentHandler.a(Context.class);
                // The variable holds whichever value the selector picks; it starts empty, so it
                // stays "" when ApplicationInfo is null or no device-type feature matches.
                String installerPackageName = "";
                // The selector's a field chooses the value: 14 gives targetSdkVersion, 15
                // minSdkVersion, 16 the device type, and anything else the installer package.
                switch (((androidx.core.view.k) this.argument).a) {
                    case 14:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            installerPackageName = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    case 15:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            installerPackageName = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    case 16:
                        // Features are tested in the order television, watch, automotive,
                        // embedded, and the first match wins.
                        if (!context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            if (!context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                if (!context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                    if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                        installerPackageName = "embedded";
                                    }
                                } else {
                                    installerPackageName = "auto";
                                }
                            } else {
                                installerPackageName = "watch";
                            }
                        } else {
                            installerPackageName = "tv";
                        }
                        break;
                    default:
                        // A null installer becomes ""; otherwise spaces and slashes become
                        // underscores, so "a b/c" becomes "a_b_c".
                        installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            installerPackageName = installerPackageName.replace(' ', '_').replace('/', '_');
                        } else {
                            installerPackageName = "";
                        }
                        break;
                }
                return new com.google.firebase.platforminfo.a((String) this.target, installerPackageName);
            default:
                String sectionName = (String) this.target;
                com.google.firebase.components.c component = (com.google.firebase.components.c) this.argument;
                try {
                    // The finally block ends the section even if the delegate throws, so begin and
                    // end calls stay paired on this thread.
                    Trace.beginSection(sectionName);
                    return component.f.g(kycDocumentHandler);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Mode 0 handles the review-info request; every other mode hands the captured Intent to
        // target's a method.
        switch (this.mode) {
            case 0:
                // If the review-info request failed, the store page is opened instead.
                boolean successful = task.isSuccessful();
                Activity activity = (Activity) this.argument;
                if (successful) {
                    com.google.android.play.core.review.ReviewInfo reviewResult = (com.google.android.play.core.review.ReviewInfo) task.getResult();
                    com.google.android.datatransport.runtime.backends.f reviewManager = (com.google.android.datatransport.runtime.backends.f) this.target;
                    com.google.android.play.core.review.b reviewInfo = (com.google.android.play.core.review.b) reviewResult;
                    Task flowTask;
                    // When reviewInfo.b is true, the flow task completes at once and no activity
                    // is started.
                    if (reviewInfo.b) {
                        flowTask = Tasks.forResult(null);
                    } else {
                        Intent intent = new Intent(activity, (Class<?>) PlayCoreDialogWrapperActivity.class);
                        // The intent carries the confirmation intent, the current system UI
                        // visibility flags and a receiver bound to the handler in
                        // reviewManager.c_3, so the completion source finishes when the wrapper
                        // activity reports back.
                        intent.putExtra("confirmation_intent", reviewInfo.a_4);
                        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        intent.putExtra("result_receiver", new com.google.android.play.core.review.c((Handler) reviewManager.c_3, taskCompletionSource));
                        activity.startActivity(intent);
                        flowTask = taskCompletionSource.getTask();
                    }
                    // Listeners are attached while the flow task is pending or has succeeded;
                    // if it has already failed, the fallback runs.
                    if (!flowTask.isComplete() || flowTask.isSuccessful()) {
                        flowTask.addOnCompleteListener(new androidx.core.view.k(8)).addOnFailureListener(new jmjou.e(activity, 18));
                        return;
                    } else {
                        com.norvalia.NPSession.openStorePage(activity);
                        return;
                    }
                }
                com.norvalia.NPSession.openStorePage(activity);
                return;
            default:
                ((com.google.firebase.messaging.f) this.target).a((Intent) this.argument);
                return;
        }
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError error) {
        // In both branches the ImageView passed as argument shows the imagenotavailable drawable;
        // mode 3 takes the context from the cart adapter's activity, the default uses the
        // ProductBuy activity itself.
        switch (this.mode) {
            case 3:
                CartAdapter cartAdapter = (CartAdapter) this.target;
                ((ImageView) this.argument).setImageDrawable(ContextCompat.getDrawable(cartAdapter.activity, CommonIds.imagenotavailable));
                break;
            default:
                int noSelection = ProductBuy.NO_SELECTION;
                ProductBuy productBuy = (ProductBuy) this.target;
                productBuy.getClass();
                Drawable drawable = ContextCompat.getDrawable(productBuy, CommonIds.imagenotavailable);
                ((ImageView) this.argument).setImageDrawable(drawable);
                break;
        }
    }

    @Override // com.dradazo.adapter.ROfferPlanAdapter.OnPlanClickListener
    public void onPlanSelected(ROfferPlan plan) {
        // Builds a PlanModel from the plan amount alone, with the other text fields empty and 0
        // for the number, starts the recharge, and only then dismisses the dialog.
        String[] permissions = Prepaid.PREPAID_SERVICE_IDS;
        Prepaid prepaid = (Prepaid) this.target;
        Dialog dialog = (Dialog) this.argument;
        prepaid.getClass();
        prepaid.confirmRecharge(new PlanModel(plan.amount, "", "", "", "", "", 0));
        dialog.dismiss();
    }

    @Override // com.payu.india.Interfaces.HashCompletionListener
    public void onSignatureGenerated(HashMap map) {
        // Passes the generated map to V2ApiTask.a together with the captured task and device-id
        // request.
        V2ApiTask.a((V2ApiTask) this.target, (DeviceIdRequest) this.argument, map);
    }

    @Override // com.dradazo.adapter.RTWalletTransReportAdapter.OnTopUpClickListener
    public void onTopUpClick(RTWalletTransReport report, int position) {
        // The dialog is dismissed before the search, so it closes even when no member matches.
        ArrayList members = W2WRTMemberList.cachedMembers;
        W2WRTMemberList memberList = (W2WRTMemberList) this.target;
        memberList.getClass();
        ((Dialog) this.argument).dismiss();
        Iterator<RTMemberModel> it = W2WRTMemberList.cachedMembers.iterator();
        while (it.hasNext()) {
            RTMemberModel next = it.next();
            // Ids are matched case-insensitively using the default locale; a null member id or
            // TMID throws NullPointerException.
            if (next.getMEMBERID().toLowerCase().equals(report.getTMID().toLowerCase())) {
                // Only the first matching member opens the transfer screen; the method then
                // returns, and with no match nothing further happens.
                Intent intent = new Intent(memberList, (Class<?>) TopupTransfer.class);
                intent.putExtra("mcode", next.getMEMBERCODE());
                intent.putExtra("mname", next.getMEMBERNAME());
                intent.putExtra("memberfname", next.getFIRMNAME());
                intent.putExtra("mmob", next.getMOBILENO());
                intent.putExtra("memberdiscount", next.getCOMMISSION());
                intent.putExtra("memberbalance", next.getBALANCE());
                intent.putExtra("dmrbalance", next.getDMRBAL());
                // These two extras are fixed for every top-up started from this list.
                intent.putExtra("isRT", true);
                intent.putExtra("pagetype", "topuptransfer");
                memberList.startActivity(intent);
                memberList.overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                return;
            }
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Removes the pending entry for the key and returns the same task, so the next step in the
        // chain still sees the original result or failure.
        com.google.firebase.messaging.i pendingRequests = (com.google.firebase.messaging.i) this.target;
        String key = (String) this.argument;
        // The removal happens while holding the monitor of pendingRequests, so it cannot
        // interleave with other code that locks that object.
        synchronized (pendingRequests) {
            ((androidx.collection.ArrayMap) pendingRequests.b).remove(key);
        }
        return task;
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable, checked or not, is thrown
     * unchanged; the RuntimeException return type only lets callers write "throw rethrow(x)", and
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
