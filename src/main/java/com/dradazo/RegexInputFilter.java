package com.dradazo;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * pattern must be set before the first edit, or filter throws NullPointerException. The match is
 * against the text as it would be after this edit. Returning "" drops the new input, and null keeps it as
 * typed.
 */
public final class RegexInputFilter implements InputFilter {
	public Pattern pattern;
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		String result = dest.subSequence(0, dstart).toString()
				+ source.subSequence(start, end) + dest.subSequence(dend, dest.length());
		Matcher matcher = pattern.matcher(result);
		if(!matcher.matches())
			return "";
		return null;
	}
}
