/*
 * Shows and edits a user's delivery preferences: three on/off switches, a delivery slot, a written
 * instruction, a door photo and a recorded voice note. onCreateView binds the views and calls
 * getUserDeliveryPref, which fills the screen from the server. Each user edit then calls
 * updateUserDeliveryPref, which sends every current value in one multipart request and, on
 * success, reloads through getUserDeliveryPref. Photos arrive through onActivityResult and are
 * queued in the static image_list before upload. Voice notes are recorded with a MediaRecorder,
 * queued in the static audioFiles when uploaded and played back through a single MediaPlayer. The
 * static lists are shared by every instance of the class, so queued paths outlive any one
 * fragment.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MySubscriptionsFragment;
import com.soldanex.subtlelabs.doodhvale.model.get_del_pref.GetUserDeliveryPrefResponse;
import com.soldanex.subtlelabs.doodhvale.model.update_del_pref.UpdateUserDeliveryPrefResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import javax.annotation.Nonnull;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment itself is the click listener for its own views, and onClick dispatches on the view
 * id; the three switches get their own lambdas in onCreateView.
 */
public class DeliveryPreferenceFragment extends Fragment implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

    ImageView your_door_iv;
    ImageView add_update_door_iv;
    TextView door_img_text;
    ImageView ic_tick;
    LinearLayout gallery_ll;
    LinearLayout camera_ll;
    private MediaPlayer mediaPlayer;
    Switch callToggleButton;
    Switch toggleBellRing;
    Switch toggleBagHanging;
    ImageView call_img;
    ImageView bell_img;
    ImageView bag_img;
    private EditText request_quote;
    private static final int GALLERY_REQUEST_CODE = 123;
    private static final int CAMERA_REQUEST_CODE = 124;
    private static final int CAMERA_PERMISSION_CODE = 125;
    /**
     * Absolute path of the latest camera file, set by createImageFile and openCamera. It is
     * written in onSaveInstanceState and read back in onCreateView, so it is still known if the
     * fragment is re-created while the camera app is in front.
     */
    private String imagePath;
    /**
     * FileProvider content URI for the same camera file; it is passed to the camera as
     * EXTRA_OUTPUT and later shown as the preview, and it is not saved in the instance state.
     */
    private Uri photoUri;
    /**
     * Local image paths waiting to be uploaded; every update call sends all of them as
     * "resources[]" parts, and the list is cleared only after a fully successful update, so a
     * failed upload is sent again with the next update.
     */
    public static ArrayList<String> image_list = new ArrayList<>();
    /**
     * Local recording paths, added when the upload button in the voice sheet is tapped and cleared
     * only by del_voice; while it holds entries, every update sends its files as audio parts.
     */
    public static ArrayList<String> audioFiles = new ArrayList<>();
    Button record_btn;
    ImageView voice_img;
    ImageView del_voice;
    LinearLayout add_voice_ic_ll;
    LinearLayout regular_slot_ll;
    LinearLayout custom1_slot_ll;
    LinearLayout custom2_slot_ll;
    TextView voice_tv;
    ImageView voice_play_iv;
    ImageView voice_stop_iv;
    ImageView voice_info_iv;
    private MediaRecorder mediaRecorder;
    /**
     * Wall-clock millis when the current recording started; timerRunnable subtracts it from the
     * current time to show the elapsed time.
     */
    private long startTime;
    /**
     * Posts on the main looper, so timerRunnable can touch timerTextView; it is created in
     * onCreateView, before any recording can start.
     */
    private Handler handler;
    /**
     * Chooses what a tap on the record button does (start or stop), and timerRunnable stops
     * re-posting itself once this turns false.
     */
    private boolean isRecording = false;
    private TextView timerTextView;
    private static final int RECORD_AUDIO_PERMISSION_CODE = 200;
    /**
     * Holds either the local file of the last recording or the voice-note URL loaded from the
     * server; MediaPlayer accepts both. It is null when there is no voice note, which is one of
     * the two conditions for sending "delete_me".
     */
    private String audioFilePath;
    Button upload_voice_btn;
    TextView del_slot_reg_tv;
    TextView del_slot_custom1_tv;
    TextView del_slot_custom2_tv;
    TextView delivery_pref_header;
    /**
     * Mirrors the server flag; while false, updateUserDeliveryPref sends the regular slot no
     * matter what userChosenDelSlot holds.
     */
    private Boolean delSlotFeatureEnabled=false;
    /**
     * One of the three slot keys that highLightDeliverySlot matches on. It is set from the server
     * response and by taps on the slot rows.
     */
    private String userChosenDelSlot="delivery_slot_type_regular";
    /**
     * Set to true by any RESULT_OK in onActivityResult, before the request code is checked.
     */
    public Boolean imgUploaded=false;
    RelativeLayout del_pref_btns_rl;
    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment is created. A grant opens the picker at once, and a denial only shows a toast.
     */
    private final ActivityResultLauncher<String> requestGallaryPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if(isGranted) {
            openImagePicker();
        } else {
            Toast.makeText(getContext(), "Permission denied", Toast.LENGTH_SHORT).show();
        }
    });

    /**
     * Fragments need a public no-argument constructor, because the framework re-creates them with
     * it after a configuration change or process death.
     */
    public DeliveryPreferenceFragment() {}

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstState) {

        super.onActivityCreated(savedInstState);

        // getView returns the root that onCreateView built, which already exists at this point in
        // the lifecycle.
        View view = getView();

        // The root view must be focusable and focused, or the key listener below never receives
        // the back key.
        view.setFocusableInTouchMode(true);

        view.requestFocus();

        view.setOnKeyListener( new View.OnKeyListener()
        {

            @Override

            public boolean onKey( View v, int keyCode, KeyEvent event )

            {

                // Only the down event is acted on; the matching up event falls through to return
                // false.
                if( event.getAction() == KeyEvent.ACTION_DOWN )

                {

                    if( keyCode == KeyEvent.KEYCODE_BACK )

                    {
                        // Pops this fragment at once, and returning true consumes the key so the
                        // activity does not also handle back.
                        getFragmentManager().popBackStackImmediate();
                        return true;

                    }

                }

                return false;

            }

        } );
    }
    @Override
    public void onSaveInstanceState(@Nonnull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones read in onCreateView, or the camera and recording paths are
        // lost on re-creation.
        outState.putString("imagePath", imagePath);
        outState.putString("audioFilePath", audioFilePath);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_pref, container, false);
        // One player is kept for the fragment's life and reused by playAudio through reset();
        // onDestroy releases it and sets it to null.
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        callToggleButton=view.findViewById(R.id.callToggleButton);
        toggleBellRing=view.findViewById(R.id.toggleBellRing);
        toggleBagHanging=view.findViewById(R.id.toggleBagHanging);
        call_img=view.findViewById(R.id.call_img);
        bell_img=view.findViewById(R.id.bell_img);
        bag_img=view.findViewById(R.id.bag_img);
        your_door_iv=view.findViewById(R.id.your_door_iv);
        add_update_door_iv=view.findViewById(R.id.add_update_door_iv);
        door_img_text=view.findViewById(R.id.door_img_text);
        ic_tick=view.findViewById(R.id.ic_tick);
        voice_img=view.findViewById(R.id.voice_img);
        del_voice=view.findViewById(R.id.del_voice);
        voice_tv=view.findViewById(R.id.voice_tv);
        voice_play_iv=view.findViewById(R.id.voice_play_iv);
        voice_stop_iv=view.findViewById(R.id.voice_stop_iv);
        add_voice_ic_ll=view.findViewById(R.id.add_voice_ic_ll);
        request_quote=view.findViewById(R.id.request_quote);
        del_slot_reg_tv=view.findViewById(R.id.del_slot_reg_tv);
        del_slot_custom1_tv=view.findViewById(R.id.del_slot_custom1_tv);
        del_slot_custom2_tv=view.findViewById(R.id.del_slot_custom2_tv);
        regular_slot_ll=view.findViewById(R.id.regular_slot_ll);
        custom1_slot_ll=view.findViewById(R.id.custom1_slot_ll);
        custom2_slot_ll=view.findViewById(R.id.custom2_slot_ll);
        voice_info_iv=view.findViewById(R.id.voice_info_iv);
        TextView returnHomeTv = view.findViewById(R.id.return_home_tv);
        Button del_pref_custom_btn=view.findViewById(R.id.del_pref_custom_btn);
        delivery_pref_header=view.findViewById(R.id.delivery_pref_header);
        del_pref_btns_rl=view.findViewById(R.id.del_pref_btns_rl);

        // Read here rather than in onCreate because onCreateView gets the same bundle; on first
        // creation the bundle is null and both paths stay at their defaults.
        if (savedInstanceState != null) {
            // Restore imagePath and audioFilePath
            imagePath = savedInstanceState.getString("imagePath");
            audioFilePath = savedInstanceState.getString("audioFilePath");
        }
        handler = new Handler(Looper.getMainLooper());

        // Create a SpannableString with the text to be underlined
        SpannableString spannableString = new SpannableString("Return to Home Page");
        // The span runs from 0 to the full length, so the whole label is underlined; flag 0 is
        // passed as the span flags.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        returnHomeTv.setText(spannableString);

        voice_img.setOnClickListener(this);
        voice_play_iv.setOnClickListener(this);
        voice_stop_iv.setOnClickListener(this);
        del_voice.setOnClickListener(this);
        add_update_door_iv.setOnClickListener(this);
        add_voice_ic_ll.setOnClickListener(this);
        voice_info_iv.setOnClickListener(this);
        returnHomeTv.setOnClickListener(this);

        // The fetch is asynchronous, so the listeners attached below are already in place when its
        // response arrives; that is why each listener filters out programmatic changes.
        getUserDeliveryPref();

        // The instruction is saved when the field loses focus. With empty text nothing is sent
        // from here, but the field's current text, empty or not, still goes out with the next
        // update sent for any other reason.
        request_quote.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b && !request_quote.getText().toString().equals("")) {
                    updateUserDeliveryPref();
                }
            }
        });

        // isPressed is true only while the user is touching the switch, so setChecked calls made
        // from the server response do not send an update back to the server.
        callToggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(buttonView.isPressed()){
                updateUserDeliveryPref();
            }
        });
        toggleBellRing.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(buttonView.isPressed()){
                updateUserDeliveryPref();
            }
        });
        toggleBagHanging.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(buttonView.isPressed()){
                updateUserDeliveryPref();
            }
        });

        // Arguments are present only when another screen opened this one for a round trip; without
        // them the custom button row stays in its layout default state and gets no listener.
        Bundle args = getArguments();
        if (args != null) {
            String currentFragmentId = args.getString("Fragment_redirect");
            String del_pref_custom_btn_txt = args.getString("del_pref_custom_btn_txt");

            del_pref_btns_rl.setVisibility(View.VISIBLE);
            if (del_pref_custom_btn_txt != null && !del_pref_custom_btn_txt.isEmpty()) {
                del_pref_custom_btn.setText(del_pref_custom_btn_txt);
            }
            // The button gets a listener only if a target was named. An id outside the three cases
            // matches nothing, and an empty transaction is committed.
            if (currentFragmentId != null) {
                del_pref_custom_btn.setOnClickListener(v -> {
                    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    // Redirect to the correct fragment based on the argument
                    switch (currentFragmentId) {
                        case "MySubscriptionsFragment":
                            MySubscriptionsFragment mySubscriptionsFragment = new MySubscriptionsFragment();
                            fragmentTransaction.replace(R.id.activity_content, mySubscriptionsFragment);
                            break;
                        case "MySearchFragment":
                            MySearchFragment mySearchFragment = new MySearchFragment();
                            fragmentTransaction.replace(R.id.activity_content, mySearchFragment);
                            break;
                        case "MyOrderFragment":
                            MyOrderFragment myOrderFragment = new MyOrderFragment();
                            fragmentTransaction.replace(R.id.activity_content, myOrderFragment);
                            break;
                    }
                    fragmentTransaction.commit();
                });
            }
        }

        return view;
    }

    /**
     * Syncs each switch's text colour and icon with its checked state. The isAdded check comes
     * first because getResources needs an attached context.
     */
    private void checkToggleState(){
        if(!isAdded())return;
        // Toggle 1
        if (callToggleButton.isChecked()) {
            // Handle checked state
            callToggleButton.setTextColor(getResources().getColor(R.color.indicator_color));
            call_img.setImageResource(R.drawable.ic_call_fill);
        } else {
            // Handle unchecked state
            callToggleButton.setTextColor(getResources().getColor(R.color.black)); // Change to default color
            call_img.setImageResource(R.drawable.ic_call_01);
        }
        // Toggle 2
        if (toggleBellRing.isChecked()) {
            // Handle checked state
            toggleBellRing.setTextColor(getResources().getColor(R.color.indicator_color));
            bell_img.setImageResource(R.drawable.ic_bell);
        } else {
            // Handle unchecked state
            toggleBellRing.setTextColor(getResources().getColor(R.color.black)); // Change to default color
            bell_img.setImageResource(R.drawable.ic_bell_not_ring);
        }
        // Toggle 3
        if (toggleBagHanging.isChecked()) {
            // Handle checked state
            toggleBagHanging.setTextColor(getResources().getColor(R.color.indicator_color));
            bag_img.setImageResource(R.drawable.ic_bag_fill);
        } else {
            // Handle unchecked state
            toggleBagHanging.setTextColor(getResources().getColor(R.color.black)); // Change to default color
            bag_img.setImageResource(R.drawable.ic_bag);
        }
    }

    /**
     * Loads the saved preferences. It shows a non-cancelable progress dialog, sends the stored
     * user_id with action "get_preference", and fills every widget from the reply.
     */
    private void getUserDeliveryPref(){
        CustomProgress customProgress=new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(),"Please wait...",false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        String user_id = Util.getString(requireActivity(),"user_id");
        String action="get_preference";
        Call<GetUserDeliveryPrefResponse> call = apiInterface.getDeliveryPrefResponse(user_id,action);
        call.enqueue(new Callback<GetUserDeliveryPrefResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetUserDeliveryPrefResponse> call, @NonNull Response<GetUserDeliveryPrefResponse> response) {
                // The progress dialog is hidden before the attachment check, so it also goes away
                // when the fragment has been detached in the meantime.
                customProgress.hideProgress();
                // A null context means the fragment was detached while the call ran, so no view is
                // touched.
                if (getContext() == null) return;
                // The screen is filled only when both the outer reply and the nested preference
                // object report "Success" with the same status literal. In any other case nothing
                // is shown and only the null-body case is logged.
                if (response != null && response.body() != null) {
                    // Check if response body contains expected data
                    if (response.body().getMsg().equals("Success") &&
                            response.body().getStatus().equals("000000") &&
                            response.body().getUserDeliveryPreference() != null &&
                            response.body().getUserDeliveryPreference().getMsg().equals("Success")&&
                            response.body().getUserDeliveryPreference().getStatus().equals("000000")){

                        delivery_pref_header.setText(response.body().getUserDeliveryPreference().getHeader());
                        // The server sends 1 for on, and any other number counts as off; for
                        // example, callBeforeDelivery 1 checks the switch, and 0 or 2 leaves it
                        // unchecked.
                        boolean val = (response.body().getUserDeliveryPreference().getCallBeforeDelivery()) == 1;
                        callToggleButton.setChecked(val);
                        val = (response.body().getUserDeliveryPreference().getRingTheBell()) == 1;
                        toggleBellRing.setChecked(val);
                        val = (response.body().getUserDeliveryPreference().getBagHangingToDoor()) == 1;
                        toggleBagHanging.setChecked(val);
                        // Runs after all three setChecked calls, so the icons and colours reflect
                        // the loaded values.
                        checkToggleState();

                        //Update delivery slot names
                        del_slot_reg_tv.setText(response.body().getUserDeliveryPreference().getDeliverySlotTypeRegularTxt());
                        del_slot_custom1_tv.setText(response.body().getUserDeliveryPreference().getDeliverySlotTypeCustom1Txt());
                        del_slot_custom2_tv.setText(response.body().getUserDeliveryPreference().getDeliverySlotTypeCustom2Txt());

                        //Update user chosen delivery slot
                        userChosenDelSlot=response.body().getUserDeliveryPreference().getUserDeliverySlot();
                        //set Active background to user chosen delivery slot
                        highLightDeliverySlot(userChosenDelSlot);

                        //Enable or Disable custom delivery slot feature
                        if(response.body().getUserDeliveryPreference().getIsDeliverySlotFeatEnabled()==1){
                            delSlotFeatureEnabled=true;
                            enableDelSlotFeature();
                        }
                        else{
                            delSlotFeatureEnabled=false;
                        }
                        //Update User Door Image URL
                        if(response.body().getUserDeliveryPreference().getDoorImageUrl()!=null) {
                            String doorImageUrl=response.body().getUserDeliveryPreference().getDoorImageUrl();
                            if (!doorImageUrl.isEmpty()) {
                                // Glide loads the image off the main thread, with a 20000 ms
                                // timeout; the default image is shown while loading and on any
                                // error.
                                Glide.with(requireContext())
                                        .load(doorImageUrl)
                                        .placeholder(R.drawable.default_image)
                                        .error(R.drawable.default_image)
                                        .timeout(20000)
                                        .into(your_door_iv);

                                ic_tick.setVisibility(View.VISIBLE);
                                door_img_text.setText("Your Door Image");
                                // Checked again even though the context was tested above, and the
                                // text colours are set only when a context is present.
                                if(getContext()!=null) {
                                    door_img_text.setTextColor(getContext().getResources().getColor(R.color.black));
                                    door_img_text.setBackgroundColor(getContext().getResources().getColor(R.color.dashboard_background));
                                }
                                add_update_door_iv.setImageResource(R.drawable.update_pic_img);
                            } else {
                                ic_tick.setVisibility(View.GONE);
                                if(getContext()!=null) {
                                    door_img_text.setTextColor(getContext().getResources().getColor(R.color.white));
                                    door_img_text.setBackgroundColor(getContext().getResources().getColor(R.color.black));
                                }
                                add_update_door_iv.setImageResource(R.drawable.add_pic_img);
                            }
                        }

                        //Update delivery instructions
                        if(response.body().getUserDeliveryPreference().getDeliveryInstruction()!=null){
                            // A null instruction leaves whatever the field already holds.
                            request_quote.setText(response.body().getUserDeliveryPreference().getDeliveryInstruction());
                        }

                        // A stored URL becomes audioFilePath, so the play button streams it, and
                        // the next update sends "Default" instead of "delete_me" even though
                        // audioFiles is empty.
                        if (response.body().getUserDeliveryPreference().getVoiceNote() != null) {
                            String audioUrl = response.body().getUserDeliveryPreference().getVoiceNote();

                            if (audioUrl != null && !audioUrl.isEmpty()) {
                                voice_stop_iv.setVisibility(View.GONE);
                                voice_img.setVisibility(View.GONE);
                                voice_play_iv.setVisibility(View.VISIBLE);
                                del_voice.setVisibility(View.VISIBLE);
                                voice_info_iv.setVisibility(View.GONE);
                                voice_tv.setText("Your Voice Instructions");
                                audioFilePath = audioUrl;
                            } else {
                                Log.e("getUserDeliveryPref", "Voice note URL is empty.");
                            }
                        }
                        else{
                            Log.e("getUserDeliveryPref", "Voice note URL is null.");
                        }
                    }
                } else {
                    Log.e("getUserDeliveryPref", "Response or response body is null.");
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetUserDeliveryPrefResponse> call, @NonNull Throwable t) {
                // A failed load only hides the progress dialog and prints the stack trace, so the
                // widgets keep their layout defaults.
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }
    /**
     * Called each time the server reports the feature as on; setting the same listener again just
     * replaces it.
     */
    private void enableDelSlotFeature(){
        regular_slot_ll.setOnClickListener(this);
        custom1_slot_ll.setOnClickListener(this);
        custom2_slot_ll.setOnClickListener(this);
    }
    /**
     * Marks the chosen slot with enabled_bg and white text and the other two with disabled_bg and
     * dark grey. isAdded is tested first, so requireContext is reached only while attached.
     */
    private void highLightDeliverySlot(String userChosenDelSlot) {
        switch (userChosenDelSlot) {
            case "delivery_slot_type_regular":
                if(isAdded() && requireContext()!=null) {
                    regular_slot_ll.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.enabled_bg));
                    del_slot_reg_tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));

                    custom1_slot_ll.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.disabled_bg));
                    del_slot_custom1_tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_grey));

                    custom2_slot_ll.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.disabled_bg));
                    del_slot_custom2_tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_grey));
                }
                else {
                    Log.e("FragmentContext", "Fragment not attached or context is null.");
                }
                break;
            case "delivery_slot_type_custom1":
                if(isAdded() && requireContext()!=null) {
                    custom1_slot_ll.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.enabled_bg));
                    del_slot_custom1_tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));

                    regular_slot_ll.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.disabled_bg));
                    del_slot_reg_tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_grey));

                    custom2_slot_ll.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.disabled_bg));
                    del_slot_custom2_tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_grey));
                }
                else {
                    Log.e("FragmentContext", "Fragment not attached or context is null.");
                }
                break;
            case "delivery_slot_type_custom2":
                if(isAdded() && requireContext()!=null) {
                    custom2_slot_ll.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.enabled_bg));
                    del_slot_custom2_tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));

                    regular_slot_ll.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.disabled_bg));
                    del_slot_reg_tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_grey));

                    custom1_slot_ll.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.disabled_bg));
                    del_slot_custom1_tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_grey));
                }
                else {
                    Log.e("FragmentContext", "Fragment not attached or context is null.");
                }
                break;
            // An unrecognised key only logs a warning and leaves all three rows as they were
            // drawn.
            default:
                Log.w("DeliverySlotType", "Unknown delivery slot type: " + userChosenDelSlot);
                break;
        }
    }
    /**
     * Sends the full preference set in one multipart call: the three switches as "1" or "0", the
     * slot, the instruction text, the voice action, and every queued image and audio file. On
     * success it clears the image queue and reloads from the server.
     */
    private void updateUserDeliveryPref(){
        int val1 = callToggleButton.isChecked() ? 1 : 0;
        int val2 = toggleBellRing.isChecked() ? 1 : 0;
        int val3 = toggleBagHanging.isChecked() ? 1 : 0;
        String delSlot;
        // With the feature off, a slot tapped earlier or loaded from the server is ignored, and
        // the regular slot is always sent.
        if(delSlotFeatureEnabled) {
            delSlot=userChosenDelSlot;
        }
        else {
            delSlot="delivery_slot_type_regular";
        }
        // The array has exactly one entry per queued path, in queue order; with an empty queue, an
        // empty array is passed.
        MultipartBody.Part[] fileParts = new MultipartBody.Part[image_list.size()];

        for (int i = 0; i < image_list.size(); i++) {
            String path = image_list.get(i);
            if (path != null) {
                File file = new File(path);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("resources[]", file.getPath(), requestBody);
                fileParts[i] = filePart;
            }
        }

        String voiceUpdAction;
        // The voice action is "delete_me" when audioFiles is empty and audioFilePath holds no
        // voice note, and "Default" otherwise.
        if (audioFiles.size() == 0 && audioFilePath == null) {
            // For example, after del_voice sets audioFilePath to null and clears audioFiles, this
            // branch is taken; after a recording or a server URL is present, the else branch sends
            // "Default".
            voiceUpdAction="delete_me";
        }
        else{
            voiceUpdAction="Default";
        }

        MultipartBody.Part[] fileParts1 = new MultipartBody.Part[audioFiles.size()];
        for (int i = 0; i < audioFiles.size(); i++) {
            String path = audioFiles.get(i);
            if (path != null) {
                File file = new File(path);
                RequestBody requestBody = RequestBody.create(MediaType.parse("audio/*"), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("resources[]", file.getPath(), requestBody);
                fileParts1[i] = filePart;
            }
        }

        // requireNonNull throws before any request is built if no user_id has been stored.
        RequestBody user_id =RequestBody.create(MediaType.parse("text/plain"), Objects.requireNonNull(Util.getString(requireActivity(), "user_id")));
        RequestBody action = RequestBody.create(MediaType.parse("text/plain"), "set_preference");
        RequestBody user_del_slot = RequestBody.create(MediaType.parse("text/plain"),delSlot);
        RequestBody callBeforeDel = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(val1));
        RequestBody ringTheBell = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(val2));
        RequestBody bagHangingToDoor = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(val3));
        // The instruction is always sent, so an empty field sends empty text.
        RequestBody delInstruction = RequestBody.create(MediaType.parse("text/plain"), request_quote.getText().toString());
        RequestBody voiceUpdtAction = RequestBody.create(MediaType.parse("text/plain"), voiceUpdAction);

        CustomProgress customProgress=new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(),"Please wait...",false);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Arguments are passed by position to the ApiInterface method, with the audio parts ahead
        // of the image parts; the order must match that method's parameters.
        Call<UpdateUserDeliveryPrefResponse> call = apiInterface.updateDeliveryPrefResponse(user_id,action,user_del_slot,callBeforeDel,ringTheBell,bagHangingToDoor,delInstruction,fileParts1,fileParts,voiceUpdtAction);
        call.enqueue(new Callback<UpdateUserDeliveryPrefResponse>() {
            @Override
            public void onResponse(@NonNull Call<UpdateUserDeliveryPrefResponse> call, @NonNull Response<UpdateUserDeliveryPrefResponse> response) {
                customProgress.hideProgress();
                // The reply may arrive after the user has left, so views are touched only while
                // attached to a live activity. The progress dialog is hidden in every case.
                if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                    // Fragment is attached to an activity, proceed with UI updates
                    if (response != null && response.body() != null) {
                        if (response.body().getMsg().equals("Success") &&
                                response.body().getStatus().equals("000000") &&
                                response.body().getResponseSetUserDeliveryPreference() != null &&
                                response.body().getResponseSetUserDeliveryPreference().getMsg().equals("Success") &&
                                response.body().getResponseSetUserDeliveryPreference().getStatus().equals("000000")) {
                            // Only images are dequeued on success. audioFiles is left as is, so
                            // its files go with every later update until del_voice clears it.
                            image_list.clear();
                         if(isAdded()) {
                             checkToggleState();
                             // Reloading shows what the server now holds, such as the new door
                             // image URL, instead of the local preview.
                             getUserDeliveryPref();
                         }
                        }
                    }
                } else {
                    Log.e("DELIVERY", "fragment not attached");
                }
            }

            @Override
            public void onFailure(Call<UpdateUserDeliveryPrefResponse> call, Throwable t) {
                // On failure the image queue is kept, so the same photo goes out again with the
                // next update.
                customProgress.hideProgress();
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Could not save preferences", Toast.LENGTH_SHORT).show();
                }
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Uses the same isPressed filter as the switch lambdas, so only user-driven changes reach
        // the server.
        if (compoundButton.isPressed()) {
            updateUserDeliveryPref();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens a bottom sheet offering gallery or camera as the source of the door photo.
            case R.id.add_update_door_iv: {
                LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.door_img_layout, null);

                final Dialog dialog = new BottomSheetDialog(requireContext());
                dialog.setContentView(layout);
                dialog.setCancelable(true);

                gallery_ll = layout.findViewById(R.id.gallery_ll);
                camera_ll = layout.findViewById(R.id.camera_ll);

                // The sheet is closed right after the gallery flow starts; the permission prompt
                // or picker appears on top of this fragment.
                gallery_ll.setOnClickListener(view1 -> {
                    openGallery();
                    dialog.dismiss();
                });
                camera_ll.setOnClickListener(view12 -> {
                    try {
                        // Without camera permission the request goes out and
                        // onRequestPermissionsResult opens the camera after a grant. The sheet is
                        // dismissed in both branches, and exceptions are only printed.
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
                        } else {
                            // openCamera returns the path of the file the camera will write to, or
                            // "" when no file could be made and no camera was started.
                            imagePath = openCamera();
                        }

                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                DisplayMetrics metrics = new DisplayMetrics();
                Activity activity = requireActivity();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The sheet's window is pinned to the bottom edge before it is shown.
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.show();
                break;
            }
            // The row is highlighted at once for feedback and then sent; the reload after a
            // successful update draws the highlight again from the server's value.
            case R.id.regular_slot_ll:
                userChosenDelSlot="delivery_slot_type_regular";
                highLightDeliverySlot("delivery_slot_type_regular");
                updateUserDeliveryPref();
                break;
            case R.id.custom1_slot_ll:
                userChosenDelSlot="delivery_slot_type_custom1";
                highLightDeliverySlot("delivery_slot_type_custom1");
                updateUserDeliveryPref();
                break;
            case R.id.custom2_slot_ll:
                userChosenDelSlot="delivery_slot_type_custom2";
                highLightDeliverySlot("delivery_slot_type_custom2");
                updateUserDeliveryPref();
                break;
            // Unlike the custom button, this adds the transaction to the back stack, so back
            // returns to this screen.
            case R.id.return_home_tv: {
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                MilkManageFragment milkManageFragment = new MilkManageFragment();
                fragmentTransaction.replace(R.id.activity_content, milkManageFragment);
                fragmentTransaction.addToBackStack(null); // Add to back stack
                fragmentTransaction.commit();
                break;
            }
            case R.id.voice_img: {
                LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.voice_inst_layout, null);

                final Dialog dialog = new BottomSheetDialog(requireContext());
                dialog.setContentView(layout);
                dialog.setCancelable(true);

                // record_btn and timerTextView are found through the dialog and the upload button
                // through the layout; after setContentView both look in the same view tree.
                record_btn = dialog.findViewById(R.id.record_btn);
                timerTextView = dialog.findViewById(R.id.timer_text_view);
                upload_voice_btn = layout.findViewById(R.id.upload_voice_btn);

                // On the first tap without permission, only the request is made, and a grant
                // starts recording from onRequestPermissionsResult. Later taps alternate between
                // start and stop based on isRecording.
                record_btn.setOnClickListener(view13 -> {
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_PERMISSION_CODE);
                    } else {
                        // Start recording
                        if (isRecording) {
                            stopRecording();
                        } else {
                            startRecording();
                        }
                    }
                });
                // Shown only after a stop that captured audio. It switches the card to the
                // saved-voice state, queues the recording's path and sends the update at once.
                upload_voice_btn.setOnClickListener(view14 -> {
                            dialog.dismiss();
                            voice_stop_iv.setVisibility(View.GONE);
                            voice_img.setVisibility(View.GONE);
                            voice_play_iv.setVisibility(View.VISIBLE);
                            del_voice.setVisibility(View.VISIBLE);
                            voice_info_iv.setVisibility(View.GONE);
                            voice_tv.setText("Your Voice Instructions");
                            audioFiles.add(audioFilePath);
                            updateUserDeliveryPref();
                });
                dialog.show();
                break;
            }
            // Swaps to the stop icon before playback starts; audioFilePath can be a local
            // recording or a server URL.
            case R.id.voice_play_iv:
                voice_play_iv.setVisibility(View.GONE);
                voice_stop_iv.setVisibility(View.VISIBLE);
                voice_img.setVisibility(View.GONE);
                del_voice.setVisibility(View.VISIBLE);
                voice_info_iv.setVisibility(View.GONE);
                if (audioFilePath != null) {
                    playAudio(audioFilePath);
                } else {
                    Log.e("Audio", "Audio file path is null");
                }
                break;

            // Stops playback and empties both the recording path and the queue, so the update sent
            // here carries "delete_me" and no audio parts.
            case R.id.del_voice:
                stopAudio();
                voice_img.setVisibility(View.VISIBLE);
                voice_play_iv.setVisibility(View.GONE);
                voice_stop_iv.setVisibility(View.GONE);
                del_voice.setVisibility(View.GONE);
                voice_info_iv.setVisibility(View.VISIBLE);
                voice_tv.setText("Add Voice Instructions");
                audioFilePath = null;
                audioFiles.clear();
                updateUserDeliveryPref();
                break;
            // Only stops playback and restores the play icon; the voice note itself is kept.
            case R.id.voice_stop_iv:
                voice_stop_iv.setVisibility(View.GONE);
                voice_play_iv.setVisibility(View.VISIBLE);
                del_voice.setVisibility(View.VISIBLE);
                voice_info_iv.setVisibility(View.GONE);
                voice_img.setVisibility(View.GONE);
                stopAudio();
                break;
            case R.id.voice_info_iv:
                // getContext is used for the builder, and requireContext for the icon.
                new AlertDialog.Builder(getContext())
                        .setTitle("Information")
                        .setMessage("Set voice instructions for delivery partner.")
                        .setPositiveButton("OK", (dialog2, which) -> dialog2.dismiss())
                        .setIcon(requireContext().getResources().getDrawable(R.drawable.ic_info))
                        .show();
                break;
        }
    }
    /**
     * Plays a local path or a remote URL through the shared player. reset() puts the player back
     * to idle, so a new source can be set even after an earlier playback.
     */
    private void playAudio(String audioUrl) {
        if (audioUrl != null && !audioUrl.isEmpty()) {
            try {
                mediaPlayer.reset(); // Reset the player before setting a new data source
                mediaPlayer.setDataSource(audioUrl);
                // prepareAsync() returns at once and playback starts when the source is ready.
                // For a URL this includes fetching it.
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.prepareAsync(); // Asynchronously prepare the player

                // Handle when audio playback completes
                mediaPlayer.setOnCompletionListener(mp -> {
                    voice_stop_iv.setVisibility(View.GONE);
                    voice_play_iv.setVisibility(View.VISIBLE);
                });

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("playAudio", "Audio file path is null or empty");
        }
    }

    private void stopAudio() {
        // Stops a player that is playing. reset() also drops a source still being prepared, so it
        // does not start playing after the stop.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }
    /**
     * Releases the native player and recorder. Clearing isRecording also makes any pending
     * timerRunnable return without re-posting itself.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        isRecording = false;
    }

    /**
     * Creates an app-private file, wraps it in a FileProvider URI and starts the camera with it as
     * the output; the result comes back to onActivityResult under CAMERA_REQUEST_CODE.
     */
    private String openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // This extra asks the camera app to finish after one picture instead of staying open.
        takePictureIntent.putExtra(MediaStore.EXTRA_FINISH_ON_COMPLETION, true);

        PackageManager packageManager = requireActivity().getPackageManager();

        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            Toast.makeText(getContext(), "Error creating image file!", Toast.LENGTH_SHORT).show();
            return "";
        }

        if (photoFile != null) {
            imagePath = photoFile.getAbsolutePath();
            // The authority string must match a FileProvider declared in the manifest, or
            // getUriForFile throws IllegalArgumentException.
            photoUri = FileProvider.getUriForFile(requireContext(), "com.soldanex.subtlelabs.doodhvale.fileprovider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
            return imagePath;
        } else {
            Toast.makeText(getContext(), "Error creating image file!", Toast.LENGTH_SHORT).show();
            return "";
        }
    }
    /**
     * Makes a uniquely named empty file; createTempFile adds random characters between the prefix
     * and ".jpg". If getExternalFilesDir returns null, createTempFile falls back to the system
     * temp directory.
     */
    private File createImageFile() throws IOException {
        // The pattern yyyyMMdd_HHmmss uses the default locale and time zone; the random part from
        // createTempFile keeps two files made in the same second apart.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);

        if (imageFile == null || !imageFile.exists()) {
            throw new IOException("Failed to create image file");
        }

        imagePath = imageFile.getAbsolutePath();
        return imageFile;
    }
    /**
     * Android 13 (API 33) replaced READ_EXTERNAL_STORAGE with READ_MEDIA_IMAGES for images, so the
     * permission asked for depends on the running SDK level; both paths use the same launcher.
     */
    private void openGallery(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 or higher
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                requestGallaryPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                // Permission is already granted, open the image picker
                openImagePicker();
            }
        } else {
            // For Android versions below 13
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestGallaryPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                // Permission is already granted, open the image picker
                openImagePicker();
            }
        }
    }
    /**
     * ACTION_PICK on the images collection returns a MediaStore content URI, which
     * onActivityResult turns into a file path.
     */
    private void openImagePicker() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY_REQUEST_CODE);
    }

    /**
     * Handles both photo sources. Any RESULT_OK first shows the tick and sets imgUploaded, then
     * the request code chooses how the image's file path is found before it is queued and
     * uploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            imgUploaded=true;
            ic_tick.setVisibility(View.VISIBLE);
            if (requestCode == GALLERY_REQUEST_CODE && data != null) {
                Uri selectedImageUri = data.getData();
                if (selectedImageUri != null) {
                    // The DATA column of MediaStore holds the file path, which the upload needs as
                    // a File. If the cursor has no row, nothing is queued or uploaded.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = requireContext().getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // The cursor is closed as soon as the path is read; the preview is then
                        // set from the content URI and the path is queued and sent.
                        String filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                        cursor.close();
                        image_list.add(filePath);
                        your_door_iv.setImageURI(selectedImageUri);
                        add_update_door_iv.setImageResource(R.drawable.update_pic_img);
                        updateUserDeliveryPref();
                    } else if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (requestCode == CAMERA_REQUEST_CODE) {
                // imagePath was set by openCamera, or restored from the saved state if the
                // fragment was re-created while the camera was open.
                if (imagePath != null) {
                    File imgFile = new File(imagePath);
                    if (imgFile.exists()) {
                        // Must run before the path is queued and uploaded. decodeFile rewrites the
                        // file in place, so the upload sends the scaled and upright bytes.
                        decodeFile(imgFile);
                        your_door_iv.setImageURI(photoUri);
                        add_update_door_iv.setImageResource(R.drawable.update_pic_img);
                        image_list.add(imagePath);
                        updateUserDeliveryPref();
                    } else {
                        Toast.makeText(getContext(), "Image file not found!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Image path is null", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Shrinks the photo so its longer side is at most 730 px, turns it upright and writes it back
     * over the same file.
     */
    private Bitmap decodeFile(File f) {
        // b stays null if the second decode fails, and the write-back step uses it.
        Bitmap b = null;
        int IMAGE_MAX_SIZE = 730;
        int scale = 1;
        BitmapFactory.Options o = new BitmapFactory.Options();
        // First pass: with inJustDecodeBounds set, only the width and height are read, so no pixel
        // memory is used.
        o.inJustDecodeBounds = true;
        FileInputStream fis;

        try {
            fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Picks the smallest power of two that brings the longer side to 730 or below. For
        // example, for 3000x4000, 730/4000 = 0.1825, log base 0.5 of that is about 2.45, ceil
        // gives 3 and the scale is 8, so the result is 375x500; for 1000x700 the scale is 2.
        if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
            scale = (int) Math.pow(2, (int) Math.ceil(Math.log(IMAGE_MAX_SIZE / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
        }

        BitmapFactory.Options o2 = new BitmapFactory.Options();
        // The second pass decodes the pixels, subsampled by that factor; at most sizes a scale of
        // 1 keeps full resolution.
        o2.inSampleSize = scale;
        try {
            fis = new FileInputStream(f);
            Bitmap b2 = BitmapFactory.decodeStream(fis, null, o2);

            Matrix matrix = new Matrix();
            // Turned by the orientation the camera recorded, so the saved image stands upright.
            matrix.postRotate(new ExifInterface(f.getPath()).getRotationDegrees());
            // With filter set to true, the rotated bitmap is smoothed; the matrix holds only the
            // EXIF rotation, so width and height swap for 90 and 270 degrees.
            b = Bitmap.createBitmap(b2, 0, 0, b2.getWidth(), b2.getHeight(), matrix, true);

            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream out;
        try {
            out = new FileOutputStream(f);
            // The bitmap is written as PNG over the original file, even though its name ends in
            // .jpg; the quality value has no effect on PNG output.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return b;
    }

    /**
     * Gets the results of the two ActivityCompat.requestPermissions calls; gallery permission goes
     * through the launcher instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // openCamera sets imagePath itself, so its return value is not needed here.
                openCamera();
            } else {
                Toast.makeText(requireContext(), "Camera permission is required to take pictures", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == RECORD_AUDIO_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant starts recording straight away, without another tap on the record
                // button.
                startRecording();
            } else {
                Toast.makeText(requireContext(), "Audio recording permission is required", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void startRecording() {
        // Each recording gets a new file in the app's music directory, named by the current
        // millis, so earlier recordings are not overwritten.
        audioFilePath = requireContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + System.currentTimeMillis() + "_audio.3gp";
        mediaRecorder = new MediaRecorder();
        // MediaRecorder must be set up in this order: source, then output format, then encoder and
        // output file, then prepare and start; any other order throws IllegalStateException.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(audioFilePath);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            startTime = System.currentTimeMillis();
            isRecording = true;
            // The first timer tick is posted at once, and each tick re-posts itself one second
            // later.
            handler.post(timerRunnable);

            // Update button text or perform any additional UI updates
            record_btn.setText("Stop Recording");

        } catch (IOException e) {
            // If prepare or start fails, the recorder is released and isRecording stays false, so
            // the next tap tries to start again.
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
    private void stopRecording() {
        boolean recorded = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no audio was captured; that file is not offered for upload.
            e.printStackTrace();
            recorded = false;
        }
        // The recorder is released whether or not stop succeeded, so a fresh one is made for the
        // next recording.
        mediaRecorder.release();
        mediaRecorder = null;

        isRecording = false;
        // Cancels the pending tick and resets the display to zero.
        handler.removeCallbacks(timerRunnable);
        timerTextView.setText("00:00:00");
        if (!recorded) {
            record_btn.setText("Start Recording");
            return;
        }

        // Hide the record button
        record_btn.setVisibility(View.GONE);

        // Show the upload voice button
        upload_voice_btn.setVisibility(View.VISIBLE);
    }
    /**
     * Formats the elapsed time as hours, minutes and seconds. For example, 3,725,000 ms gives 3725
     * s, so seconds = 5, minutes = 62 % 60 = 2 and hours = 1, which shows "01:02:05".
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRecording) {
                long elapsedMillis = System.currentTimeMillis() - startTime;
                int seconds = (int) (elapsedMillis / 1000) % 60;
                int minutes = (int) (elapsedMillis / (1000 * 60)) % 60;
                int hours = (int) (elapsedMillis / (1000 * 60 * 60));
                timerTextView.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));
                // Re-posts itself every 1000 ms only while isRecording is true; stopRecording and
                // onDestroy end the loop.
                handler.postDelayed(this, 1000);
            }
        }
    };
}
