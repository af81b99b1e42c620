/*
 * Shows a list of products as rows: image, name, pack size, price with an optional struck-through
 * flat price, an optional overlay label, two action buttons whose look and state come from each
 * item's fields, and a plus/minus stepper for cart quantity. Stepper and buy-once taps write the
 * new quantity into the item and pass it to the owning PrimeMembershipFragment through
 * addUpdateCart. Guest users get a sign-up bottom sheet, "NOTIFY ME" items get a confirm dialog
 * and then a Retrofit request, and subscribe taps open an edit or add subscription fragment. Two
 * list references are kept: arrayList is what is displayed, and itemList is the full list that
 * ItemFilter searches by name.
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
import androidx.fragment.app.FragmentManager;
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
import com.soldanex.subtlelabs.doodhvale.fragment.PrimeMembershipFragment;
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
 * RecyclerView adapter that binds each ProductList item to a product_list_row view and handles the
 * row's button, stepper and image taps.
 */
public class PrimeMembershipAdapter extends RecyclerView.Adapter<PrimeMembershipAdapter.MyViewHolder> {

    /**
     * Prints at least one integer digit and exactly two decimals, so 45 becomes "45.00" and 0.5
     * becomes "0.50".
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");

    /**
     * Rows currently shown; getItemCount and every bind read this list, and the filter swaps it
     * for its result list.
     */
    private List<ProductList> arrayList;
    private Context prodContext;
    private Typeface typeface, typefaceBold, typefaceItalic;
    private PrimeMembershipFragment primeFragment;
    public View container;

    private int pos_counter;
    /**
     * Unfiltered source list that the filter searches; it starts as the same object as arrayList,
     * so an empty search restores the full set.
     */
    private List<ProductList> itemList;
    private ItemFilter mFilter;
    private ProductAdapter horizontalListAdapter;

    public PrimeMembershipAdapter(Context context, List<ProductList> arrayList, PrimeMembershipFragment primeMembershipFragment) {
        this.arrayList = arrayList;
        // The three fonts are loaded only when a context is given; prodContext is stored either
        // way and is used later for resources, dialogs and navigation.
        if (context != null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Calibri.ttf");
            typefaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/Calibri Bold.ttf");
            typefaceItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Calibri Italic.ttf");
        }
        prodContext = context;
        primeFragment = primeMembershipFragment;
        this.itemList = arrayList;
    }

    /**
     * Points both references at the new list, so any active filter result is dropped and the next
     * search runs over the new data.
     */
    public void updateListData(List<ProductList> productLists) {
        this.arrayList = productLists;
        this.itemList = productLists;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, price, quantity, subscribe_btn, buy_once_btn;
        ImageView product_image;
        TextView outOfStock;
        LinearLayout mainLayout;
        RelativeLayout prodImgLayout;
        TextView flatPrice;
        RelativeLayout plus_minus_rl;
        LinearLayout product_background_ll;
        EditText product_qnty;
        TextView minus,plus,dis_text;
        ImageView prime_icon;
        RelativeLayout prod_back_rl;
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
            product_qnty =  view.findViewById(R.id.product_quantity);
            minus =  view.findViewById(R.id.minus);
            plus =  view.findViewById(R.id.plus);
            dis_text = view.findViewById(R.id.dis_text);
            prime_icon =  view.findViewById(R.id.prime_icon);
            prod_back_rl =  view.findViewById(R.id.prod_back_rl);
            text_over_prod_tag =  view.findViewById(R.id.text_over_prod_tag);
            prod_tag_iv =  view.findViewById(R.id.prod_tag_iv);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Glide.with(prodContext).load(arrayList.get(position).getmProductImageS3Url()).load(R.drawable.default_image)
                .placeholder(R.drawable.default_image).error(R.drawable.default_image).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.product_image);

