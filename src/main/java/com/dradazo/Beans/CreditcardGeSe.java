/*
 * Mutable holder for one transaction record whose ten fields are all strings: date, transaction
 * number, bank reference, cno, chname, mobile number, amount, status, status message and bname.
 * Each field has a lowercase getter and setter that do no checks.
 */
package com.dradazo.Beans;

public class CreditcardGeSe {
    private String bankrefno;
    private String bname;
    private String chname;
    private String cno;
    private String amount;
    private String mobileno;
    private String satustmsg;
    private String status;
    private String trnno;
    private String trndate;

    /**
     * Every field starts as an empty string, so each getter returns "" rather than null until its
     * setter runs. A setter that is given null still stores null.
     */
    public CreditcardGeSe() {
        this.trndate = "";
        this.trnno = "";
        this.bankrefno = "";
        this.cno = "";
        this.chname = "";
        this.mobileno = "";
        this.amount = "";
        this.status = "";
        this.satustmsg = "";
        this.bname = "";
    }

    public String getamount() {
        return this.amount;
    }

    public String getbankrefno() {
        return this.bankrefno;
    }

    public String getbname() {
        return this.bname;
    }

    public String getchname() {
        return this.chname;
    }

    public String getcno() {
        return this.cno;
    }

    /**
     * getmno and setmno read and write the mobileno field, so the accessor name does not match the
     * field name.
     */
    public String getmno() {
        return this.mobileno;
    }

    public String getsatustmsg() {
        return this.satustmsg;
    }

    public String getstatus() {
        return this.status;
    }

    public String gettrndate() {
        return this.trndate;
    }

    public String gettrnno() {
        return this.trnno;
    }

    public void setamount(String amount) {
        this.amount = amount;
    }

    public void setbankrefno(String bankrefno) {
        this.bankrefno = bankrefno;
    }

    public void setbname(String bname) {
        this.bname = bname;
    }

    public void setchname(String chname) {
        this.chname = chname;
    }

    public void setcno(String cno) {
        this.cno = cno;
    }

    public void setmno(String mobileno) {
        this.mobileno = mobileno;
    }

    public void setsatustmsg(String satustmsg) {
        this.satustmsg = satustmsg;
    }

    public void setstatus(String status) {
        this.status = status;
    }

    public void settrndate(String trndate) {
        this.trndate = trndate;
    }

    public void settrnno(String trnno) {
        this.trnno = trnno;
    }
}
