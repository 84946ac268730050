/*
 * Screen that shows a fixed-header table filled by OperatorCareTableAdapter. It first installs the
 * crash handler if needed and wires up the title and the back button.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;

import com.norvalia.ModuleViewIds;
import com.norvalia.tablefixheaders.TableFixHeaders;
import com.example.commonutils.CommonStrings;
import com.dradazo.CrashingReport.ExceptionHandler;

public class TollFree extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_toll_free);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(TollFree.this));
        }

        showTitleBar(getResources().getString(CommonStrings.tollfree));
        ImageView back = (ImageView) findViewById(ModuleViewIds.back);
        // Back is handled by MultiScreenClickListener with code 17.
        back.setOnClickListener(new MultiScreenClickListener(this, 17));
        TableFixHeaders view = (TableFixHeaders)   findViewById(ViewIds.geninfo);
        view.setAdapter(new OperatorCareTableAdapter(TollFree.this));
    }


}
