// Stands in for an Android stepper library's StepperNavigationView (com.norririx.android.stepper): numbered steps read from the layout's app:menu, kept in step with a NavController.
package com.norririx.android.stepper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StepperNavigationView extends LinearLayout {

    /** The step state: which step is current. */
    public static class Stepper {
        int currentStep;

        public int getCurrentStep() {
            return currentStep;
        }
    }

    public final Stepper c = new Stepper();
    /** Goes to the step of the given index. */
    public final Function1<Integer, Unit> d = new Function1<Integer, Unit>() {
        @Override
        public Unit invoke(Integer step) {
            goToStep(step);
            return Unit.INSTANCE;
        }
    };
    private final Menu menu;
    private NavController navController;

    public StepperNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = attrs == null ? 0
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        for (int i = 0; i < menu.size(); i++) {
            TextView tab = new TextView(context);
            tab.setText((i + 1) + ". " + menu.getItem(i).getTitle());
            tab.setPadding(16, 8, 16, 8);
            addView(tab);
        }
        showStep(0);
    }

    public int getCurrentStep() {
        return c.currentStep;
    }

    public void setupWithNavController(NavController controller) {
        navController = controller;
        controller.addOnDestinationChangedListener((nav, destination, arguments) -> {
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).getItemId() == destination.getId()) {
                    showStep(i);
                }
            }
        });
    }

    private void goToStep(int step) {
        if (step < 0 || step >= menu.size()) {
            return;
        }
        int destination = menu.getItem(step).getItemId();
        if (navController == null) {
            showStep(step);
        } else if (!navController.popBackStack(destination, false)) {
            navController.navigate(destination);
        }
    }

    private void showStep(int step) {
        c.currentStep = step;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == step);
            getChildAt(i).setAlpha(i == step ? 1f : 0.5f);
        }
    }
}
