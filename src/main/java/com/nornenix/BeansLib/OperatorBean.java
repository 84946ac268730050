package com.nornenix.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class OperatorBean {
    public String operatorName;
    public String operatorCode;
    public String serviceId;
    public String regex;
    public String proc;
    public int mobile;
    public String name;
    public String category;
    public String commission;
    public String info;
    public int enabled;
    public String id;
    public String code;
    public String detail;
    public int active;
    public String amount;
    public String transactionId;
    public String transactionDate;
    public String customerNo;
    public String status;
    public String statusMessage;
    public String providerId;
    public String serviceName;
    public String serviceType;
    public String operatorId;
    public String tranId;
    public String trnDate;
    public String balance;
    public String categoryType;
    public String customerId;
    public String productId;
    public String remark;
    public String remarks;
    public String serviceCode;
    public String serviceMode;
    public String serviceTypeId;
    public String serviceTypeName;
    public String statusDescription;
    public String statusText;
    public String tno;
    public String transactionNo;
    public String type;
    public int ubFlag;
}
