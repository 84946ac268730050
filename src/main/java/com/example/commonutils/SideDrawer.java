/*
 * Builds a start-side drawer entirely in code. A full-screen FrameLayout, hidden at first, holds a
 * scrim with a white panel on top of it; the panel is sized to a fraction of the display width and
 * parked off-screen by its own width. addMenuItem and addDivider append rows, in call order, to a
 * vertical layout inside the panel's scroll view. close() acts only while the drawer is marked
 * open and allowed to open. It then clears the open flag, tells each StateListener, and animates
 * the panel from its current position back off-screen with SlideInUpdateListener, with
 * DrawerHideListener attached to the same animator.
 */
package com.example.commonutils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.norvalia.BasePage;
import com.norvalia.ClickHandler;
import com.norvalia.PageRef;

import java.util.ArrayList;
import java.util.Iterator;

public final class SideDrawer {
    /**
     * Fraction of the display width given to the panel. On a display 1080 px wide the panel gets
     * (int)(1080 * 0.78) = (int)842.4 = 842 px, since the cast truncates.
     */
    private final float DRAWER_WIDTH_RATIO = 0.78f;
    /**
     * Milliseconds passed to ValueAnimator.setDuration, so the close slide lasts 280 ms.
     */
    public final long ANIMATION_DURATION = 280;
    public boolean canOpen = true;
    /**
     * close() does nothing unless both this and canOpen are true.
     */
    public boolean isOpen = false;
    public boolean attached;
    public int drawerWidth = 0;
    /**
     * Notified in list order, with false, at the moment close() starts its animation rather than
     * when the animation ends.
     */
    public final ArrayList<StateListener> listeners = new ArrayList<>();
    public LinearLayout keyUpTime;
    public final BasePage activity;
    public final Context context;
    public final int gravity;
    public final ViewGroup rootView;
    public final FrameLayout drawerLayout;
    public final View scrim;
    public final LinearLayout itemsLayout;
    public final LinearLayout drawerPanel;
    public final LinearLayout headerContainer;
    public LinearLayout headerView;

