/*
 * Holds named int values, many in pairs sharing a stem with one name ending in ID and one in
 * Option, such as stateID and stateOption, statusID and statusOption, or operatorID and
 * operatorOption. The fields are public static and not final, so any code can reassign them. The
 * class is abstract, so it cannot be instantiated directly.
 */
package com.example.commonutils;

public abstract class OptionRes {
    public static int AepsTrnOption = 2130903040;
    public static int Mobilemenu = 2130903041;
    public static int MobilemenuID = 2130903042;
    public static int PaymentModeId = 2130903045;
    public static int PaymentModeOption = 2130903046;
    public static int RDservicePackage = 2130903047;
    public static int RDserviceType = 2130903048;
    public static int Summarymenu = 2130903049;
    public static int Utilitymenu = 2130903050;
    public static int UtilitymenuID = 2130903051;
    public static int complaintType = 2130903057;
    public static int finostatusID = 2130903061;
    public static int finostatusOption = 2130903062;
    public static int giftCardSts = 2130903063;
    public static int giftCardStsID = 2130903064;
    public static int operatorID = 2130903081;
    public static int operatorOption = 2130903082;
    public static int paymentmod = 2130903083;
    public static int pgpaymentmod = 2130903084;
    public static int scanstatusID = 2130903086;
    public static int scanstatusOption = 2130903087;
    public static int stateID = 2130903088;
    public static int stateOption = 2130903089;
    public static int statusID = 2130903090;
    public static int statusOption = 2130903091;
}
