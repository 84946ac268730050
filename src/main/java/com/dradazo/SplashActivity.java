/*
 * Splash screen that initialises Firebase and plays grow animations on two layouts. After a 2000
 * ms delay it runs MainThreadTask with code 3.
 */
package com.dradazo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.example.commonutils.CommonAnims;
import com.google.firebase.FirebaseApp;

public class SplashActivity extends Activity {
    public LinearLayout lin_lay1,lin_lay2;
    public Animation bottom_to_top,top_to_bottom;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.splash);
        FirebaseApp.initializeApp(this);
        lin_lay1 = (LinearLayout) findViewById(ViewIds.lin_lay);
        lin_lay2 = (LinearLayout) findViewById(ViewIds.lin_lay2);
        bottom_to_top = AnimationUtils.loadAnimation(this, CommonAnims.grow_from_bottom);
        top_to_bottom = AnimationUtils.loadAnimation(this, CommonAnims.grow_from_top);
        lin_lay1.setAnimation(bottom_to_top);
        lin_lay2.setAnimation(top_to_bottom);
        // The no-argument Handler binds to the looper of the thread running onCreate, which is the
        // UI thread, so the task runs there two seconds later.
        new Handler().postDelayed(new MainThreadTask(this,3),2000);
    }
}
