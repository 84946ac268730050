/*
 * Builds the menu entries in two steps that share static state. buildMenuData pairs each label
 * from the label getters with an icon by position and stores the resulting ServiceItem under a
 * service id, with one map per section. loadMenus then walks the same id lists and keeps only ids
 * present in SessionGlobals.services. It packs their titles and icons into parallel arrays and
 * turns each array pair into a list of NamedValue objects assigned to fields of c. appContext must
 * be set before buildMenuData, and buildMenuData must run before loadMenus, which reads its maps.
 */
package com.norvalia;

import android.content.Context;

import com.norvalia.BeansLib.NamedValue;
import com.norvalia.BeansLib.ServiceItem;
import com.norvalia.HelperLib.SessionManage;
import com.example.commonutils.CommonIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Central menu configuration — builds the menu lists from the enabled service IDs.
 */
public final class MenuConfig extends BasePage{

    /**
     * Must be set before buildMenuData, which passes it to every label getter.
     */
    public static Context appContext;

    // ── Service id to menu item maps (filled by buildMenuData) ──
    public static HashMap mainMenuItems;
    /**
     * These maps are keyed by service id string and hold ServiceItem values; they are raw, so
     * loadMenus casts what it gets back.
     */
    public static HashMap alternateMenuItems;
    public static HashMap rechargeItems;
    public static HashMap billItems;
    public static HashMap transferItems;
    public static HashMap travelItems;

    /**
     * Each holds only the last item its buildMenuData loop created; the maps keep all of them.
     */
    public static ServiceItem mainMenuItem;
    public static ServiceItem alternateMenuItem;
    public static ServiceItem transferItem;
    public static ServiceItem billItem;

    /**
     * Parallel arrays filled by loadMenus: slot i of a title array pairs with slot i of the
     * matching icon array. Enabled entries are packed at the front, and unused trailing slots stay
     * null or zero.
     */
    public static int[] mainIcons, transferIcons, billIcons, travelIcons;
    public static String[] mainTitles, transferTitles, billTitles, travelTitles;
    public SessionManage sessionManager;

    /**
     * Plain linear equality search through a list view of the array; a null array throws
     * NullPointerException, and a null value matches a null element.
     */
    public static boolean containsString(String[] array, String value) {
        return Arrays.asList(array).contains(value);
    }

