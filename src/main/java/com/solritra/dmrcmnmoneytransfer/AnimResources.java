package com.solritra.dmrcmnmoneytransfer;

/**
 * Animation resource ids of this module.
 */
public abstract class AnimResources {
    /**
     * These fields are public static and not final, so any code can overwrite them.
     */
    public static int anim_about_card_show    = 2130771982;
    public static int anim_recycler_item_show = 2130771983;
}
