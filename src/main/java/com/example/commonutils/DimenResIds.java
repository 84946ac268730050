/*
 * Gives six names fixed hexadecimal integer identifiers; the fields are static but not final, so
 * each read sees the current value.
 */
package com.example.commonutils;

/** @noinspection ALL*/
public abstract class DimenResIds {
  public static int acno_length = 0x7f0b0003;

  public static int amount_length = 0x7f0b0004;

  public static int btn_text_shadowradius = 0x7f0b0007;

  public static int mobile_length = 0x7f0b0040;

  public static int pincode_length = 0x7f0b005f;

  public static int smspin_length = 0x7f0b0061;
}
