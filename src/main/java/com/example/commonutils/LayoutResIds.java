/*
 * Two names mapped to integer identifiers in non-final static fields.
 */
package com.example.commonutils;

/** @noinspection ALL*/
public abstract class LayoutResIds {
  public static int dialog_confirmation = 0x7f0d00f0;

  public static int item_image_pager = 0x7f0d0166;
}
