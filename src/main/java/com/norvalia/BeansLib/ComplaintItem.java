package com.norvalia.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class ComplaintItem {
    public String complaintId;
    public String complaintDate;
    public String complaintType;
    public String description;
    public String status;
    public String reply;
}
