/*
 * Groups three mutable static int identifiers in an abstract holder.
 */
package com.nornenix;

public abstract class MenuIds {
   public static int crop_image_menu = 2131689474;
   public static int np_search_category = 2131689483;
   public static int ucrop_menu_activity = 2131689485;
}
