/*
 * Holds the KYC navigation graph's resource id as a mutable static int.
 */
package com.dradazo;

public abstract class NavGraphIds {

    public static int nav_graph_kyc = 2131820544;
}
