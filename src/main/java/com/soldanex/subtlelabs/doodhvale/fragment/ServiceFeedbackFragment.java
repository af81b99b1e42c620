/*
 * Collects two star ratings, an optional suggestion and photo file paths, then posts them all in
 * one multipart request. Photos come in through a bottom sheet. The gallery branch checks the
 * storage permission and then starts a pick intent; the camera branch checks the camera
 * permission, creates the target file first and then starts capture. Both results come back to
 * onActivityResult, which appends a file path to imageList, a list shared with the adapter, and
 * refreshes the strip. imagePath survives recreation through the saved state, so a camera result
 * can still find its file after the fragment is rebuilt.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.UploadedImageAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.model.Result;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form for a new service feedback: quality and service ratings, a suggestion and any number of
 * photos from the gallery or the camera. The photos are sent with the form as multipart parts.
 */
public class ServiceFeedbackFragment extends Fragment implements View.OnClickListener {

    /**
     * These codes tell the two startActivityForResult results apart in onActivityResult, so they
     * must stay distinct.
     */
    private static final int GALLERY_REQUEST_CODE = 123;
    private static final int CAMERA_REQUEST_CODE = 124;

    private RatingBar qualityRating;
    private RatingBar serviceRating;
    private EditText suggestionEt;
    private RecyclerView imageRv;
    private UploadedImageAdapter adapter;
    /**
     * File paths of the chosen photos. The adapter holds this same list and removes an entry when
     * its close icon is tapped.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Path of the file the camera was told to write into. It is set before capture starts and read
     * when the result arrives, and it is null until the camera has first been launched.
     */
    private String imagePath;

