package com.norvalia.BeansLib;

/**
 * Holder the DTH activation task keeps for its request; no field of it is read.
 */
public class Bean {
}
