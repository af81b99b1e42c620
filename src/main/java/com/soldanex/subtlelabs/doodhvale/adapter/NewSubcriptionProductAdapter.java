/*
 * Shows a product list in a RecyclerView where each row's name, prices, image overlay, offer tag
 * and two action buttons are styled from per-product fields. The first button opens a subscription
 * fragment, and the second puts one unit in the cart, with a plus/minus counter then reporting
 * each change to the owning NewSubscriptionFragment through addUpdateCart. Guest users get a
 * sign-up bottom sheet instead of either action, and "NOTIFY ME" products open a confirmation
 * sheet that sends a Retrofit request. Rows render from arrayList, while ItemFilter searches the
 * full itemList and publishes its matches back into arrayList.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;
import com.soldanex.subtlelabs.doodhvale.fragment.AddSubscriptionFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.EditSubscriptionFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.NewSubscriptionFragment;
import com.soldanex.subtlelabs.doodhvale.model.NotifyMeApiResponse;
import com.soldanex.subtlelabs.doodhvale.model.ProductList;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both list fields start as the same list object, so until a filter publishes, rendering and
 * searching read identical data.
 */
public class NewSubcriptionProductAdapter extends RecyclerView.Adapter<NewSubcriptionProductAdapter.MyViewHolder> {

    /**
     * Always prints two decimals and at least one integer digit: 5 becomes "5.00" and 0.5 becomes
     * "0.50".
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");
    /**
     * Rows currently displayed; getItemCount and every bind read this list, and
     * ItemFilter.publishResults replaces it with the filtered matches.
     */
    private List<ProductList> arrayList;
    /**
     * Unfiltered source that ItemFilter searches, so each new query starts from the full list
     * rather than from the previous result.
     */
    private List<ProductList> itemList;
    private Context prodContext;
    /**
     * Created lazily by getFilter and then reused for every later query.
     */
    private ItemFilter mFilter;
    /**
     * All three typefaces stay null when the constructor receives a null context, because they are
     * only loaded inside that check.
     */
    private Typeface typeface;
    private Typeface typefaceBold, typefaceSemiBold;
    /**
     * Receives every cart quantity change made from the buy-once button and the plus/minus
     * counter.
     */
    private NewSubscriptionFragment milkManageFragment;
    public View container;
    private int pos_counter;

    /**
     * Stores the same list in both fields, which makes the first unfiltered query return exactly
     * the list passed in here.
     */
    public NewSubcriptionProductAdapter(Context context, List<ProductList> arrayList, NewSubscriptionFragment milkManageFragment) {
        this.arrayList = arrayList;
        if (context != null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/inter_reg.ttf");
            typefaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/inter_bold.ttf");
            typefaceSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/inter_semibold.ttf");
        }
        prodContext = context;
        this.milkManageFragment = milkManageFragment;
        this.itemList = arrayList;
    }

