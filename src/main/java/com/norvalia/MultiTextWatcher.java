/*
 * One TextWatcher class serves many screens: the constructor pairs a target object with an integer
 * kind, and each callback casts target to the class that kind expects and works on its fields.
 * onTextChanged keeps live amount totals, enables buttons based on input length or validity,
 * filters lists by search text and posts amount-threshold flags. afterTextChanged stores trimmed
 * text, runs a KMP substring search over suggestions, filters payment options and shortens long
 * phone-number input. beforeTextChanged does no work. A kind must match the target's real class,
 * or the first cast throws ClassCastException. Kinds outside 0 to 14 reach the default of
 * afterTextChanged, which casts the target to NPCustomEditText.
 */
package com.norvalia;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.norvalia.BeansLib.NamedValue;
import com.norvalia.customView.CustomEditText;
import com.norvalia.kmpautotextview.KMPAutoComplTextView;
import com.norvalia.kmpautotextview.Suggestion;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.ecommerce.modulelib.ProductListActivity;
import com.ecommerce.modulelib.SearchFilter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dradazo.Beans.listview_data;
import com.dradazo.giftCard.AllVoucherActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPUtilityDetails;
import com.nornenix.customEditTextView.NPCustomEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.stream.Collectors;

public final class MultiTextWatcher implements TextWatcher {
    /**
     * Object that the callbacks cast and change. Its required class depends on kind, and it is set
     * once in the constructor.
     */
    public final Object target;
    /**
     * Selects the branch in every callback. The same value drives onTextChanged and
     * afterTextChanged, so one kind defines the work of both callbacks for one target.
     */
    public final int kind;

