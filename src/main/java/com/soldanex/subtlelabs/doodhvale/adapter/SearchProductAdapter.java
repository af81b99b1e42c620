/*
 * Shows a list of products as RecyclerView rows with price, pack size, stock overlay, offer badge
 * and two action buttons, and lets the user search that list by name. The constructor and
 * updateListData store one list twice: itemList keeps the full set, and arrayList is the set on
 * screen, which ItemFilter swaps out. Row taps call back into MySearchFragment.addUpdateCart for
 * cart changes. They open subscription fragments in the hosting activity, or start a Retrofit
 * notify-me request. Guest users get a sign-up bottom sheet instead of any cart, subscription or
 * notify action.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;
import com.soldanex.subtlelabs.doodhvale.fragment.AddSubscriptionFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.EditSubscriptionFragment;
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

/**
 * Keeps one cart quantity per product on the ProductList items themselves, so the stepper state
 * survives filtering and rebinding as long as the same objects stay in the lists.
 */
public class SearchProductAdapter extends RecyclerView.Adapter<SearchProductAdapter.MyViewHolder> {

    /**
     * Rows currently displayed; onBindViewHolder and getItemCount read only this list, and
     * ItemFilter.publishResults replaces it.
     */
    private List<ProductList> arrayList;
    /**
     * Full unfiltered list that ItemFilter searches; an empty query restores arrayList to this
     * reference.
     */
    private List<ProductList> itemList;
    private Typeface typeface;
    private Typeface typefaceBold;
    private Typeface typefaceSemiBold;
    private ProductAdapter horizontalListAdapter;

    public View container;
    private RelativeLayout cart_layout;
    private TextView cart_price_text, total_item_text;
    private List<ProductList> productsListArray = new ArrayList<>();
    private Context prodContext;
    private int pos_counter;
    private MySearchFragment mySearchFragment;
    private TextView deal_heading;
    private ItemFilter mFilter;


    /**
     * Pattern "#0.00" always prints two decimals and at least one integer digit, e.g. 25 becomes
     * "25.00" and 0.5 becomes "0.50".
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");

    /**
     * The context must be an AppCompatActivity for replaceFragment's cast to succeed, even though
     * the parameter type is FragmentActivity.
     */
    public SearchProductAdapter(FragmentActivity prodContext, List<ProductList> arrayList, MySearchFragment mSearchFragment) {
        this.arrayList = arrayList;
        // With a null context the three typefaces stay null, and rows then get setTypeface(null).
        if (prodContext != null) {
            typeface = Typeface.createFromAsset(prodContext.getAssets(), "fonts/inter_reg.ttf");
            typefaceBold = Typeface.createFromAsset(prodContext.getAssets(), "fonts/inter_bold.ttf");
            typefaceSemiBold = Typeface.createFromAsset(prodContext.getAssets(), "fonts/inter_semibold.ttf");
        }
        mySearchFragment = mSearchFragment;
        this.prodContext = prodContext;
        // Both fields start as the same list reference, so until a filter is published the
        // displayed and full lists are identical.
        itemList = arrayList;

    }

