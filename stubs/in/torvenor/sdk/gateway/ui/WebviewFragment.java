// Stands in for the KYC gateway SDK's remote web page (in.torvenor.sdk.gateway.ui.WebviewFragment): the page is served
// by the gateway, so this plain page only tells the user it is not available and hands back a cancelled result.
package in.torvenor.sdk.gateway.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class WebviewFragment extends Fragment {

    /** The SDK page's dialog choices: any choice closes the dialog. */
    public static void S(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText("KYC page not available");
        return text;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle result = new Bundle();
        result.putInt("response_code", 0);
        result.putString("message", "KYC page not available");
        getParentFragmentManager().setFragmentResult("torvenor_result", result);
    }
}
