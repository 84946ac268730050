/*
 * Declares an activity that adds nothing to BaseActivity.
 */
package com.dradazo;

public class MemberDiscLedgerReport extends BaseActivity {

    public MemberDiscLedgerReport() {
    }
}