    /**
     * Resets both the displayed and full lists to the new reference, which drops any active
     * filter. No notify method is called here, so rows refresh only when one runs afterwards.
     */
    public void updateListData(List<ProductList> arrayList) {
        this.arrayList = arrayList;
        itemList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row, whatever its viewType, uses the single horizontal_product_list_row layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_product_list_row, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Binds one product into a row and wires its click handlers, reading every value from
     * arrayList at the bound position.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // An image URL of "empty" (any case) loads only the default drawable. Name, price, buttons
        // and listeners are not set on this path, so those views keep their inflated state.
        if (arrayList.get(position).getmProductImageS3Url().equalsIgnoreCase("empty")) {
            Glide
                    .with(prodContext)
                    .load(R.drawable.default_image)
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.product_image);
        } else {
            // Pack size text comes from the first PriceData entry only, e.g. quantity 500 and unit
            // "ml" gives "500 ml". With no entries the quantity text is cleared.
            List<PriceData> priceDataList = arrayList.get(position).getPriceDataList();
            if (priceDataList != null && priceDataList.size() > 0) {
                holder.quantity.setText(priceDataList.get(0).getQuantity() + " " + priceDataList.get(0).getUnit());
                holder.name.setText(arrayList.get(position).getProductName());
                holder.name.setTypeface(typefaceBold);
            } else {
                holder.name.setText(arrayList.get(position).getProductName());
                holder.name.setTypeface(typefaceBold);
                holder.quantity.setText("");
            }


            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // For discounted products the flat price is shown struck through beside the selling
            // price. Otherwise it is hidden with GONE so it takes no space.
            if (arrayList.get(position).isDiscountApplicable()) {
                holder.flatPrice.setVisibility(View.VISIBLE);
                holder.flatPrice.setText("\u20B9 " + formatter.format(arrayList.get(position).getFlatPrice()));
                holder.flatPrice.setPaintFlags(holder.flatPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.flatPrice.setTypeface(typefaceSemiBold);
            } else {
                holder.flatPrice.setVisibility(View.GONE);
            }
            // getProductPrice is a String; Double.parseDouble throws NumberFormatException on
            // non-numeric text, and e.g. "45" is shown as "₹ 45.00".
            holder.price.setText("\u20B9 " + formatter.format(Double.parseDouble(arrayList.get(position).getProductPrice())));
            holder.price.setTypeface(typefaceSemiBold);
            holder.quantity.setTypeface(typeface);
            holder.subscribe_btn.setTypeface(typefaceSemiBold);
            holder.buy_once_btn.setTypeface(typefaceSemiBold);

            // Non-empty overlay text dims the image to half opacity. Both branches run
            // Color.parseColor on the overlay colour, which throws IllegalArgumentException if the
            // colour string cannot be parsed.
            if (!arrayList.get(position).getImageOverText().equals("")) {
                holder.outOfStock.setText(arrayList.get(position).getImageOverText());
                holder.product_image.setAlpha(0.5f);
                holder.outOfStock.setTextColor(Color.parseColor(arrayList.get(position).getImageOverTextColor()));
            } else {
                holder.product_image.setAlpha(1.0f);
                holder.outOfStock.setText("");
                holder.outOfStock.setTextColor(Color.parseColor((arrayList.get(position).getImageOverTextColor())));
            }

            // Button 1 state is driven by server strings compared case-insensitively. A status
            // other than DISABLE or ENABLE leaves the button as inflated.
            if (arrayList.get(position).getBtnStatus1().equalsIgnoreCase("DISABLE")) {
                holder.subscribe_btn.setVisibility(View.VISIBLE);
                holder.subscribe_btn.setEnabled(false);
                // When the disabled subscribe button carries text "NA" it is made INVISIBLE, so it
                // still holds its space. Tapping the image then opens the detail dialog; this is
                // the only place that listener is set.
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

            // A disabled buy button gets a grey background with radius 6 and white text; text "NA"
            // hides it while keeping its layout space.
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
                } else {
                    holder.buy_once_btn.setText(arrayList.get(position).getBtnText2());
                }


            } else if (arrayList.get(position).getBtnStatus2().equalsIgnoreCase("ENABLE")) {

                // Chooses between the +/- stepper and the buy button from the stored cart
                // quantity, e.g. quantity 2 shows the stepper reading "2", quantity 0 shows the
                // outlined buy button.
                if (arrayList.get(position).getProdCartQuantity() > 0) {
                    holder.buy_once_btn.setVisibility(View.GONE);
                    holder.plus_minus_rl.setVisibility(View.VISIBLE);
                    holder.product_qnty.setText("" + arrayList.get(position).getProdCartQuantity());
                } else {
                    holder.plus_minus_rl.setVisibility(View.GONE);
                    holder.buy_once_btn.setVisibility(View.VISIBLE);
                    holder.buy_once_btn.setEnabled(true);
                    holder.buy_once_btn.setTextColor(prodContext.getResources().getColor(R.color.black));
                    holder.buy_once_btn.setBackground(prodContext.getResources().getDrawable(R.drawable.change_button_outline_black));
                    holder.buy_once_btn.setText(arrayList.get(position).getBtnText2());
                }
            }


            // Decrements the cart quantity and reports the new value to the fragment. From 1 the
            // quantity becomes 0 and the row switches back from stepper to buy button.
            holder.minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses getAdapterPosition rather than the captured position so the item is
                    // looked up where the row is now, after any list change.
                    int quantity = arrayList.get(holder.getAdapterPosition()).getProdCartQuantity();
                    quantity = quantity - 1;
                    arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(quantity);
                    mySearchFragment.addUpdateCart("" + arrayList.get(holder.getAdapterPosition()).getProductId(), "" + quantity);
                    // The visibility swap here is immediate; notifyDataSetChanged then rebinds all
                    // rows from the updated quantities anyway.
                    if (quantity == 0) {
                        holder.plus_minus_rl.setVisibility(View.GONE);
                        holder.buy_once_btn.setVisibility(View.VISIBLE);
                    }
                    notifyDataSetChanged();
                }
            });


            // Increments only while below getMaxOrderQuantity. With quantity 3 and max 3 nothing
            // changes, and no cart call or refresh is made.
            holder.plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int quantity = arrayList.get(holder.getAdapterPosition()).getProdCartQuantity();
                    if (quantity < arrayList.get(holder.getAdapterPosition()).getMaxOrderQuantity()) {
                        quantity = quantity + 1;
                        arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(quantity);
                        mySearchFragment.addUpdateCart("" + arrayList.get(holder.getAdapterPosition()).getProductId(), "" + quantity);
                        notifyDataSetChanged();
                    }
                }
            });


            // Subscribe button background is built in code from the product's colour string with a
            // 6px corner radius, overriding whatever the layout set.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(arrayList.get(position).getBtnBgColor()));
            gradientDrawable.setCornerRadius((float) 6);
            holder.subscribe_btn.setPadding(15, 15, 15, 15);
            holder.subscribe_btn.setBackground(gradientDrawable);


            // Image loads use the row's product URL with the default drawable as both placeholder
            // and error image.
            Glide.with(prodContext)
                    .load(arrayList.get(position).getmProductImageS3Url())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(holder.product_image);

            holder.text_over_prod_tag.setText(arrayList.get(position).getUspTag1());
            // Either prime flag set to 1 switches the badge, icon and tag to the golden/white
            // styling. Otherwise the gradient/black styling and blue tag are used.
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
            // An offer tag of "NA" hides the badge container and prime icon with GONE. Any other
            // text is shown inside the badge.
            if (!arrayList.get(position).isOfferTagStr().equalsIgnoreCase("NA")) {
                holder.prod_back_rl.setVisibility(View.VISIBLE);
                holder.dis_text.setText(arrayList.get(position).isOfferTagStr());
                holder.prime_icon.setVisibility(View.VISIBLE);
            } else {
                holder.prod_back_rl.setVisibility(View.GONE);
                holder.prime_icon.setVisibility(View.GONE);
            }

            // Subscribe flow: for non-guest users, a "NOTIFY ME" label asks about notification. An
            // existing subscription of type Both, Daily or One Time opens the edit screen, and
            // anything else opens the add screen.
            holder.subscribe_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Before the guest check, every weekday key is reset to 1 in stored
                    // preferences, so the subscription screens start from one unit per day.
                    Util.putInt(prodContext, "editTextMon", 1);
                    Util.putInt(prodContext, "editTextTue", 1);
                    Util.putInt(prodContext, "editTextWed", 1);
                    Util.putInt(prodContext, "editTextThr", 1);
                    Util.putInt(prodContext, "editTextFri", 1);
                    Util.putInt(prodContext, "editTextSat", 1);
                    Util.putInt(prodContext, "editTextSun", 1);

                    if (!Util.getString(prodContext, "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                        // This reads getBtnText, not getBtnText1, which is the text shown on the
                        // button.
                        if (arrayList.get(position).getBtnText().equals("NOTIFY ME")) {
                            showNotifyMeAlert(arrayList.get(position).getProductId());
                        } else if (arrayList.get(position).getSubscription().equals("yes")
                                && (arrayList.get(position).getSubscriptionType().equals("Both") ||
                                arrayList.get(position).getSubscriptionType().equals("Daily") || arrayList.get(position).getSubscriptionType().equals("One Time"))) {
                            replaceFragment(new EditSubscriptionFragment(), arrayList.get(position));

                        } else {
                            replaceFragment(new AddSubscriptionFragment(), arrayList.get(position));
                        }


                    } else {
                        showSingUpAlert();
                    }
                }
            });

            // Buy once: non-guest users either get the notify-me prompt, or the item is put in the
            // cart with quantity 1 and the row switches to the stepper right away without a
            // refresh.
            holder.buy_once_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!Util.getString(prodContext, "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                        if (arrayList.get(position).getBtnText2().equals("NOTIFY ME")) {
                            showNotifyMeAlert(arrayList.get(position).getProductId());
                        } else {
                            // The views change immediately here because no notifyDataSetChanged
                            // follows this cart call.
                            holder.buy_once_btn.setVisibility(View.GONE);
                            holder.plus_minus_rl.setVisibility(View.VISIBLE);
                            arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(1);
                            mySearchFragment.addUpdateCart(arrayList.get(position).getProductId(), "1");
                        }

                    } else {
                        showSingUpAlert();
                    }
                }
            });

        }

        // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
        // position. Views styled for one product are not rebound for a different one.
        holder.setIsRecyclable(false);
    }

    /**
     * Shows name, description and image of one product in a cancelable AlertDialog. The OK
     * listener is attached after show(), using the created dialog so it can dismiss it.
     */
    private void showProductDetail(ProductList productList) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(prodContext);
        alertDialogBuilder.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater)
                prodContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.product_deatil_dialog, null);
        alertDialogBuilder.setView(dialogView);
        ImageView image = dialogView.findViewById(R.id.product_image);
        TextView prodName = dialogView.findViewById(R.id.product_name);
        prodName.setText(productList.getProductName());
        TextView prodDescription = dialogView.findViewById(R.id.product_desc);
        prodDescription.setText(productList.getDescription());
        Glide.with(prodContext)
                .load(productList.getmProductImageS3Url())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(image);
        final Button btnOk = dialogView.findViewById(R.id.ok_btn);

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Shows the sign-up prompt as a bottom sheet. The cancel icon only dismisses it, while the
     * sign-up button starts MainActivity and leaves the sheet as it is.
     */
    private void showSingUpAlert() {
        LayoutInflater layoutInflater
                = (LayoutInflater) prodContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.sing_up_alert_layout, null);
        final Dialog mBottomSheetDialog = new BottomSheetDialog(prodContext);
        mBottomSheetDialog.setContentView(popupView);
        mBottomSheetDialog.show();

        final Button sing_up_btn = popupView.findViewById(R.id.sing_up_btn);
        final ImageView cancel_btn = popupView.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prodContext.startActivity(new Intent(prodContext, MainActivity.class));
            }
        });

    }

    /**
     * Passes the product to the target fragment as a Serializable under "product_list". The
     * fragment shows in R.id.activity_content of the hosting activity.
     */
    private void replaceFragment(Fragment fragmentCurrent, ProductList productList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("product_list", productList);
        fragmentCurrent.setArguments(bundle);
        // Requires prodContext to be an AppCompatActivity; any other context makes this cast throw
        // ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) prodContext;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_content, fragmentCurrent);
        // Records the new fragment in DashboardActivity's static fragmentCurrent field before
        // committing.
        DashboardActivity.fragmentCurrent = fragmentCurrent;
        // Adding to the back stack lets the back button return to the search screen.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Sends a "notify_for_product" request with the stored user id and the product id, showing a
     * progress indicator until the call finishes.
     */
    private void notifyMeProduct(String productId) {

        final CustomProgress notifyMeProgress = new CustomProgress().getInstance();
        notifyMeProgress.showProgress(prodContext, "Please wait...", false);

        // enqueue runs the request asynchronously, and Retrofit delivers the callbacks later, so
        // this method returns before any response arrives.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<NotifyMeApiResponse> call = apiService.notifyProductAvailability("notify_for_product",
                Util.getString(prodContext, "user_id"), productId);
        call.enqueue(new Callback<NotifyMeApiResponse>() {
            @Override
            public void onResponse(Call<NotifyMeApiResponse> call, Response<NotifyMeApiResponse> response) {
                // The progress indicator is hidden in both onResponse and onFailure, so it goes
                // away whatever the outcome.
                notifyMeProgress.hideProgress();
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        response.body().getResponseNotifyForProduct().getStatus().equals("000000");
                    }
                }
            }

            @Override
            public void onFailure(Call<NotifyMeApiResponse> call, Throwable t) {
                t.printStackTrace();
                notifyMeProgress.hideProgress();

            }
        });


    }

    /**
     * Asks for confirmation before the notify request. Only YES calls notifyMeProduct, and both
     * buttons dismiss the dialog.
     */
    private void showNotifyMeAlert(final String productId) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(prodContext);
        builder.setCancelable(true);
        builder.setMessage("Do you want to get notified when this product is in store?");
        builder.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        notifyMeProduct(productId);
                        dialog.dismiss();
                    }
                });


        builder.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        androidx.appcompat.app.AlertDialog alert11 = builder.create();
        alert11.show();

    }

    /**
     * Counts the displayed list, so after a filter this is the number of matches rather than the
     * full list size.
     */
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up each row's views once when the holder is created so binding does not repeat
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name, price, quantity, subscribe_btn, buy_once_btn, outOfStock, minus, plus, dis_text, flatPrice, text_over_prod_tag;
        ImageView product_image, prime_icon, prod_tag_iv;
        RelativeLayout prodImgLayout, plus_minus_rl, prod_back_rl;
        LinearLayout mainLayout, product_background_ll;
        EditText product_qnty;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // These three lookups write to adapter fields rather than holder fields, so each new
            // holder overwrites them with its own row's views.
            cart_layout = itemView.findViewById(R.id.cart_layout);
            cart_price_text = itemView.findViewById(R.id.cart_price_text);
            total_item_text = itemView.findViewById(R.id.total_item_text);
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
     * Creates the filter lazily on first request and returns that same instance afterwards.
     */
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ItemFilter();
        }
        return mFilter;
    }


    /**
     * Android Filter runs performFiltering off the UI thread and publishResults on it; searching
     * always reads itemList, never the already filtered arrayList.
     */
    class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence filterSequence) {

            // Lowercases the query so matching is case-insensitive. toString is called directly,
            // so a null constraint throws NullPointerException here.
            String filterString = filterSequence.toString().toLowerCase();
            FilterResults results = new FilterResults();

            // A non-empty query keeps products whose lowercased name contains it, e.g. "MILK"
            // becomes "milk" and matches "Cow Milk" but not "Curd".
            if (filterString != null && filterString.toString().length() > 0) {

                ArrayList<ProductList> filterItemList = new ArrayList<>();
                int count = itemList.size();

                for (int i = 0; i < count; i++) {
                    ProductList product = itemList.get(i);
                    if (product.getProductName().toLowerCase().contains(filterString)) {
                        filterItemList.add(itemList.get(i));
                    }

                }

                results.count = filterItemList.size();
                results.values = filterItemList;
            } else {
                synchronized (this) {
                    results.values = itemList;
                    results.count = itemList.size();
                }
            }

            return results;

        }

        /**
         * Replaces the displayed list with the filter result and redraws all rows; cart quantities
         * survive because the same ProductList objects are kept.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast to ArrayList also applies when an empty query returns itemList itself, so
            // that list has to be an ArrayList.
            arrayList = (ArrayList<ProductList>) results.values;
            notifyDataSetChanged();
        }
    }

}
