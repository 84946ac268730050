/*
 * Holds integer identifiers for named attributes as mutable public static fields of an abstract
 * class that is never instantiated and is read only by name.
 */
package com.nornenix;

public abstract class AttributeIds {
    /**
     * These first two values are consecutive; the numbering then jumps to np_paymentid, and from
     * there each field is one above the last.
     */
    public static int NPRDservicePackage = 2130903043;
    public static int NPRDserviceType = 2130903044;
    public static int np_paymentid = 2130903069;
    public static int np_paymentmode = 2130903070;
    public static int np_statusID = 2130903071;
    public static int np_statusOption = 2130903072;
    public static int np_statusttID = 2130903073;
    public static int np_statusttOption = 2130903074;
    public static int npkyctypeid = 2130903075;
    public static int npkyctypeidEkyc = 2130903076;
    public static int npkyctypeoption = 2130903077;
    public static int npkyctypeoptionEkyc = 2130903078;
    public static int npstateID = 2130903079;
    public static int npstateOption = 2130903080;
}
