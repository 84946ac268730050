/*
 * Handles taps on autocomplete dropdown entries for two screens, chosen by kind. Kind 0 treats the
 * owner as a KMPAutoComplTextView and acts only when it has a select listener. It then reaches
 * through that listener's target to the add-recipient screen and copies bank id, IFSC status and
 * verify state from the bank whose name equals the field's current text. Other kinds treat the
 * owner as NPSelfBank and use the tapped position to pick the bank, storing its name and id in the
 * screen's request fields.
 */
package com.norvalia.kmpautotextview;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.nornenix.BeansLib.BankItem;
import com.nornenix.NPSelfBank;
import com.solritra.dmrcmnmoneytransfer.Beans.BankBean;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;

public final class KMPAutoTextItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The view or activity the tap updates; its runtime class must fit kind or the casts below
     * fail.
     */
    public final KeyEvent.Callback owner;

    public final int kind;

    public KMPAutoTextItemClickListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.owner = callback;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                KMPAutoComplTextView textView = (KMPAutoComplTextView) this.owner;
                OnItemSelectListener selectListener = textView.itemSelectListener;
                if (selectListener != null) {
                    String text = textView.getText().toString();
                    // The listener's runtime class and its target must match these casts;
                    // otherwise a ClassCastException is thrown.
                    DMRCMNAddRecipient addRecipient = (DMRCMNAddRecipient) ((com.google.zxing.maxicode.decoder.b) selectListener).target;
                    // The match is by bankName against the whole typed text, not by position.
                    // Every match is applied in turn, so with duplicate names the last one wins.
                    if (!addRecipient.bankList.isEmpty()) {
                        for (int index = 0; index < addRecipient.bankList.size(); index++) {
                            if (((BankBean) addRecipient.bankList.get(index)).bankName.contentEquals(text)) {
                                addRecipient.bankId = ((BankBean) addRecipient.bankList.get(index)).bankId;
                                addRecipient.ifscField.setText(((BankBean) addRecipient.bankList.get(index)).ifscStatus);
                                // The verify button is enabled only when the matched bank's accVer
                                // flag is non-zero.
                                addRecipient.verifyButton.setEnabled(((BankBean) addRecipient.bankList.get(index)).accVer != 0);
                            }
                        }
                    }
                    break;
                }
                break;
            default:
                NPSelfBank selfBank = (NPSelfBank) this.owner;
                // An empty list is skipped; otherwise position is used directly as the index into
                // items.
                if (selfBank.bankAdapter.items.size() > 0) {
                    com.nornenix.BeansLib.BankBean bankItem = (com.nornenix.BeansLib.BankBean) selfBank.bankAdapter.items.get(position);
                    selfBank.requestParams = bankItem.bankName;
                    // The id is kept as its decimal string, so bankId 42 becomes "42".
                    selfBank.requestBody = String.valueOf(bankItem.bankId);
                    // Shows the same name just stored in requestParams.
                    selfBank.bankListView.setText(selfBank.requestParams);
                    break;
                }
                break;
        }
    }
}
