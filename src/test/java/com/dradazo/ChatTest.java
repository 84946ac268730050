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
}