    public MultiTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads kind but acts on nothing, so no kind does work before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int kind = this.kind;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextView pay;
        BigDecimal op;
        Object target = this.target;
        // Kinds 1, 2, 3 and 8 return at once here, because their work happens in afterTextChanged.
        switch (kind) {
            case 0:
                OSerDynamicDetail listDetail = (OSerDynamicDetail) target;
                // When RequestTextHelpers.isBlank reports et_amount_ccf blank, the result is
                // et_total_amount alone. Otherwise the two are added exactly, so "10" and "100.50"
                // give "110.50".
                if (com.norvalia.RequestTextHelpers.isBlank(listDetail.et_amount_ccf)) {
                    op = new BigDecimal(listDetail.et_total_amount.getText().toString());
                } else {
                    // Both fields must hold numeric text here, since BigDecimal throws on
                    // anything else.
                    op = new BigDecimal(listDetail.et_amount_ccf.getText().toString()).add(new BigDecimal(listDetail.et_total_amount.getText().toString()));
                }
                // toPlainString keeps the sum out of exponent notation, so a value such as 1E+3 is
                // shown as 1000.
                listDetail.tv_amount_after_ccf.setText(op.toPlainString());
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                int length = s.length();
                com.cashfree.pg.ui.hidden.checkout.subview.payment.n view = (com.cashfree.pg.ui.hidden.checkout.subview.payment.n) target;
                // At exactly ten characters a LengthFilter(10) is set on view.o. Any other length
                // removes all filters from it, so the cap is in place only while the text is ten
                // characters long.
                if (length == 10) {
                    pay = ((TextInputEditText) view.o);
                    InputFilter[] editText_maxLength = new InputFilter[]{new InputFilter.LengthFilter(10)};
                    pay.setFilters(editText_maxLength);
                } else {
                    ((TextInputEditText) view.o)
                        .setFilters(new InputFilter[0]);
                }
                ((TextInputLayout) view.p).setError("");
                ((TextInputLayout) view.p)
                    .setErrorEnabled(false);
                // l is enabled only when the text has exactly ten characters and l already carries
                // a non-null tag. Nine characters disable it whatever the tag holds.
                boolean proceed =  s.length() == 10 && view.l.getTag() != null;
                view.l.setEnabled(proceed);
                return;
            case 5:
                // Each change clears the error on g and replaces the tag on k with a new object
                // built from UPI_COLLECT and the raw input, whether or not the input is valid.
                final String input = s.toString();
                ((com.cashfree.pg.ui.hidden.checkout.subview.payment.t) target).g.setError("");
                ((com.cashfree.pg.ui.hidden.checkout.subview.payment.t) target).g
                    .setErrorEnabled(false);
                ((com.cashfree.pg.ui.hidden.checkout.subview.payment.t) target).k.setTag(new com.cashfree.pg.ui.hidden.checkout.subview.payment.s(
                    PaymentMode.UPI_COLLECT, input, null, "UPI"));
                // k is enabled only when DialogHelpers.isEmpty says the input is not empty and
                // ValidationUtil.isUpiVpaValid accepts it.
                final boolean proceed1 = com.norvalia.DialogHelpers.isEmpty(input) || !ValidationUtil.isUpiVpaValid(input);
                ((com.cashfree.pg.ui.hidden.checkout.subview.payment.t) target).k.setEnabled(!proceed1);
                return;
            case 6:
                // Works like kind 4 with the fields swapped: the length cap goes on view6.p, and
                // the error is cleared on view6.n.
                int length6 = s.length();
                com.cashfree.pg.ui.hidden.checkout.subview.payment.n view6 = (com.cashfree.pg.ui.hidden.checkout.subview.payment.n) target;
                if (length6 == 10) {
                    pay = ((TextInputEditText) view6.p);
                    InputFilter[] editText_maxLength = new InputFilter[]{new InputFilter.LengthFilter(10)};
                    pay.setFilters(editText_maxLength);
                } else {
                    ((TextInputEditText) view6.p)
                        .setFilters(new InputFilter[0]);
                }
                ((TextInputLayout) view6.n).setError("");
                ((TextInputLayout) view6.n)
                    .setErrorEnabled(false);
                boolean proceed6 =  s.length() == 10 && view6.l.getTag() != null;
                view6.l.setEnabled(proceed6);
                return;
            case 7:
                // h is enabled only at exactly three characters: "12" and "1234" disable it, and
                // "123" enables it.
                final String cvvText = s.toString();
                ((com.cashfree.pg.ui.hidden.checkout.subview.savedcards.b) target).h.setEnabled(cvvText.length() == 3);
                return;
            case 8:
                return;
            case 9:
                // Trimming makes text of only spaces count as empty, which brings back the full
                // list.
                String filter = s.toString().trim();

                // When allItems is empty nothing is changed, even for a non-empty filter, because
                // the inner check skips the reset.
                if (filter.isEmpty() || ((com.dradazo.Fragment.HomeFragment) target).allItems.isEmpty()) {

                    if (!((com.dradazo.Fragment.HomeFragment) target).allItems.isEmpty()) {

                        ((com.dradazo.Fragment.HomeFragment) target).searchAdapter.searchFilterData(((com.dradazo.Fragment.HomeFragment) target).allItems);
                        ((com.dradazo.Fragment.HomeFragment) target).searchRecycler.setVisibility(View.GONE);
                        ((com.dradazo.Fragment.HomeFragment) target).scrollLayout.setVisibility(View.VISIBLE);
                    }

                } else {

                    java.util.ArrayList<NamedValue> filteredList = new java.util.ArrayList<>();

                    for (Object element : ((com.dradazo.Fragment.HomeFragment) target).allItems) {
                        NamedValue item = (NamedValue) element;

                        // The test is a case-insensitive substring match on name in the default
                        // locale, so the filter "rech" matches the name "Mobile Recharge".
                        if (item.name.toLowerCase()
                            .contains(filter.toLowerCase())) {

                            filteredList.add(item);
                        }
                    }

                    // With no match the adapter gets the full list again and the search results
                    // are hidden, so an empty list is never shown.
                    if (!filteredList.isEmpty()) {

                        ((com.dradazo.Fragment.HomeFragment) target).searchRecycler.setVisibility(View.VISIBLE);
                        ((com.dradazo.Fragment.HomeFragment) target).scrollLayout.setVisibility(View.GONE);
                        ((com.dradazo.Fragment.HomeFragment) target).searchAdapter.searchFilterData(filteredList);

                    } else {
                        ((com.dradazo.Fragment.HomeFragment) target).searchAdapter.searchFilterData( ((com.dradazo.Fragment.HomeFragment) target).allItems);
                        ((com.dradazo.Fragment.HomeFragment) target).searchRecycler.setVisibility(View.GONE);
                        ((com.dradazo.Fragment.HomeFragment) target).scrollLayout.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 10:
                String query = s.toString().trim();
                // An empty query or an empty items list passes the whole items list to
                // filterReports. Otherwise only the names that contain the query, ignoring case,
                // are passed.
                if (!query.isEmpty() && !((com.dradazo.Fragment.ReportFragment) target).items.isEmpty()) {
                    ArrayList<listview_data> filteredList = new ArrayList<>();
                    for (Object element : ((com.dradazo.Fragment.ReportFragment) target).items) {
                        listview_data item = (listview_data) element;
                        if (item.getName().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    ((com.dradazo.Fragment.ReportFragment) target).adapter.filterReports(filteredList);
                } else {
                    ((com.dradazo.Fragment.ReportFragment) target).adapter.filterReports(((com.dradazo.Fragment.ReportFragment) target).items);
                }
                return;
            case 11:
                String searchQuery = s.toString().trim();
                ArrayList filteredList = new ArrayList<>();
                if (!searchQuery.isEmpty()) {
                    if (!((AllVoucherActivity) target).voucherList.isEmpty()) {
                        // Each voucher is tested by a SearchFilter built from the query and 1. The
                        // matches replace voucherAdapter.items and the adapter is notified. When
                        // voucherList is empty the search changes nothing.
                        filteredList = (ArrayList) ((AllVoucherActivity) target).voucherList.stream()
                            .filter(new SearchFilter(searchQuery, 1))
                            .collect(Collectors.toList());
                        ((AllVoucherActivity) target).voucherAdapter.items = filteredList;
                        ((AllVoucherActivity) target).voucherAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Clearing the search applies the category filter again: the category string
                    // is read from categoryAdapter.items at index layoutRes and passed to
                    // filterVouchers.
                    com.norvalia.AdapterLib.MultiViewAdapter adapter = ((AllVoucherActivity) target).categoryAdapter;
                    String selectedCategory = (String)adapter.items.get(adapter.layoutRes);
                    ((AllVoucherActivity) target).filterVouchers(selectedCategory);
                }
                return;
            case 12:
                int cal = String.valueOf(s).length();
                // Empty text posts false. Otherwise 5000 or more posts true, e.g. 5000 posts true.
                // Non-numeric text counts as 0 and posts false.
                if (cal>0){
                    double amount12 = parseOrZero(String.valueOf(s));
                    if (amount12>= 5000) {
                        ((NPAdharpay) target).liveData.postValue(true);
                    } else {
                        ((NPAdharpay) target).liveData.postValue(false);
                    }
                } else {
                    ((NPAdharpay) target).liveData.postValue(false);
                }

                return;
            case 13:

                int calC = String.valueOf(s).length();
                if (calC>0){
                    double amount12 = parseOrZero(String.valueOf(s));
                    // Unlike kind 12, this test is strictly greater: 5000 posts false and 5000.01
                    // posts true. Non-numeric text counts as 0 and posts false.
                    if (amount12>5000) {
                        ((NPAeps) target).getLoadingState().postValue(true);
                    } else {
                        ((NPAeps) target).getLoadingState().postValue(false);
                    }
                } else {
                    ((NPAeps) target).getLoadingState().postValue(false);
                }

                return;
            case 14:
                // An empty extra amount counts as 0, so 100 shows "100.0". Extra 10 plus 100 shows
                // "110.0". Text that is not a number counts as 0.
                if(((NPUtilityDetails) target).extraAmountInput.getText().toString().length()==0){
                    double amt= 0;
                    amt = amt + parseOrZero(((NPUtilityDetails) target).amountInput.getText().toString());
                    ((NPUtilityDetails) target).totalAmountView.setText(String.valueOf(amt));
                }else {
                    double amt = parseOrZero(((NPUtilityDetails) target).extraAmountInput.getText().toString());
                    amt = amt + parseOrZero(((NPUtilityDetails) target).amountInput.getText().toString());
                    ((NPUtilityDetails) target).totalAmountView.setText(String.valueOf(amt));
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        Object target = this.target;
        String varh;
        // Kinds 0, 5, 7 and 9 to 14 do nothing here. Any value not listed goes to the default
        // branch.
        switch (kind) {
            case 0:
                return;
            case 1:
                // Only the trimmed text is kept in storedValue, so leading and trailing spaces
                // never reach it.
                varh = s.toString().trim();
                ((CustomEditText) target).storedValue = varh;
                return;
            case 2:
                String typed = s.toString();
                KMPAutoComplTextView view = (KMPAutoComplTextView) target;
                ArrayList<Suggestion> sourceSuggList = view.suggestions;

                // Filtering runs only for non-empty text and a non-empty suggestion list.
                // Non-empty text also means the pattern has at least one character, so next[0]
                // exists. In any other case filteredSuggestions and the adapter items stay as they
                // were, and only the drop-down check below runs.
                if (!TextUtils.isEmpty(typed) && sourceSuggList != null && sourceSuggList.size() != 0) {
                    Suggestion sugObj;
                    String suggString;
                    ArrayList<Suggestion> filteredSugg = new ArrayList<Suggestion>();
                    ArrayList<String> filteredSuggString = new ArrayList<String>();
                    for (Iterator<Suggestion> iterator = sourceSuggList.iterator(); iterator.hasNext();) {
                        sugObj = (Suggestion) iterator.next();
                        suggString = sugObj.text;
                        boolean ignoreCase = view.ignoreCase;
                        char[] pattern = typed.toCharArray();
                        char[] source = suggString.toCharArray();

                        // KMP failure table of the typed text
                        int[] next = new int[pattern.length];
                        // next[j] is the pattern position to resume at after a mismatch at j, and
                        // -1 means move on in the source. The branch that copies next[k] skips a
                        // retry that would compare the same character again. For "ab" the table is
                        // [-1, 0].
                        next[0] = -1;
                        int j = 0;
                        int k = -1;
                        while (j < pattern.length - 1) {
                            if (k != -1 && !sameChar(pattern[j], pattern[k], ignoreCase)) {
                                k = next[k];
                            } else {
                                j++;
                                k++;
                                if (!sameChar(pattern[j], pattern[k], ignoreCase)) {
                                    next[j] = k;
                                } else {
                                    next[j] = next[k];
                                }
                            }
                        }

                        // search the typed text inside the suggestion
                        int sourceIndex = 0;
                        int patternIndex = 0;
                        // A patternIndex of -1 skips the comparison, so both indexes advance and
                        // matching starts again at pattern position 0 on the next source
                        // character. With ignoreCase, two characters also match when they are
                        // equal ignoring case.
                        while (sourceIndex <= source.length - 1 && patternIndex <= pattern.length - 1) {
                            if (ignoreCase) {
                                if (patternIndex != -1) {
                                    char c = source[sourceIndex];
                                    if (c != pattern[patternIndex] && !String.valueOf(c).equalsIgnoreCase(String.valueOf(pattern[patternIndex]))) {
                                        patternIndex = next[patternIndex];
                                        continue;
                                    }
                                }
                            } else if (patternIndex != -1 && source[sourceIndex] != pattern[patternIndex]) {
                                patternIndex = next[patternIndex];
                                continue;
                            }
                            sourceIndex++;
                            patternIndex++;
                        }
                        int offset;
                        // The loop stops when the source runs out or the whole pattern has
                        // matched. Only the second case gives an offset, which is sourceIndex
                        // minus the pattern length. Typed "ab" in "cab" ends with sourceIndex 3,
                        // so offset is 1 and end is 3.
                        if (patternIndex < pattern.length) {
                            offset = -1;
                        } else {
                            offset = sourceIndex - pattern.length;
                        }

                        // Each hit stores a new Suggestion whose start is the match offset and
                        // whose end is one past the last matched character. The text also goes
                        // into a parallel string list for the adapter.
                        if (-1 != offset) {
                            int end = offset + typed.length();
                            sugObj = new Suggestion();
                            sugObj.text = suggString;
                            sugObj.start = offset;
                            sugObj.end = end;
                            filteredSugg.add(sugObj);
                            filteredSuggString.add(suggString);
                        }
                    }
                    // filteredSuggestions gets a new list on each pass, and adapter.items is
                    // cleared and refilled with the same texts in the same order, so the two lists
                    // line up by index.
                    view.filteredSuggestions = new ArrayList<Suggestion>();
                    view.filteredSuggestions.clear();
                    view.filteredSuggestions.addAll(filteredSugg);

                    view.adapter.items.clear();
                    view.adapter.items.addAll(filteredSuggString);
                }

                // With no items left the drop-down is closed. Otherwise the adapter is notified
                // and, because the list is non-empty in this branch, showDropDown is called.
                if (view.adapter.items.size() == 0) {
                    view.dismissDropDown();
                } else {
                    view.adapter.notifyDataSetChanged();
                    if (!view.isPopupShowing()
                        || view.adapter.items.size() > 0) {
                        view.showDropDown();
                    }
                }
                return;
            case 3:
                ((com.cashfree.pg.ui.hidden.checkout.dialog.j) target).g_2.h = null;
                ((com.cashfree.pg.ui.hidden.checkout.dialog.j) target).f.setEnabled(false);
                // Each change sets g_2.h to null and disables f before the list is rebuilt.
                String searchText = s.toString();

                final ArrayList<PaymentOption> filteredList = new ArrayList<>();
                for (Object element : ((com.cashfree.pg.ui.hidden.checkout.dialog.j) target).a_4) {
                    PaymentOption paymentOption = (PaymentOption) element;
                    // An option stays if its display or nick contains the text, both lower-cased
                    // in the default locale. Empty text keeps every option, since any string
                    // contains the empty string.
                    if (paymentOption.getDisplay().toLowerCase(Locale.getDefault()).contains(searchText.toLowerCase(Locale.getDefault()))
                            || paymentOption.getNick().toLowerCase(Locale.getDefault()).contains(searchText.toLowerCase(Locale.getDefault()))) {
                        filteredList.add(paymentOption);
                    }
                }

                ((com.cashfree.pg.ui.hidden.checkout.dialog.j) target).g_2.f.clear();
                ((com.cashfree.pg.ui.hidden.checkout.dialog.j) target).g_2.f.addAll(filteredList);
                ((com.cashfree.pg.ui.hidden.checkout.dialog.j) target).g_2.notifyDataSetChanged();
                return;
            case 4:
                varh = s.toString();

                String mobileNumber = null;
                // Only text longer than ten characters is rewritten: a "+91" prefix is removed,
                // otherwise a leading "0" is removed, otherwise the first ten characters are kept.
                // So "+919876543210" and "09876543210" both become "9876543210", and "98765432101"
                // becomes "9876543210".
                if (varh.length() > 10) {
                    if (varh.startsWith("+91")) {
                        mobileNumber = varh.substring(3, varh.length());
                    } else if (varh.startsWith("0")) {
                        mobileNumber = varh.substring(1, varh.length());
                    } else {
                        mobileNumber = varh.substring(0, 10);
                    }
                }

                // Text of ten characters or fewer leaves mobileNumber null, and view.o is left
                // unchanged.
                if (mobileNumber != null) {
                    ((TextInputEditText) ((com.cashfree.pg.ui.hidden.checkout.subview.payment.n) target).o)
                        .setText(mobileNumber);
                }
                return;
            case 5:
                return;
            case 6:
                // Works like kind 4, but writes the shortened number into p instead of o.
                varh = s.toString();

                String mobileNumber1 = null;
                if (varh.length() > 10) {
                    if (varh.startsWith("+91")) {
                        mobileNumber1 = varh.substring(3, varh.length());
                    } else if (varh.startsWith("0")) {
                        mobileNumber1 = varh.substring(1, varh.length());
                    } else {
                        mobileNumber1 = varh.substring(0, 10);
                    }
                }

                if (mobileNumber1 != null) {
                    ((TextInputEditText) ((com.cashfree.pg.ui.hidden.checkout.subview.payment.n) target).p)
                        .setText(mobileNumber1);
                }
                return;
            case 7:
                return;
            case 8:
                // searchQuery gets the trimmed text before applyFilters is called.
                varh = s.toString().trim();
                ((ProductListActivity) target).searchQuery = varh;
                ((ProductListActivity) target).applyFilters();
                return;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                return;
            default:
                // Any kind not matched above, including values outside 0 to 14, lands here and
                // needs an NPCustomEditText target. The trimmed text is stored in its storedValue.
                varh = s.toString().trim();
                ((NPCustomEditText) target).storedValue = varh;
        }
    }

    /**
     * Returns the parsed double, or 0 when Double.parseDouble throws NumberFormatException. For
     * example, "12.5" gives 12.5 and "12a" gives 0. parseDouble also accepts leading and trailing
     * whitespace.
     */
    private static double parseOrZero(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Characters match when they are equal or, with ignoreCase, when their one-character strings
     * are equal ignoring case. So 'A' and 'a' match only when ignoreCase is true.
     */
    private static boolean sameChar(char a, char b, boolean ignoreCase) {
        return a == b || (ignoreCase && String.valueOf(a).equalsIgnoreCase(String.valueOf(b)));
    }

}
