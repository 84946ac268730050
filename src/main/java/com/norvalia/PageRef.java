/*
 * Immutable pair of a BasePage and an int type code.
 */
package com.norvalia;

public final class PageRef{
    public final BasePage page;
    public final int type;

    public PageRef(BasePage page, int type) {
        this.type = type;
        this.page = page;
    }
}
