package com.norvalia.BeansLib;

/**
 * One operator of the OperatorList table: ServiceName (operatorName), SMSCode (operatorCode),
 * OperatorID, ServiceID, ServiceType, ServiceMode, PLANS_LINK, UBServices (1 = listed for bill
 * payment) and HelplineNo. message and imageName are set only by the screens that show them.
 */
public final class OperatorBean {
    public String operatorName;
    public String operatorCode;
    public String operatorId;
    public String serviceId;
    public String serviceType;
    public String serviceMode;
    public String plansLink;
    public int isUbService;
    public String helplineNo;
    public String message;
    public String imageName;

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getPlansLink() {
        return plansLink;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public void setOperatorID(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setServiceID(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceMode(String serviceMode) {
        this.serviceMode = serviceMode;
    }

    public void setPlansLink(String plansLink) {
        this.plansLink = plansLink;
    }

    public void setIsUbService(int isUbService) {
        this.isUbService = isUbService;
    }

    public void setHelplineNo(String helplineNo) {
        this.helplineNo = helplineNo;
    }
}
