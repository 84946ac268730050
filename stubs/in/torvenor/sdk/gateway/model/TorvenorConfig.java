// Stands in for the KYC gateway SDK's launch configuration (in.torvenor.sdk.gateway.model.TorvenorConfig): the values the gateway screen reads.
package in.torvenor.sdk.gateway.model;

import java.io.Serializable;
import java.util.HashMap;

import in.torvenor.sdk.gateway.enums.TorvenorEnvironment;
import in.torvenor.sdk.gateway.enums.TorvenorServiceMode;

public class TorvenorConfig implements Serializable {
    private HashMap<String, Object> additionalData;
    private String aarVersion;
    private String requestId;
    private String userIdentifier;
    private String gToken;
    private TorvenorServiceMode serviceMode;
    private TorvenorEnvironment environment;
    private String logo;
    private Integer faqButton;
    private Integer closeButton;

    public HashMap<String, Object> getAdditionalData() { return additionalData; }
    public void setAdditionalData(HashMap<String, Object> additionalData) { this.additionalData = additionalData; }
    public String getAarVersion() { return aarVersion; }
    public void setAarVersion(String aarVersion) { this.aarVersion = aarVersion; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public String getUserIdentifier() { return userIdentifier; }
    public void setUserIdentifier(String userIdentifier) { this.userIdentifier = userIdentifier; }
    public String getGToken() { return gToken; }
    public void setGToken(String gToken) { this.gToken = gToken; }
    public TorvenorServiceMode getServiceMode() { return serviceMode; }
    public void setServiceMode(TorvenorServiceMode serviceMode) { this.serviceMode = serviceMode; }
    public TorvenorEnvironment getEnvironment() { return environment; }
    public void setEnvironment(TorvenorEnvironment environment) { this.environment = environment; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public Integer getFaqButton() { return faqButton; }
    public void setFaqButton(Integer faqButton) { this.faqButton = faqButton; }
    public Integer getCloseButton() { return closeButton; }
    public void setCloseButton(Integer closeButton) { this.closeButton = closeButton; }
}
