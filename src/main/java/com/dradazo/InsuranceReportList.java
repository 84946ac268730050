package com.dradazo;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.example.commonutils.StringResourceIds;
import com.dradazo.Beans.InsuranceListGeSe;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.AdapterInsuranceReport;

import java.util.ArrayList;

/*
*   Class:      InsuranceReportList shows the policies InsuranceReport found (the "data" extra) in a
*               recycler view; "more details" of a row shows that policy's details in a dialog
*	Layout: 	insurance_report.xml
* */
public class InsuranceReportList extends AbstractBaseActivity {

    public RecyclerView reportList;
    public ArrayList<InsuranceListGeSe> policies;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.insurance_report);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(InsuranceReportList.this));
        }
        showTitleBar(getResources().getString(StringResourceIds.insurance));
        policies = getIntent().getParcelableArrayListExtra("data");

        reportList = (RecyclerView) findViewById(ViewIds.listTrnReport);
        reportList.setLayoutManager(new LinearLayoutManager(reportList.getContext()));
        com.norvalia.FieldHelpers.useDefaultAnimator(reportList);
        reportList.setAdapter(new AdapterInsuranceReport(policies, InsuranceReportList.this));
    }

    /** "More details" of the row with this transaction id: all of that policy, its transaction no. too. */
    @Override
    public void run(String trnId) {
        for (InsuranceListGeSe row : policies) {
            if (row.getTrid().equals(trnId)) {
                BasePage.showMessageDialog(0, InsuranceReportList.this, "Transaction no : " + row.getTrid()
                        + "\nReference no : " + row.getRefid() + "\nPartner reference no : " + row.getPwrefid()
                        + "\nPolicy no : " + row.getPolicyno() + "\nInsurer : " + row.getInsure() + "\nPlan : " + row.getNop()
                        + "\nCustomer : " + row.getCustname() + "\nCustomer mobile : " + row.getCustmono()
                        + "\nDate : " + row.getTrdate() + "\nAmount : " + row.getAmount()
                        + "\nCommission : " + row.getRtdr() + "\nTDS : " + row.getRttds() + "\nNet commission : " + row.getRtdn()
                        + "\nStatus : " + row.getStatus() + "\nRemarks : " + row.getRemarks());
                return;
            }
        }
    }
}
