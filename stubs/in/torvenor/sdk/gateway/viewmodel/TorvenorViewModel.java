// Stands in for the KYC gateway SDK's screen state (in.torvenor.sdk.gateway.viewmodel.TorvenorViewModel): the values the gateway screen keeps.
package in.torvenor.sdk.gateway.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import in.torvenor.sdk.gateway.model.TorvenorConfig;

public class TorvenorViewModel extends ViewModel {
    private TorvenorConfig config;
    private HashMap<String, Object> additionalData = new HashMap<>();
    private String company = "";
    private String aarVersion = "";
    private String documentId = "";
    private String identifier = "";
    private String tokenId = "";
    private String mode = "";
    private String txnId = "";
    private final AtomicReference<String> currentState = new AtomicReference<>("");

    public TorvenorConfig getConfig() { return config; }
    public void setConfig(TorvenorConfig config) { this.config = config; }
    public HashMap<String, Object> getAdditionalData() { return additionalData; }
    public void setAdditionalData(HashMap<String, Object> additionalData) { this.additionalData = additionalData; }
    public String getCompany() { return company; }
    public void setCompany(String company) { this.company = company; }
    public String getAarVersion() { return aarVersion; }
    public void setAarVersion(String aarVersion) { this.aarVersion = aarVersion; }
    public String getDocumentId() { return documentId; }
    public void setDocumentId(String documentId) { this.documentId = documentId; }
    public String getIdentifier() { return identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public String getTokenId() { return tokenId; }
    public void setTokenId(String tokenId) { this.tokenId = tokenId; }
    public String getMode() { return mode; }
    public void setMode(String mode) { this.mode = mode; }
    public String getTxnId() { return txnId; }
    public AtomicReference<String> getCurrentState() { return currentState; }
}
