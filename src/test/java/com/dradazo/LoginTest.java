package com.dradazo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
  @Test
  public void passwordLoginOpensHomePage() {
    Intent home = TestSupport.logIn("RT1001", "Retail123");
    assertEquals(HomePage.class.getName(), home.getComponent().getClassName());
    assertEquals("9876500001", com.google.firebase.b.a_4);
  }
}
