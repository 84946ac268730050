/*
 * Copies each listed id from the R.id field of the same name into a mutable static int. All the
 * copies are made together when the class is initialised, which happens on the first access to any
 * of its fields. Nothing prevents assignment, so a later write to one field changes the id that
 * every later reader sees.
 */
package com.dradazo;

/**
 * View and menu-item ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class IdResources {
    /**
     * Fields are kept in case-sensitive ASCII order of their names, so etMobNo comes before
     * etMobile and sState comes before setTrnFromdate. A new id goes at its sorted position.
     */
    public static int btnCapture = R.id.btnCapture;
    public static int btnChangeMob = R.id.btnChangeMob;
    public static int btnChangeMobSubmit = R.id.btnChangeMobSubmit;
    public static int btnGenerate = R.id.btnGenerate;
    public static int btnGenerateNew = R.id.btnGenerateNew;
    public static int btnQrSubmit = R.id.btnQrSubmit;
    public static int btnReset = R.id.btnReset;
    public static int btnSubmit = R.id.btnSubmit;
    public static int desc = R.id.desc;
    public static int etAadhaar = R.id.etAadhaar;
    public static int etAddress = R.id.etAddress;
    public static int etAmount = R.id.etAmount;
    public static int etCity = R.id.etCity;
    public static int etEmail = R.id.etEmail;
    public static int etFirmName = R.id.etFirmName;
    public static int etFirstName = R.id.etFirstName;
    public static int etLastName = R.id.etLastName;
    public static int etMobNo = R.id.etMobNo;
    public static int etMobile = R.id.etMobile;
    public static int etNewMobile = R.id.etNewMobile;
    public static int etOTP = R.id.etOTP;
    public static int etOldMobile = R.id.etOldMobile;
    public static int etOnboardMobile = R.id.etOnboardMobile;
    public static int etPanName = R.id.etPanName;
    public static int etPanNo = R.id.etPanNo;
    public static int etPincode = R.id.etPincode;
    public static int etTrnID = R.id.etTrnID;
    public static int imgQrCode = R.id.imgQrCode;
    public static int ivClose = R.id.ivClose;
    public static int layoutDeviceSpinner = R.id.layoutDeviceSpinner;
    public static int llTrnProgress = R.id.llTrnProgress;
    public static int rvReport = R.id.rvReport;
    public static int sState = R.id.sState;
    public static int setTrnFromdate = R.id.setTrnFromdate;
    public static int setTrnTodate = R.id.setTrnTodate;
    public static int spGender = R.id.spGender;
    public static int spinnerDevice = R.id.spinnerDevice;
    public static int spinnerKycType = R.id.spinnerKycType;
    /**
     * trn_status keeps the underscore of its R.id name, because each field here carries the exact
     * name of the R.id entry it copies.
     */
    public static int trn_status = R.id.trn_status;
    public static int tvAmount = R.id.tvAmount;
    public static int tvBack = R.id.tvBack;
    public static int tvDOB = R.id.tvDOB;
    public static int tvMobileNumber = R.id.tvMobileNumber;
    public static int tvVerifyTrans = R.id.tvVerifyTrans;
    public static int txtTimer = R.id.txtTimer;
    public static int viewFlipper = R.id.viewFlipper;
}
