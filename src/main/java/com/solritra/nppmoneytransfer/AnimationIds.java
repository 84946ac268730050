/*
 * Integer resource ids for two animations, held in mutable static fields.
 */
package com.solritra.nppmoneytransfer;

public abstract class AnimationIds {
    public static int anim_about_card_show = 2130771982;
    public static int anim_recycler_item_show = 2130771983;
}