    public SideDrawer(BasePage basePage) {
        this.activity = basePage;
        this.context = basePage;
        this.gravity = Gravity.START;
        this.rootView = (ViewGroup) this.activity.findViewById(android.R.id.content);
        this.drawerLayout = new FrameLayout(this.activity);
        this.drawerLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // The overlay starts GONE, so it neither draws nor takes touches over the activity until
        // it is made visible.
        this.drawerLayout.setVisibility(View.GONE);
        this.scrim = new View(this.activity);
        this.scrim.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        this.scrim.setBackgroundColor(-1728053248);
        // The scrim starts fully transparent; the update listeners drive its alpha as the panel
        // moves.
        this.scrim.setAlpha(0.0f);
        this.scrim.setOnClickListener(new ClickHandler(this, 9));
        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        this.drawerWidth = (int) (displayMetrics.widthPixels * this.DRAWER_WIDTH_RATIO);
        ScrollView scrollView = new ScrollView(this.activity);
        // fillViewport stretches itemsLayout to at least the scroll view's height even when there
        // are only a few items.
        scrollView.setFillViewport(true);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.itemsLayout = new LinearLayout(this.activity);
        this.itemsLayout.setOrientation(LinearLayout.VERTICAL);
        this.drawerPanel = new LinearLayout(this.activity);
        this.drawerPanel.setOrientation(LinearLayout.VERTICAL);
        // Refers to the same LinearLayout as drawerPanel, not to a separate container, so anything
        // added through it lands in the panel next to the scroll view.
        this.headerContainer = this.drawerPanel;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.drawerWidth, -1);
        layoutParams.gravity = Gravity.START;
        this.drawerPanel.setLayoutParams(layoutParams);
        GradientDrawable background = new GradientDrawable();
        // -1 equals Color.WHITE, so the panel is opaque white.
        background.setColor(-1);
        this.drawerPanel.setBackground(background);
        this.drawerPanel.setElevation(dp(8));
        // A negative offset equal to the panel width puts the whole panel just past the start
        // edge; with an 842 px panel it sits at -842.
        this.drawerPanel.setTranslationX(-this.drawerWidth);
        // Because the panel is clickable, taps inside it are consumed there and do not fall
        // through to the scrim underneath. TouchDispatcher type 0 returns false, so it leaves that
        // normal handling in place.
        this.drawerPanel.setClickable(true);
        this.drawerPanel.setOnTouchListener(new TouchDispatcher(0));
        scrollView.addView(this.itemsLayout);
        // A height of 0 with weight 1 makes the scroll view take all vertical space in the panel
        // that other children leave free.
        this.drawerPanel.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        // The scrim is added before the panel, so the panel draws above it and receives touches
        // first.
        this.drawerLayout.addView(this.scrim);
        this.drawerLayout.addView(this.drawerPanel);
    }

    /**
     * Appends a 1 dp grey line with 8 dp above and below it, placed after whatever rows were added
     * before this call.
     */
    public final void addDivider() {
        View divider = new View(this.activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, dp(1));
        layoutParams.topMargin = dp(8);
        layoutParams.bottomMargin = dp(8);
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundColor(Color.parseColor("#E0E0E0"));
        this.itemsLayout.addView(divider);
    }

    public final void addMenuItem(int iconRes, String title, PageRef pageRef) {
        Context context = this.activity;
        // Icon tint and text color are both read from the same resource, so they always match.
        int color = context.getColor(ColorRes.colorPrimaryApp);
        int textColor = context.getColor(ColorRes.colorPrimaryApp);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setClickable(true);
        linearLayout.setFocusable(true);
        linearLayout.setPadding(dp(20), dp(16), dp(20), dp(16));
        ColorDrawable colorDrawable = new ColorDrawable(-1);
        // The white ColorDrawable is the content drawn under the ripple. With no mask, the ripple
        // is bounded by that content, which fills the row.
        linearLayout.setBackground(new RippleDrawable(ColorStateList.valueOf(Color.parseColor("#1F000000")), null, colorDrawable));
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(iconRes);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(dp(24), dp(24)));
        imageView.setColorFilter(color);
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTextSize(15.0f);
        textView.setTypeface(ResourcesCompat.getFont(context, FontRes.poppins_semi_bold));
        textView.setTextColor(textColor);
        // Width 0 with weight 1 lets the title take all row width left after the 24 dp icon and
        // the 20 dp start margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
        layoutParams.setMarginStart(dp(20));
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(imageView);
        linearLayout.addView(textView);
        linearLayout.setOnClickListener(new ClickHandler(pageRef, 10));
        this.itemsLayout.addView(linearLayout);
    }

    public final void close() {
        Iterator it;
        ValueAnimator animator;
        // Returns early when the drawer is already closed or when opening is disabled, so repeated
        // calls start no second animation.
        if (!this.isOpen || !this.canOpen) {
            return;
        }
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(this.ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        // The slide starts from the panel's current offset rather than from 0, so a close during
        // an unfinished open continues from where the panel is. For example, with a 842 px panel
        // at -200 px, the slide goes from -200 to -842.
        float translationX = this.drawerPanel.getTranslationX();
        int width = this.drawerWidth;
        int panelGravity = this.gravity;
        // The target is -width for START gravity and +width otherwise. The constructor always sets
        // START, so here the target is -drawerWidth.
        animator.addUpdateListener(new SlideInUpdateListener(this, translationX, panelGravity == Gravity.START ? -width : width));
        animator.addListener(new DrawerHideListener(this));
        animator.start();
        // isOpen is cleared as soon as the animation starts, so a second close() during the 280 ms
        // slide stops at the guard above.
        this.isOpen = false;
        it = this.listeners.iterator();
        while (it.hasNext()) {
            ((StateListener) it.next()).onDrawerStateChanged(false);
        }
    }

    /**
     * Told when the drawer starts opening (true) or closing (false).
     */
    public interface StateListener {
        void onDrawerStateChanged(boolean open);
    }

    /**
     * Converts dp to pixels by multiplying by the display density and truncating. With density
     * 2.625, dp(8) = (int)21.0 = 21 and dp(1) = (int)2.625 = 2.
     */
    public final int dp(int i) {
        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        return (int) (i * density);
    }
}
