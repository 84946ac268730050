/*
 * Integer resource ids for two custom attributes, held in mutable static fields.
 */
package com.solritra.nppmoneytransfer;

public abstract class AttrIds {
    public static int kyctypeid = 2130903067;
    public static int kyctypeoption = 2130903068;
}
