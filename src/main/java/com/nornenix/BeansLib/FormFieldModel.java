package com.nornenix.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class FormFieldModel {
    public String fieldId;
    public String fieldName;
    public String fieldType;
    public int pfFlag;
    public int afFlag;
    public boolean mandatory;
}
