/*
 * Serves as the one spinner selection listener for six screens, chosen by mode, with two untyped
 * slots whose roles depend on the mode and the constructor used. Mode 0 refetches the discount
 * matrix for the chosen group. Modes 1 to 3 look up the chosen service's package in a
 * name-to-package map and store it on the screen and in preferences. Mode 4 and any higher value
 * hide the finger and face marks, store the chosen service's package and save it to the
 * SharedPreferences held in data.
 */
package com.dradazo;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.BeansLib.GroupPatternBean;
import com.norvalia.LocationPermissionActivity;
import com.example.commonutils.StringResources;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.NpStringResources;
import com.nornenix.NpViewIds;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.nppmoneytransfer.NPPMTSend;

import java.util.ArrayList;
import java.util.HashMap;

public final class SpinnerItemSelectedListener2 implements AdapterView.OnItemSelectedListener {

    private final int mode;

    /**
     * Holds the group name string for mode 0, the activity for modes 1 to 3, and the
     * SharedPreferences for mode 4 and above.
     */
    private final Object data;

    /**
     * Holds the screen itself for mode 0 and for mode 4 and above, and the name-to-package map for
     * modes 1 to 3.
     */
    private final Object target;

    /**
     * Used for modes 1 to 3: the activity goes to data and the map to target, the reverse of the
     * other constructor.
     */
    public SpinnerItemSelectedListener2(MainActivity activity, HashMap map, int mode) {
        this.mode = mode;
        this.data = activity;
        this.target = map;
    }

    /**
     * Used for mode 0 and mode 4 and above: the activity goes to target and value goes to data.
     */
    public SpinnerItemSelectedListener2(LocationPermissionActivity locationActivity, Object value, int mode) {
        this.mode = mode;
        this.target = locationActivity;
        this.data = value;
    }

    private void onNothingSelectedDiscount(AdapterView parent) {
    }

    private void onNothingSelectedAdharpay(AdapterView parent) {
    }

    private void onNothingSelectedAeps(AdapterView parent) {
    }

    private void onNothingSelectedFaAuthentication(AdapterView parent) {
    }

    private void onNothingSelectedBmtSend(AdapterView parent) {
    }

