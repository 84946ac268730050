package com.dradazo.Beans;

/**
 * A phone contact: display name and number as read from the contacts provider.
 */
public class ContactModel {
    private final String name;
    private final String number;

    public ContactModel(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
