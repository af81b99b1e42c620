package com.soldanex.subtlelabs.doodhvale.utility;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.fragment.ReferEarnFragment;
import com.soldanex.subtlelabs.doodhvale.naz.NazNotification;
import com.soldanex.subtlelabs.doodhvale.naz.OnNotificationClosedListener;

/**
 * Bottom sheet for one queued NAZ notification: the refer-and-earn invitation shown to a new user
 * after onboarding. "Invite now" opens the refer-and-earn screen; closing the sheet in any way
 * tells the listener once, so the scheduler can show the next notification.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {

    private NazNotification nazNotification;
    private OnNotificationClosedListener onNotificationClosedListener;
    private boolean closeReported = false;

    public BottomSheetFragment(NazNotification nazNotification, OnNotificationClosedListener onNotificationClosedListener) {
        this.nazNotification = nazNotification;
        this.onNotificationClosedListener = onNotificationClosedListener;
    }

    /**
     * Used by the FragmentManager when it recreates the sheet; such a sheet has no notification
     * and closes itself.
     */
    public BottomSheetFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (nazNotification == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_layout, container, false);
        View inviteNowBtn = view.findViewById(R.id.invite_now_btn);
        ImageView closeIv = view.findViewById(R.id.close_iv);

        inviteNowBtn.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.activity_content, new ReferEarnFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            }
            dismiss();
        });
        closeIv.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // A swipe down, back, an outside tap and both buttons all end here.
        if (!closeReported && onNotificationClosedListener != null) {
            closeReported = true;
            onNotificationClosedListener.onNotificationClosed();
        }
    }
}
