package com.soldanex.subtlelabs.doodhvale.utility;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.payu.ui.R;

public class Helper {
    protected void showSnackbar(String msg, CoordinatorLayout coordinatorLayout) {
        // The snackbar shows black text on white, anchored at the top.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_LONG).setActionTextColor(Color.BLACK);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(Color.WHITE);
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.BLACK);
        // This cast requires the snackbar's parent to be a CoordinatorLayout.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackBarView.getLayoutParams();
        params.gravity = Gravity.TOP;
        snackBarView.setLayoutParams(params);
        snackbar.show();
    }

    /**
     * Round to certain number of decimals
     *
     * @param value  the value to round
     * @param places number of decimal places, must not be negative
     * @return the rounded value
     */
    protected double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();
        // Math.round rounds half up. For example, round(1.256, 2) gives 125.6, then 126, then
        // 1.26.
        double multiplier = (long) Math.pow(10, places);
        return Math.round(value * multiplier) / multiplier;
    }
}
