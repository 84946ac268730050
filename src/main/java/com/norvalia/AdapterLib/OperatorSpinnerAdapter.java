/*
 * Spinner adapter that shows one text line per row, either an operator name or a bank name, chosen
 * by which constructor built it. Both getView and getDropDownView inflate a new row on every call
 * instead of reusing the recycled view. getItem returns the element of the same list, cast to the
 * row type.
 */
package com.norvalia.AdapterLib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.ViewIds;
import com.dradazo.TransactionReportInput;
import com.solritra.dmrcmnmoneytransfer.Beans.BankItem;
import com.solritra.dmrcmnmoneytransfer.IdResources;

import java.util.ArrayList;

public final class OperatorSpinnerAdapter extends ArrayAdapter {
    // 0: operator rows, 1: bank rows
    public final int mode;
    public final Activity activity;
    public final ArrayList items;
    public final int layoutRes;

    /**
     * Operator mode passes the list to ArrayAdapter, so the inherited count and lookups see it;
     * the activity must be a TransactionReportInput because inflateRow casts it.
     */
    public OperatorSpinnerAdapter(TransactionReportInput transactionReportInput, int resource, ArrayList arrayList) {
        super(transactionReportInput, resource, arrayList);
        this.mode = 0;
        this.activity = transactionReportInput;
        this.items = arrayList;
        this.layoutRes = resource;
    }

    /**
     * Inflates without attaching to the parent and fills the desc view with the operator name at
     * position.
     */
    public View inflateRow(ViewGroup viewGroup, int position) {
        View inflate = ((TransactionReportInput) this.activity).getLayoutInflater().inflate(this.layoutRes, viewGroup, false);
        ((TextView) inflate.findViewById(ViewIds.desc)).setText(((OperatorBean) this.items.get(position)).operatorName);
        return inflate;
    }

    @Override
    public int getCount() {
        // Bank mode's constructor gives ArrayAdapter no list, so super.getCount() would be 0 there
        // and the spinner would be empty; returning items.size() makes its rows appear.
        switch (this.mode) {
            case 1:
                return this.items.size();
            default:
                return super.getCount();
        }
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                return inflateRow(viewGroup, position);
            default:
                // Bank rows use the spinnerOperator text view; appending the name to a builder
                // turns a null name into the text null instead of passing null to setText.
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                View inflate = layoutInflater.inflate(this.layoutRes, viewGroup, false);
                TextView textView = (TextView) inflate.findViewById(IdResources.spinnerOperator);
                BankItem bankItem = (BankItem) this.items.get(position);
                StringBuilder builder = new StringBuilder();
                builder.append(bankItem.name);
                builder.append("");
                textView.setText(builder.toString());
                return inflate;
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (this.mode) {
            case 0:
                return (OperatorBean) this.items.get(position);
            default:
                return (BankItem) this.items.get(position);
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                return inflateRow(viewGroup, position);
            default:
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                View inflate = layoutInflater.inflate(this.layoutRes, viewGroup, false);
                TextView textView = (TextView) inflate.findViewById(IdResources.spinnerOperator);
                BankItem bankItem = (BankItem) this.items.get(position);
                StringBuilder builder = new StringBuilder();
                builder.append(bankItem.name);
                builder.append("");
                textView.setText(builder.toString());
                return inflate;
        }
    }

    /**
     * Only this constructor sets mode 1; items must hold BankItem elements, since getItem and the
     * row builders cast each one.
     */
    public OperatorSpinnerAdapter(Activity activity, int resource, ArrayList arrayList) {
        super(activity, resource);
        this.mode = 1;
        this.activity = activity;
        this.items = arrayList;
        this.layoutRes = resource;
    }
}
