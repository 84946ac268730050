package com.nornenix;

/**
 * String ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class NpStringResources {
    public static int np_selectedservies = R.string.np_selectedservies;
}
