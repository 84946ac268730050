package com.dradazo;

/**
 * One charge row of a payment-gateway service provider; PGCMNActivity keeps a list of them.
 */
public class ChargesData {
}
