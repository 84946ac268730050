/*
 * Mutable holder pairing a string key with a string value; both fields start as null.
 */
package com.nornenix;

public final class KeyValuePair {

    public String key;

    public String value;
}
