/*
 * Data-binding property-change callback whose handler ignores every change it receives.
 */
package in.torvenor.sdk.gateway.ui;

import androidx.databinding.Observable;

public final class ViewModelStateCallback extends Observable.OnPropertyChangedCallback {

    @Override
    public void onPropertyChanged(Observable sender, int propertyID) {
    }
}
