/*
 * Handles the date chosen in a DatePickerDialog for many report screens. reportType decides which
 * screen's static day, month and year fields receive the date, and which text view shows it. Every
 * case follows the same order: store the day, store the month plus one, store the year, then build
 * "day/month/" from those stored fields. Most cases pass that partial text to
 * RequestTextHelpers.endDateAndShow. The RazrPayReportInput, DMRCMNMTReport and NPPMTReport cases
 * set the text directly instead. The fields are static, so each pick overwrites the screen's last
 * stored date.
 */
package com.dradazo;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dradazo.RZPG.RazrPayReportInput;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTRefund;
import com.solritra.dmrcmnmoneytransfer.DMRCMNMTReport;
import com.solritra.nppmoneytransfer.NPPMTRefund;
import com.solritra.nppmoneytransfer.NPPMTReport;

public final class MultiReportDateListener implements DatePickerDialog.OnDateSetListener {

    /**
     * Fixed at construction. Values 0 to 22 have their own case, and every other value goes to the
     * default branch.
     */
    public final int reportType;

    /**
     * One class serves every screen, so a wrong reportType writes another screen's fields without
     * any error.
     */
    public MultiReportDateListener(int reportType) {
        this.reportType = reportType;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int yearVal, int monthVal, int dayVal) {
        // The displayed text is built by reading back the static fields just written, so the
        // stores must come before the text is built.
        switch (this.reportType) {
            case 0:
                // For AEPSRptInput the day2/month2/year2 fields back setDate and the from* fields back
                // setTodate.
                AEPSRptInput.day2 = dayVal;
                // DatePicker months run from 0 to 11. Adding 1 stores 1 to 12, so monthVal 0 is
                // kept as 1 and monthVal 11 as 12.
                AEPSRptInput.month2 = monthVal + 1;
                AEPSRptInput.year2 = yearVal;
                TextView textView = AEPSRptInput.setDate;
                // There is no zero padding. Day 5 with monthVal 2 gives "5/3/", not "05/03/".
                StringBuilder builder = new StringBuilder();
                builder.append(AEPSRptInput.day2);
                builder.append("/");
                builder.append(AEPSRptInput.month2);
                builder.append("/");
                // The helper receives the year, a single space, the target view and the same
                // builder twice. Completing and showing the text is left to it.
                com.norvalia.RequestTextHelpers.endDateAndShow(builder, AEPSRptInput.year2, " ", textView, builder);
                break;
            case 1:
                // Case 1 fills the from* fields, whose text goes to setTodate.
                AEPSRptInput.fromday = dayVal;
                AEPSRptInput.frommonth = monthVal + 1;
                AEPSRptInput.fromyear = yearVal;
                TextView textView2 = AEPSRptInput.setTodate;
                StringBuilder builder2 = new StringBuilder();
                builder2.append(AEPSRptInput.fromday);
                builder2.append("/");
                builder2.append(AEPSRptInput.frommonth);
                builder2.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(builder2, AEPSRptInput.fromyear, " ", textView2, builder2);
                break;
            case 2:
                // AepsReport pairs current* with fromDateView and default* with toDateView.
                AepsReport.currentDay = dayVal;
                AepsReport.currentMonth = monthVal + 1;
                AepsReport.currentYear = yearVal;
                // The current* fields feed fromDateView. Case 3 below feeds toDateView from the
                // default* fields.
                TextView textView3 = AepsReport.fromDateView;
                StringBuilder builder3 = new StringBuilder();
                builder3.append(AepsReport.currentDay);
                builder3.append("/");
                builder3.append(AepsReport.currentMonth);
                builder3.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(builder3, AepsReport.currentYear, " ", textView3, builder3);
                break;
            case 3:
                // Case 3 is the to-date partner of case 2 on AepsReport.
                AepsReport.defaultDay = dayVal;
                AepsReport.defaultMonth = monthVal + 1;
                AepsReport.defaultYear = yearVal;
                TextView textView4 = AepsReport.toDateView;
                StringBuilder builder4 = new StringBuilder();
                builder4.append(AepsReport.defaultDay);
                builder4.append("/");
                builder4.append(AepsReport.defaultMonth);
                builder4.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(builder4, AepsReport.defaultYear, " ", textView4, builder4);
                break;
            case 4:
                // Cases 4 and 5 set the from and to dates of Fino_MatmReport, using names that
                // match their views.
                Fino_MatmReport.fromDay = dayVal;
                Fino_MatmReport.fromMonth = monthVal + 1;
                Fino_MatmReport.fromYear = yearVal;
                TextView textView5 = Fino_MatmReport.fromDateView;
                StringBuilder builder5 = new StringBuilder();
                builder5.append(Fino_MatmReport.fromDay);
                builder5.append("/");
                builder5.append(Fino_MatmReport.fromMonth);
                builder5.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(builder5, Fino_MatmReport.fromYear, " ", textView5, builder5);
                break;
            case 5:
                // Case 5 is the to-date of Fino_MatmReport and goes to toDateView.
                Fino_MatmReport.toDay = dayVal;
                Fino_MatmReport.toMonth = monthVal + 1;
                Fino_MatmReport.toYear = yearVal;
                TextView textView6 = Fino_MatmReport.toDateView;
                StringBuilder builder6 = new StringBuilder();
                builder6.append(Fino_MatmReport.toDay);
                builder6.append("/");
                builder6.append(Fino_MatmReport.toMonth);
                builder6.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(builder6, Fino_MatmReport.toYear, " ", textView6, builder6);
                break;
            case 6:
                // Cases 6 and 7 use InsuranceReport's current* fields for fromDateView and its
                // selected* fields for toDateView.
                InsuranceReport.currentDay = dayVal;
                InsuranceReport.currentMonth = monthVal + 1;
                InsuranceReport.currentYear = yearVal;
                TextView textView7 = InsuranceReport.fromDateView;
                StringBuilder builder7 = new StringBuilder();
                builder7.append(InsuranceReport.currentDay);
                builder7.append("/");
                builder7.append(InsuranceReport.currentMonth);
                builder7.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(builder7, InsuranceReport.currentYear, " ", textView7, builder7);
                break;
            case 7:
                // Case 7 is the to-date partner of case 6.
                InsuranceReport.selectedDay = dayVal;
                InsuranceReport.selectedMonth = monthVal + 1;
                InsuranceReport.selectedYear = yearVal;
                TextView textView8 = InsuranceReport.toDateView;
                StringBuilder builder8 = new StringBuilder();
                builder8.append(InsuranceReport.selectedDay);
                builder8.append("/");
                builder8.append(InsuranceReport.selectedMonth);
                builder8.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(builder8, InsuranceReport.selectedYear, " ", textView8, builder8);
                break;
            case 8:
                // Cases 8 and 9 set the from and to dates of PGSettlementReport.
                PGSettlementReport.fromDay = dayVal;
                PGSettlementReport.fromMonth = monthVal + 1;
                PGSettlementReport.fromYear = yearVal;
                TextView textView9 = PGSettlementReport.fromDateView;
                StringBuilder builder9 = new StringBuilder();
                builder9.append(PGSettlementReport.fromDay);
                builder9.append("/");
                builder9.append(PGSettlementReport.fromMonth);
                builder9.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(builder9, PGSettlementReport.fromYear, " ", textView9, builder9);
                break;
            case 9:
                // Case 9 is the to-date partner of case 8.
                PGSettlementReport.toDay = dayVal;
                PGSettlementReport.toMonth = monthVal + 1;
                PGSettlementReport.toYear = yearVal;
                TextView textView10 = PGSettlementReport.toDateView;
                StringBuilder builder10 = new StringBuilder();
                builder10.append(PGSettlementReport.toDay);
                builder10.append("/");
                builder10.append(PGSettlementReport.toMonth);
                builder10.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(builder10, PGSettlementReport.toYear, " ", textView10, builder10);
                break;
            case 10:
                // RazrPayReportInput builds the text inline, without the helper. Case 10 fills
                // fromDateView and case 11 fills toDateView.
                RazrPayReportInput.fromDayValue = dayVal;
                RazrPayReportInput.fromMonthValue = monthVal + 1;
                RazrPayReportInput.fromYearValue = yearVal;
                // Inline concatenation gives text such as "5/3/" followed by the year, with none
                // of the extra arguments the helper receives.
                RazrPayReportInput.fromDateView.setText(RazrPayReportInput.fromDayValue + "/" + RazrPayReportInput.fromMonthValue + "/" + RazrPayReportInput.fromYearValue);
                break;
            case 11:
                RazrPayReportInput.toDayValue = dayVal;
                RazrPayReportInput.toMonthValue = monthVal + 1;
                RazrPayReportInput.toYearValue = yearVal;
                RazrPayReportInput.toDateView.setText(RazrPayReportInput.toDayValue + "/" + RazrPayReportInput.toMonthValue + "/" + RazrPayReportInput.toYearValue);
                break;
            case 12:
                // Cases 12 and 13 write to ScanQRPayReportInput, whose views are named
                // fromDateText and toDateText rather than *DateView.
                ScanQRPayReportInput.fromDay = dayVal;
                ScanQRPayReportInput.fromMonth = monthVal + 1;
                ScanQRPayReportInput.fromYear = yearVal;
                TextView textView11 = ScanQRPayReportInput.fromDateText;
                StringBuilder builder11 = new StringBuilder();
                builder11.append(ScanQRPayReportInput.fromDay);
                builder11.append("/");
                builder11.append(ScanQRPayReportInput.fromMonth);
                builder11.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(builder11, ScanQRPayReportInput.fromYear, " ", textView11, builder11);
                break;
            case 13:
                // Case 13 is the to-date partner of case 12.
                ScanQRPayReportInput.toDay = dayVal;
                ScanQRPayReportInput.toMonth = monthVal + 1;
                ScanQRPayReportInput.toYear = yearVal;
                TextView textView12 = ScanQRPayReportInput.toDateText;
                StringBuilder builder12 = new StringBuilder();
                builder12.append(ScanQRPayReportInput.toDay);
                builder12.append("/");
                builder12.append(ScanQRPayReportInput.toMonth);
                builder12.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(builder12, ScanQRPayReportInput.toYear, " ", textView12, builder12);
                break;
            case 14:
                // Cases 14 and 15 follow the same current/selected pairing as InsuranceReport:
                // current* goes to fromDateView and selected* goes to toDateView.
                TopupReceiveList.currentDay = dayVal;
                TopupReceiveList.currentMonth = monthVal + 1;
                TopupReceiveList.currentYear = yearVal;
                TextView textView13 = TopupReceiveList.fromDateView;
                StringBuilder builder13 = new StringBuilder();
                builder13.append(TopupReceiveList.currentDay);
                builder13.append("/");
                builder13.append(TopupReceiveList.currentMonth);
                builder13.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(builder13, TopupReceiveList.currentYear, " ", textView13, builder13);
                break;
            case 15:
                // Case 15 is the to-date partner of case 14.
                TopupReceiveList.selectedDay = dayVal;
                TopupReceiveList.selectedMonth = monthVal + 1;
                TopupReceiveList.selectedYear = yearVal;
                TextView textView14 = TopupReceiveList.toDateView;
                StringBuilder builder14 = new StringBuilder();
                builder14.append(TopupReceiveList.selectedDay);
                builder14.append("/");
                builder14.append(TopupReceiveList.selectedMonth);
                builder14.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(builder14, TopupReceiveList.selectedYear, " ", textView14, builder14);
                break;
            case 16:
                // Case 16 sets DMRCMNBMTRefund's to-date. Its from-date is case 19, so the two
                // cases for this screen are not adjacent.
                DMRCMNBMTRefund.toDay = dayVal;
                DMRCMNBMTRefund.toMonth = monthVal + 1;
                DMRCMNBMTRefund.toYear = yearVal;
                TextView textView15 = DMRCMNBMTRefund.toDateText;
                StringBuilder builder15 = new StringBuilder();
                builder15.append(DMRCMNBMTRefund.toDay);
                builder15.append("/");
                builder15.append(DMRCMNBMTRefund.toMonth);
                builder15.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(builder15, DMRCMNBMTRefund.toYear, " ", textView15, builder15);
                break;
            case 17:
                // Cases 17 and 18 set DMRCMNMTReport's dates inline, as cases 10 and 11 do.
                DMRCMNMTReport.fromDay = dayVal;
                DMRCMNMTReport.fromMonth = monthVal + 1;
                DMRCMNMTReport.fromYear = yearVal;
                DMRCMNMTReport.fromDateView.setText(DMRCMNMTReport.fromDay + "/" + DMRCMNMTReport.fromMonth + "/" + DMRCMNMTReport.fromYear);
                break;
            case 18:
                // Case 18 is the to-date partner of case 17.
                DMRCMNMTReport.toDay = dayVal;
                DMRCMNMTReport.toMonth = monthVal + 1;
                DMRCMNMTReport.toYear = yearVal;
                DMRCMNMTReport.toDateView.setText(DMRCMNMTReport.toDay + "/" + DMRCMNMTReport.toMonth + "/" + DMRCMNMTReport.toYear);
                break;
            case 19:
                // Case 19 is the from-date partner of case 16 and writes to fromDateText.
                DMRCMNBMTRefund.fromDay = dayVal;
                DMRCMNBMTRefund.fromMonth = monthVal + 1;
                DMRCMNBMTRefund.fromYear = yearVal;
                TextView textView16 = DMRCMNBMTRefund.fromDateText;
                StringBuilder builder16 = new StringBuilder();
                builder16.append(DMRCMNBMTRefund.fromDay);
                builder16.append("/");
                builder16.append(DMRCMNBMTRefund.fromMonth);
                builder16.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(builder16, DMRCMNBMTRefund.fromYear, " ", textView16, builder16);
                break;
            case 20:
                // Cases 20 and 21 use the helper for NPPMTRefund, while NPPMTReport in case 22 and
                // the default branch sets its text inline.
                NPPMTRefund.fromDay = dayVal;
                NPPMTRefund.fromMonth = monthVal + 1;
                NPPMTRefund.fromYear = yearVal;
                TextView textView17 = NPPMTRefund.fromDateView;
                StringBuilder builder17 = new StringBuilder();
                builder17.append(NPPMTRefund.fromDay);
                builder17.append("/");
                builder17.append(NPPMTRefund.fromMonth);
                builder17.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(builder17, NPPMTRefund.fromYear, " ", textView17, builder17);
                break;
            case 21:
                // Case 21 is the to-date partner of case 20.
                NPPMTRefund.toDay = dayVal;
                NPPMTRefund.toMonth = monthVal + 1;
                NPPMTRefund.toYear = yearVal;
                TextView textView18 = NPPMTRefund.toDateView;
                StringBuilder builder18 = new StringBuilder();
                builder18.append(NPPMTRefund.toDay);
                builder18.append("/");
                builder18.append(NPPMTRefund.toMonth);
                builder18.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(builder18, NPPMTRefund.toYear, " ", textView18, builder18);
                break;
            case 22:
                // NPPMTReport's from-date uses the unprefixed day, month and year fields, while
                // its to-date uses the to* fields.
                NPPMTReport.day = dayVal;
                NPPMTReport.month = monthVal + 1;
                NPPMTReport.year = yearVal;
                NPPMTReport.fromDateView.setText(NPPMTReport.day + "/" + NPPMTReport.month + "/" + NPPMTReport.year);
                break;
            // Reached for reportType 23 and for any other value outside 0 to 22, including
            // negative numbers. It always writes NPPMTReport's to-date.
            default:
                NPPMTReport.toDay = dayVal;
                NPPMTReport.toMonth = monthVal + 1;
                NPPMTReport.toYear = yearVal;
                NPPMTReport.toDateView.setText(NPPMTReport.toDay + "/" + NPPMTReport.toMonth + "/" + NPPMTReport.toYear);
                break;
        }
    }

}
