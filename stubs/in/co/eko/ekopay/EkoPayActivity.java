// Stands in for the Eko payment SDK screen (in.co.eko.ekopay): no payment can be made, so it closes as cancelled.
package in.co.eko.ekopay;

import android.app.Activity;
import android.os.Bundle;

public class EkoPayActivity extends Activity {
    /** Progress shown while its pages load. */
    public android.app.ProgressDialog k0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        k0 = new android.app.ProgressDialog(this);
        setResult(RESULT_CANCELED);
        finish();
    }
}