    /**
     * Builds the service-id keyed menu item maps for all menu sections.
     */
    public static void buildMenuData(){

        // Each section below follows one rule: index j of the label array, the inline icon array
        // and the id array describe the same entry. Every label array must therefore have at least
        // as many entries as its loop runs, or an ArrayIndexOutOfBoundsException is thrown.
        mainMenuItems = new HashMap();
        String[] walletLables = getWalletMenuLabels(appContext);
        for (int j = 0; j < 10; j++){
            ServiceItem listModel = new ServiceItem();
            mainMenuItem = listModel;
            listModel.title = walletLables[j];
            listModel.icon = new int[]{ CommonIds.addmoney,CommonIds.white_qr,CommonIds.registration,
                    CommonIds.topup_receive_list,CommonIds.ic_transctionstatus,CommonIds.voucher,CommonIds.list,
                    CommonIds.ic_outstanding,CommonIds.reports,CommonIds.discount,CommonIds.ic_wallet_transfer
            }[j];
            // A repeated id in the id array makes the later put replace the earlier item, leaving
            // one entry for that id.
            mainMenuItems.put(getTravelServiceIds()[j], mainMenuItem);
        }

        alternateMenuItems = new HashMap();
        String[] alternateMenuLables = BasePage.getMainMenuLabels(appContext);
        for (int j = 0; j < 11; j++){
            // Adding data to a Bean Class Object.
            ServiceItem listModel = new ServiceItem();
            alternateMenuItem = listModel;
            listModel.title = alternateMenuLables[j];
            listModel.icon = new int[] { CommonIds.addmoney, CommonIds.white_qr,CommonIds.registration,
                    CommonIds.topup_receive_list,CommonIds.ic_transctionstatus,CommonIds.voucher,
                    CommonIds.list,CommonIds.ic_outstanding,CommonIds.reports,CommonIds.discount,
                    CommonIds.ic_wallet_transfer
            }[j];
            alternateMenuItems.put(getOfferServiceIds()[j], alternateMenuItem);
        }

        // The recharge and travel sections take their ids from inline literals that loadMenus
        // repeats in the same order; if one list changes without the other, the lookups there
        // return null.
        rechargeItems = new HashMap();
        String[] rechargeLables = getUtilityLabels(appContext);
        for (int j = 0; j < 5; j++){
            ServiceItem listModel = new ServiceItem();
            listModel.title = rechargeLables[j];
            listModel.icon = new int[] { CommonIds.ic_prepaid, CommonIds.ic_dthactivation,CommonIds.ic_postpaid,
                    CommonIds.ic_electricity,CommonIds.fastag
            }[j];
            rechargeItems.put(new String[]{"401","402","403","440","453"}[j], listModel);
        }

        transferItems = new HashMap();
        String[] transferLables = getTransferMenuLabels(appContext);
        for (int j = 0; j < 12; j++){
            ServiceItem listModel = new ServiceItem();
            transferItem = listModel;
            listModel.title = transferLables[j];
            listModel.icon = new int[] { CommonIds.ic_money_trans,CommonIds.ic_money_trans,CommonIds.aeps_settlement,
                    CommonIds.ic_live_services,CommonIds.aadharpay,CommonIds.ic_credit_card,CommonIds.ic_bbps,
                    CommonIds.ic_google_play,CommonIds.ic_upi_atm,CommonIds.ic_wallet_transfer,
                    CommonIds.ic_pan_card,CommonIds.ic_matm
            }[j];
            // Transfer items are keyed by getRechargeServiceIds, the same list loadMenus uses to
            // read them back.
            transferItems.put(getRechargeServiceIds()[j], transferItem);
        }

        billItems = new HashMap();
        String[] billLables = getBillLabels(appContext);
        for (int j = 0; j < 29; j++){
            ServiceItem listModel = new ServiceItem();
            billItem = listModel;
            listModel.title = billLables[j];
            listModel.icon = new int[] { CommonIds.ic_postpaid,CommonIds.ic_gas,CommonIds.ic_landline,
                    CommonIds.educationfees,CommonIds.ic_ecommerce,CommonIds.ic_gift_card,CommonIds.ic_dthactivation,
                    CommonIds.ic_water,CommonIds.ic_emi,CommonIds.ic_internet_bill,CommonIds.cabletv,CommonIds.housing,
                    CommonIds.municipaltaxes,CommonIds.hospital,CommonIds.municipalservice,CommonIds.subscriptionfees,
                    CommonIds.ic_broadband,CommonIds.entertainment,CommonIds.ic_insurance,CommonIds.ic_loan,
                    CommonIds.ic_loan,CommonIds.ic_credit_card,CommonIds.ic_prepaid,CommonIds.ic_home,
                    CommonIds.ic_donation,CommonIds.member_ledger,CommonIds.ic_rechargereport,CommonIds.ic_other_uti,
                    CommonIds.ic_fancy_number
            }[j];
            // The 29 labels, icons and ids must line up; ic_loan appears twice, so two entries
            // share an icon.
            billItems.put(getBillServiceIds()[j], billItem);
        }

        travelItems = new HashMap();
        String[] travelLables = getTravelLabels(appContext);
        for (int j = 0; j < 5; j++){
            ServiceItem listModel = new ServiceItem();
            listModel.title = travelLables[j];
            listModel.icon = new int[]{ CommonIds.bus,CommonIds.flight,CommonIds.train,
                    CommonIds.ic_hotel,CommonIds.ic_cinema_book
            }[j];
            travelItems.put(new String[]{"411","414","419","413","655"}[j], listModel);
        }

    }