    /**
     * Registered as field initializers, because the Activity Result API only accepts registration
     * before the fragment is created.
     */
    private final ActivityResultLauncher<String> requestGalleryPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        // A grant continues straight into the picker, so the user does not have to tap the gallery
        // option again.
        if (isGranted) {
            openImagePicker();
        } else {
            Toast.makeText(getContext(), "Permission denied", Toast.LENGTH_SHORT).show();
        }
    });

    /**
     * Same pattern for the camera: a grant goes directly on to openCamera, and a denial only shows
     * a toast.
     */
    private final ActivityResultLauncher<String> requestCameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            openCamera();
        } else {
            Toast.makeText(getContext(), "Camera permission is required to take pictures", Toast.LENGTH_SHORT).show();
        }
    });

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera activity can outlive this fragment; onActivityResult needs the photo path.
        outState.putString("imagePath", imagePath);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_feedback, container, false);
        // savedInstanceState is non-null only when the fragment is recreated. The path is restored
        // before the views are built, so a pending camera result still matches a file.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath");
        }
        initializeViews(view);
        return view;
    }

    private void initializeViews(View view) {
        qualityRating = view.findViewById(R.id.quality_rating);
        serviceRating = view.findViewById(R.id.service_rating);
        suggestionEt = view.findViewById(R.id.suggstn_edit_txt);

        LinearLayout chooseImageLl = view.findViewById(R.id.choose_image_ll);
        chooseImageLl.setOnClickListener(this);

        Button submitBtn = view.findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(this);

        imageRv = view.findViewById(R.id.image_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Chosen photos appear in a single horizontal strip under the picker.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRv.setLayoutManager(layoutManager);
        // true shows the close icon on every photo, so a chosen photo can be dropped again.
        adapter = new UploadedImageAdapter(getActivity(), imageList, true);
        imageRv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_image_ll:
                showImageSourceSheet();
                break;
            case R.id.submit_btn:
                // Both ratings are required; the suggestion and the photos are optional.
                if (qualityRating.getRating() == 0 || serviceRating.getRating() == 0) {
                    Toast.makeText(getActivity(), "Please rate quality and service", Toast.LENGTH_LONG).show();
                } else {
                    submitServiceFeedback();
                }
                break;
        }
    }

    /**
     * Lets the user pick the photo source in the same sheet the delivery preference screen uses.
     */
    private void showImageSourceSheet() {
        // The layout is inflated without a parent because the bottom sheet supplies the container
        // through setContentView.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.door_img_layout, null);
        final Dialog dialog = new BottomSheetDialog(requireContext());
        dialog.setContentView(layout);
        dialog.setCancelable(true);

        LinearLayout galleryLl = layout.findViewById(R.id.gallery_ll);
        LinearLayout cameraLl = layout.findViewById(R.id.camera_ll);
        galleryLl.setOnClickListener(view1 -> {
            openGallery();
            dialog.dismiss();
        });
        cameraLl.setOnClickListener(view12 -> {
            // The sheet is dismissed right after the choice, even while a permission prompt is
            // pending. The launcher callback carries on from there.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA);
            } else {
                openCamera();
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    private void openGallery() {
        // From Android 13, reading images needs READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        // When the permission is missing, the picker opens only from the launcher callback, and
        // only if the user grants it.
        if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            requestGalleryPermissionLauncher.launch(permission);
        } else {
            openImagePicker();
        }
    }

    private void openImagePicker() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY_REQUEST_CODE);
    }

    /**
     * Starts the camera writing into a new file in the app's picture folder. The path is kept in
     * imagePath, because with EXTRA_OUTPUT the result intent may carry no data.
     */
    private void openCamera() {
        File photoFile;
        try {
            // Names take the form JPEG_<yyyyMMdd_HHmmss>_, then digits that createTempFile adds,
            // then .jpg, so two shots within the same second still get different files.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            photoFile = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
        } catch (IOException ex) {
            Toast.makeText(getContext(), "Error creating image file!", Toast.LENGTH_SHORT).show();
            return;
        }
        imagePath = photoFile.getAbsolutePath();
        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // throws IllegalArgumentException.
        Uri photoUri = FileProvider.getUriForFile(requireContext(), "com.soldanex.subtlelabs.doodhvale.fileprovider", photoFile);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks and captures add nothing to the list.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The URI from the picker is needed for the query. Without it, the gallery result is
        // ignored.
        if (requestCode == GALLERY_REQUEST_CODE && data != null && data.getData() != null) {
            // The upload builds a File from a path, so the path behind the content URI is read.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = requireContext().getContentResolver().query(data.getData(), filePathColumn, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Only the first row is read, since one picked URI refers to a single image. A
                    // null DATA value skips the image without telling the user.
                    String filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                    if (filePath != null) {
                        imageList.add(filePath);
                        adapter.notifyDataSetChanged();
                    }
                }
                cursor.close();
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            // The existence check also covers a path restored from saved state whose file is no
            // longer there.
            if (imagePath != null && new File(imagePath).exists()) {
                imageList.add(imagePath);
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(getContext(), "Image file not found!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends the ratings, the suggestion and every chosen photo (as "resources[]" parts). On success
     * the server message is shown and the feedback list comes back, reloading its items.
     */
    private void submitServiceFeedback() {
        // The parts are built from imageList at submit time, so photos removed through the
        // adapter's close icon are already gone. With no photos, a zero-length array is sent.
        MultipartBody.Part[] fileParts = new MultipartBody.Part[imageList.size()];
        for (int i = 0; i < imageList.size(); i++) {
            File file = new File(imageList.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            fileParts[i] = MultipartBody.Part.createFormData("resources[]", file.getName(), requestBody);
        }

        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), Util.getString(getActivity(), "user_id"));
        // Ratings are floats, so String.valueOf gives text like "4.0" for four stars or "3.5" for
        // three and a half.
        RequestBody quality = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(qualityRating.getRating()));
        RequestBody service = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(serviceRating.getRating()));
        RequestBody suggestion = RequestBody.create(MediaType.parse("text/plain"), suggestionEt.getText().toString());

        // The dialog is shown only after all the request bodies are built, so it covers just the
        // network call.
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<Result> call = apiInterface.submitServiceFeedback(userId, quality, service, suggestion, fileParts);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // The dialog is hidden before the isAdded check, so it closes even when the
                // fragment has already been detached.
                customProgress.hideProgress();
                // After detachment getActivity() would return null, so the toast and the
                // back-stack pop are skipped.
                if (!isAdded()) {
                    return;
                }
                if (response != null && response.body() != null) {
                    // "000000" is the success status. Popping the back stack leaves this form and
                    // returns to the previous screen.
                    if (response.body().getStatus().equals("000000")) {
                        Toast.makeText(getActivity(), response.body().getMeesage(), Toast.LENGTH_LONG).show();
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        // On any other status the server's message is shown in an alert, and the
                        // form keeps its inputs so the user can correct them.
                        Util.showAlert(getContext(), response.body().getMeesage());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // A network failure shows nothing to the user, and the filled form stays in place
                // for another try.
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }
}
