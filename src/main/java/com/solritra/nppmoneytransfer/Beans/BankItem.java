/*
 * Holds one bank entry; toString returns only the label, so list widgets display the label text.
 */
package com.solritra.nppmoneytransfer.Beans;

public final class BankItem {
    public String id;
    public String label;
    public int start;
    public int end;



    @Override
    public String toString() {
        return label;
    }
}
