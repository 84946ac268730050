// Stands in for PayU CheckoutPro's EMI view model (com.payu.ui.viewmodel.EmiViewModel): the states the
// EMI tenure views observe. No EMI plans are served, so inflateTenureView opens no tenure sheet.
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class EmiViewModel extends ViewModel {
    public final MutableLiveData<Integer> tenureLayoutValue = new MutableLiveData<>();
    public final MutableLiveData<Boolean> focusValue = new MutableLiveData<>();
    public final MutableLiveData<String> emiTitleLabel = new MutableLiveData<>();
    public final MutableLiveData<String> emiInstallmentSummaryView = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emiInteractable = new MutableLiveData<>();
    public final MutableLiveData<String> emiTitleSummaryView = new MutableLiveData<>();
    public final MutableLiveData<ArrayList> setTenureTextChange = new MutableLiveData<>();
    public final MutableLiveData<String> eMIErrorMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> setErrorState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isEMI9pointEnabled = new MutableLiveData<>();

    public void inflateTenureView() {
    }
}
