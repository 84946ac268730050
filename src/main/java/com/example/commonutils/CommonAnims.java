package com.example.commonutils;

/**
 * Animation ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class CommonAnims {
    public static int grow_from_bottom = R.anim.grow_from_bottom;
    public static int grow_from_top = R.anim.grow_from_top;
    public static int pull_in_right = R.anim.pull_in_right;
    public static int push_out_left = R.anim.push_out_left;
}
