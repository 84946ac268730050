package com.norvalia.utils;

import java.util.regex.Pattern;

/**
 * Rules a new password is checked against (ChangePwdClickListener): at least one digit, at least
 * one letter, and only printable ASCII characters other than the quote, double quote and space.
 */
public final class PasswordValidator {
    public static final Pattern digitPattern = Pattern.compile(".*\\d.*");
    public static final Pattern letterPattern = Pattern.compile(".*[A-Za-z].*");
    public static final Pattern allowedCharsPattern = Pattern.compile("[\\x21\\x23-\\x26\\x28-\\x7E]+");
}
