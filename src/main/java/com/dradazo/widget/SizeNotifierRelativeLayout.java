/*
 * RelativeLayout that, after every layout pass, works out how much of the root view the visible
 * window frame leaves uncovered and passes that to an optional delegate as a keyboard height; with
 * no delegate set, nothing is computed.
 */
package com.dradazo.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.dradazo.DisplayMetricsHolder;

import java.lang.reflect.Field;

public class SizeNotifierRelativeLayout extends RelativeLayout {
    /**
     * A single rect is reused on every layout pass to hold the visible display frame.
     */
    private final Rect rect = new Rect();
    public SizeNotifierRelativeLayoutDelegate delegate;

    public interface SizeNotifierRelativeLayoutDelegate {
        void onSizeChanged(int keyboardHeight);
    }

    public SizeNotifierRelativeLayout(Context context) {
        super(context);
    }

    public SizeNotifierRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeNotifierRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (delegate != null) {
            View rootView = this.getRootView();
            int usableViewHeight = rootView.getHeight() - DisplayMetricsHolder.screenWidth;
            {
                // The bottom stable inset is read by reflection from the root view's hidden attach
                // info; any failure is printed and sent to Crashlytics, and the height then keeps
                // no inset deduction.
                try {
                    Field attachInfoField = View.class.getDeclaredField("mAttachInfo");
                    attachInfoField.setAccessible(true);
                    Object attachInfo = attachInfoField.get(rootView);
                    if (attachInfo != null) {
                        Field stableInsetsField = attachInfo.getClass().getDeclaredField("mStableInsets");
                        stableInsetsField.setAccessible(true);
                        Rect insets = (Rect) stableInsetsField.get(attachInfo);
                        usableViewHeight -= insets.bottom;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            }
            this.getWindowVisibleDisplayFrame(rect);
            // For example, a usable height of 1800 with a visible frame from 0 to 1100 gives 700;
            // a frame taller than the usable height gives a negative value.
            int keyboardHeight = usableViewHeight - (rect.bottom - rect.top);
            delegate.onSizeChanged(keyboardHeight);
        }
    }
}
