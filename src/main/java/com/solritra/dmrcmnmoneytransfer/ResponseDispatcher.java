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