    /**
     * Fills the menu lists with the items whose service ids are enabled; which sections
     * are built depends on how R compares to S.
     */
    public static void loadMenus(){

        // The comparison of R with S picks the sections. R at or above S fills the main arrays
        // (from rechargeItems) plus the transfer, bill and travel arrays. R equal to S-2 fills
        // only main from mainMenuItems, and R equal to S-1 fills only main from
        // alternateMenuItems.
        if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S) {

            getUtilityLabels(appContext);
            mainTitles = new String[5];
            mainIcons = new int[5];
            // jj counts kept entries, so enabled items are packed from slot 0: with only "402" and
            // "453" in services, mainTitles becomes [title of 402, title of 453, null, null,
            // null].
            int jj = 0;
            for (int i = 0; i < 5; i++) {

                String[] mainMenuPermissions = {"401","402","403","440","453"};
                if (containsString(com.norvalia.SessionGlobals.services,mainMenuPermissions[i])) {
                    // Relies on buildMenuData having put this id in rechargeItems; a missing key
                    // gives null here.
                    ServiceItem objBean = (ServiceItem) rechargeItems.get(mainMenuPermissions[i]);
                    mainTitles[jj] = objBean.title;
                    mainIcons[jj] = objBean.icon;
                    jj += 1;
                }
            }

            getTransferMenuLabels(appContext);
            transferTitles = new String[12];
            transferIcons = new int[12];
            int zz = 0;
            for (int i = 0; i < 12; i++) {
                // getRechargeServiceIds is called again for each check and lookup; its order must
                // match the one buildMenuData used for transferItems.
                if (containsString(com.norvalia.SessionGlobals.services, getRechargeServiceIds()[i])) {
                    ServiceItem objBean = (ServiceItem) transferItems.get(getRechargeServiceIds()[i]);
                    transferTitles[zz] = objBean.title;
                    transferIcons[zz] = objBean.icon;
                    zz += 1;
                }
            }

            getBillLabels(appContext);
            billTitles = new String[29];
            billIcons = new int[29];
            int kk = 0;
            for (int i = 0; i < 29; i++) {
                if (containsString(com.norvalia.SessionGlobals.services, getBillServiceIds()[i])) {
                    ServiceItem objBean = (ServiceItem) billItems.get(getBillServiceIds()[i]);
                    billTitles[kk] = objBean.title;
                    billIcons[kk] = objBean.icon;
                    kk += 1;
                }
            }

            getTravelLabels(appContext);
            travelTitles = new String[5];
            travelIcons = new int[5];
            int ll = 0;
            for (int i = 0; i < 5; i++) {
                String[] mainMenuPermissions = {"411","414","419","413","655"};
                if (containsString(com.norvalia.SessionGlobals.services,mainMenuPermissions[i])) {
                    ServiceItem objBean = (ServiceItem) travelItems.get(mainMenuPermissions[i]);
                    travelTitles[ll] = objBean.title;
                    travelIcons[ll] = objBean.icon;
                    ll += 1;
                }
            }

        } else if (com.google.mlkit.vision.common.internal.c.R == com.google.mlkit.vision.common.internal.c.S - 2){

            getWalletMenuLabels(appContext);
            mainTitles = new String[10];
            // mainIcons has one slot more than mainTitles; the conversion loop below runs over
            // mainTitles.length, so the extra slot is never read.
            mainIcons = new int[11];
            int ii = 0;
            for (int i = 0; i < 10; i++) {
                if (containsString(com.norvalia.SessionGlobals.services,getTravelServiceIds()[i])) {
                    ServiceItem objBean = (ServiceItem) mainMenuItems.get(getTravelServiceIds()[i]);
                    mainTitles[ii] = objBean.title;
                    mainIcons[ii] = objBean.icon;
                    ii += 1;
                }
            }
        } else if (com.google.mlkit.vision.common.internal.c.R == com.google.mlkit.vision.common.internal.c.S - 1){

            getMainMenuLabels(appContext);
            mainTitles = new String[11];
            mainIcons = new int[11];
            int ii = 0;
            for (int i = 0; i < 11; i++) {
                if (containsString(com.norvalia.SessionGlobals.services, getOfferServiceIds()[i])) {
                    ServiceItem objBean = (ServiceItem) alternateMenuItems.get(getOfferServiceIds()[i]);
                    mainTitles[ii] = objBean.title;
                    mainIcons[ii] = objBean.icon;
                    ii += 1;
                }
            }

        }


        // Runs for every branch. Slots whose title is null or icon is zero, the unused tail left
        // by packing, are skipped, so e_2 gets only the filled entries in menu order. The icon id
        // goes into the count field.
        int len = mainTitles.length;
        com.google.mlkit.vision.common.internal.c.e_2 = new ArrayList<NamedValue>();
        for (int il = 0; il < len; il++) {

            if (mainTitles[il] == null || mainIcons[il] == 0)
                continue;

            NamedValue nv = new NamedValue();
            nv.name = mainTitles[il];
            nv.count = mainIcons[il];
            com.google.mlkit.vision.common.internal.c.e_2.add(nv);

        }

        // The transfer arrays are only assigned in the first branch, so f_2 is rebuilt only there
        // and keeps its previous list otherwise.
        if(com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S){

            int len2 = transferTitles.length;
            com.google.mlkit.vision.common.internal.c.f_2 = new ArrayList<NamedValue>();
            for (int il2 = 0; il2 < len2; il2++) {

                if (transferTitles[il2] == null || transferIcons[il2] == 0)
                    continue;

                NamedValue nv2 = new NamedValue();
                nv2.name = transferTitles[il2];
                nv2.count = transferIcons[il2];
                com.google.mlkit.vision.common.internal.c.f_2.add(nv2);

            }

        }


        // billTitles and travelTitles are only assigned in the first branch. In the other branches
        // these loops read whatever an earlier call left, and the null check gives zero entries
        // when no call has filled them yet.
        int len3 = billTitles == null ? 0 : billTitles.length;
        com.google.mlkit.vision.common.internal.c.F = new ArrayList<NamedValue>();
        for (int il3 = 0; il3 < len3; il3++) {

            if (billTitles[il3] == null || billIcons[il3] == 0)
                continue;

            NamedValue nv3 = new NamedValue();
            nv3.name = billTitles[il3];
            nv3.count = billIcons[il3];
            com.google.mlkit.vision.common.internal.c.F.add(nv3);

        }

        // Same packing rule as above: for a services array holding only "411" and "419", G ends up
        // with the entries for 411 then 419.
        int len4 = travelTitles == null ? 0 : travelTitles.length;
        com.google.mlkit.vision.common.internal.c.G = new ArrayList<NamedValue>();
        for (int il4 = 0; il4 < len4; il4++) {

            if (travelTitles[il4] == null || travelIcons[il4] == 0)
                continue;

            NamedValue nv4 = new NamedValue();
            nv4.name = travelTitles[il4];
            nv4.count = travelIcons[il4];
            com.google.mlkit.vision.common.internal.c.G.add(nv4);

        }

    }
}