    private void onNothingSelectedPmtSend(AdapterView parent) {
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int pos, long id) {
        switch (mode) {

            case 0:
                DiscountMatrix matrix = (DiscountMatrix) target;
                ArrayList<GroupPatternBean> matrixSpinnerList = matrix.groupList;
                // pos is used as an index into groupList, so the spinner must list the groups in
                // the same order; a null or empty list makes the selection do nothing.
                if (matrixSpinnerList != null && matrixSpinnerList.size() > 0) {
                    GroupPatternBean aSpinnerBean = matrixSpinnerList.get(pos);
                    String groupId = aSpinnerBean.groupId;
                    // data must be a String here, supplied as the second constructor's value.
                    String name = (String) data;
                    matrix.fetchDiscountMatrix(Integer.parseInt(groupId), name);

                }
                break;
            case 1:
                NPAdharpay aPayActivity = (NPAdharpay) data;
                HashMap<String, String> aPayCompanyMap = (HashMap<String, String>) target;
                // Position 0 acts as a placeholder: choosing it clears the txnbank text instead of
                // choosing a service. For spinner text with no key in the map, get returns null,
                // and that null becomes the service package.
                if(pos>0) {
                    String aPayServiceId = ((Spinner) aPayActivity.findViewById(NpViewIds.npserviceOption)).getSelectedItem().toString();
                    aPayActivity.setStrservicepackage(aPayCompanyMap.get(aPayServiceId));
                    // getPreferences(0) opens the activity's private preferences, and the package
                    // is saved under the key from np_selectedservies.
                    SharedPreferences aPayPrefs = aPayActivity.getPreferences(0);
                    if (aPayPrefs != null) {
                        SharedPreferences.Editor aPayEditor = aPayPrefs.edit();
                        aPayEditor.putString(aPayActivity.getString(NpStringResources.np_selectedservies), aPayActivity.getStrservicepackage());
                        aPayEditor.apply();
                    }
                }
                else {
                    ((TextView)aPayActivity.findViewById(NpViewIds.txnbank)).setText("");
                }
                break;
            case 2:
                NPAeps aepsActivity = (NPAeps) data;
                HashMap<String, String> aepsCompanyMap = (HashMap<String, String>) target;
                if(pos>0) {
                    String aepsServiceId = ((Spinner) aepsActivity.findCachedView(NpViewIds.npserviceOption)).getSelectedItem().toString();
                    aepsActivity.setRdServicePackage(aepsCompanyMap.get(aepsServiceId));
                    // Unlike mode 1, this saves the position itself under KEY_DEV in MyAppPref;
                    // for example, choosing the third entry stores 2.
                    aepsActivity.getSharedPreferences("MyAppPref", 0).edit().putInt("KEY_DEV", pos).apply();
                }
                else {
                    ((TextView)aepsActivity.findCachedView(NpViewIds.txnbank)).setText("");
                }
                break;
            case 3:
                // Mode 3 has no else branch, so choosing position 0 leaves the earlier package and
                // screen text as they were.
                if(pos>0) {
                    NPAepsFAAuthentication aepsFAActivity = (NPAepsFAAuthentication) data;
                    HashMap<String, String> aepsFACompanyMap = (HashMap<String, String>) target;
                    String aepsFAServiceId = aepsFAActivity.serviceOptionSpinner.getSelectedItem().toString();
                    aepsFAActivity.setRdServicePackage(aepsFACompanyMap.get(aepsFAServiceId));
                    aepsFAActivity.getSharedPreferences("MyAppPref", 0).edit().putInt("KEY_DEV", pos).apply();
                }
                break;
            case 4:
                DMRCMNBMTSend bmtActivity = (DMRCMNBMTSend) target;
                // Both marks are hidden on each new choice, before the package is updated.
                bmtActivity.fingerDoneImage.setVisibility(View.GONE);
                bmtActivity.faceDoneImage.setVisibility(View.GONE);
                // There is no placeholder check in this mode, so position 0 is handled like any
                // other entry.
                String token1 = bmtActivity.serviceSpinner.getSelectedItem().toString();
                // A service name missing from rdServiceMap sets the package to null, and that null
                // is then saved.
                bmtActivity.rdServicePackage = (String) bmtActivity.rdServiceMap.get(token1);
                SharedPreferences pref1 = bmtActivity.getPreferences(0);
                if (pref1 != null) {
                    // The null check is on the activity's own preferences, but the edit goes to
                    // the SharedPreferences in data, so both must be present.
                    SharedPreferences.Editor editor1 = ((SharedPreferences) data).edit();
                    editor1.putString(bmtActivity.getString(StringResources.selectedservies), bmtActivity.rdServicePackage);
                    editor1.apply();
                }
                break;

            default:
                NPPMTSend npmtsend = (NPPMTSend) target;
                npmtsend.fingerDoneIcon.setVisibility(View.GONE);
                npmtsend.faceDoneIcon.setVisibility(View.GONE);
                String token = npmtsend.serviceOptionSpinner.getSelectedItem().toString();
                npmtsend.rdServicePackage = (String) npmtsend.serviceTypePackages.get(token);
                SharedPreferences pref = npmtsend.getPreferences(0);
                if (pref != null) {
                    SharedPreferences.Editor editor = ((SharedPreferences) data).edit();
                    editor.putString(npmtsend.getString(StringResources.selectedservies), npmtsend.rdServicePackage);
                    editor.apply();
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        // Every branch is empty, so clearing the selection leaves all stored packages and screen
        // text unchanged.
        switch (mode) {
            case 0:
                break;

            case 1:
                break;

            case 2:
                break;

            case 3:
                break;

            case 4:
                break;

            default:
                break;
        }
    }
}
