/*
 * Shows a full-screen consent screen that the back button cannot close, and reports when the
 * server accepts the consent. The constructor runs init, which inflates the layout, sizes two
 * images from the screen width, loads stored HTML into the WebView and wires the controls.
 * Checking the checkbox enables the button, and the button calls freeTrialPrimeConsent. That
 * method posts the stored user id through Retrofit behind a progress indicator and calls the
 * constructor's listener on the matching success code. No code in this class dismisses the dialog,
 * so closing it falls to that listener or the caller.
 */
package com.soldanex.subtlelabs.doodhvale.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.model.free_trial_prime_consent.FreeTrialPrimeConsentResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.utility.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullScreenDialog extends Dialog {

    private WebView webView;
    private Button share_btn;
    private ImageView imageView;
    private CheckBox sbcheckbox;
    private ImageView bottom_image;
    private TextView enableText;
    /**
     * Called after a successful consent response without a null check, so it must be non-null by
     * then.
     */
    private FreeTrialPrimeSuccessListeners freeTrialPrimeSuccessListeners;

    public FullScreenDialog(Context context, FreeTrialPrimeSuccessListeners freeTrialPrimeSuccessListeners) {
        super(context, R.style.full_screen_dialog);
        this.freeTrialPrimeSuccessListeners = freeTrialPrimeSuccessListeners;
        init();
    }
    public interface FreeTrialPrimeSuccessListeners {
        public void FreeTrialPrimeSuccess();
    }
    private void init() {
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.free_trial_prime_layout);
        setCancelable(false);
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // MATCH_PARENT on both sides, together with the full_screen_dialog theme, makes the window
        // cover the whole screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        webView = findViewById(R.id.web_view);
        share_btn = findViewById(R.id.share_btn);
        imageView = findViewById(R.id.imageView);
        sbcheckbox = findViewById(R.id.sbcheckbox);
        bottom_image = findViewById(R.id.bottom_image);
        enableText = findViewById(R.id.enableText);
        // JavaScript and DOM storage let the stored HTML run scripts that use localStorage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Example: a screen 1080 px wide gives 1080 × 0.87 = 939.6, which is truncated to 939 px.
        int height = (int) ((int) metrics.widthPixels * (.87));
        // The bottom image spans the full width and is half as tall, e.g. 1080 × 540. The
        // bottom-align rule only has effect when its parent is a RelativeLayout.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width, (int)(metrics.widthPixels*0.5)); 
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bottom_image.setLayoutParams(relativeParams);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
        imageView.setLayoutParams(linearParams);
        // Whatever HTML was saved earlier under "baseScreenHTML" is shown as is.
        String html = Util.getString(getContext(), "baseScreenHTML");
        webView.loadData(html, "text/html", "UTF-8");
        share_btn.setOnClickListener(view -> freeTrialPrimeConsent());
        // The button's state follows the checkbox. Until the first change, the button keeps
        // whatever state the layout gives it.
        sbcheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    share_btn.setEnabled(true);
                    share_btn.setBackground(getContext().getResources().getDrawable(R.drawable.mybutton));
                }else{
                    share_btn.setEnabled(false);
                    share_btn.setBackground(getContext().getResources().getDrawable(R.drawable.mybuttondisable));
                }
            }
        });
        // Each tap on the text flips the checkbox's enabled flag, then simulates a click so the
        // checked-change listener above can update the button.
        enableText.setOnClickListener(view -> {
            sbcheckbox.setEnabled(!sbcheckbox.isEnabled());
            sbcheckbox.performClick();
        });
    }

    private void freeTrialPrimeConsent() {
        CustomProgress customProgress = new CustomProgress().getInstance();
        // Shown before the request; both callbacks hide it, so it never outlives the call.
        customProgress.showProgress(getContext(), "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<FreeTrialPrimeConsentResponse> call = apiService.freeTrialPrimeConsent(Util.getString(getContext(), "user_id"),"free_trial_prime_consent");
        // Asynchronous. Retrofit delivers these callbacks on the Android main thread, so the
        // listener and views can be touched here.
        call.enqueue(new Callback<FreeTrialPrimeConsentResponse>() {
            @Override
            public void onResponse(Call<FreeTrialPrimeConsentResponse> call, Response<FreeTrialPrimeConsentResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null && response.body().getErrorCode() != null) {
                    // Only this exact code notifies the listener. Any other code, a null body or a
                    // null code only hides the progress and leaves the dialog open.
                    if (response.body().getErrorCode().equals("000000")) {
                        freeTrialPrimeSuccessListeners.FreeTrialPrimeSuccess();
                    }
                }
            }
            @Override
            public void onFailure(Call<FreeTrialPrimeConsentResponse> call, Throwable t) {
                customProgress.hideProgress();
                // Failures are only logged; the button stays as it was, so the user can press it
                // again.
                t.printStackTrace();
            }
        });
    }


}
