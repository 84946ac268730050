/*
 * Holds one plan's amount, description, validity, last-update text, plan name, special tag and an
 * int isPopular value. Everything is fixed at construction except planName, which is the only
 * field with a setter.
 */
package com.dradazo.Beans;

public class PlanModel
{
    private String amount;
    private String description;
    private int isPopular;
    private String lastUpdate;
    private String planName;
    private String specialTag;
    private String validity;

    /**
     * The parameter order is amount, description, validity, lastUpdate, planName, specialTag,
     * isPopular. The first six are all strings, so passing two of them swapped still compiles but
     * stores them in the wrong fields.
     */
    public PlanModel(String amount, String description, String validity, String lastUpdate, String planName, String specialTag, int isPopular)
    {
        this.amount = amount;
        this.description = description;
        this.validity = validity;
        this.lastUpdate = lastUpdate;
        this.planName = planName;
        this.specialTag = specialTag;
        this.isPopular = isPopular;
    }

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public int getIsPopular() {
        return isPopular;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getPlanName() {
        return planName;
    }

    public String getSpecialTag() {
        return specialTag;
    }

    public String getValidity() {
        return validity;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }
}
