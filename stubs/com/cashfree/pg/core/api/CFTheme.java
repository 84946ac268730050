// Stands in for the Cashfree payment SDK's checkout colours (com.cashfree.pg.core.api).
package com.cashfree.pg.core.api;

public class CFTheme {

    public final String navigationBarBackgroundColor;
    public final String navigationBarTextColor;
    public final String buttonBackgroundColor;
    public final String buttonTextColor;
    public final String primaryTextColor;
    public final String secondaryTextColor;

    public String getNavigationBarBackgroundColor() {
        return navigationBarBackgroundColor;
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }

    CFTheme(CFThemeBuilder b) {
        navigationBarBackgroundColor = b.navigationBarBackgroundColor;
        navigationBarTextColor = b.navigationBarTextColor;
        buttonBackgroundColor = b.buttonBackgroundColor;
        buttonTextColor = b.buttonTextColor;
        primaryTextColor = b.primaryTextColor;
        secondaryTextColor = b.secondaryTextColor;
    }

    public static class CFThemeBuilder {
        String navigationBarBackgroundColor;
        String navigationBarTextColor;
        String buttonBackgroundColor;
        String buttonTextColor;
        String primaryTextColor;
        String secondaryTextColor;

        public CFThemeBuilder setNavigationBarBackgroundColor(String color) {
            navigationBarBackgroundColor = color;
            return this;
        }

        public CFThemeBuilder setNavigationBarTextColor(String color) {
            navigationBarTextColor = color;
            return this;
        }

        public CFThemeBuilder setButtonBackgroundColor(String color) {
            buttonBackgroundColor = color;
            return this;
        }

        public CFThemeBuilder setButtonTextColor(String color) {
            buttonTextColor = color;
            return this;
        }

        public CFThemeBuilder setPrimaryTextColor(String color) {
            primaryTextColor = color;
            return this;
        }

        public CFThemeBuilder setSecondaryTextColor(String color) {
            secondaryTextColor = color;
            return this;
        }

        public CFTheme build() {
            return new CFTheme(this);
        }
    }
}
