package com.norvalia.BeansLib;

/**
 * One entry of the DTH box, connection or language list. A box entry uses id and b, a connection
 * entry code and d, a language entry value and f; the id goes into the activation request and
 * the other field is the text the spinner shows.
 */
public final class DthTypeBean {
    public String id;
    public String b;
    public String code;
    public String d;
    public String value;
    public String f;
}
