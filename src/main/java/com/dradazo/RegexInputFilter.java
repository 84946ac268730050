package com.dradazo;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * pattern must be set before the first edit, or filter throws NullPointerException. The match is
 * against dest, the text before this edit. Returning "" drops the new input, and null keeps it as
 * typed.
 */
public final class RegexInputFilter implements InputFilter {
	public Pattern pattern;
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		Matcher matcher = pattern.matcher(dest);
		if(!matcher.matches())
			return "";
		return null;
	}
}
