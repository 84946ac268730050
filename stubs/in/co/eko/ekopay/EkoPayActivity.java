// Stands in for the Eko payment SDK screen (in.co.eko.ekopay): no payment can be made, so it closes as cancelled.
package in.co.eko.ekopay;

import android.app.Activity;
import android.os.Bundle;

public class EkoPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
