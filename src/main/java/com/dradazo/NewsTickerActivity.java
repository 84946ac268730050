/*
 * Shows the items held in BaseActivity.newsList in a list on the shared report-list layout,
 * through a NewsTickerAdapter with the newsticker_list_item row layout. It installs the crash
 * handler when none is in place and sets the news title, and the adapter is set once in onCreate.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.ListView;

import com.norvalia.LayoutIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.NewsTickerAdapter;

public class NewsTickerActivity extends BaseActivity {

    public ListView tickerList;

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(LayoutIds.reportlist);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        showTitleBar(getResources().getString(StringResourceIds.news));

        tickerList = findViewById(com.norvalia.ViewIds.list_report);

        NewsTickerAdapter adapter = new NewsTickerAdapter(this, LayoutResources.newsticker_list_item, BaseActivity.newsList);

        // Set the adapter to the ListView
       tickerList.setAdapter(adapter);
    }


}
