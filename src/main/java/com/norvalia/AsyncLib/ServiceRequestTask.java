package com.norvalia.AsyncLib;

/**
 * Holds the SOAP envelope of a service request; SoapBodyRequest variant 12 sends it as the body.
 */
public final class ServiceRequestTask {
    public static String requestXml;
}