    /**
     * Resets both references to the new list, which drops any active filter result, then redraws
     * every row.
     */
    public void updateListData(List<ProductList> arrayList) {
        this.arrayList = arrayList;
        this.itemList = arrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.product_list_row, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The quantity label comes from the first price entry only; for example, quantity 500 and
        // unit "ml" show "500 ml", and an empty or null price list leaves the label blank.
        if (arrayList.get(position).getPriceDataList() != null && arrayList.get(position).getPriceDataList().size()>0){

            holder.quantity.setText(arrayList.get(position).getPriceDataList().get(0).getQuantity() + " "
                    + arrayList.get(position).getPriceDataList().get(0).getUnit());
            holder.name.setText(arrayList.get(position).getProductName());
            holder.name.setTypeface(typefaceBold);
        }else {

            holder.name.setText(arrayList.get(position).getProductName());
            holder.name.setTypeface(typefaceBold);
            holder.quantity.setText("");
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // A discounted product shows its flat price struck through beside the current price;
        // otherwise the flat price is removed from the layout.
        if (arrayList.get(position).isDiscountApplicable()) {
            holder.flatPrice.setVisibility(View.VISIBLE);
            holder.flatPrice.setText("₹ " + formatter.format(arrayList.get(position).getFlatPrice()));
            holder.flatPrice.setPaintFlags(holder.flatPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.flatPrice.setTypeface(typefaceSemiBold);
        } else {
            holder.flatPrice.setVisibility(View.GONE);
        }

        // The price arrives as a string and is parsed before formatting, so "30" shows as "₹
        // 30.00", and a non-numeric string would throw NumberFormatException here.
        if (arrayList.get(position).getProductPrice() != null) {
            holder.price.setText("₹ " + formatter.format(Double.parseDouble(arrayList.get(position).getProductPrice())));
        }

        holder.price.setTypeface(typefaceSemiBold);
        holder.quantity.setTypeface(typeface);
        holder.subscribe_btn.setTypeface(typefaceSemiBold);
        holder.buy_once_btn.setTypeface(typefaceSemiBold);

        // Any non-empty overlay text dims the image to half opacity. The overlay color is parsed
        // in both branches, so it must be a string that Color.parseColor accepts.
        if (!arrayList.get(position).getImageOverText().equals("")) {
            holder.outOfStock.setText(arrayList.get(position).getImageOverText());
            holder.product_image.setAlpha(0.5f);
            holder.outOfStock.setTextColor(Color.parseColor(arrayList.get(position).getImageOverTextColor()));
        } else {
            holder.product_image.setAlpha(1.0f);
            holder.outOfStock.setText("");
            holder.outOfStock.setTextColor(Color.parseColor(arrayList.get(position).getImageOverTextColor()));
        }

        // Clears the listener a recycled row may still carry, because only the DISABLE-with-"NA"
        // case below attaches one.
        holder.product_image.setOnClickListener(null);
        // DISABLE keeps the subscribe button visible but disabled. When its text is "NA", the
        // button turns INVISIBLE, which keeps its space, and tapping the image opens the detail
        // dialog instead. A status other than DISABLE or ENABLE leaves the button as the previous
        // bind left it.
        if (arrayList.get(position).getBtnStatus1().equalsIgnoreCase("DISABLE")) {
            holder.subscribe_btn.setVisibility(View.VISIBLE);
            holder.subscribe_btn.setEnabled(false);
            if (arrayList.get(position).getBtnText1().equalsIgnoreCase("NA")) {
                holder.subscribe_btn.setVisibility(View.INVISIBLE);
                holder.product_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showProductDetail(arrayList.get(position));
                    }
                });
            } else {
                holder.subscribe_btn.setText(arrayList.get(position).getBtnText1());
            }
        } else if (arrayList.get(position).getBtnStatus1().equalsIgnoreCase("ENABLE")) {
            holder.subscribe_btn.setVisibility(View.VISIBLE);
            holder.subscribe_btn.setEnabled(true);
            holder.subscribe_btn.setText(arrayList.get(position).getBtnText1());
        }

        // A disabled buy-once button gets a grey rounded background with white text, and the
        // counter stays hidden. Text "NA" hides the button but keeps its slot.
        if (arrayList.get(position).getBtnStatus2().equalsIgnoreCase("DISABLE")) {
            holder.plus_minus_rl.setVisibility(View.GONE);
            holder.buy_once_btn.setEnabled(false);

            GradientDrawable newbackgroundShape = new GradientDrawable();
            newbackgroundShape.setColor(prodContext.getResources().getColor(R.color.greyed_out));
            newbackgroundShape.setCornerRadius(6f);

            holder.buy_once_btn.setPadding(15, 15, 15, 15);
            holder.buy_once_btn.setBackground(newbackgroundShape);
            holder.buy_once_btn.setTextColor(prodContext.getResources().getColor(R.color.white));

            if (arrayList.get(position).getBtnText2().equalsIgnoreCase("NA")) {
                holder.buy_once_btn.setVisibility(View.INVISIBLE);
            } else {
                holder.buy_once_btn.setVisibility(View.VISIBLE);
                holder.buy_once_btn.setText(arrayList.get(position).getBtnText2());
            }
        } else if (arrayList.get(position).getBtnStatus2().equalsIgnoreCase("ENABLE")) {

            // With the buy-once action enabled, a positive cart quantity shows the plus/minus
            // counter with that count in place of the button; zero shows the outlined black
            // button.
            if (arrayList.get(position).getProdCartQuantity() > 0) {
                holder.buy_once_btn.setVisibility(View.GONE);
                holder.plus_minus_rl.setVisibility(View.VISIBLE);
                holder.product_qnty.setText(arrayList.get(position).getProdCartQuantity() + "");
            } else {
                holder.plus_minus_rl.setVisibility(View.GONE);
                holder.buy_once_btn.setVisibility(View.VISIBLE);
                holder.buy_once_btn.setEnabled(true);
                holder.buy_once_btn.setTextColor(prodContext.getResources().getColor(R.color.black));
                holder.buy_once_btn.setBackground(prodContext.getResources().getDrawable(R.drawable.change_button_outline_black));
                holder.buy_once_btn.setText(arrayList.get(position).getBtnText2());
            }
        }

