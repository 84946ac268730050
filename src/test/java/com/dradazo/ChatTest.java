package com.dradazo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;
import com.norvalia.model.ChatMessage;
import com.norvalia.model.UserType;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ChatTest {

  @Test
  public void messagesGoToSupportAndRepliesArriveByPolling() {
    TestSupport.logIn("RT1001", "Retail123");
    Chat_main_Activity chat = TestSupport.open(Chat_main_Activity.class, new Intent());
    backend.State s = backend.Backend.state();
    backend.Home.Data home = backend.Home.of(s);

    chat.chatEditText.setText("My recharge is pending");
    chat.enterChatButton.performClick();
    TestSupport.until(() -> !home.chat.isEmpty());
    assertEquals("My recharge is pending", home.chat.get(0).text);
    ChatMessage sent = (ChatMessage) chat.chatMessages.get(0);
    assertEquals(UserType.OTHER, sent.userType);

    home.chat.add(new backend.Home.Chat("90", s.byLogin("RT1001"), true, "We are checking it"));
    TestSupport.until(() -> chat.chatAdapter.getCount() == 2);
    assertEquals("We are checking it", ((ChatMessage) chat.chatAdapter.getItem(1)).messageText);

    chat.chatEditText.setText("Thanks");
    chat.chatEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    TestSupport.until(() -> home.chat.size() == 3);
    assertEquals("", chat.chatEditText.getText().toString());
  }

  @Test
  public void loginRemovesChatMessagesOlderThanADay() {
    com.norvalia.HelperLib.DatabaseHelper db =
        new com.norvalia.HelperLib.DatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication());
    java.text.SimpleDateFormat stored = new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", java.util.Locale.getDefault());
    long now = System.currentTimeMillis();
    db.insertOldChat("9876500001", "OTHER", "Asked three days ago", stored.format(new java.util.Date(now - 3 * 86_400_000L)));
    db.insertOldChat("9876500001", "OTHER", "Asked an hour ago", stored.format(new java.util.Date(now - 3_600_000L)));
    TestSupport.logIn("RT1001", "Retail123");
    android.database.Cursor rows = db.getReadableDatabase().rawQuery("SELECT Message FROM OldChat", null);
    java.util.List<String> kept = new java.util.ArrayList<>();
    while (rows.moveToNext()) kept.add(rows.getString(0));
    rows.close();
    assertEquals(java.util.List.of("Asked an hour ago"), kept);
  }
}
