package com.solritra.dmrcmnmoneytransfer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * A regular-expression match of the document reader (KycDocumentHandler): the matcher after a
 * successful find, and its groups as text.
 */
public final class ResponseDispatcher {
    public final Object matcher;

    public ResponseDispatcher(Matcher matcher) {
        this.matcher = matcher;
    }

    /** Reply role: kind, the screen or listener it answers to (owner), and the value it carries. */
    public int kind;
    public Object owner;
    public Object payload;

    public ResponseDispatcher(int kind, Object owner, Object payload) {
        this.matcher = null;
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /** Fabric's lifecycle-callback holder (io.fabric.sdk.android.a): owner is the application. */
    public ResponseDispatcher(android.app.Application application) {
        this.matcher = null;
        this.owner = application;
    }

    /** Group 0 (the whole match) and then every group; a group that did not take part is "". */
    public List<String> getGroups() {
        Matcher m = (Matcher) matcher;
        List<String> groups = new ArrayList<>();
        for (int i = 0; i <= m.groupCount(); i++) {
            String g = m.group(i);
            groups.add(g == null ? "" : g);
        }
        return groups;
    }
}
