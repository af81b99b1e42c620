package com.soldanex.subtlelabs.doodhvale.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The app's single "Please wait..." dialog: a spinner with a message, built in code. All screens
 * share one dialog, so a new showProgress replaces the one showing and hideProgress closes
 * whatever shows (and does nothing when nothing does).
 */
public class CustomProgress {

    private static CustomProgress customProgress;
    private static Dialog dialog;
    private static TextView messageView;

    public CustomProgress getInstance() {
        synchronized (CustomProgress.class) {
            if (customProgress == null) {
                customProgress = new CustomProgress();
            }
            return customProgress;
        }
    }

    public void showProgress(Context context, String message, boolean cancelable) {
        // A reply that arrives after its screen closed has no context, or one that is finishing.
        if (context == null || isFinishing(context)) {
            return;
        }
        if (dialog != null && dialog.isShowing() && unwrap(dialog.getContext()) == unwrap(context)) {
            // Same screen: keep the dialog and just change its text.
            messageView.setText(message);
            dialog.setCancelable(cancelable);
            return;
        }
        hideProgress();

        int padding = dp(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar);

        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16);
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);

        Dialog newDialog = new Dialog(context);
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newDialog.setContentView(layout);
        newDialog.setCancelable(cancelable);
        newDialog.setCanceledOnTouchOutside(false);
        if (newDialog.getWindow() != null) {
            newDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog = newDialog;
        messageView = textView;
        try {
            dialog.show();
        } catch (RuntimeException e) {
            // The window went away between the check above and show().
            dialog = null;
            messageView = null;
        }
    }

    public void hideProgress() {
        Dialog current = dialog;
        dialog = null;
        messageView = null;
        if (current != null) {
            try {
                if (current.isShowing()) {
                    current.dismiss();
                }
            } catch (RuntimeException e) {
                // The activity that owned the dialog is already gone.
            }
        }
    }

    private static boolean isFinishing(Context context) {
        Context base = unwrap(context);
        return base instanceof Activity && (((Activity) base).isFinishing() || ((Activity) base).isDestroyed());
    }

    private static Context unwrap(Context context) {
        Context current = context;
        while (!(current instanceof Activity) && current instanceof ContextWrapper
                && ((ContextWrapper) current).getBaseContext() != null) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        return current;
    }

    private static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
