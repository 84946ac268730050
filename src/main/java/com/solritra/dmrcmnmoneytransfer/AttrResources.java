/*
 * Holds four attribute ids as integer literals in mutable static fields, listed in neither name
 * nor id order.
 */
package com.solritra.dmrcmnmoneytransfer;

/**
 * Attribute resource ids of this module.
 */
public abstract class AttrResources {
    public static int kyctypeid        = 2130903067;
    public static int kyctypeoption    = 2130903068;
    public static int RDservicePackage = 2130903047;
    public static int RDserviceType    = 2130903048;
}
