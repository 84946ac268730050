/*
 * Reacts to spinner selections on the money-transfer screen, with the constructor's mode choosing
 * which spinner it serves. Mode 0 copies the chosen bank's gateway code and page number into
 * static fields of DMRCMNBMTSend and sets the screen's wadh keys by page number. Any other mode
 * clears captured PID data and shows the face or finger capture views for positions 3 and 2.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.view.View;
import android.widget.AdapterView;

import com.solritra.dmrcmnmoneytransfer.Beans.BankItem;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    // Selects which spinner this listener handles
    private final int mode;
    private final DMRCMNBMTSend send;

    public SpinnerSelectListener(DMRCMNBMTSend bmtSend, int i) {
        this.mode = i;
        this.send = bmtSend;
    }

    @Override
    final public void onItemSelected(AdapterView parent, View view, int position, long id) {
            // Mode 0 is the bank spinner; every other value runs the capture-method branch.
            switch (mode) {
                case 0: {
                    // Position indexes the adapter's items list directly, so the spinner and that
                    // list must stay in the same order, and entries must be BankItem.
                    BankItem items_entry = (BankItem)(this.send.listItemAdapter.items.get(position));
                    // Static fields, so the choice is shared by every DMRCMNBMTSend instance.
                    // SendClickListener later sends the code as BNKPP.
                    DMRCMNBMTSend.bankGatewayCode = items_entry.gatewayCode;
                    DMRCMNBMTSend.pageNumber = items_entry.pageNumber;
                    // Page 1 sets both keys, page 3 sets only wadhKey and keeps secondaryWadhKey
                    // from an earlier choice, and any other page sets both to a third pair.
                    if(DMRCMNBMTSend.pageNumber==1)
                    {
                        send.secondaryWadhKey="mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=";
                        send.wadhKey="18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";
                    }
                    else if(DMRCMNBMTSend.pageNumber==3)
                    {
                        send.wadhKey="TF/lfPuh1n4ZY1xizYpqikIBm+gv65r51MFNek4uwNw=";
                    }
                    else
                    {
                        send.secondaryWadhKey="sgydIC09zzy6f8Lb3xaAqzKquKe9lFcNR9uTvYxFp+A=";
                        send.wadhKey="E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=";
                    }
                    break;
                }
                default: {
                    // Every selection first clears PID data and hides both done marks and the
                    // service views, so capture has to be redone after a change.
                    send.pidData = "";
                    send.faceDoneImage.setVisibility(View.GONE);
                    send.fingerDoneImage.setVisibility(View.GONE);
                    send.serviceNameView.setVisibility(View.GONE);
                    send.serviceSpinner.setVisibility(View.GONE);
                    // For positions other than 2 and 3, the service views stay hidden and both
                    // capture layouts keep their previous visibility.
                    if (position == 3) {
                        send.fingerCaptureLayout.setVisibility(View.GONE);
                        send.serviceNameView.setVisibility(View.VISIBLE);
                        send.serviceSpinner.setVisibility(View.GONE);
                        send.faceCaptureLayout.setVisibility(View.VISIBLE);

                    } else if(position == 2){
                        send.fingerCaptureLayout.setVisibility(View.VISIBLE);
                        send.serviceNameView.setVisibility(View.VISIBLE);
                        send.serviceSpinner.setVisibility(View.VISIBLE);
                        send.faceCaptureLayout.setVisibility(View.GONE);

                    }
                    break;
                }
            }
        }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
    }
}
