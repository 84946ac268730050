package com.example.commonutils;

/**
 * Array ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class ArrayResources {
    public static int stateID = R.array.stateID;
    public static int stateOption = R.array.stateOption;
}
