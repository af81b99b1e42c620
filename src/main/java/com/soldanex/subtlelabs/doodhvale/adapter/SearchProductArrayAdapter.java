/*
 * Shows product search results as rows in a RecyclerView, one row per ProductList entry. Each row
 * shows the image, name, first price entry's quantity and unit, price with an optional
 * struck-through flat price, overlay text, two action buttons driven by server-supplied status and
 * text fields, and an offer badge styled for prime or membership products. Cart changes from the
 * buy-once button and the plus/minus stepper update the item's cart quantity in place and are sent
 * to the owning MySearchFragment through addUpdateCart. The subscribe button leads non-guest users
 * to a notify-me dialog or to an edit or add subscription fragment, and shows guests a sign-up
 * sheet. The filter narrows the displayed arrayList against the full itemList by name, and
 * updateListData resets both lists.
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
import retrofit2.Retrofit;

public class SearchProductArrayAdapter extends RecyclerView.Adapter<SearchProductArrayAdapter.MyViewHolder> {
    /**
     * The list currently on screen, which is either the full itemList or a filtered copy published
     * by ItemFilter; getItemCount and every bind read from it.
     */
    private List<ProductList> arrayList;
    /**
     * The unfiltered source list that ItemFilter searches, so filtering never loses items from
     * later searches.
     */
    private List<ProductList> itemList;
    private Context prodContext;
    private Typeface typeface;
    private Typeface typefaceBold;
    private Typeface typefaceSemiBold;
    public View container;
    private int pos_counter;
    private ItemFilter mFilter;

    /**
     * Formats prices to exactly two decimals with at least one integer digit, for example 45.5
     * becomes "45.50" and 0.5 becomes "0.50".
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");

    private MySearchFragment mySearchFragment;


    /**
     * Points both lists at the same new data, so any filter in effect is dropped until the filter
     * runs again, then redraws every row.
     */
    public void updateListData(List<ProductList> arrayListNew) {
        arrayList = arrayListNew;
        itemList = arrayList;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView price;
        TextView quantity;
        TextView subscribe_btn;
        TextView flatPrice, outOfStock, buy_once_btn, plus, minus, dis_text;
        LinearLayout mainLayout, product_background_ll;
        ImageView product_image, prime_icon;
        RelativeLayout prod_back_rl, prodImgLayout, plus_minus_rl;
        EditText product_qnty;
        TextView text_over_prod_tag;
        ImageView prod_tag_iv;

        public MyViewHolder(View view) {
            super(view);
            mainLayout = view.findViewById(R.id.main_layout);
            name = view.findViewById(R.id.pname);
            price = view.findViewById(R.id.price);
            quantity = view.findViewById(R.id.qnty);
            subscribe_btn = view.findViewById(R.id.subscribe_btn);
            buy_once_btn = view.findViewById(R.id.buy_once_btn);
            product_image = view.findViewById(R.id.image);
            outOfStock = view.findViewById(R.id.text_over_image);
            prodImgLayout = view.findViewById(R.id.image_layout);
            flatPrice = view.findViewById(R.id.flat_price);
            plus_minus_rl = view.findViewById(R.id.plus_minus_rl);
            product_background_ll = view.findViewById(R.id.product_background_ll);
            product_qnty = view.findViewById(R.id.product_quantity);
            minus = view.findViewById(R.id.minus);
            plus = view.findViewById(R.id.plus);
            dis_text = view.findViewById(R.id.dis_text);
            prime_icon = view.findViewById(R.id.prime_icon);
            prod_back_rl = view.findViewById(R.id.prod_back_rl);
            text_over_prod_tag = view.findViewById(R.id.text_over_prod_tag);
            prod_tag_iv = view.findViewById(R.id.prod_tag_iv);
        }
    }


    /**
     * Typefaces are loaded from assets only when a context is given; with a null context they stay
     * null and the views keep their default font.
     */
    public SearchProductArrayAdapter(Context context, List<ProductList> horizontalList, MySearchFragment fragment) {
        this.arrayList = horizontalList;
        if (context != null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/inter_reg.ttf");
            typefaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/inter_bold.ttf");
            typefaceSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/inter_semibold.ttf");
        }
        prodContext = context;
        mySearchFragment = fragment;
        itemList = horizontalList;
    }

    @NonNull
    @Override
    public SearchProductArrayAdapter.MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself when it lays it
        // out.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_row, parent, false);
        return new SearchProductArrayAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        Glide.with(prodContext)
                .load(arrayList.get(position)
                        .getmProductImageS3Url())
                .load(R.drawable.default_image)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.product_image);

        // Only the first PriceData entry labels the quantity; for example quantity "500" with unit
        // "ml" shows "500 ml", and a null or empty list clears the label while the name is still
        // set.
        List<PriceData> priceList = arrayList.get(position).getPriceDataList();
        if (priceList != null && priceList.size() > 0) {
            holder.quantity.setText(priceList.get(0).getQuantity() + " " + priceList.get(0).getUnit());

            TextView name = holder.name;
            name.setText(arrayList.get(position).getProductName());
            name.setTypeface(typefaceBold);
        } else {
            TextView name = holder.name;
            name.setText(arrayList.get(position).getProductName());
            name.setTypeface(typefaceBold);
            holder.quantity.setText("");
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        // When a discount applies, the flat price is shown struck through beside the real price;
        // otherwise it is removed from layout with GONE.
        if (arrayList.get(position).isDiscountApplicable()) {
            holder.flatPrice.setVisibility(View.VISIBLE);
            holder.flatPrice.setText("\u20B9 " + formatter.format(arrayList.get(position).getFlatPrice()));
            holder.flatPrice.setPaintFlags(holder.flatPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.flatPrice.setTypeface(typefaceSemiBold);
        } else {
            holder.flatPrice.setVisibility(View.GONE);
        }

        // The product price arrives as a String and is parsed before formatting, e.g. "45" shows
        // "₹ 45.00"; Double.parseDouble throws on null or non-numeric text.
        holder.price.setText("\u20B9 " + formatter.format(Double.parseDouble(arrayList.get(position).getProductPrice())));
        holder.price.setTypeface(typefaceSemiBold);
        holder.quantity.setTypeface(typeface);
        holder.subscribe_btn.setTypeface(typefaceSemiBold);
        holder.buy_once_btn.setTypeface(typefaceSemiBold);
        // Non-empty overlay text dims the image to half opacity; the colour is parsed in both
        // branches, and Color.parseColor throws IllegalArgumentException on an unrecognised colour
        // string.
        if (!arrayList.get(position).getImageOverText().equals("")) {
            holder.outOfStock.setText(arrayList.get(position).getImageOverText());
            holder.product_image.setAlpha(0.5f);
            holder.outOfStock.setTextColor(Color.parseColor(arrayList.get(position).getImageOverTextColor()));
        } else {
            holder.product_image.setAlpha(1f);
            holder.outOfStock.setText("");
            holder.outOfStock.setTextColor(Color.parseColor(arrayList.get(position).getImageOverTextColor()));
        }

        // btnStatus1 controls the subscribe button: DISABLE shows it disabled, or hides it while
        // keeping its space when the text is "NA"; ENABLE shows it enabled with its text; any
        // other value leaves the button as inflated.
        if (arrayList.get(position).getBtnStatus1().equalsIgnoreCase("DISABLE")) {
            holder.subscribe_btn.setVisibility(View.VISIBLE);
            holder.subscribe_btn.setEnabled(false);

            if (arrayList.get(position).getBtnText1().equalsIgnoreCase("NA")) {
                holder.subscribe_btn.setVisibility(View.INVISIBLE);
            } else {
                holder.subscribe_btn.setText(arrayList.get(position).getBtnText1());
            }
        } else if (arrayList.get(position).getBtnStatus1().equalsIgnoreCase("ENABLE")) {
            holder.subscribe_btn.setVisibility(View.VISIBLE);
            holder.subscribe_btn.setEnabled(true);
            holder.subscribe_btn.setText(arrayList.get(position).getBtnText1());
        }

        // A disabled buy-once button gets a grey rounded background with white text and 15 px
        // padding, and is hidden while keeping its space when its text is "NA".
        if (arrayList.get(position).getBtnStatus2().equalsIgnoreCase("DISABLE")) {
            holder.buy_once_btn.setEnabled(false);
            GradientDrawable gdDefault = new GradientDrawable();
            gdDefault.setColor(prodContext.getResources().getColor(R.color.greyed_out));
            gdDefault.setCornerRadius(6);

            holder.buy_once_btn.setPadding(15, 15, 15, 15);
            holder.buy_once_btn.setBackground(gdDefault);
            holder.buy_once_btn.setTextColor(prodContext.getResources().getColor(R.color.white));
            if (arrayList.get(position).getBtnText2().equalsIgnoreCase("NA")) {
                holder.buy_once_btn.setVisibility(View.INVISIBLE);
            } else {
                holder.buy_once_btn.setText(arrayList.get(position).getBtnText2());
            }

        } else if (arrayList.get(position).getBtnStatus2().equalsIgnoreCase("ENABLE")) {

            // For an enabled buy-once button, a positive cart quantity swaps the button for the
            // plus/minus stepper showing the count, e.g. 2; a quantity of zero shows the outlined
            // black button instead.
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

        // Reads the current quantity by adapter position, lowers it by one, stores it on the item
        // and sends the product id and new count to the fragment as strings; at 0 the stepper is
        // swapped back for the button, e.g. 1 becomes 0.
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos_counter = arrayList.get(holder.getAdapterPosition()).getProdCartQuantity();
                pos_counter--;
                arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(pos_counter);

                mySearchFragment.addUpdateCart(arrayList.get(holder.getAdapterPosition()).getProductId() + "", pos_counter + "");

                if (pos_counter == 0) {
                    holder.plus_minus_rl.setVisibility(View.GONE);
                    holder.buy_once_btn.setVisibility(View.VISIBLE);
                }
                // Rebinding every row makes the bind-time branch for btnStatus2 reflect the new
                // cart quantity.
                notifyDataSetChanged();
            }
        });

        // Raises the quantity only while it is below maxOrderQuantity; with a maximum of 3, a
        // count of 2 becomes 3 and is sent, while a count of 3 ignores the tap.
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos_counter = arrayList.get(holder.getAdapterPosition()).getProdCartQuantity();
                if (pos_counter < arrayList.get(holder.getAdapterPosition()).getMaxOrderQuantity()) {
                    pos_counter++;
                    arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(pos_counter);
                    mySearchFragment.addUpdateCart(arrayList.get(holder.getAdapterPosition()).getProductId() + "", pos_counter + "");
                    notifyDataSetChanged();
                }
            }
        });

        // The subscribe button background comes from the server-supplied colour string, with 6 px
        // rounded corners and 15 px padding.
        GradientDrawable gdDefault = new GradientDrawable();
        gdDefault.setColor(Color.parseColor(arrayList.get(position).getBtnBgColor()));
        gdDefault.setCornerRadius(6);

        holder.subscribe_btn.setPadding(15, 15, 15, 15);
        holder.subscribe_btn.setBackground(gdDefault);

        // This later request loads the same image URL into the same ImageView, and Glide replaces
        // the earlier request on that target with it.
        Glide.with(prodContext)
                .load(arrayList.get(position).getmProductImageS3Url())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(holder.product_image);

        // Tapping the image opens the detail dialog for the item at the position captured at bind
        // time.
        holder.product_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProductDetail(arrayList.get(position));
            }
        });

        holder.text_over_prod_tag.setText(arrayList.get(position).getUspTag1());
        // Prime products and users with an active membership get the golden badge, white icon and
        // text, and zigzag gold tag; all others get the gradient badge, black icon and text, and
        // blue tag.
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
        // An offer tag of "NA" removes the offer badge and prime icon from layout; any other value
        // is shown as the badge text.
        if (!arrayList.get(position).isOfferTagStr().equalsIgnoreCase("NA")) {
            holder.prod_back_rl.setVisibility(View.VISIBLE);
            holder.dis_text.setText(arrayList.get(position).isOfferTagStr());
            holder.prime_icon.setVisibility(View.VISIBLE);
        } else {
            holder.prod_back_rl.setVisibility(View.GONE);
            holder.prime_icon.setVisibility(View.GONE);
        }

        // Stores 1 under each of the seven weekday keys before any other step, so this happens for
        // guests and notify-me products too.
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

                // Guests are identified by comparing the stored user_id with GUEST_USER_ID. A
                // product whose btnText is exactly "NOTIFY ME" opens the notify dialog. A
                // subscription of "yes" with type Both, Daily or One Time opens the edit screen.
                // Every other case opens the add screen.
                if (!Util.getString(prodContext, "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    if (arrayList.get(position).getBtnText().equals("NOTIFY ME"))
                        showNotifyMeAlert(arrayList.get(position).getProductId());
                    else if (arrayList.get(position).getSubscription().equals("yes") &&
                            (arrayList.get(position).getSubscriptionType().equals("Both") ||
                                    arrayList.get(position).getSubscriptionType().equals("Daily") ||
                                    arrayList.get(position).getSubscriptionType().equals("One Time"))) {
                        replaceFragment(new EditSubscriptionFragment(), arrayList.get(position));
                    } else {
                        replaceFragment(new AddSubscriptionFragment(), arrayList.get(position));
                    }
                } else {
                    showSingUpAlert();

                }
            }
        });

        // The buy-once button also checks for guests, but tests btnText2 for "NOTIFY ME";
        // otherwise it swaps in the stepper at quantity 1 and sends "1" to the fragment without a
        // rebind.
        holder.buy_once_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!Util.getString(prodContext, "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    if (arrayList.get(position).getBtnText2().equals("NOTIFY ME"))
                        showNotifyMeAlert(arrayList.get(position).getProductId());
                    else {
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

        // Marks this holder as not recyclable, so RecyclerView does not reuse this row view for
        // another position.
        holder.setIsRecyclable(false);


    }

    /**
     * Shows the product's name, description and image in a cancelable dialog, so back or an
     * outside tap also closes it besides the OK button.
     */
    private void showProductDetail(ProductList prodData) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(prodContext);
        alertBuilder.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) prodContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View alertLayout = inflater.inflate(R.layout.product_deatil_dialog, null);
        alertBuilder.setView(alertLayout);
        ImageView product_image = alertLayout.findViewById(R.id.product_image);
        TextView product_name = alertLayout.findViewById(R.id.product_name);
        TextView product_desc = alertLayout.findViewById(R.id.product_desc);
        product_name.setText(prodData.getProductName());
        product_desc.setText(prodData.getDescription());
        Glide.with(prodContext)
                .load(prodData.getmProductImageS3Url())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(product_image);
        Button ok_btn = alertLayout.findViewById(R.id.ok_btn);
        final AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Shows a bottom sheet offering sign-up; the cancel icon dismisses it, while sign-up starts
     * MainActivity without dismissing the sheet.
     */
    private void showSingUpAlert() {
        LayoutInflater inflater = (LayoutInflater) prodContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View alertLayout = inflater.inflate(R.layout.sing_up_alert_layout, null);
        Dialog dialog = new BottomSheetDialog(prodContext);
        dialog.setContentView(alertLayout);
        dialog.show();
        Button sing_up_btn = alertLayout.findViewById(R.id.sing_up_btn);
        ImageView cencel_btn = alertLayout.findViewById(R.id.cancel_btn);

        cencel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prodContext.startActivity(new Intent(prodContext, MainActivity.class));
            }
        });

    }

    /**
     * Passes the product as a Serializable argument under "product_list" and swaps it into
     * activity_content on the back stack, so back returns to the search list. The cast requires
     * prodContext to be an AppCompatActivity, or a ClassCastException is thrown.
     * DashboardActivity.fragmentCurrent is set before the commit.
     */
    private void replaceFragment(Fragment fragment, ProductList productObj) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("product_list", productObj);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = ((AppCompatActivity) prodContext).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_content, fragment);
        DashboardActivity.fragmentCurrent = fragment;
        transaction.addToBackStack(null);
        transaction.commit();

    }

    /**
     * Registers the stored user for availability of the product through the notify_for_product
     * call, showing a progress indicator that is hidden on a response or on a failure.
     */
    private void notifyMeProduct(String product_id) {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(prodContext, "Please wait...", false);

        Retrofit retrofit = ApiClient.getClient();
        ApiInterface service = retrofit.create(ApiInterface.class);
        Call<NotifyMeApiResponse> notify = service.notifyProductAvailability("notify_for_product",
                Util.getString(prodContext, "user_id"), product_id);

        // enqueue runs the request asynchronously and Retrofit delivers the callbacks on the
        // Android main thread, so hiding the progress here touches the UI safely.
        notify.enqueue(new Callback<NotifyMeApiResponse>() {
            @Override
            public void onResponse(Call<NotifyMeApiResponse> call, Response<NotifyMeApiResponse> response) {
                customProgress.hideProgress();
                // The response body is read only when both it and its status "000000" are present,
                // so a null body skips the nested check instead of throwing.
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")) {
                    Boolean notifyStatus = response.body().getResponseNotifyForProduct().getStatus().equals("000000");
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
     * Asks for confirmation first; YES starts the notify request and dismisses, NO only dismisses.
     */
    private void showNotifyMeAlert(String product_id) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(prodContext);
        builder.setCancelable(true);
        builder.setMessage("Do you want to get notified when this product is in store?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                notifyMeProduct(product_id);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Counts the displayed list, so the row count follows the current filter.
     */
    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * The filter is created on first request and the same instance is reused afterwards.
     */
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ItemFilter();
        }
        return mFilter;
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread, so
     * the displayed list is replaced only on the UI thread.
     */
    class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence filterString) {
            // Lowercases with the default locale, then keeps items whose lowercased name contains
            // the pattern; for example "milk" keeps "Cow Milk" and drops "Paneer".
            String filterPattern = filterString.toString().toLowerCase();
            FilterResults results = new FilterResults();

            if (filterPattern != null && filterPattern.toString().length() > 0) {
                List<ProductList> list = new ArrayList<>();
                for (int i = 0, l = itemList.size(); i < l; i++) {
                    ProductList model = itemList.get(i);
                    if (model.getProductName().toLowerCase().contains(filterPattern)) {
                        list.add(itemList.get(i));
                    }
                }
                results.count = list.size();
                results.values = list;
            } else {
                synchronized (this) {
                    results.values = itemList;
                    results.count = itemList.size();
                }
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // The displayed list is replaced and all rows redrawn, while itemList stays untouched
            // for the next search.
            arrayList = (ArrayList<ProductList>) results.values;
            notifyDataSetChanged();
        }
    }
}
