/*
 * Binds product rows for a horizontal RecyclerView list, showing name, pack size, price, stock
 * overlay, subscribe and buy-once buttons, and prime and offer styling. Each row's data comes from
 * arrayList, the list currently shown, while itemList keeps the full list that the ItemFilter
 * searches by product name before swapping its result into arrayList. Button clicks are handled in
 * three ways: cart changes are written onto the ProductList item and sent to
 * MilkManageFragment.addUpdateCart, subscriptions open an add or edit fragment through
 * replaceFragment, and out-of-stock items go through a confirm dialog to the notify API. Guest
 * users get a sign-up bottom sheet instead of any of these actions.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;
import com.soldanex.subtlelabs.doodhvale.fragment.AddSubscriptionFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.EditSubscriptionFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.MilkManageFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.MySearchFragment;
import com.soldanex.subtlelabs.doodhvale.model.NotifyMeApiResponse;
import com.soldanex.subtlelabs.doodhvale.model.PriceData;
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

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {

    /**
     * Rows currently displayed. getItemCount and onBindViewHolder read it, and
     * ItemFilter.publishResults replaces it with the filtered list.
     */
    private List<ProductList> arrayList;
    /**
     * Always two decimals with at least one integer digit, e.g. 45.5 becomes "45.50" and 0.5
     * becomes "0.50".
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");
    private int isActive;
    private Context prodContext;
    private Typeface typeface,typefaceBold, typefaceItalic;
    private MilkManageFragment milkManageFragment;
    public View container;
    private String listType;
    private ImageView prime_icon;
    private int pos_counter;
    private MySearchFragment mySearchFragment;
    // full, unfiltered list
    private List<ProductList> itemList;
    // for filtering
    private ItemFilter mFilter;

    /**
     * Both lists start as the same reference, so a cart quantity set on a displayed item also
     * shows up in the full list used for filtering. Typefaces are loaded only when a context is
     * given. prodContext is later used for Glide, resources and dialogs, and replaceFragment casts
     * it to AppCompatActivity.
     */
    public ProductAdapter(Context cxt, List<ProductList> orderListList,
                          MilkManageFragment milkManageFragment, String listType) {

        this.arrayList = orderListList;
        this.listType = listType;
        if (cxt != null) {
            typeface = Typeface.createFromAsset(cxt.getAssets(), "fonts/Calibri.ttf");
            typefaceBold = Typeface.createFromAsset(cxt.getAssets(), "fonts/Calibri Bold.ttf");
            typefaceItalic = Typeface.createFromAsset(cxt.getAssets(), "fonts/Calibri Italic.ttf");
        }
        this.milkManageFragment = milkManageFragment;
        this.prodContext = cxt;

        this.itemList = orderListList;
    }

    /**
     * Holds view references looked up once from horizontal_product_list_row, so binding does not
     * repeat findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, quantity, price, outOfStock, subscribe_btn,buy_once_btn, flatPrice, plus, minus,dis_text;
        LinearLayout main_layout, product_background_ll;
        LinearLayout mainLayout;
        RelativeLayout prodImgLayout, plus_minus_rl, prod_back_rl;
        ImageView product_image, prime_icon,prod_tag_iv;
        EditText product_qnty;
        TextView text_over_prod_tag;

        public MyViewHolder(View itemView) {
            super(itemView);

            main_layout = itemView.findViewById(R.id.main_layout);
            this.name = itemView.findViewById(R.id.pname);
            this.price = itemView.findViewById(R.id.price);
            this.quantity = itemView.findViewById(R.id.qnty);
            this.subscribe_btn = itemView.findViewById(R.id.subscribe_btn);
            this.buy_once_btn = itemView.findViewById(R.id.buy_once_btn);
            this.product_image = itemView.findViewById(R.id.image);
            this.outOfStock = itemView.findViewById(R.id.text_over_image);
            this.prodImgLayout = itemView.findViewById(R.id.image_layout);
            this.flatPrice = itemView.findViewById(R.id.flat_price);
            this.plus_minus_rl = itemView.findViewById(R.id.plus_minus_rl);
            this.product_background_ll = itemView.findViewById(R.id.product_background_ll);
            this.product_qnty = itemView.findViewById(R.id.product_quantity);
            this.minus = itemView.findViewById(R.id.minus);
            this.plus = itemView.findViewById(R.id.plus);
            this.dis_text = itemView.findViewById(R.id.dis_text);
            this.prime_icon = itemView.findViewById(R.id.prime_icon);
            this.prod_back_rl = itemView.findViewById(R.id.prod_back_rl);
            this.text_over_prod_tag = itemView.findViewById(R.id.text_over_prod_tag);
            this.prod_tag_iv = itemView.findViewById(R.id.prod_tag_iv);

        }
    }

    /**
     * Points both the shown and the full list at the new data, which drops any active filter. No
     * notify call is made here, so the caller must refresh the adapter.
     */
    public void updateListData(List<ProductList> orderListList) {
        this.arrayList = orderListList;

        this.itemList = orderListList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.horizontal_product_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The literal URL "empty" (any case) only loads the default image. The rest of the row
        // keeps its inflated state and gets no click listeners.
        if (arrayList.get(position).getmProductImageS3Url().equalsIgnoreCase("empty")){

            Glide.with(prodContext)
                    .load(R.drawable.default_image)
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.product_image);
        }
        else {
            // Pack size comes from the first price entry, e.g. quantity 500 and unit "ml" gives
            // "500 ml". With no entries the label is cleared.
            List<PriceData> priceDataList = arrayList.get(position).getPriceDataList();
            if (priceDataList != null && priceDataList.size() > 0) {
                holder.quantity.setText(priceDataList.get(0).getQuantity()+" "+priceDataList.get(0).getUnit());
                holder.name.setText(arrayList.get(position).getProductName());
            } else {
                holder.name.setText(arrayList.get(position).getProductName());
                holder.quantity.setText("");
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // For discounted items the flat price is shown struck through beside the selling
            // price, e.g. flat price 50 shows "₹ 50.00" with a line through it.
            if (arrayList.get(position).isDiscountApplicable()) {
                holder.flatPrice.setVisibility(View.VISIBLE);
                holder.flatPrice.setText("\u20B9 "+formatter.format(arrayList.get(position).getFlatPrice()));
                holder.flatPrice.setPaintFlags(holder.flatPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.flatPrice.setVisibility(View.GONE);
            }

            // The price arrives as a string and is reformatted, e.g. "42.5" becomes "₹ 42.50". A
            // non-numeric string makes Double.parseDouble throw NumberFormatException.
            Double price = Double.parseDouble(arrayList.get(position).getProductPrice());
            String productPrice = formatter.format(price);

            holder.price.setText("\u20B9 "+productPrice);

            // Any overlay text, such as a stock message, halves the image opacity. The overlay
            // colour is parsed in both branches, so it must be a string Color.parseColor accepts,
            // or IllegalArgumentException is thrown.
            if (!(arrayList.get(position).getImageOverText().equals(""))) {
                holder.outOfStock.setText(arrayList.get(position).getImageOverText());
                holder.product_image.setAlpha(0.5f);
                holder.outOfStock.setTextColor(Color.parseColor(arrayList.get(position).getImageOverTextColor()));

            } else {
                holder.product_image.setAlpha(1.0f);
                holder.outOfStock.setText("");
                holder.outOfStock.setTextColor(Color.parseColor(arrayList.get(position).getImageOverTextColor()));
            }

            // Status strings are compared ignoring case. DISABLE shows a disabled button, and text
            // "NA" hides it while keeping its space, in which case tapping the image opens the
            // detail dialog instead. ENABLE shows an enabled button, and any other status leaves
            // the button as inflated.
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
                }
                else {
                    holder.subscribe_btn.setText(arrayList.get(position).getBtnText1());
                }
            } else if (arrayList.get(position).getBtnStatus1().equalsIgnoreCase("ENABLE")) {
                holder.subscribe_btn.setVisibility(View.VISIBLE);
                holder.subscribe_btn.setEnabled(true);
                holder.subscribe_btn.setText(arrayList.get(position).getBtnText1());
            }
            // DISABLE gives the buy-once button a greyed rounded background with white text, and
            // "NA" hides it. ENABLE shows either the quantity stepper or the outlined button,
            // depending on the cart quantity.
            if (arrayList.get(position).getBtnStatus2().equalsIgnoreCase("DISABLE")) {
                holder.buy_once_btn.setEnabled(false);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(prodContext.getResources().getColor(R.color.greyed_out));
                gradientDrawable.setCornerRadius(6);
                holder.buy_once_btn.setPadding(15, 15, 15, 15);
                holder.buy_once_btn.setBackground(gradientDrawable);
                holder.buy_once_btn.setTextColor(prodContext.getResources().getColor(R.color.white));
                if (arrayList.get(position).getBtnText2().equalsIgnoreCase("NA")) {
                    holder.buy_once_btn.setVisibility(View.INVISIBLE);
                }
                else {
                    holder.buy_once_btn.setText(arrayList.get(position).getBtnText2());
                }
            } else if (arrayList.get(position).getBtnStatus2().equalsIgnoreCase("ENABLE")) {
                // A product already in the cart shows the plus/minus stepper with its count
                // instead of the button, e.g. a cart quantity of 2 shows "2".
                if (arrayList.get(position).getProdCartQuantity() > 0) {
                    holder.buy_once_btn.setVisibility(View.GONE);
                    holder.plus_minus_rl.setVisibility(View.VISIBLE);
                    holder.product_qnty.setText(arrayList.get(position).getProdCartQuantity() + "");
                }
                else {
                    holder.plus_minus_rl.setVisibility(View.GONE);
                    holder.buy_once_btn.setVisibility(View.VISIBLE);
                    holder.buy_once_btn.setEnabled(true);
                    holder.buy_once_btn.setTextColor(prodContext.getResources().getColor(R.color.black));
                    holder.buy_once_btn.setBackground(prodContext.getResources().getDrawable(R.drawable.change_button_outline_black));
                    holder.buy_once_btn.setText(arrayList.get(position).getBtnText2());
                }

            }

            // Reads the item at the holder's current adapter position, decrements its cart
            // quantity, stores it on the model and sends the new value to the fragment. At 0 the
            // stepper is swapped back to the buy button, so a count of 2 goes 2, 1, 0 and then the
            // button returns. notifyDataSetChanged rebinds every row from the model.
            holder.minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int qnty = arrayList.get(holder.getAdapterPosition()).getProdCartQuantity();
                    qnty--;
                    arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(qnty);
                    milkManageFragment.addUpdateCart("" + arrayList.get(holder.getAdapterPosition()).getProductId(), "" + qnty, listType);
                    if (qnty == 0) {
                        holder.plus_minus_rl.setVisibility(View.GONE);
                        holder.buy_once_btn.setVisibility(View.VISIBLE);
                    }
                    notifyDataSetChanged();
                }
            });

            // Increments only below the product's maximum order quantity. With a maximum of 3 and
            // a current count of 3, the click does nothing and no cart call is made.
            holder.plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int qnty = arrayList.get(holder.getAdapterPosition()).getProdCartQuantity();
                    if (qnty < arrayList.get(holder.getAdapterPosition()).getMaxOrderQuantity()) {
                        qnty++;
                        arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(qnty);
                        milkManageFragment.addUpdateCart(arrayList.get(holder.getAdapterPosition()).getProductId() + "", "" + qnty, listType);
                        notifyDataSetChanged();
                    }
                }
            });

            // The subscribe button background is rebuilt on every bind from the server-supplied
            // colour string, with the same corner radius and padding as the disabled buy-once
            // style.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(arrayList.get(position).getBtnBgColor()));
            gradientDrawable.setCornerRadius(6);
            holder.subscribe_btn.setPadding(15, 15, 15, 15);
            holder.subscribe_btn.setBackground(gradientDrawable);
            // Glide shows the default image while loading and again if the URL fails.
            Glide.with(prodContext).load(arrayList.get(position).getmProductImageS3Url()).
                    placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image).into(holder.product_image);

            holder.text_over_prod_tag.setText(arrayList.get(position).getUspTag1());

            // Prime items, and users with an active membership, get the gold-on-black card, white
            // prime icon, white offer text and gold tag. Otherwise the card uses the gradient,
            // black icon and blue tag. The tag's background and text colours are set only in the
            // prime branch.
            if(arrayList.get(position).getIsPrime() == 1 || arrayList.get(position).getIsActiveMembership() == 1){
                holder.prod_back_rl.setBackground(prodContext.getResources().getDrawable(R.drawable.rounded_corner_golden_black));
                holder.prime_icon.setImageDrawable(prodContext.getResources().getDrawable(R.drawable.white_prime_ic));
                holder.dis_text.setTextColor(prodContext.getResources().getColor(R.color.white));

                // for TV prod tag
                holder.text_over_prod_tag.setBackgroundColor(prodContext.getResources().getColor(R.color.tag_color_is_prime));
                holder.text_over_prod_tag.setTextColor(prodContext.getResources().getColor(R.color.white));
                holder.prod_tag_iv.setImageDrawable(prodContext.getResources().getDrawable(R.drawable.prod_tag_zigzag_gold));
            }
            else {
                holder.prod_back_rl.setBackground(prodContext.getResources().getDrawable(R.drawable.rounded_corner_gradient));
                holder.prime_icon.setImageDrawable(prodContext.getResources().getDrawable(R.drawable.black_prime_ic));
                holder.dis_text.setTextColor(prodContext.getResources().getColor(R.color.black));

                holder.prod_tag_iv.setImageDrawable(prodContext.getResources().getDrawable(R.drawable.prod_tag_zigzag_blue));
            }

            // An offer tag of "NA" (any case) hides both the offer strip and the prime icon. Any
            // other value is shown as the offer text.
            if(!arrayList.get(position).isOfferTagStr().equalsIgnoreCase("NA")){
                holder.prod_back_rl.setVisibility(View.VISIBLE);
                holder.dis_text.setText(arrayList.get(position).isOfferTagStr());
                holder.prime_icon.setVisibility(View.VISIBLE);
            }else {
                holder.prod_back_rl.setVisibility(View.GONE);
                holder.prime_icon.setVisibility(View.GONE);
            }
            // The seven per-day quantities are reset to 1 before any other check, so a guest's tap
            // resets them too. A logged-in user then gets the notify dialog when getBtnText is
            // exactly "NOTIFY ME", the edit screen for an existing subscription of type Both,
            // Daily or One Time, and the add screen otherwise. These branches read the item at the
            // bound position, not the holder's current adapter position.
            holder.subscribe_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // reset the per-day quantities before opening the subscription screen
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
                        } else if (arrayList.get(position).getSubscription().equals("yes") &&
                                (arrayList.get(position).getSubscriptionType().equals("Both") || arrayList.get(position).getSubscriptionType().equals("Daily")
                                        || arrayList.get(position).getSubscriptionType().equals("One Time"))) {
                            replaceFragment(new EditSubscriptionFragment(), arrayList.get(position));
                        } else {
                            replaceFragment(new AddSubscriptionFragment(), arrayList.get(position));
                        }
                    }
                    else {
                        showSingUpAlert();
                    }

                }
            });

            // For a logged-in user and an in-stock product, the button is swapped for the stepper
            // directly and the cart is set to 1. No notifyDataSetChanged is called, so only this
            // row's views change. Text "NOTIFY ME" (exact case) opens the notify dialog, and
            // guests get the sign-up sheet.
            holder.buy_once_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!Util.getString(prodContext, "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                        if (arrayList.get(position).getBtnText2().equals("NOTIFY ME")) {
                            showNotifyMeAlert(arrayList.get(position).getProductId());
                        } else {
                            holder.buy_once_btn.setVisibility(View.GONE);
                            holder.plus_minus_rl.setVisibility(View.VISIBLE);
                            arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(1);
                            milkManageFragment.addUpdateCart(arrayList.get(position).getProductId(), "1", listType);
                        }
                    }
                    else {
                        showSingUpAlert();
                    }
                }
            });
        }
        // Marking the holder non-recyclable stops RecyclerView from reusing it for another
        // position, so the visibilities, enabled states and listeners set above stay tied to this
        // item.
        holder.setIsRecyclable(false);
    }


    /**
     * Shows a cancellable dialog with the product's name, description and image. The OK listener
     * is attached after show(), which works because it targets the same inflated view the dialog
     * displays.
     */
    private void showProductDetail(ProductList productList) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(prodContext);
        builder.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) prodContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View alertLayout = inflater.inflate(R.layout.product_deatil_dialog, null);
        builder.setView(alertLayout);
        ImageView productImage = alertLayout.findViewById(R.id.product_image);
        TextView prodName = alertLayout.findViewById(R.id.product_name);
        TextView prodDesc = alertLayout.findViewById(R.id.product_desc);

        prodName.setText(productList.getProductName());
        prodDesc.setText(productList.getDescription());
        Glide.with(prodContext).load(productList.getmProductImageS3Url())
                        .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image).into(productImage);

        Button okBtn = alertLayout.findViewById(R.id.ok_btn);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Shows a bottom sheet offering sign-up. The sign-up button starts MainActivity without
     * dismissing the sheet, and the cancel icon only dismisses it.
     */
    private void showSingUpAlert() {
        LayoutInflater inflater = (LayoutInflater) prodContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View alertLayout = inflater.inflate(R.layout.sing_up_alert_layout, null);
        final BottomSheetDialog alertDialog = new BottomSheetDialog(prodContext);
        alertDialog.setContentView(alertLayout);
        alertDialog.show();

        Button singUpBtn = alertLayout.findViewById(R.id.sing_up_btn);
        ImageView cancel_btn = alertLayout.findViewById(R.id.cancel_btn);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        singUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prodContext.startActivity(new Intent(prodContext, MainActivity.class));
            }
        });

    }

    /**
     * The product is passed as a Serializable argument under "product_list", which the target
     * fragment reads. prodContext must be an AppCompatActivity or the cast throws
     * ClassCastException. DashboardActivity.fragmentCurrent is updated before the commit, and the
     * back stack entry lets Back return to the product list.
     */
    private void replaceFragment(Fragment curFragment, ProductList productList) {
        Bundle perDayData = new Bundle();
        perDayData.putSerializable("product_list", productList);
        curFragment.setArguments(perDayData);

        FragmentTransaction ft = ((AppCompatActivity) prodContext).getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.activity_content, curFragment);
        DashboardActivity.fragmentCurrent = curFragment;
        ft.addToBackStack(null);
        ft.commit();

    }

    /**
     * Shows a non-cancellable progress dialog, then calls the notify API asynchronously with the
     * action name, the stored user id and the product id. The progress dialog is hidden on both
     * response and failure. A response only leads to status checks, with no further UI change in
     * either inner branch.
     */
    private void notifyMeProduct(String productId) {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(prodContext, "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.notifyProductAvailability("notify_for_product", Util.getString(prodContext, "user_id"), productId).enqueue(new Callback<NotifyMeApiResponse>() {
            @Override
            public void onResponse(Call<NotifyMeApiResponse> call, Response<NotifyMeApiResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {

                    NotifyMeApiResponse apiResponse = response.body();
                    if (apiResponse.getStatus().equals("000000")) {

                        if (apiResponse.getResponseNotifyForProduct().getStatus().equals("000000")) {
                            // do nothing
                        } else {
                            // do nothing
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NotifyMeApiResponse> call, Throwable t) {
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    /**
     * Asks for confirmation first. YES sends the notify request and closes the dialog, and NO only
     * closes it.
     */
    private void showNotifyMeAlert(final String productId) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(prodContext);
        builder.setCancelable(true);
        builder.setMessage("Do you want to get notified when this product is in store?");

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                notifyMeProduct(productId);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Counts the shown list, so the count shrinks while a filter is active.
     */
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    // for Filtering
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ItemFilter();
        }
        return mFilter;
    }

    // class for Filter arrayList
    class ItemFilter extends Filter {

        /**
         * Matches are case-insensitive substrings of product names taken from the full itemList,
         * never the already-filtered list. For example, "cow" keeps "Cow Milk" and "Desi cow
         * ghee". An empty constraint returns the full list itself.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Lowercasing the query here and each name below makes the match ignore case on both
            // sides.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            //list to hold filtered list
            ArrayList<ProductList> filterList;

            // non-empty constraint: keep matching products, otherwise use the main list
            if (filterString != null && filterString.toString().length() > 0) {
                filterList = new ArrayList<>();
                int total = itemList.size();
                for (int i = 0; i < total; i++) {
                    String filterableString = itemList.get(i).getProductName().toLowerCase();
                    if (filterableString.contains(filterString)) {
                        filterList.add(itemList.get(i));
                    }

                }

                results.count = filterList.size();
                results.values = filterList;

            } else {
                synchronized (this) {
                    results.values = itemList;
                    results.count = itemList.size();
                }

            }

            return results;
        }

        /**
         * Replaces the shown list with the filter result and rebinds all rows. itemList is left
         * unchanged, so each later query starts again from the full list.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // attach the Filter data to main list
            arrayList = (ArrayList<ProductList>) results.values;
            notifyDataSetChanged();
        }
    }
}
