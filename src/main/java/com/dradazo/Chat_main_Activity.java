/*
 * Shows a chat for the session's mobile number. onCreate loads stored rows from the OldChat table
 * into chatMessages, hands that list to a ChatListAdapter, and registers the key, click and
 * text-change listener fields on the input views. sendMessage adds a message to the list, stores
 * it through DatabaseHelper and calls sendChatRequest, which builds an XML request, wraps it in a
 * SOAP envelope and queues it through AppController when the network is up. chatTask is posted to
 * the handler on create and on resume, and any pending post is removed on pause, stop and destroy.
 * The options menu can clear the chat after a confirmation dialog, or broadcast a sign-out
 * request.
 */
package com.dradazo;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.AppController;
import com.norvalia.AsyncLib.SoapBodyRequest;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.model.ChatMessage;
import com.norvalia.model.MessageStatus;
import com.norvalia.model.UserType;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.CommonViewIds;
import com.example.commonutils.MenuResources;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.ChatListAdapter;
import com.dradazo.widget.SizeNotifierRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Chat_main_Activity  extends AppCompatActivity  implements
        SizeNotifierRelativeLayout.SizeNotifierRelativeLayoutDelegate {

    /**
     * Parsed once, when the activity object is constructed. A non-numeric
     * com.norvalia.SessionGlobals.chatDelay throws NumberFormatException before onCreate runs.
     */
    public final long chatDelay = Long.parseLong(com.norvalia.SessionGlobals.chatDelay);
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so chatTask runs on the UI thread.
     */
    public final Handler handler=new Handler();
    public EditText chatEditText;
    public ListView chatListView;
    public ChatListAdapter chatAdapter;
    /**
     * Raw-typed list of ChatMessage entries. onCreate fills it from OldChat and sendMessage
     * appends to it, and it is the list given to ChatListAdapter.
     */
    public ArrayList chatMessages;
    public ImageView enterChatButton;
    public DatabaseHelper helper;
    /**
     * Each listener is built once with this activity, so the instance registered in onCreate stays
     * the same for the life of the screen.
     */
    public final ChatKeyListener chatKeyListener = new ChatKeyListener(this);
    public final ActionClickListener2 enterChatListener = new ActionClickListener2(this, 13);
    public final SearchTextWatcher chatTextWatcher = new SearchTextWatcher(this, 1);
    /**
     * removeCallbacks matches by Runnable instance, so this single final instance is what lets
     * onPause, onStop and onDestroy cancel the posts made in onCreate and onResume.
     */
    public final MainThreadTask chatTask = new MainThreadTask(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.chat_activity_main);
        // The instanceof check stops each new activity from replacing a handler that is already in
        // place.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        helper = new DatabaseHelper(this);
        BaseActivity objBase = new BaseActivity();
        // getIdentifier returns 0 when the platform has no such dimen, and then 0 is stored.
        // Otherwise the value is in pixels, so 24dp on a 3x-density screen stores 72.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        DisplayMetricsHolder.screenWidth = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
        chatMessages = new ArrayList<>();


        chatListView = findViewById(ViewIds.chat_list_view);
        chatEditText = findViewById(ViewIds.chat_edit_text1);
        enterChatButton = findViewById(ViewIds.enter_chat1);


        // Each row holds one message. Only rows whose MobileNumber equals
        // com.norvalia.SessionGlobals.mobileNo are shown; rows for other numbers are skipped.
        Cursor cursor = helper.queryAll("OldChat");
        // queryAll may hand back null, and then no history is loaded and the list stays empty.
        if (cursor != null) {
            try {
                // The count check avoids reading from an empty cursor. moveToFirst followed by
                // do-while reads the first row before moveToNext advances.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        String strMobileNo = cursor.getString(cursor.getColumnIndex("MobileNumber"));
                        String strUserType = cursor.getString(cursor.getColumnIndex("UserType"));
                        String strMessage = cursor.getString(cursor.getColumnIndex("Message"));
                        String strMsgTime = cursor.getString(cursor.getColumnIndex("MsgTime"));

                        // Comparing from strMobileNo means a row with a null MobileNumber throws
                        // here instead of being skipped.
                        if (strMobileNo.equals(com.norvalia.SessionGlobals.mobileNo)) {
                            ChatMessage message = new ChatMessage();
                            MessageStatus mi = MessageStatus.SENT;
                            message.messageText = strMessage;
                            // valueOf needs the stored text to match an enum constant name
                            // exactly. Any other text throws IllegalArgumentException, which the
                            // NumberFormatException catch below does not handle.
                            message.userType = UserType.valueOf(strUserType);
                            // The stored time string is turned into a Date by
                            // BasePage.parseTransactionDate, then into epoch milliseconds.
                            message.messageTime = BasePage.parseTransactionDate(strMsgTime).getTime();
                            chatMessages.add(message);
                        }
                    } while (cursor.moveToNext());
                }
            } catch(NumberFormatException e) {
                System.out.println("NumberFormatException: " + e.getMessage());
            } finally {
                // The finally block closes the cursor whether the loop ends normally or throws.
                cursor.close();
            }
        }

        chatAdapter = new ChatListAdapter(chatMessages, this);
        chatListView.setAdapter(chatAdapter);
        chatEditText.setOnKeyListener(chatKeyListener);
        enterChatButton.setOnClickListener(enterChatListener);
        chatEditText.addTextChangedListener(chatTextWatcher);
        SizeNotifierRelativeLayout contentView = findViewById(ViewIds.chat_layout);
        contentView.delegate = this;
        // onResume runs right after onCreate, so a fresh launch queues chatTask twice.
        handler.post(chatTask);
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(MenuResources.menu_clearchat, menu);
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        BasePage.dismissProgress();
        if( handler!=null ) {
            handler.removeCallbacks(chatTask);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        handler.post(chatTask);
    }
    @Override
    public final void onStop() {
        super.onStop();
        if( handler!=null ) {
            handler.removeCallbacks(chatTask);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if( handler!=null ) {
            handler.removeCallbacks(chatTask);
        }
    }
    @Override public final void onSizeChanged(int height) {

    }

    /**
     * Static, so the activity is passed in explicitly. Text that is blank after trimming returns
     * at once, so "   " is neither listed, stored nor sent. A null message throws.
     */
    public static void sendMessage(Chat_main_Activity object, String message, UserType userType) {
        if (message.trim().length() == 0) {
            return;
        }
        ChatMessage entity = new ChatMessage();
        MessageStatus mi = MessageStatus.SENT;

        entity.messageText = message;
        entity.userType = userType;
        // The in-memory entry keeps the userType argument and the current epoch milliseconds.
        entity.messageTime = new Date().getTime();

        object.chatMessages.add(entity);
        int intDeleteFlag = DatabaseHelper.NO_FLAG;
        // The database row is always written with UserType.OTHER's text, whatever userType was
        // passed. The time is formatted as two-digit day and month, four-digit year and 24-hour
        // time, in the device's default locale.
        object.helper.insertOldChat(com.norvalia.SessionGlobals.mobileNo, UserType.OTHER.toString(), message,
                new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date()));
        try {
            // Failures while building or queuing the request are printed, logged, and followed by
            // installing a new ExceptionHandler for this activity.
            object.sendChatRequest(message);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(object));
        }
    }

    public final void sendChatRequest(String edit_message) {
        // Without a connection, nothing is queued and an error dialog shows the checkinternet
        // string.
        if(BasePage.isNetworkConnected(this)) {

            com.cashfree.pg.image_caching.b objChatBot = new com.cashfree.pg.image_caching.b(this, new ResultDispatcher(this, 5), edit_message);
            // chatMethod is set just before the switch, so the switch always takes its single
            // case.
            com.cashfree.pg.image_caching.b.chatMethod = "WhatsAppRequest";
            BasePage basePage = new BasePage();
            objChatBot.d_3 = new DatabaseHelper(this);
            switch (com.cashfree.pg.image_caching.b.chatMethod) {
                case "WhatsAppRequest":
                    // The message text comes from the static chatMessage field, not from the
                    // edit_message parameter.
                    String chatMessage = com.cashfree.pg.image_caching.b.chatMessage;
                    // The request text starts with the WAREQ header and ends with
                    // "</MSG></MRREQ>". The result is kept in chatRequestXml, which is then wrapped
                    // with action chatMethod.
                    StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>WAREQ</REQTYPE><MOBILENO>");
                    com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                    com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><MSG>");
                    com.cashfree.pg.image_caching.b.chatRequestXml = android.support.v4.media.session.a.append(builder, chatMessage,
                            "</MSG></MRREQ>");
                    break;
            }
            // The envelope and the XML it wraps are kept in static fields, so a later call
            // overwrites both.
            com.cashfree.pg.image_caching.b.chatEnvelope = BasePage.buildSoapEnvelope(com.cashfree.pg.image_caching.b.chatRequestXml, com.cashfree.pg.image_caching.b.chatMethod);

            try {

                // concat puts nothing between the two parts, so baseUrl must end with a path
                // separator for service.asmx to be a path segment.
                String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
                SoapBodyRequest strReq = new SoapBodyRequest(
                        1,
                        url,
                        new com.google.mlkit.common.model.d(objChatBot, 9), new jmjou.e(objChatBot, 8), 4);

                strReq.setRetryPolicy(new com.android.volley.e(60000));

                // The request is queued under the tag Chat_Req.
                AppController.getInstance().addToRequestQueue(strReq, "Chat_Req");
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }
        else {

            String message = getResources().getString(StringResourceIds.checkinternet);
            BasePage.showMessageDialog(CommonIds.error, this, message);

        }

    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored, and the method always returns true, so every item
        // counts as handled.
        super.onOptionsItemSelected(item);
       if (item.getItemId() == CommonViewIds.action_clearchat) {
            // The negative button has a null listener, which only dismisses the dialog. Only the
            // positive button runs MultiActionDialogListener.
            new AlertDialog.Builder(this, StyleResIds.MyAlertDialogTheme)
                    .setTitle(StringResourceIds.app_name)
                    .setMessage("Do you want to clear chat?")
                    .setNegativeButton(android.R.string.no , null)
                    .setPositiveButton(android.R.string.yes, new MultiActionDialogListener(this, 3 )).create().show();

        }
        else if (item.getItemId() == CommonViewIds.action_signout) {
            // This is a local broadcast, so only receivers in this app process registered for
            // drawer_menu get the logout text in menu_name.
            Intent raw_resId = new Intent("drawer_menu");
            raw_resId.putExtra("menu_name", getResources().getString(StringResourceIds.btn_logout));
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(raw_resId);
        }
        else if (item.getItemId() == CommonViewIds.action_signout) {
            sendChatRequest("formats");
        }
       return true;
   }
}