        // Pack size comes only from the first price entry, so quantity "500" and unit "ml" show
        // "500 ml"; a null or empty price list shows the name with an empty size.
        if (arrayList.get(position).getPriceDataList() != null && arrayList.get(position).getPriceDataList().size() > 0) {
            holder.quantity.setText(arrayList.get(position).getPriceDataList().get(0).getQuantity() + " " + arrayList.get(position).getPriceDataList().get(0).getUnit());
            holder.name.setText(arrayList.get(position).getProductName());

        } else {
            holder.name.setText(arrayList.get(position).getProductName());
            holder.quantity.setText("");
        }
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A discounted item also shows its flat price with a strike-through, so a flat price of 60
        // reads "₹ 60.00" crossed out next to the selling price.
        if (arrayList.get(position).isDiscountApplicable()) {
            holder.flatPrice.setVisibility(View.VISIBLE);
            holder.flatPrice.setText("\u20B9 " + formatter.format(arrayList.get(position).getFlatPrice()));
            holder.flatPrice.setPaintFlags(holder.flatPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.flatPrice.setVisibility(View.GONE);
        }

        // The product price is held as a string and parsed here, so a non-numeric value throws
        // NumberFormatException during binding.
        holder.price.setText("\u20B9 " + formatter.format(Double.parseDouble(arrayList.get(position).getProductPrice())));

        // A non-empty overlay text dims the image to half opacity. Both branches parse the overlay
        // colour, so it must be a colour string Color.parseColor accepts, such as "#FF0000", or an
        // IllegalArgumentException is thrown.
        if (!arrayList.get(position).getImageOverText().equals("")) {
            holder.outOfStock.setText(arrayList.get(position).getImageOverText());
            holder.product_image.setAlpha(0.5f);
            holder.outOfStock.setTextColor(Color.parseColor(arrayList.get(position).getImageOverTextColor()));

        } else {
            holder.product_image.setAlpha(1f);
            holder.outOfStock.setText("");
            holder.outOfStock.setTextColor(Color.parseColor(arrayList.get(position).getImageOverTextColor()));
        }

        // First button: "DISABLE" shows it greyed out. If its text is also "NA", it becomes
        // INVISIBLE, keeping its space, and the image tap opens the detail dialog instead. The
        // image listener is set only in that case.
        if (arrayList.get(position).getBtnStatus1().equalsIgnoreCase("DISABLE")) {
            holder.subscribe_btn.setVisibility(View.VISIBLE);
            holder.subscribe_btn.setEnabled(false);

            if (arrayList.get(position).getBtnText1().equalsIgnoreCase("NA")) {
                holder.subscribe_btn.setVisibility(View.INVISIBLE);
                holder.product_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

        // Second button disabled: a grey rounded background with white text, hidden with INVISIBLE
        // when its text is "NA".
        if (arrayList.get(position).getBtnStatus2().equalsIgnoreCase("DISABLE")) {
            holder.buy_once_btn.setEnabled(false);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(prodContext.getResources().getColor(R.color.greyed_out));
            drawable.setCornerRadius(6);

            holder.buy_once_btn.setPadding(15, 15, 15, 15);
            holder.buy_once_btn.setBackground(drawable);
            holder.buy_once_btn.setTextColor(prodContext.getResources().getColor(R.color.white));

            if (arrayList.get(position).getBtnText2().equalsIgnoreCase("NA")) {
                holder.buy_once_btn.setVisibility(View.INVISIBLE);

            } else {
                holder.buy_once_btn.setText(arrayList.get(position).getBtnText2());
            }
        } else if (arrayList.get(position).getBtnStatus2().equalsIgnoreCase("ENABLE")) {
            // When the second button is enabled, a positive cart quantity swaps it for the stepper
            // showing that count. Otherwise the outlined black button is shown with its text.
            if (arrayList.get(position).getProdCartQuantity() > 0) {
                holder.buy_once_btn.setVisibility(View.GONE);
                holder.plus_minus_rl.setVisibility(View.VISIBLE);
                holder.product_qnty.setText(""+arrayList.get(position).getProdCartQuantity());

            } else {
                holder.plus_minus_rl.setVisibility(View.GONE);
                holder.buy_once_btn.setVisibility(View.VISIBLE);
                holder.buy_once_btn.setEnabled(true);
                holder.buy_once_btn.setTextColor(prodContext.getResources().getColor(R.color.black));
                holder.buy_once_btn.setBackground(prodContext.getResources().getDrawable(R.drawable.change_button_outline_black));
                holder.buy_once_btn.setText(arrayList.get(position).getBtnText2());
            }
        }

        // The handler re-reads holder.getAdapterPosition() rather than the bound position. It
        // writes the decremented count into the item and reports it to the fragment. At zero it
        // puts the buy button back, and notifyDataSetChanged rebinds the rows from the updated
        // items.
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int quantity = arrayList.get(holder.getAdapterPosition()).getProdCartQuantity();
                quantity = quantity-1;
                arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(quantity);
                primeFragment.addUpdateCart(""+arrayList.get(holder.getAdapterPosition()).getProductId(),""+quantity);
                if (quantity == 0){
                    holder.plus_minus_rl.setVisibility(View.GONE);
                    holder.buy_once_btn.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            }
        });

        // Increments only while the count is below the item's maximum order quantity. With a
        // maximum of 3 and a count of 3, the tap does nothing and no cart update is sent.
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int quantity = arrayList.get(holder.getAdapterPosition()).getProdCartQuantity();

                if (quantity < arrayList.get(holder.getAdapterPosition()).getMaxOrderQuantity()) {
                    quantity++;
                    arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(quantity);
                    primeFragment.addUpdateCart(""+arrayList.get(holder.getAdapterPosition()).getProductId(),""+quantity);
                    notifyDataSetChanged();
                }
            }
        });

        // The first button's background is a rounded fill in the item's button colour string,
        // which also has to parse as a colour.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(arrayList.get(position).getBtnBgColor()));
        drawable.setCornerRadius(6);
        holder.subscribe_btn.setPadding(15, 15, 15, 15);
        holder.subscribe_btn.setBackground(drawable);

        Glide.with(prodContext).load(arrayList.get(position).getmProductImageS3Url())
                .placeholder(R.drawable.default_image).error(R.drawable.default_image).into(holder.product_image);

        holder.text_over_prod_tag.setText(arrayList.get(position).getUspTag1());

        //Show Prime's design accordingly...
        if (arrayList.get(position).getIsPrime() == 1 || arrayList.get(position).getIsActiveMembership() == 1){
            holder.prod_back_rl.setBackground(prodContext.getResources().getDrawable(R.drawable.rounded_corner_golden_black));
            holder.prime_icon.setImageDrawable(prodContext.getResources().getDrawable(R.drawable.white_prime_ic));
            holder.dis_text.setTextColor(prodContext.getResources().getColor(R.color.white));
            holder.text_over_prod_tag.setBackgroundColor(prodContext.getResources().getColor(R.color.tag_color_is_prime));
            holder.text_over_prod_tag.setTextColor(prodContext.getResources().getColor(R.color.white));
            holder.prod_tag_iv.setImageDrawable(prodContext.getResources().getDrawable(R.drawable.prod_tag_zigzag_gold));
        }else {
            holder.prod_back_rl.setBackground(prodContext.getResources().getDrawable(R.drawable.rounded_corner_gradient));
            holder.prime_icon.setImageDrawable(prodContext.getResources().getDrawable(R.drawable.black_prime_ic));
            holder.dis_text.setTextColor(prodContext.getResources().getColor(R.color.black));
            holder.prod_tag_iv.setImageDrawable(prodContext.getResources().getDrawable(R.drawable.prod_tag_zigzag_blue));
        }

        // An offer tag of "NA" hides the offer block and its prime icon. Any other value is shown
        // as the offer text.
        if (!arrayList.get(position).isOfferTagStr().equalsIgnoreCase("NA")) {

            holder.prod_back_rl.setVisibility(View.VISIBLE);
            holder.dis_text.setText(arrayList.get(position).isOfferTagStr());
            holder.prime_icon.setVisibility(View.VISIBLE);

        } else {

            holder.prod_back_rl.setVisibility(View.GONE);
            holder.prime_icon.setVisibility(View.GONE);
        }

        holder.subscribe_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Stores 1 under each of the seven weekday keys before the guest check, so these
                // values are reset even when a guest only gets the sign-up prompt.
                Util.putInt(prodContext,"editTextMon", 1);
                Util.putInt(prodContext,"editTextTue", 1);
                Util.putInt(prodContext,"editTextWed", 1);
                Util.putInt(prodContext,"editTextThr", 1);
                Util.putInt(prodContext,"editTextFri", 1);
                Util.putInt(prodContext,"editTextSat", 1);
                Util.putInt(prodContext,"editTextSun", 1);

                // A user counts as a guest when the stored user_id matches
                // AppConstants.GUEST_USER_ID, ignoring case.
                if (!Util.getString(prodContext, "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    // The "NOTIFY ME" match is exact and case-sensitive; only that text leads to
                    // the notify dialog instead of navigation.
                    if (arrayList.get(position).getBtnText().equals("NOTIFY ME")) {
                        showNotifyMeAlert(arrayList.get(position).getProductId());
                    } else {
                        // An item that is already subscribed, with type "Both", "Daily" or "One
                        // Time", opens the edit screen. Everything else, including "yes" with any
                        // other type, opens the add screen.
                        if (arrayList.get(position).getSubscription().equals("yes") &&
                                (arrayList.get(position).getSubscriptionType().equals("Both") || arrayList.get(position).getSubscriptionType().equals("Daily") || arrayList.get(position).getSubscriptionType().equals("One Time"))) {
                            replaceFragment(new EditSubscriptionFragment(), arrayList.get(position));
                        } else {
                            replaceFragment(new AddSubscriptionFragment(), arrayList.get(position));
                        }
                    }
                } else {
                    showSingUpAlert();
                }
            }
        });

        // For a signed-in user this swaps to the stepper directly on this holder and sets the
        // item's count to 1. It then sends "1" to the fragment without a full rebind; later
        // stepper taps continue from that count.
        holder.buy_once_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!Util.getString(prodContext, "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    if (arrayList.get(position).getBtnText2().equals("NOTIFY ME")) {
                        showNotifyMeAlert(arrayList.get(position).getProductId());
                    } else {
                        holder.buy_once_btn.setVisibility(View.GONE);
                        holder.plus_minus_rl.setVisibility(View.VISIBLE);
                        arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(1);
                        primeFragment.addUpdateCart(arrayList.get(position).getProductId(),"1");
                    }
                } else {
                    showSingUpAlert();
                }
            }
        });
        // Keeping this holder out of the recycling pool means it stays with this row, so the
        // listeners set above, which capture position and holder, keep acting on the item they
        // were bound for.
        holder.setIsRecyclable(false);
    }

    /**
     * Builds a cancelable dialog from product_deatil_dialog with the item's name, description and
     * image. The OK listener is attached after show() and only dismisses the dialog.
     */
    private void showProductDetail(final ProductList item) {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(prodContext);
        alertDialog.setCancelable(true);

        LayoutInflater inflater = (LayoutInflater) prodContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.product_deatil_dialog, null);
        alertDialog.setView(view);

        ImageView image = view.findViewById(R.id.product_image);
        TextView name = view.findViewById(R.id.product_name);
        TextView productDesc = view.findViewById(R.id.product_desc);
        name.setText(item.getProductName());
        productDesc.setText(item.getDescription());

        Glide.with(prodContext).load(item.getmProductImageS3Url())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image).into(image);

        Button okButton = view.findViewById(R.id.ok_btn);
        final android.app.AlertDialog dialog = alertDialog.create();
        dialog.show();
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows sing_up_alert_layout in a bottom sheet. The close icon dismisses it, and the sign-up
     * button starts MainActivity without dismissing the sheet.
     */
    private void showSingUpAlert() {
        LayoutInflater inflater = (LayoutInflater) prodContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.sing_up_alert_layout, null);

        final Dialog mBottomSheetDialog = new BottomSheetDialog(prodContext);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();

        Button signUpBtn = view.findViewById(R.id.sing_up_btn);
        ImageView cancelBtn = view.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        signUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prodContext.startActivity(new Intent(prodContext, MainActivity.class));
            }
        });
    }

    /**
     * Passes the item as the serializable "product_list" argument and swaps the fragment into
     * R.id.activity_content. prodContext must be an AppCompatActivity, or the cast throws
     * ClassCastException. The new fragment is also stored in the static
     * DashboardActivity.fragmentCurrent, and adding to the back stack lets Back return to the
     * list.
     */
    private void replaceFragment(Fragment fragmentCurrent, ProductList item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("product_list", item);
        fragmentCurrent.setArguments(bundle);
        FragmentManager fragmentManager = ((AppCompatActivity) prodContext).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.activity_content, fragmentCurrent);
        DashboardActivity.fragmentCurrent = fragmentCurrent;
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Sends the "notify_for_product" action with the stored user id and the product id. A blocking
     * progress dialog covers the call and is hidden in both onResponse and onFailure, so it is
     * closed however the call ends.
     */
    private void notifyMeProduct(String product_id) {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(prodContext, "Please wait...", false);
        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);

        Call<NotifyMeApiResponse> notifyMeApiResponseCall = service.notifyProductAvailability("notify_for_product", Util.getString(prodContext, "user_id"), product_id);
        notifyMeApiResponseCall.enqueue(new Callback<NotifyMeApiResponse>() {
            @Override
            public void onResponse(Call<NotifyMeApiResponse> call, Response<NotifyMeApiResponse> responseNotifyMe) {
                customProgress.hideProgress();
                // The nested status is checked only when the response has a body whose top-level
                // status is "000000".
                if (responseNotifyMe != null && responseNotifyMe.body() != null && responseNotifyMe.body().getStatus().equals("000000")) {
                    responseNotifyMe.body().getResponseNotifyForProduct().getStatus().equals("000000");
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
     * Asks for confirmation first. YES starts the notify request and closes the dialog, and NO
     * only closes it.
     */
    private void showNotifyMeAlert(final String prodId) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(prodContext);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setMessage("Do you want to get notified when this product is in store?");
        alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                notifyMeProduct(prodId);
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so while a search is active this is the number of matches.
        return arrayList.size();
    }

    /**
     * One ItemFilter is created on first use and reused for later searches.
     */
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ItemFilter();
        }
        return mFilter;
    }

    /**
     * Per Android's Filter contract, performFiltering runs on a worker thread and publishResults
     * on the UI thread, so only publishResults touches the adapter's displayed list.
     */
    class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching ignores case, because both the query and each name are lower-cased. For
            // example, "Milk" matches "Toned Milk" and "MILKSHAKE" but not "Curd".
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();
            // A non-empty query builds a new list of matching items from itemList, in their
            // original order.
            if (filterString != null && filterString.toString().length() > 0) {
                final List<ProductList> list = itemList;
                int count = list.size();
                final ArrayList<ProductList> nlist = new ArrayList<ProductList>(count);
                String filterableString;
                for (int i = 0; i < count; i++) {

                    filterableString = itemList.get(i).getProductName();
                    if (filterableString.toLowerCase().contains(filterString)) {

                        nlist.add(itemList.get(i));
                    }
                }
                results.values = nlist;
                results.count = nlist.size();
            } else {
                // An empty query returns the full itemList itself rather than a copy.
                synchronized (this) {
                    results.values = itemList;
                    results.count = itemList.size();
                }
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The result replaces only arrayList; itemList is unchanged, so each new search again
            // covers every product.
            arrayList = (ArrayList<ProductList>) results.values;
            notifyDataSetChanged();

        }
    }
}
