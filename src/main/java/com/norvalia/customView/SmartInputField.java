/*
 * Compound input widget that stacks a label, an autocomplete edit text, an error line and a
 * provider hint vertically. The constructor reads styled attributes, picks an InputType from them,
 * and sets the length filters, keyboard class and any digit-grouping watcher for that type.
 * FieldTextWatcher is the only listener on the edit text and forwards to the watchers list.
 * FocusChangeHandler validates on focus loss and saves a digit history, which loadHistory offers
 * as suggestions. validate checks the trimmed text against the pattern for the type, and the OTP
 * clipboard listener is registered while the view is attached.
 */
package com.norvalia.customView;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvalia.LayoutIds;
import com.norvalia.ViewIds;
import com.example.commonutils.ColorRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StyleableAttrs;
import com.google.firebase.messaging.t;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class SmartInputField extends LinearLayout {
    public final TextView labelView;
    public final AutoCompleteTextView editText;
    public final TextView errorView;
    /**
     * Extra watchers added through addTextWatcher; they are not registered on the edit text but
     * are called by FieldTextWatcher in the order added.
     */
    public final ArrayList<TextWatcher> watchers = new ArrayList<>();
    /**
     * Shows the expected operator for phone fields and stays hidden until FieldTextWatcher finds a
     * match.
     */
    public TextView providerView;
    public InputType inputType = InputType.NORMAL;
    public final boolean providerEnabled = true;
    public final boolean historyEnabled = true;
    public boolean initFocus = false;
    /**
     * Read from attributes; FocusChangeHandler validates on focus loss only when this is set.
     */
    public boolean isRequired = false;
    // Common Indian and Digital regex patterns
    public static final Pattern panPattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
    public static final Pattern aadhaarPattern = Pattern.compile("\\d{12}");
    public static final Pattern gstPattern = Pattern.compile("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][A-Z0-9]Z[A-Z0-9]$");
    /**
     * matches() is used throughout, so each pattern must cover the whole text; for IFSC that is
     * four letters, a zero and six letters or digits, as in "ABCD0123456".
     */
    public static final Pattern ifscPattern = Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$");
    public static final Pattern creditCardPattern = Pattern.compile("^\\d{13,19}$");
    /**
     * Ten digits starting with 6 to 9, so "9876543210" passes and "5876543210" fails.
     */
    public static final Pattern phonePattern = Pattern.compile("^[6-9]\\d{9}$");
    public static final Pattern pincodePattern = Pattern.compile("^\\d{6}$");
    public static final Pattern emailPattern = Patterns.EMAIL_ADDRESS;
    /**
     * Its primary field is read as the SharedPreferences holding the history sets.
     */
    public com.cashfree.pg.api.a historyStore;
    /**
     * Null unless the isOTP attribute is set; its e_2 field holds the registered clipboard
     * listener, or null when none is registered.
     */
    public t otpHelper;

    public static final Pattern namePattern = Pattern.compile("^[a-zA-Z ]+$");
    /**
     * Accepts "0", "0.5", ".5", "12" and "12.50", but not "12." or "-1"; validate additionally
     * rejects a leading dot.
     */
    public static final Pattern amountPattern = Pattern.compile("^(?:0|0?\\.\\d+|\\d+(?:\\.\\d+)?)$");

    public SmartInputField(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        // Inflates the label, edit text and error views into this layout; the lookups below depend
        // on their ids.
        inflate(context, LayoutIds.view_labeled_edittext, this);

        labelView = findViewById(ViewIds.labelText);
        editText = findViewById(ViewIds.inputEditText);
        errorView = findViewById(ViewIds.errorText);

        // Created in code and added after the inflated children, so it appears below the edit
        // text.
        if (providerView == null) {
            providerView = new TextView(context);
            LayoutParams lp = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Adding 0.5 before the cast rounds the value: density 2.75 gives 11.5, stored as 11.
            lp.topMargin = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f); // 4dp margin
            providerView.setLayoutParams(lp);

            // Plain setTextSize uses scaled pixels, so this is 12sp.
            providerView.setTextSize(12);
            providerView.setVisibility(GONE);
            addView(providerView); // Add below EditText
        }

        int textColor = ContextCompat.getColor(context, ColorRes.black_effective);
        float textSize = getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._15sdp);
        // 10dp of padding rounded to pixels, for example 30 at density 3.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);

        Drawable bgDrawable = ContextCompat.getDrawable(context, CommonIds.ic_bg_common_editext_bg);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.CustomEditText);

            // The attribute is an enum ordinal, so reordering InputType changes which type an XML
            // value selects; 6 is PHONE. Values out of range keep NORMAL.
            int typeOrdinal = a.getInt(StyleableAttrs.CustomEditText_smartInputType, 0);
            if (typeOrdinal >= 0 && typeOrdinal < InputType.values().length) {
                inputType = InputType.values()[typeOrdinal];
            }

            isRequired = a.getBoolean(StyleableAttrs.CustomEditText_isRequired, false);
            boolean isLabelRequired = a.getBoolean(StyleableAttrs.CustomEditText_isReqLabel, false);
            // This mode 0 listener is replaced further down, because history is always enabled and
            // setOnFocusChangeListener keeps only one listener; the mode 1 handler then validates
            // required fields.
            if (isRequired) {
                editText.setOnFocusChangeListener(new FocusChangeHandler(this,0));
            }

            boolean isOtp = a.getBoolean(StyleableAttrs.CustomEditText_isOTP, false);
            if (isOtp) {
                otpHelper = new t(context, new com.airbnb.lottie.network.e(this, 18));
                // register the clipboard listener only once
                if (otpHelper.e_2 == null) {
                    OtpClipboardListener clipListener = new OtpClipboardListener(otpHelper);
                    otpHelper.e_2 = clipListener;
                    ((ClipboardManager) otpHelper.b_3).addPrimaryClipChangedListener(clipListener);
                }
            }

            String hintStr = a.getString(StyleableAttrs.CustomEditText_android_hint);
            if (isLabelRequired) {
                // Colons are removed from the hint and one is appended after a red asterisk, so
                // "Mobile:" becomes "Mobile*:"; without a hint the label is "Label:".
                labelView.setText(Html.fromHtml(!TextUtils.isEmpty(hintStr) ? hintStr.replace(":", "") + "<font color='#FF0000'>*</font>:" : "Label" + ":"));
            } else {
                // Without the required mark, "Mobile:" shows as "Mobile:", and a missing hint
                // shows as plain "Label".
                labelView.setText(!TextUtils.isEmpty(hintStr) ? hintStr.replace(":", "") + ":" : "Label");
            }

            String smartHint = a.getString(StyleableAttrs.CustomEditText_smartHint);
            // A blank smartHint falls back to "Enter " plus the hint without colons, for example
            // "Enter Mobile".
            if (smartHint == null || smartHint.trim().isEmpty()) {
                editText.setHint("Enter " + (!TextUtils.isEmpty(hintStr) ? hintStr.replace(":", "") : "Label"));
            } else {
                editText.setHint(smartHint);
            }
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(StyleableAttrs.CustomEditText_android_textSize, textSize));
            // Defaults to 200, but most type cases below replace the whole filter array, so only
            // NORMAL and EMAIL keep this limit.
            int maxLength = a.getInt(StyleableAttrs.CustomEditText_android_maxLength, 200);
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
            editText.setFilters(filters);
            editText.setMinLines(a.getInt(StyleableAttrs.CustomEditText_android_minLines, 1));
            editText.setMaxLines(a.getInt(StyleableAttrs.CustomEditText_android_maxLines, 1));
            boolean enabled = a.getBoolean(StyleableAttrs.CustomEditText_android_enabled, true);
            editText.setEnabled(enabled);
            editText.setActivated(enabled);
            // A disabled field also loses activation and focusability, so it cannot take focus.
            editText.setFocusable(enabled);
            if (a.getBoolean(StyleableAttrs.CustomEditText_isBackground, false)) {
                editText.setBackground(bgDrawable);
                // The existing layout params are changed in place; the top margin is 10 pixels and
                // is not scaled by density.
                LayoutParams params = (LayoutParams) editText.getLayoutParams();
                params.setMargins(0, 10, 0, 0);
            }
            editText.setTextColor(textColor);
            // Default class only; the type switch below sets the final input type.
            editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
            editText.setPadding(padding, padding, padding, padding);

            Drawable drawableStart = a.getDrawable(StyleableAttrs.CustomEditText_android_drawableStart);
            Drawable drawableEnd = a.getDrawable(StyleableAttrs.CustomEditText_android_drawableEnd);

            editText.setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, drawableEnd, null);
            editText.setCompoundDrawablePadding(
                    (int) a.getDimension(StyleableAttrs.CustomEditText_android_drawablePadding,
                            getResources().getDimension(com.intuit.sdp.R.dimen._4sdp))
            );

            boolean isKeyboardClose = a.getBoolean(StyleableAttrs.CustomEditText_isKeyboardClose, false);
            // DONE on the last field closes the keyboard; NEXT moves to the following field.
            if (isKeyboardClose) {
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }

            this.inputType = inputType;
            switch (inputType) {
                case PAN:                       // Maximum 10 character
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    editText.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    break;
                case AADHAAR:                   // Maximum 14 characters (12 digits + 2 spaces)
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
                    editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                    // CardNumberFormatter groups the digits, so "123456789012" shows as "1234 5678
                    // 9012", exactly the 14-character limit, since the length filter counts the
                    // spaces.
                    addTextWatcher(new CardNumberFormatter(this));
                    break;
                case GST:                       // Maximum 15 characters
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    editText.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    break;
                case IFSC:                      // Maximum 11 characters
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    editText.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    break;
                case CREDIT_CARD:               // Maximum 19 characters
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                    editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                    // With four-digit grouping, 19 displayed characters hold 16 digits and three
                    // spaces.
                    addTextWatcher(new CardNumberFormatter(this));
                    break;
                case PHONE:                     // Maximum 10 digits
                    // The length filter runs first, then DigitsOnlyFilter, which drops any
                    // insertion containing a non-digit.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new DigitsOnlyFilter()});
                    editText.setInputType(EditorInfo.TYPE_CLASS_PHONE);
                    break;
                case EMAIL:
                    editText.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case PINCODE:                   // Maximum 6 digits
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                    break;
                case NAME:
                    editText.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_CAP_WORDS);
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                    break;
                case AMOUNT:
                    editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
                    // Eight characters allow values such as "99999.99".
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                    break;
                case NUMBER:
                    editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                    break;
                case PASSWORD:
                    editText.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                    break;
                // Only NORMAL reaches here. It takes the raw android:inputType attribute if
                // present, and falls back to plain text if the attribute is missing or cannot be
                // read.
                default:
                    int inputType = EditorInfo.TYPE_CLASS_TEXT;
                    try {
                        TypedValue typedValue = new TypedValue();
                        if (a.getValue(StyleableAttrs.CustomEditText_android_inputType, typedValue)) {
                            inputType = typedValue.data;
                        }
                    } catch (Exception e) {
                        inputType = EditorInfo.TYPE_CLASS_TEXT;
                    }
                    editText.setInputType(inputType);
                    break;
            }

            initFocus = a.getBoolean(StyleableAttrs.CustomEditText_isInitFocus, false);
            // Recycle only after every attribute has been read; the TypedArray cannot be used
            // afterwards.
            a.recycle();
        } else {
            // Without attributes the field gets the default label, style and background, and keeps
            // type NORMAL.
            labelView.setText("Label");
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            editText.setTextColor(textColor);
            editText.setBackground(bgDrawable);
            editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            editText.setPadding(padding, padding, padding, padding);
        }

        // The only text listener on the edit text; formatters added through addTextWatcher run
        // through it.
        editText.addTextChangedListener(new FieldTextWatcher(this));

        if (historyEnabled) {
            // The mode 1 handler replaces any listener set above, then the saved history for this
            // type fills the suggestion dropdown.
            historyStore = new com.cashfree.pg.api.a(context, new com.google.firebase.platforminfo.c(this, 19));
            editText.setOnFocusChangeListener(new FocusChangeHandler(this,1));
            loadHistory();
        }

        if (initFocus) {
            editText.requestFocus();
            // Runs the posted task half a second after focus is requested.
            postDelayed(new androidx.core.widget.b(this, 6), 500L);
        }
    }

    public enum InputType {NORMAL, PAN, AADHAAR, GST, IFSC, CREDIT_CARD, PHONE, EMAIL, PINCODE, NAME, AMOUNT, NUMBER, PASSWORD}
    public EditText getEditText() {return editText;}
    public void setText(String text) {editText.setText(text);}
    /**
     * Spaces are stripped for card and Aadhaar so validation and history see plain digits, as in
     * "1234 5678 9012" becoming "123456789012"; commas are stripped for amounts.
     */
    public String getText() {
        if(inputType == InputType.CREDIT_CARD)
            return editText.getText().toString().trim().replace(" ", "");
        else if(inputType == InputType.AADHAAR)
            return editText.getText().toString().trim().replace(" ", "");
        else if(inputType == InputType.AMOUNT)
            return editText.getText().toString().trim().replace(",", "");
        else
            return editText.getText().toString().trim();
    }
    /**
     * The label gets the hint as given, without the colon the constructor appends; the placeholder
     * drops colons, as in "Enter Mobile".
     */
    public void setHint(String hint) {labelView.setText(hint); editText.setHint("Enter " + (!TextUtils.isEmpty(hint) ? hint.replace(":", "") : "Label"));}
    /**
     * Replaces the whole filter array, so type-specific filters such as DigitsOnlyFilter for PHONE
     * are dropped.
     */
    public void setMaxLength(int length) {InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(length)}; editText.setFilters(filters);}
    public final void clearText() {editText.getText().clear();}
    public void setInputType(int inputType) {editText.setInputType(inputType);}
    public Drawable[] getCompoundDrawables() {return editText.getCompoundDrawables();}
    /**
     * Only toggles enabled and leaves focusability as it was, unlike setEnabled.
     */
    public void setEnabledWithFocus(boolean setEnabledWithFocus) {editText.setEnabled(setEnabledWithFocus);}
    @Override
    public void setEnabled(boolean isEnabled) {editText.setEnabled(isEnabled); editText.setFocusable(isEnabled); editText.setClickable(isEnabled);}
    /**
     * Unlike showError, this always moves focus to the edit text.
     */
    public void setError(String error) {errorView.setVisibility(VISIBLE); errorView.setText(error); editText.requestFocus();}
    /**
     * Empty text fails first for every type, and NORMAL and PASSWORD only need to be non-empty.
     * triggerError decides only whether focus moves to the field; the message is shown either way.
     * When all checks pass, the method hides the error line and returns true.
     */
    public final boolean validate(boolean triggerError) {
        String text = getText();

        if (text.isEmpty()) {
            showError("This field cannot be empty", triggerError);
            return false;
        }

        switch (inputType) {
            case PAN:
                if (!panPattern.matcher(text).matches()) {
                    showError("Invalid PAN format (e.g., ABCDE1234F)", triggerError);
                    return false;
                }
                break;

            case AADHAAR:
                if (!aadhaarPattern.matcher(text).matches()) {
                    showError("Aadhaar must be 12 digits", triggerError);
                    return false;
                }
                break;

            case GST:
                if (!gstPattern.matcher(text).matches()) {
                    showError("Invalid GST number", triggerError);
                    return false;
                }
                break;

            case IFSC:
                if (!ifscPattern.matcher(text).matches()) {
                    showError("Invalid IFSC code", triggerError);
                    return false;
                }
                break;

            case CREDIT_CARD:
                if (!creditCardPattern.matcher(text).matches()) {
                    showError("Credit card must be between 13 to 19 digits", triggerError);
                    return false;
                }
                break;

            case PHONE:
                if (!phonePattern.matcher(text).matches()) {
                    showError("Enter valid 10-digit mobile number", triggerError);
                    return false;
                }
                break;

            case EMAIL:
                if (!emailPattern.matcher(text).matches()) {
                    showError("Enter valid email address", triggerError);
                    return false;
                }
                break;

            case PINCODE:
                if (!pincodePattern.matcher(text).matches()) {
                    showError("Pincode must be 6 digits", triggerError);
                    return false;
                }
                break;

            case NAME:
                if (!namePattern.matcher(text).matches()) {
                    showError("Name can only contain letters and spaces", triggerError);
                    return false;
                }
                break;

            case AMOUNT:
                if (!amountPattern.matcher(text).matches()) {
                    showError("Enter a valid data", triggerError);
                    return false;
                }
                // After the pattern passes, a leading dot is still rejected, so ".5" fails while
                // "0.5" is accepted.
                try {
                    double value = Double.parseDouble(text);
                    if (value < 0) {
                        showError("Enter a valid value", triggerError);
                        return false;
                    }
                    if (text.equals(".")) {
                        showError("Enter a valid value", triggerError);
                        return false;
                    }
                    if (text.trim().isEmpty()) {
                        showError("Enter a valid value", triggerError);
                        return false;
                    }
                    if (text.trim().startsWith(".")) {
                        showError("Enter a valid value", triggerError);
                        return false;
                    }
                } catch (Exception e) {
                    showError("Enter a valid value", triggerError);
                    return false;
                }
                break;

            // There is no pattern here: anything Double.parseDouble accepts that is not negative
            // passes, so "1e3" parses to 1000.0, while "-5" is rejected and "." throws and is
            // rejected.
            case NUMBER:
                try {
                    double value = Double.parseDouble(text);
                    if (value < 0) {
                        showError("Enter a valid value", triggerError);
                        return false;
                    }
                    if (text.equals(".")) {
                        showError("Enter a valid value", triggerError);
                        return false;
                    }
                    if (text.trim().isEmpty()) {
                        showError("Enter a valid value", triggerError);
                        return false;
                    }
                    if (text.trim().startsWith(".")) {
                        showError("Enter a valid value", triggerError);
                        return false;
                    }
                } catch (Exception e) {
                    showError("Enter a valid value", triggerError);
                    return false;
                }
                break;
        }

        // All validations passed
        errorView.setVisibility(GONE);
        return true;
    }

    /**
     * Makes the message visible and, when requested, moves focus to the edit text; the label is
     * left unchanged.
     */
    public final void showError(String message, boolean requestsErrorFocus) {errorView.setVisibility(VISIBLE); errorView.setText(message); if (requestsErrorFocus) { editText.requestFocus(); }}
    /**
     * Watchers run in the order added, inside FieldTextWatcher's callbacks.
     */
    public final void addTextWatcher(TextWatcher watcher) {watchers.add(watcher);}

    /**
     * Reads the set saved by FocusChangeHandler under the type's name and attaches it as the
     * dropdown adapter. NORMAL fields have no history, and an empty set leaves any existing
     * adapter in place.
     */
    public final void loadHistory() {
        if(inputType != InputType.NORMAL) {
            Set<String> historySet = ((SharedPreferences) historyStore.primary).getStringSet(inputType+"", new LinkedHashSet<>());
            ArrayList<String> history = new ArrayList<>(historySet);
            if (!history.isEmpty()) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), LayoutIds.listview_raw, ViewIds.desc, history);
                editText.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a detach has cleared e_2; when the constructor already registered,
        // the null check prevents a second listener.
        if (otpHelper != null && otpHelper.e_2 == null) {
            OtpClipboardListener clipListener = new OtpClipboardListener(otpHelper);
            otpHelper.e_2 = clipListener;
            ((ClipboardManager) otpHelper.b_3).addPrimaryClipChangedListener(clipListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering and clearing e_2 lets a later attach register again.
        if (otpHelper != null && otpHelper.e_2 != null) {
            ((ClipboardManager) otpHelper.b_3).removePrimaryClipChangedListener((ClipboardManager.OnPrimaryClipChangedListener) otpHelper.e_2);
            otpHelper.e_2 = null;
        }
        super.onDetachedFromWindow();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // The listener goes to the edit text, so touches on the label or error line do not reach
        // it.
        editText.setOnTouchListener(l);
    }
}