        // Reads the holder's current adapter position rather than the bound one, lowers the
        // model's cart quantity and sends the new value as a string. For example, 2 becomes 1 and
        // sends "1"; 1 becomes 0, sends "0" and swaps the counter back to the buy-once button.
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int qnt = arrayList.get(holder.getAdapterPosition()).getProdCartQuantity();
                qnt = qnt - 1;
                arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(qnt);
                milkManageFragment.addUpdateCart(arrayList.get(holder.getAdapterPosition()).getProductId() + "", qnt + "");
                if (qnt == 0) {
                    holder.plus_minus_rl.setVisibility(View.GONE);
                    holder.buy_once_btn.setVisibility(View.VISIBLE);
                }
            }
        });

        // Increments only below the product's maximum order quantity; with a maximum of 3, a count
        // of 2 becomes 3 and is sent, while a count of 3 does nothing.
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int qnt = arrayList.get(holder.getAdapterPosition()).getProdCartQuantity();
                if (qnt < arrayList.get(holder.getAdapterPosition()).getMaxOrderQuantity()) {
                    qnt = qnt + 1;
                    arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(qnt);
                    milkManageFragment.addUpdateCart(arrayList.get(holder.getAdapterPosition()).getProductId() + "", qnt + "");
                }
            }
        });

        // The subscribe button background is rebuilt on every bind from the product's color
        // string, with corner radius and padding given in pixels.
        GradientDrawable newbackgroundShape = new GradientDrawable();
        newbackgroundShape.setColor(Color.parseColor(arrayList.get(position).getBtnBgColor()));
        newbackgroundShape.setCornerRadius(6f);

        holder.subscribe_btn.setPadding(15, 15, 15, 15);
        holder.subscribe_btn.setBackground(newbackgroundShape);

        // Glide shows default_image while loading and also when the load fails.
        Glide.with(prodContext)
                .load(arrayList.get(position).getmProductImageS3Url())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(holder.product_image);

        holder.text_over_prod_tag.setText(arrayList.get(position).getUspTag1());
        // Prime products, or products shown to an active member, get the golden style with white
        // text; all other products get the gradient style with black text.
        if (arrayList.get(position).getIsPrime() == 1 || arrayList.get(position).getIsActiveMembership() == 1) {
            holder.prod_back_rl.setBackground(prodContext.getResources().getDrawable(R.drawable.rounded_corner_golden_black));
            holder.prime_icon.setImageDrawable(prodContext.getResources().getDrawable(R.drawable.white_prime_ic));
            holder.dis_text.setTextColor(prodContext.getResources().getColor(R.color.white));
            holder.text_over_prod_tag.setBackgroundColor(prodContext.getResources().getColor(R.color.tag_color_is_prime));
            holder.text_over_prod_tag.setTextColor(prodContext.getResources().getColor(R.color.white));
            holder.prod_tag_iv.setImageDrawable(prodContext.getResources().getDrawable(R.drawable.prod_tag_zigzag_gold));
        } else {
            holder.prod_back_rl.setBackground(prodContext.getResources().getDrawable(R.drawable.rounded_corner_gradient));
            holder.prime_icon.setImageDrawable(prodContext.getResources().getDrawable(R.drawable.black_prime_ic));
            holder.dis_text.setTextColor(prodContext.getResources().getColor(R.color.black));
            holder.prod_tag_iv.setImageDrawable(prodContext.getResources().getDrawable(R.drawable.prod_tag_zigzag_blue));
        }
        // The offer text "NA" hides the whole offer badge and the prime icon; any other value is
        // shown as the badge text.
        if (!arrayList.get(position).isOfferTagStr().equalsIgnoreCase("NA")) {
            holder.prod_back_rl.setVisibility(View.VISIBLE);
            holder.dis_text.setText(arrayList.get(position).isOfferTagStr());
            holder.prime_icon.setVisibility(View.VISIBLE);
        } else {
            holder.prod_back_rl.setVisibility(View.GONE);
            holder.prime_icon.setVisibility(View.GONE);
        }

        // Stores 1 under each of the seven day keys before routing. A subscription of "yes" with
        // type Both, Daily or One Time opens EditSubscriptionFragment; every other combination
        // opens AddSubscriptionFragment. Guest users only see the sign-up sheet.
        holder.subscribe_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Util.putInt(prodContext, "editTextMon", 1);
                Util.putInt(prodContext, "editTextTue", 1);
                Util.putInt(prodContext, "editTextWed", 1);
                Util.putInt(prodContext, "editTextThr", 1);
                Util.putInt(prodContext, "editTextFri", 1);
                Util.putInt(prodContext, "editTextSat", 1);
                Util.putInt(prodContext, "editTextSun", 1);

                if (!Util.getString(prodContext, "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {

                    if (arrayList.get(position).getBtnText().equals("NOTIFY ME")) {
                        showNotifyMeAlert(arrayList.get(position).getProductId());
                    } else {
                        if (arrayList.get(position).getSubscription().equals("yes") && (arrayList.get(position).getSubscriptionType().equals("Both")
                                || arrayList.get(position).getSubscriptionType().equals("Daily")
                                || arrayList.get(position).getSubscriptionType().equals("One Time"))) {
                            replaceFragment(new EditSubscriptionFragment(), arrayList.get(position));
                        } else {
                            replaceFragment(new AddSubscriptionFragment(), arrayList.get(position));
                        }
                    }
                }else {
                    showSingUpAlert();
                }
            }
        });

        // For signed-in users, a "NOTIFY ME" label opens the notify sheet. Otherwise the button
        // swaps to the counter, sets the model quantity to 1 and sends "1" to the fragment.
        holder.buy_once_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!Util.getString(prodContext, "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {

                    if (arrayList.get(position).getBtnText2().equals("NOTIFY ME")) {
                        showNotifyMeAlert(arrayList.get(position).getProductId());
                    } else {
                        holder.buy_once_btn.setVisibility(View.GONE);
                        holder.plus_minus_rl.setVisibility(View.VISIBLE);
                        arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(1);
                        milkManageFragment.addUpdateCart(arrayList.get(position).getProductId(), "1");
                    }
                }else {
                    showSingUpAlert();
                }
            }
        });

        holder.setIsRecyclable(true);
    }

    /**
     * Builds a cancelable dialog with the product's name, description and image. The OK listener
     * is attached after show, which works because the dialog holds the same inflated view.
     */
    private void showProductDetail(ProductList productList) {
        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(prodContext);
        alertDialog2.setCancelable(true);

        LayoutInflater inflater = (LayoutInflater) prodContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //noinspection ConstantConditions
        View promptView = inflater.inflate(R.layout.product_deatil_dialog, null);
        alertDialog2.setView(promptView);
        ImageView product_image = promptView.findViewById(R.id.product_image);
        TextView product_name = promptView.findViewById(R.id.product_name);
        TextView product_desc = promptView.findViewById(R.id.product_desc);

        product_name.setText(productList.getProductName());
        product_desc.setText(productList.getDescription());
        Glide.with(prodContext)
                .load(productList.getmProductImageS3Url())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(product_image);

        Button ok_btn = promptView.findViewById(R.id.ok_btn);

        final AlertDialog alertD2 = alertDialog2.create();
        alertD2.show();

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertD2.dismiss();
            }
        });
    }

    /**
     * Bottom sheet for guest users. The close icon dismisses it, and the sign-up button starts
     * MainActivity without dismissing the sheet first.
     */
    private void showSingUpAlert(){
        LayoutInflater inflater = (LayoutInflater) prodContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View alert_layout = inflater.inflate(R.layout.sing_up_alert_layout, null);

        final Dialog mBottomSheetDialog = new BottomSheetDialog(prodContext);
        mBottomSheetDialog.setContentView(alert_layout);
        mBottomSheetDialog.show();

        Button sing_up_btn = alert_layout.findViewById(R.id.sing_up_btn);
        ImageView cancel_btn = alert_layout.findViewById(R.id.cancel_btn);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prodContext.startActivity(new Intent(prodContext,MainActivity.class));
            }
        });
    }

    /**
     * Passes the product as a Serializable under "product_list". The adapter's context must be an
     * AppCompatActivity for the cast to succeed. The new fragment is also recorded in
     * DashboardActivity's static field, and the back stack entry lets Back return to this list.
     */
    private void replaceFragment(Fragment fragmentCurrent, ProductList productList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("product_list", productList);
        fragmentCurrent.setArguments(bundle);
        FragmentManager fragmentManager = ((AppCompatActivity) prodContext).getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.activity_content, fragmentCurrent);
        DashboardActivity.fragmentCurrent = fragmentCurrent;
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Shows a progress indicator, then asynchronously posts the "notify_for_product" action with
     * the stored user id and the product id. Both the response and failure callbacks hide the
     * progress, so it does not stay on screen either way.
     */
    private void notifyMeProduct(String productId) {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(prodContext, "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<NotifyMeApiResponse> notifyMeApiResponseCall = apiInterface.notifyProductAvailability("notify_for_product",
                Util.getString(prodContext, "user_id"), productId);
        notifyMeApiResponseCall.enqueue(new Callback<NotifyMeApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<NotifyMeApiResponse> call, @NonNull Response<NotifyMeApiResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    NotifyMeApiResponse notifyMeApiResponse = response.body();
                    if (notifyMeApiResponse.getStatus().equals("000000")) {
                        notifyMeApiResponse.getResponseNotifyForProduct().getStatus().equals("000000");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<NotifyMeApiResponse> call, @NonNull Throwable thr) {
                thr.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    /**
     * Reuses the recharge alert layout with its message and buttons relabelled; "Yes" sends the
     * notify request and then dismisses the sheet, while "No" and the close icon only dismiss it.
     */
    private void showNotifyMeAlert(final String productId) {
        LayoutInflater inflater = (LayoutInflater) prodContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View alert_layout = inflater.inflate(R.layout.recharge_alert_dailog_layout, null);

        final Dialog mBottomSheetDialog = new BottomSheetDialog(prodContext);
        mBottomSheetDialog.setContentView(alert_layout);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.show();

        TextView alert_msg = alert_layout.findViewById(R.id.alert_msg);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        alert_msg.setLayoutParams(params);
        alert_msg.setText("Do you want to get notified when this product is in store?");
        Button sing_up_btn = alert_layout.findViewById(R.id.sing_up_btn);
        sing_up_btn.setText("Yes");

        Button alert_cancel_btn = alert_layout.findViewById(R.id.alert_cancel_btn);
        alert_cancel_btn.setText("No");

        ImageView cancel_btn = alert_layout.findViewById(R.id.cancel_btn);

        alert_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyMeProduct(productId);
                mBottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Counts the displayed list, so after filtering this is the number of matches, not the full
     * product count.
     */
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Returns one shared ItemFilter, created on first use.
     */
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ItemFilter();
        }
        return mFilter;
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binds reuse them instead of
     * searching the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name, subscribe_btn, buy_once_btn, quantity, price, flatPrice, outOfStock,minus, plus,dis_text,text_over_prod_tag;
        EditText product_qnty;
        ImageView product_image,prime_icon,prod_tag_iv;
        LinearLayout product_background_ll,mainLayout;
        RelativeLayout plus_minus_rl,prodImgLayout,prod_back_rl;

        public MyViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.main_layout);
            name = itemView.findViewById(R.id.pname);
            price = itemView.findViewById(R.id.price);
            quantity = itemView.findViewById(R.id.qnty);
            subscribe_btn = itemView.findViewById(R.id.subscribe_btn);
            buy_once_btn = itemView.findViewById(R.id.buy_once_btn);
            product_image = itemView.findViewById(R.id.image);
            outOfStock = itemView.findViewById(R.id.text_over_image);
            prodImgLayout = itemView.findViewById(R.id.image_layout);
            flatPrice = itemView.findViewById(R.id.flat_price);
            plus_minus_rl = itemView.findViewById(R.id.plus_minus_rl);
            product_background_ll = itemView.findViewById(R.id.product_background_ll);
            product_qnty = itemView.findViewById(R.id.product_quantity);
            minus = itemView.findViewById(R.id.minus);
            plus = itemView.findViewById(R.id.plus);
            dis_text = itemView.findViewById(R.id.dis_text);
            prime_icon = itemView.findViewById(R.id.prime_icon);
            prod_back_rl = itemView.findViewById(R.id.prod_back_rl);
            text_over_prod_tag = itemView.findViewById(R.id.text_over_prod_tag);
            prod_tag_iv = itemView.findViewById(R.id.prod_tag_iv);

        }
    }

    /**
     * Case-insensitive substring search on product names. For example, the query "Milk" becomes
     * "milk" and matches "Toned Milk" but not "Curd". An empty query returns the full itemList.
     */
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The constraint must be non-null, because toString is called before any check. Filter
            // runs this method on a worker thread and publishResults on the UI thread.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            if (filterString != null && filterString.toString().length() > 0) {

                // Searches itemList, not arrayList, so narrowing or widening a query always starts
                // from every product.
                final List<ProductList> list = itemList;

                int count = list.size();
                final List<ProductList> strList = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    if (list.get(i).getProductName().toLowerCase().contains(filterString)) {
                        strList.add(list.get(i));
                    }
                }

                results.count = strList.size();

                results.values = strList;
            } else {
                synchronized (this) {
                    // Returns itemList itself rather than a copy, so the displayed list becomes
                    // the same object as the source again.
                    results.values = itemList;
                    results.count = itemList.size();
                }
            }
            return results;
        }

        /**
         * Casts the result to ArrayList, so a non-ArrayList itemList returned by the empty-query
         * branch would throw ClassCastException here. The displayed list is swapped and all rows
         * redraw.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            arrayList = (ArrayList<ProductList>) results.values;
            notifyDataSetChanged();
        }
    }
}
