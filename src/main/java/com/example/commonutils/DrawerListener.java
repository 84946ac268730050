/*
 * Single-method interface taking three ints, so a lambda can implement it.
 */
package com.example.commonutils;

public interface DrawerListener {
    void onDrawerChanged(int first, int second, int third);
}
