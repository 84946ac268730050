/*
 * Reacts to a spinner selection on the send-money screen by discarding any captured pidData and
 * then choosing which capture section to show. Position 3 shows the face capture section, position
 * 2 shows the fingerprint section with its service option spinner, and any other position shows
 * neither. It reads and writes only widgets and fields of the owning NPPMTSend.
 */
package com.solritra.nppmoneytransfer;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item selection handler for the send-money screen; {@code mode} selects the action.
 */
public final class NPPMTSendItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * Only mode 0 has a selection action.
     */
    public final int mode;
    public final NPPMTSend send;

    public NPPMTSendItemSelectedListener(NPPMTSend owner, int mode) {
        this.mode = mode;
        this.send = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                // Every selection clears pidData and hides both done icons, the service text and
                // the service option spinner, so a capture must be repeated after each change.
                send.pidData = "";
                send.fingerDoneIcon.setVisibility(View.GONE);
                send.faceDoneIcon.setVisibility(View.GONE);
                send.kycServiceText.setVisibility(View.GONE);
                send.serviceOptionSpinner.setVisibility(View.GONE);
                // Position 3 shows the service text but keeps the service option spinner hidden.
                if (position == 3) {
                    send.fingerCaptureLayout.setVisibility(View.GONE);
                    send.kycServiceText.setVisibility(View.VISIBLE);
                    send.serviceOptionSpinner.setVisibility(View.GONE);
                    send.faceCaptureLayout.setVisibility(View.VISIBLE);
                } else if (position==2){
                    send.fingerCaptureLayout.setVisibility(View.VISIBLE);
                    send.kycServiceText.setVisibility(View.VISIBLE);
                    send.serviceOptionSpinner.setVisibility(View.VISIBLE);
                    send.faceCaptureLayout.setVisibility(View.GONE);
                } else {
                    send.fingerCaptureLayout.setVisibility(View.GONE);
                    send.faceCaptureLayout.setVisibility(View.GONE);
                }
                break;
            default:
                throw null;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // When nothing is selected, this method changes nothing, whatever the mode.
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}
