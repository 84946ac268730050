// Stands in for the activity-result contract that R8 merged under this name: mode 2 starts an activity for its result, mode 4 takes a picture into a Uri, mode 6 opens the image cropper; each hands on to the real one.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

import com.canhub.cropper.CropImageContract;

public class c extends ActivityResultContract<Object, Object> {

    private final ActivityResultContract contract;

    public c(int mode) {
        switch (mode) {
            case 2:
                contract = new ActivityResultContracts.StartActivityForResult();
                break;
            case 4:
                contract = new ActivityResultContracts.TakePicture();
                break;
            case 6:
                contract = new CropImageContract();
                break;
            default:
                throw new IllegalArgumentException("unknown contract mode " + mode);
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
