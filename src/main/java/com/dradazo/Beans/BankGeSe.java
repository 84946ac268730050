/*
 * Mutable holder for one bank entry: account name and type, bank id, name and code, branch name,
 * an int channel count, an int IFSC status, a verification flag and a master IFSC string. Each
 * field is read and written only through its own getter and setter, with no checks. toString gives
 * a short label made of the name and the code.
 */
package com.dradazo.Beans;

public class BankGeSe {
    private String acname;
    private String actype;
    private String bankid;
    private String bankname;
    private String bankcode;
    private String branchame;
    private int channels;
    private int ifsc_status;
    /**
     * Read through isVerifyNeed and written through setVerification. A new instance starts with
     * this false, the int fields at 0 and the strings at null.
     */
    private boolean isverifyneed;
    private String masterIFSC;

    public String getACName() {
        return this.acname;
    }

    public String getACType() {
        return this.actype;
    }

    public String getBankId() {
        return this.bankid;
    }

    public String getBankName() {
        return this.bankname;
    }

    public String getBankcode() {
        return this.bankcode;
    }

    public String getBranchName() {
        return this.branchame;
    }

    public int getChannels() {
        return this.channels;
    }

    public int getIFSCStatus() {
        return this.ifsc_status;
    }

    public String getMasterIFSC() {
        return this.masterIFSC;
    }

    public boolean isVerifyNeed() {
        return this.isverifyneed;
    }

    public void setACName(String acname) {
        this.acname = acname;
    }

    public void setACType(String actype) {
        this.actype = actype;
    }

    public void setBankId(String bankid) {
        this.bankid = bankid;
    }

    public void setBankName(String bankname) {
        this.bankname = bankname;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public void setBranchName(String branchame) {
        this.branchame = branchame;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setIFSCStatus(int ifscStatus) {
        this.ifsc_status = ifscStatus;
    }

    public void setMasterIFSC(String masterIFSC) {
        this.masterIFSC = masterIFSC;
    }

    public void setVerification(boolean isverifyneed) {
        this.isverifyneed = isverifyneed;
    }

    /**
     * Joins name and code with a spaced dash. For example, name "North" and code "N01" give "North
     * - N01", and an unset field prints as "null".
     */
    public String toString() {
        return this.bankname + " - " + this.bankcode;
    }
}
