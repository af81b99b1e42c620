/*
 * Binds each product to a row with its image, prices, quantity, offer badges and two buttons whose
 * visibility, text and enabled state come from the product's own status and text fields. The
 * buy-once button and the plus/minus stepper change the product's cart quantity in place and pass
 * each new value to the owning fragment's addUpdateCart. The subscribe button opens an add or edit
 * subscription screen, or a notify-me prompt that posts a request through Retrofit. Guest users
 * get a sign-up sheet instead. Two lists are shared: arrayList is what is shown, and itemList is
 * the full list that the name filter searches.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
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
import com.soldanex.subtlelabs.doodhvale.dairyapp.MySubscriptionsFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.AddSubscriptionFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.EditSubscriptionFragment;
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

public class MySubscriptionsListAdapter extends RecyclerView.Adapter<MySubscriptionsListAdapter.MyViewHolder> {

    /**
     * Used for Glide, resources, dialogs and preferences, and cast to AppCompatActivity in
     * replaceFragment, so the subscribe flow needs an AppCompatActivity here.
     */
    private Context prodContext;
    /**
     * Rows currently on screen; publishResults replaces it with filter results, while itemList
     * keeps the full list.
     */
    private List<ProductList> arrayList;
    /**
     * Always gives two decimals and at least one integer digit: 45 becomes "45.00" and 0.5 becomes
     * "0.50".
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");

    /**
     * Loaded from assets in the constructor only when a context is given; otherwise they stay
     * null.
     */
    private Typeface typeface, typefaceBold, typefaceItalic;
    /**
     * Created on the first getFilter call and reused after that.
     */
    private ItemFilter mFilter;
    /**
     * Full source list that ItemFilter searches and returns when the search text is empty.
     */
    private List<ProductList> itemList;
    /**
     * Receives every cart quantity change made through the stepper or the buy-once button.
     */
    private MySubscriptionsFragment mySubscriptionsFragment;
    private int pos_counter;
    public View container;

    /**
     * Points both lists at the new data. Any active filter result is dropped, and later searches
     * run over this list.
     */
    public void updateListData(List<ProductList> list) {
        arrayList = list;
        itemList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Both lists start as the same instance, so the unfiltered view and the search source match
     * until a filter publishes results.
     */
    public MySubscriptionsListAdapter(Context context, List<ProductList> arrayList, MySubscriptionsFragment mySubscriptionsFragment) {
        this.arrayList = arrayList;
        if (context != null) {

            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Calibri.ttf");
            typefaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/Calibri Bold.ttf");
            typefaceItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Calibri Italic.ttf");
        }
        this.prodContext = context;
        this.mySubscriptionsFragment = mySubscriptionsFragment;
        this.itemList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Passing the parent with attach false gives the row its parent's layout params without
        // adding it. RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.product_list_row, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        Glide.with(prodContext).load(arrayList.get(position).getmProductImageS3Url()).load(R.drawable.default_image)
                .placeholder(R.drawable.default_image).error(R.drawable.default_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.product_image);
        // Quantity text comes from the first price entry only: quantity 500 with unit "ml" shows
        // "500 ml". With no entries the quantity text is cleared.
        List<PriceData> priceData = arrayList.get(position).getPriceDataList();
        if (priceData != null && priceData.size() > 0) {

            holder.quantity.setText(priceData.get(0).getQuantity() + " " + priceData.get(0).getUnit());
            holder.name.setText(arrayList.get(position).getProductName());
            holder.name.setTypeface(typeface);

        } else {
            holder.name.setText(arrayList.get(position).getProductName());
            holder.name.setTypeface(typeface);
            holder.quantity.setText("");

        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // For discounted products the flat price is shown struck through next to the selling
        // price. OR-ing the flag keeps the paint flags already on the view.
        if (arrayList.get(position).isDiscountApplicable()) {
            holder.flatPrice.setVisibility(View.VISIBLE);
            holder.flatPrice.setText("\u20b9 " + formatter.format(arrayList.get(position).getFlatPrice()));
            holder.flatPrice.setPaintFlags(holder.flatPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.flatPrice.setTypeface(typeface);
        } else {
            holder.flatPrice.setVisibility(View.GONE);
        }
        // The price is held as a string and parsed here, so "45" shows as "₹ 45.00". Text that is
        // not numeric makes parseDouble throw NumberFormatException.
        holder.price.setText("\u20b9 " + formatter.format(Double.parseDouble(arrayList.get(position).getProductPrice())));
        holder.price.setTypeface(typeface);
        holder.quantity.setTypeface(typeface);
        holder.subscribe_btn.setTypeface(typeface);
        holder.buy_once_btn.setTypeface(typeface);

        // Non-empty overlay text such as a stock notice dims the image to half opacity. Both
        // branches parse the overlay color, so it must be a color string Color.parseColor accepts.
        if (!arrayList.get(position).getImageOverText().equals("")) {
            holder.outOfStock.setText(arrayList.get(position).getImageOverText());
            holder.product_image.setAlpha(0.5f);
            holder.outOfStock.setTextColor(Color.parseColor(arrayList.get(position).getImageOverTextColor()));
        } else {

            holder.product_image.setAlpha(1.0f);
            holder.outOfStock.setText("");
            holder.outOfStock.setTextColor(Color.parseColor(arrayList.get(position).getImageOverTextColor()));
        }

        // DISABLE keeps the first button visible but not clickable. Text "NA" hides it with
        // INVISIBLE, which keeps its space, and makes the image open the detail dialog instead.
        // Status values other than DISABLE or ENABLE leave the button as inflated.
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

        // DISABLE gives the second button a grey rounded background with white text, and text "NA"
        // hides it.
        if (arrayList.get(position).getBtnStatus2().equalsIgnoreCase("DISABLE")) {

            holder.buy_once_btn.setEnabled(false);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(prodContext.getResources().getColor(R.color.greyed_out));
            shape.setCornerRadius(6);
            holder.buy_once_btn.setPadding(15, 15, 15, 15);
            holder.buy_once_btn.setBackground(shape);
            holder.buy_once_btn.setTextColor(prodContext.getResources().getColor(R.color.white));

            if (arrayList.get(position).getBtnText2().equalsIgnoreCase("NA")) {
                holder.buy_once_btn.setVisibility(View.INVISIBLE);
            } else {
                holder.buy_once_btn.setText(arrayList.get(position).getBtnText2());
            }

        } else if (arrayList.get(position).getBtnStatus2().equalsIgnoreCase("ENABLE")) {

            // When the product is already in the cart, the stepper replaces the button and shows
            // the count. At zero the outlined black button is shown again.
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

        // Reads the holder's current adapter position, not the bound one, so a tap acts on the row
        // the holder shows now. Each tap sends the new count as a string: 2 becomes 1 and sends
        // "1".
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int prod_qnty = ((arrayList.get(holder.getAdapterPosition()).getProdCartQuantity()));
                prod_qnty--;
                arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(prod_qnty);

                mySubscriptionsFragment.addUpdateCart(arrayList.get(holder.getAdapterPosition()).getProductId() + "", prod_qnty + "");

                // Reaching zero swaps the stepper back to the buy-once button before all rows are
                // rebound.
                if (prod_qnty == 0) {
                    holder.plus_minus_rl.setVisibility(View.GONE);
                    holder.buy_once_btn.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();

            }
        });

        // Increments only while below the product's maximum. With a maximum of 3 and a count of 3,
        // a tap does nothing and the fragment is not called.
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int prod_qnty = (arrayList.get(holder.getAdapterPosition()).getProdCartQuantity());
                int maxOrderQuantity = arrayList.get(holder.getAdapterPosition()).getMaxOrderQuantity();

                if (prod_qnty < maxOrderQuantity) {
                    prod_qnty++;
                    arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(prod_qnty);
                    mySubscriptionsFragment.addUpdateCart(arrayList.get(holder.getAdapterPosition()).getProductId() + "", prod_qnty + "");
                    notifyDataSetChanged();
                }

            }
        });

        // The subscribe button's rounded background color comes from the product, so it must be a
        // string Color.parseColor can read.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor(arrayList.get(position).getBtnBgColor()));
        shape.setCornerRadius(6);
        holder.subscribe_btn.setPadding(15, 15, 15, 15);
        holder.subscribe_btn.setBackground(shape);

        Glide.with(prodContext).load(arrayList.get(position).getmProductImageS3Url()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(holder.product_image);

        holder.text_over_prod_tag.setText(arrayList.get(position).getUspTag1());

        // Prime products, or those with an active membership, get the golden styling with white
        // text. All others get the gradient background and blue tag.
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

        // Offer tag text "NA" hides both the offer banner and the prime icon. Any other text is
        // shown in the banner.
        if (!arrayList.get(position).isOfferTagStr().equalsIgnoreCase("NA")) {
            holder.prod_back_rl.setVisibility(View.VISIBLE);
            holder.dis_text.setText(arrayList.get(position).isOfferTagStr());
            holder.prime_icon.setVisibility(View.VISIBLE);
        } else {
            holder.prod_back_rl.setVisibility(View.GONE);
            holder.prime_icon.setVisibility(View.GONE);
        }

        // Stores 1 under each of the seven weekday keys before any other check, so the values are
        // written even for guest users.
        holder.subscribe_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Util.putInt(prodContext, "editTextMon", 1);
                Util.putInt(prodContext, "editTextTue", 1);
                Util.putInt(prodContext, "editTextWed", 1);
                Util.putInt(prodContext, "editTextThr", 1);
                Util.putInt(prodContext, "editTextFri", 1);
                Util.putInt(prodContext, "editTextSat", 1);
                Util.putInt(prodContext, "editTextSun", 1);

                // Only non-guest users continue. Guests get the sign-up sheet.
                if (!Util.getString(prodContext, "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {

                    // Button text must equal "NOTIFY ME" exactly, case included, to prompt for
                    // notification. An existing subscription of type Both, Daily or One Time opens
                    // the edit screen, and any other case opens the add screen.
                    if (arrayList.get(position).getBtnText().equals("NOTIFY ME")) {
                        showNotifyMeAlert(arrayList.get(position).getProductId());
                    } else if (arrayList.get(position).getSubscription().equals("yes") && (arrayList.get(position).getSubscriptionType().equals("Both")
                            || arrayList.get(position).getSubscriptionType().equals("Daily") || arrayList.get(position).getSubscriptionType().equals("One Time"))) {
                        replaceFragment(new EditSubscriptionFragment(), arrayList.get(position));
                    } else {
                        replaceFragment(new AddSubscriptionFragment(), arrayList.get(position));
                    }

                } else {
                    showSingUpAlert();
                }
            }
        });

        // For a non-guest, the second button either offers notification or adds one unit to the
        // cart. It swaps to the stepper directly on this holder without rebinding the list.
        holder.buy_once_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!Util.getString(prodContext, "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {

                    if (arrayList.get(position).getBtnText2().equals("NOTIFY ME")) {

                        showNotifyMeAlert(arrayList.get(position).getProductId());

                    } else {
                        holder.buy_once_btn.setVisibility(View.GONE);
                        holder.plus_minus_rl.setVisibility(View.VISIBLE);
                        // Sets the count to 1 before telling the fragment, so the stepper's first
                        // plus or minus starts from 1.
                        arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(1);
                        mySubscriptionsFragment.addUpdateCart(arrayList.get(position).getProductId(), "1");
                    }
                } else {
                    showSingUpAlert();
                }
            }
        });

        // Tells RecyclerView not to put this holder in its pool for reuse by another row.
        holder.setIsRecyclable(false);

    }

    /**
     * Shows a cancelable dialog with the product's name, description and image. Its OK button only
     * dismisses it.
     */
    private void showProductDetail(ProductList productList) {
        AlertDialog.Builder noInternetDialog = new AlertDialog.Builder(prodContext);
        noInternetDialog.setCancelable(true);

        LayoutInflater inflater = (LayoutInflater) prodContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View noInternetDialogLayout = inflater.inflate(R.layout.product_deatil_dialog, null);
        noInternetDialog.setView(noInternetDialogLayout);

        final ImageView prodImage = noInternetDialogLayout.findViewById(R.id.product_image);
        TextView prodName = noInternetDialogLayout.findViewById(R.id.product_name);
        TextView prodDesc = noInternetDialogLayout.findViewById(R.id.product_desc);

        prodName.setText(productList.getProductName());
        prodDesc.setText(productList.getDescription());

        Glide.with(prodContext).load(productList.getmProductImageS3Url()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(prodImage);

        Button okBtn = noInternetDialogLayout.findViewById(R.id.ok_btn);

        final AlertDialog dialogN = noInternetDialog.create();

        dialogN.show();

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogN.dismiss();
            }
        });
    }

    /**
     * Shows a bottom sheet with cancel and sign-up actions. Sign-up starts MainActivity and leaves
     * the sheet open.
     */
    private void showSingUpAlert() {

        LayoutInflater inflater = (LayoutInflater) prodContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.sing_up_alert_layout, null);
        final Dialog dialog = new BottomSheetDialog(prodContext);
        dialog.setContentView(view);
        dialog.show();

        Button singUpBtn = view.findViewById(R.id.sing_up_btn);
        ImageView cancelBtn = view.findViewById(R.id.cancel_btn);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        singUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(prodContext, MainActivity.class);
                prodContext.startActivity(intent);
            }
        });
    }

    /**
     * Passes the product as a Serializable argument under "product_list" and swaps it into
     * activity_content. The change is added to the back stack, so Back returns to the list.
     */
    private void replaceFragment(Fragment fragment, ProductList productList) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("product_list", productList);

        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = ((AppCompatActivity) prodContext).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.activity_content, fragment);
        // Records the new screen in the activity's static field before the transaction is
        // committed.
        DashboardActivity.fragmentCurrent = fragment;
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Shows a progress indicator and posts a notify request with the action "notify_for_product",
     * the stored user id and the product id.
     */
    private void notifyMeProduct(String prod_id) {

        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(prodContext, "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<NotifyMeApiResponse> responseCall = apiInterface.notifyProductAvailability("notify_for_product", Util.getString(prodContext, "user_id"), prod_id);
        responseCall.enqueue(new Callback<NotifyMeApiResponse>() {
            @Override
            public void onResponse(Call<NotifyMeApiResponse> call, Response<NotifyMeApiResponse> response) {
                // The progress indicator is hidden in both the response and failure callbacks, so
                // it does not stay on screen once the call finishes.
                customProgress.hideProgress();
                if (response != null) {
                    if (response.body() != null) {
                        NotifyMeApiResponse feedbackApiResponse = response.body();
                        // Checks the status code "000000" on both the top-level response and the
                        // nested notify-for-product result.
                        if (feedbackApiResponse.getStatus().equals("000000")) {
                            if (feedbackApiResponse.getResponseNotifyForProduct().getStatus().equals("000000")) {
                            }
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
     * Cancelable yes/no prompt. YES sends the notify request and closes the dialog, and NO only
     * closes it.
     */
    private void showNotifyMeAlert(final String prod_id) {

        androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(prodContext);
        builder1.setCancelable(true);
        builder1.setMessage("Do you want to get notified when this product is in store?");

        builder1.setPositiveButton(
                "YES",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        notifyMeProduct(prod_id);
                        dialog.dismiss();
                    }
                });

        builder1.setNegativeButton(
                "NO",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        androidx.appcompat.app.AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after filtering it gives the number of matching products.
        return arrayList.size();
    }

    /**
     * Finds every row view once when the holder is built, so binding only sets values on them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name, quantity, price;
        TextView subscribe_btn, buy_once_btn;
        TextView flatPrice;
        ImageView product_image;
        RelativeLayout prodImgLayout;
        TextView outOfStock;
        LinearLayout mainLayout;
        RelativeLayout plus_minus_rl;
        LinearLayout product_background_ll;
        TextView minus, plus;
        EditText product_qnty;
        ImageView prime_icon;
        RelativeLayout prod_back_rl;
        TextView dis_text;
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
     * Lazily creates one filter and returns that same instance on later calls.
     */
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ItemFilter();
        }
        return mFilter;
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread.
     */
    class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Lowercases the search text so matching ignores case.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // Empty search text returns the full itemList, which restores every row after a search
            // is cleared.
            if ((filterString == null) || (filterString.toString().length() <= 0)) {
                // if no filter text is provided be sure to set original values
                synchronized (this) {
                    results.values = itemList;
                    results.count = itemList.size();
                }
            } else {

                // Keeps products whose lowercased name contains the text anywhere: "milk" matches
                // "Cow Milk" but not "Curd".
                List<ProductList> filt = new ArrayList<>();
                for (int y = 0; y < itemList.size(); y++) {
                    if (itemList.get(y).getProductName().toLowerCase().contains(filterString)) {
                        filt.add(itemList.get(y));
                    }
                }
                results.count = filt.size();
                results.values = filt;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces only the displayed list. itemList stays whole, so later searches still
            // cover every product.
            arrayList = ((ArrayList<ProductList>) results.values);

            notifyDataSetChanged();
        }
    }
}
