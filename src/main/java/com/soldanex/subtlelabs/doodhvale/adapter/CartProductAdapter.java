/*
 * Binds the cart screen's product rows. Each ProductList entry becomes a row showing the name,
 * pack size, prices, a stock overlay, an offer badge, and either an action button or a plus/minus
 * quantity stepper. Quantity changes are written to the item in memory, forwarded to
 * CartActivity.addUpdateCart, and followed by notifyDataSetChanged so every row is rebound from
 * the list. Guest users get a sign-up bottom sheet instead of adding to the cart, and a "NOTIFY
 * ME" button asks for confirmation before a Retrofit call is sent. ItemFilter narrows the
 * displayed list by product name while itemList keeps the unfiltered source.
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
import android.widget.Toast;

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
import com.soldanex.subtlelabs.doodhvale.dairyapp.CartActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;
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

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps two list references: arrayList is what the rows display and count, and itemList is what
 * the filter searches. The constructor and updateListData point both at the same list.
 */
public class CartProductAdapter extends RecyclerView.Adapter<CartProductAdapter.MyViewHolder> {

    public View container;
    /**
     * Always prints two decimals with at least one integer digit, so 45.5 becomes "45.50" and
     * 0.333 becomes "0.33".
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");
    /**
     * Rows currently displayed; publishResults swaps this for the filter's output.
     */
    private List<ProductList> arrayList;
    /**
     * Unfiltered source list that ItemFilter scans on each filtering pass.
     */
    private List<ProductList> itemList;
    private Typeface typeface;
    private Typeface typefaceBold;
    private Typeface typefaceItalic;
    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private ItemFilter mFilter;
    /**
     * Used for Glide, resources, dialogs, preferences and starting activities, so binding depends
     * on it even though font loading tolerates null.
     */
    private Context prodContext;
    private MySearchFragment mySearchFragment;
    private CartActivity cartActivity;
    private int pos_counter;
    private ImageView prime_icon;


    /**
     * Both list fields receive the same list instance, so a quantity set on an item through
     * arrayList is also seen through itemList. Fonts are loaded from assets only when a context is
     * given.
     */
    public CartProductAdapter(Context context,List<ProductList> listArrayList,CartActivity cartActivity) {
        this.arrayList = listArrayList;
        if (context != null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Calibri.ttf");
            typefaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/Calibri Bold.ttf");
            typefaceItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Calibri Italic.ttf");
        }

        this.cartActivity = cartActivity;
        this.prodContext = context;

        this.itemList = listArrayList;
    }

    /**
     * Points both lists at the new data without calling notifyDataSetChanged, so the RecyclerView
     * keeps showing old rows until the caller triggers a refresh.
     */
    public void updateListData(List<ProductList> arrayList){
        this.arrayList = arrayList;
        this.itemList = arrayList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but attachToRoot false, because RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_product_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // An image URL of "empty" only loads the default image; name, prices, buttons and
        // listeners are then left as inflated.
        if(arrayList.get(position).getmProductImageS3Url().equalsIgnoreCase("empty")) {
            Glide.with(prodContext).load(R.drawable.default_image).placeholder(R.drawable.default_image).error(R.drawable.default_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.product_image);
        } else {
            // Pack size comes from the first PriceData entry, e.g. quantity 500 and unit "ml" show
            // "500 ml". With no price data the label is cleared and only the name is set.
            List<PriceData> priceList = arrayList.get(position).getPriceDataList();
            if(priceList != null && priceList.size() > 0) {
                holder.quantity.setText(priceList.get(0).getQuantity() + " " + priceList.get(0).getUnit());
                holder.name.setText(arrayList.get(position).getProductName());
            } else {
                holder.name.setText(arrayList.get(position).getProductName());
                holder.quantity.setText("");
            }


            RelativeLayout.LayoutParams llParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Discounted items show the flat price struck through next to the selling price, e.g.
            // flat price 60 shows a crossed-out "₹ 60.00".
            if(arrayList.get(position).isDiscountApplicable()){
                holder.flatPrice.setVisibility(View.VISIBLE);
                holder.flatPrice.setText("\u20b9 "+formatter.format(arrayList.get(position).getFlatPrice()));
                holder.flatPrice.setPaintFlags(holder.flatPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                holder.flatPrice.setVisibility(View.GONE);
            }
            // The selling price arrives as a string and is parsed, so "48" shows "₹ 48.00"; a
            // non-numeric value throws NumberFormatException during binding.
            holder.price.setText("\u20b9 "+formatter.format(Double.parseDouble(arrayList.get(position).getProductPrice())));


            // Non-empty overlay text dims the image to half opacity, and an empty one restores
            // full opacity. The overlay colour is parsed in both branches, so a malformed colour
            // string throws from Color.parseColor.
            if (!arrayList.get(position).getImageOverText().equals("")) {

                holder.outOfStock.setText(arrayList.get(position).getImageOverText());
                holder.product_image.setAlpha(0.5f);
                holder.outOfStock.setTextColor(Color.parseColor(arrayList.get(position).getImageOverTextColor()));

            } else {

                holder.product_image.setAlpha(1.0f);
                holder.outOfStock.setText("");
                holder.outOfStock.setTextColor(Color.parseColor(arrayList.get(position).getImageOverTextColor()));
            }

            if (arrayList.get(position).getBtnStatus1().equalsIgnoreCase("DISABLE")) {

                if (arrayList.get(position).getBtnText1().equalsIgnoreCase("NA")) {

                } else {

                }

            } else if (arrayList.get(position).getBtnStatus1().equalsIgnoreCase("ENABLE")) {
            }

            // A DISABLE status greys the button on a rounded background and disables it. The text
            // "NA" makes it INVISIBLE, which keeps its space in the layout rather than collapsing
            // it.
            if (arrayList.get(position).getBtnStatus2().equalsIgnoreCase("DISABLE")) {
                holder.buy_once_btn.setEnabled(false);

                GradientDrawable gd_second = new GradientDrawable();
                gd_second.setColor(prodContext.getResources().getColor(R.color.greyed_out));
                gd_second.setCornerRadius(6);

                holder.buy_once_btn.setPadding(8, 8, 8, 8);
                holder.buy_once_btn.setBackground(gd_second);
                holder.buy_once_btn.setTextColor(prodContext.getResources().getColor(R.color.white));

                if (arrayList.get(position).getBtnText2().equalsIgnoreCase("NA")) {

                    holder.buy_once_btn.setVisibility(View.INVISIBLE);

                } else {

                    holder.buy_once_btn.setText(arrayList.get(position).getBtnText2());
                }

            } else if (arrayList.get(position).getBtnStatus2().equalsIgnoreCase("ENABLE")) {

                // With ENABLE, the saved cart quantity picks the control: for example, 2 hides the
                // button and shows the stepper reading "2", while 0 shows the black outlined
                // button with btnText2. A status other than DISABLE or ENABLE leaves the button as
                // inflated.
                int quantity = arrayList.get(position).getProdCartQuantity();

                if(quantity > 0){
                    holder.buy_once_btn.setVisibility(View.GONE);
                    holder.plus_minus_rl.setVisibility(View.VISIBLE);
                    holder.product_qnty.setText(""+quantity);
                }else{
                    holder.plus_minus_rl.setVisibility(View.GONE);
                    holder.buy_once_btn.setVisibility(View.VISIBLE);
                    holder.buy_once_btn.setEnabled(true);
                    holder.buy_once_btn.setTextColor(prodContext.getResources().getColor(R.color.black));
                    holder.buy_once_btn.setBackground(prodContext.getResources().getDrawable(R.drawable.change_button_outline_black));
                    holder.buy_once_btn.setText(arrayList.get(position).getBtnText2());
                }
            }



            // Decrements the stored quantity and sends the new count as a string, e.g. 3 becomes
            // "2". When it reaches 0 the stepper is swapped back for the button before the full
            // rebind.
            holder.minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time so the change applies to the item
                    // now at this row, not the position captured when binding.
                    int minusCounter = arrayList.get(holder.getAdapterPosition()).getProdCartQuantity();
                    --minusCounter;
                    arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(minusCounter);
                    cartActivity.addUpdateCart(""+arrayList.get(holder.getAdapterPosition()).getProductId(),""+minusCounter,true);

                    if(minusCounter == 0){
                        holder.plus_minus_rl.setVisibility(View.GONE);
                        holder.buy_once_btn.setVisibility(View.VISIBLE);
                    }


                    notifyDataSetChanged();
                }
            });
            // Increments only while the quantity is below getMaxOrderQuantity. For example, with a
            // max of 5, going from 4 to 5 updates the cart, but pressing at 5 only shows the
            // toast. Each accepted increment also asks CartActivity to show the place-order
            // control.
            holder.plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int prod_min_order_qnty = arrayList.get(holder.getAdapterPosition()).getProdCartQuantity();
                    if(prod_min_order_qnty < arrayList.get(holder.getAdapterPosition()).getMaxOrderQuantity()) {
                        ++prod_min_order_qnty;
                        arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(prod_min_order_qnty);
                        cartActivity.addUpdateCart(arrayList.get(holder.getAdapterPosition()).getProductId()+"",prod_min_order_qnty+"",true);
                        cartActivity.checkPlaceOrderVisibility(true);
                        notifyDataSetChanged();
                    }else{
                        Toast.makeText(prodContext,"Max Quantity Reached",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            GradientDrawable gd_one_2 = new GradientDrawable();
            gd_one_2.setColor(Color.parseColor(arrayList.get(position).getBtnBgColor()));
            gd_one_2.setCornerRadius(6);

            // Loads the product image with the default image as placeholder and error fallback;
            // the earlier "empty" check bypasses this call.
            Glide.with(prodContext).load(arrayList.get(position).getmProductImageS3Url()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(holder.product_image);

            // Uses the position captured at bind time to pick the item whose details are shown.
            holder.product_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showProductDetail(arrayList.get(position));

                }
            });

            holder.text_over_prod_tag.setText(arrayList.get(position).getUspTag1());
            // Prime styling applies when either isPrime or isActiveMembership equals 1. The else
            // branch does not touch text_over_prod_tag's colours, so non-prime rows keep the
            // layout's defaults for that tag.
            if((arrayList.get(position).getIsPrime() == 1) || (arrayList.get(position).getIsActiveMembership() == 1) ){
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

            // An offer tag of "NA" hides both the badge container and the prime icon; any other
            // value becomes the badge text.
            if(!arrayList.get(position).isOfferTagStr().equalsIgnoreCase("NA")){
                holder.prod_back_rl.setVisibility(View.VISIBLE);
                holder.dis_text.setText(arrayList.get(position).isOfferTagStr());
                holder.prime_icon.setVisibility(View.VISIBLE);
            }else {
                holder.prod_back_rl.setVisibility(View.GONE);
                holder.prime_icon.setVisibility(View.GONE);
            }

            // Guests are recognised by comparing the stored user_id with
            // AppConstants.GUEST_USER_ID, and they only see the sign-up sheet. For signed-in
            // users, a button text exactly equal to "NOTIFY ME" (case-sensitive) opens the
            // confirmation. Any other text adds one unit, shows the stepper and tells CartActivity
            // to add the product with quantity "1".
            holder.buy_once_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(!Util.getString(prodContext,"user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)){
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", Util.getString(prodContext,"user_id"));

                        if (arrayList.get(position).getBtnText2().equals("NOTIFY ME")) {

                            showNotifyMeAlert(arrayList.get(position).getProductId());

                        } else {

                            holder.buy_once_btn.setVisibility(View.GONE);
                            holder.plus_minus_rl.setVisibility(View.VISIBLE);
                            arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(1);
                            cartActivity.checkPlaceOrderVisibility(true);
                            cartActivity.addUpdateCart(""+arrayList.get(position).getProductId(),"1",true);

                        }
                        notifyDataSetChanged();
                    }else{
                        showSingUpAlert();
                    }
                }
            });

        }

        // Non-recyclable holders are never rebound to another item; RecyclerView discards them off
        // screen and inflates fresh rows instead.
        holder.setIsRecyclable(false);
    }

    /**
     * Builds a framework AlertDialog from a custom layout with the item's name, description and
     * image. It is cancelable by outside touch or back, and the layout's ok_btn dismisses it.
     */
    private void showProductDetail(ProductList item) {

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(prodContext);
        alertDialog.setCancelable(true);

        LayoutInflater inflater = (LayoutInflater) prodContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.product_deatil_dialog, null);
        alertDialog.setView(dialogView);

        ImageView product_image = dialogView.findViewById(R.id.product_image);
        TextView product_name = dialogView.findViewById(R.id.product_name);
        TextView product_desc = dialogView.findViewById(R.id.product_desc);

        product_name.setText(item.getProductName());
        product_desc.setText(item.getDescription());

        Glide.with(prodContext).load(item.getmProductImageS3Url()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(product_image);

        Button cancel_btn = dialogView.findViewById(R.id.ok_btn);

        // The dialog must exist before the button listener is set, because the listener closes
        // over it to dismiss it.
        final AlertDialog dialog = alertDialog.create();
        dialog.show();

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a bottom sheet whose close icon dismisses it. The sign-up button starts MainActivity
     * without dismissing the sheet first.
     */
    private void showSingUpAlert(){

        LayoutInflater inflater = (LayoutInflater) prodContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.sing_up_alert_layout, null);
        final Dialog dialog = new BottomSheetDialog(prodContext);
        dialog.setContentView(dialogView);
        dialog.show();

        Button sing_up_btn = dialogView.findViewById(R.id.sing_up_btn);
        ImageView cancel_btn = dialogView.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prodContext.startActivity(new Intent(prodContext,MainActivity.class));
            }
        });

    }


    /**
     * Passes the product as the serializable argument "product_list" and swaps it into
     * R.id.activity_content. It records the fragment in DashboardActivity.fragmentCurrent and adds
     * the transaction to the back stack so back returns to the previous screen. The cast requires
     * prodContext to be an AppCompatActivity, otherwise it throws ClassCastException.
     */
    private void replaceFragment(Fragment fragment,ProductList product_list) {

        Bundle args = new Bundle();
        args.putSerializable("product_list", product_list);

        fragment.setArguments(args);

        FragmentManager fragmentManager = ((AppCompatActivity)prodContext).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.activity_content, fragment);
        DashboardActivity.fragmentCurrent = fragment;
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Shows a non-cancelable progress indicator, then enqueues an asynchronous request with the
     * action "notify_for_product", the stored user id and the product id. The progress is hidden
     * in both the response and failure callbacks.
     */
    private void notifyMeProduct(String productId) {

        final CustomProgress progress = new CustomProgress().getInstance();
        progress.showProgress(prodContext, "Please wait...", false);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        retrofit2.Call<NotifyMeApiResponse> call = apiInterface.notifyProductAvailability("notify_for_product", Util.getString(prodContext, "user_id"), productId);
        call.enqueue(new Callback<NotifyMeApiResponse>() {
            @Override
            public void onResponse(retrofit2.Call<NotifyMeApiResponse> call, Response<NotifyMeApiResponse> response) {

                progress.hideProgress();
                // Guards against a null response or body before reading statuses; both the outer
                // and nested statuses are compared against "000000".
                if(response != null && response.body() != null && response.body().getStatus().equals("000000")){

                    if (response.body().getResponseNotifyForProduct().getStatus().equals("000000")) {

                    }

                }
            }
            @Override
            public void onFailure(retrofit2.Call<NotifyMeApiResponse> call, Throwable t) {
                t.printStackTrace();
                progress.hideProgress();
            }
        });

    }

    /**
     * The AndroidX confirmation dialog sends the notify request only on YES; NO just dismisses it.
     * productId is final so the anonymous listener can capture it.
     */
    private void showNotifyMeAlert(final String productId) {
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(prodContext);
        alertDialog.setCancelable(true);
        alertDialog.setMessage("Do you want to get notified when this product is in store?");
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                notifyMeProduct(productId);
                dialogInterface.dismiss();
            }
        });
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialog.create().show();
    }

    /**
     * Counts the displayed list, so after filtering this is the number of matches rather than the
     * full cart size.
     */
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Lazily creates a single ItemFilter that is reused for every search on this adapter.
     */
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new CartProductAdapter.ItemFilter();
        }
        return mFilter;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, price, quantity;

        LinearLayout mainLayout;
        ImageView product_image;
        TextView buy_once_btn,outOfStock;

        RelativeLayout prodImgLayout,plus_minus_rl;
        TextView flatPrice,minus, plus,dis_text,text_over_prod_tag;
        EditText product_qnty;
        LinearLayout product_background_ll;
        RelativeLayout prod_back_rl;
        ImageView prime_icon,prod_tag_iv;

        public MyViewHolder(View view) {
            super(view);

            mainLayout = view.findViewById(R.id.main_layout);

            name = view.findViewById(R.id.pname);
            price = view.findViewById(R.id.price);
            quantity = view.findViewById(R.id.qnty);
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
     * Filter runs performFiltering on a worker thread and then publishResults on the UI thread, so
     * only publishResults touches the adapter's displayed state.
     */
    class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Matching is a case-insensitive substring test on the product name. For example,
            // "Milk" matches "Toned Milk 500ml" and "milkshake".
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            if (filterString != null && filterString.toString().length()>0) {
                ArrayList<ProductList> filterList = new ArrayList<ProductList>();

                int count = itemList.size();
                for (int i = 0; i < count; i++) {
                    ProductList filterableString = itemList.get(i);
                    if (filterableString.getProductName().toLowerCase().contains(filterString)) {
                        filterList.add(itemList.get(i));
                    }
                }

                // A match set is a new list holding the same item objects as itemList, so quantity
                // changes made while filtered also update the unfiltered items.
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // An empty constraint returns itemList itself, so clearing the search restores the
                // full list.
                synchronized (this) {
                    results.values = itemList;
                    results.count = itemList.size();
                }
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the displayed list with the filter output and rebinds every row; itemList
            // is left unchanged for the next search.
            arrayList = (ArrayList) results.values;
            notifyDataSetChanged();
        }
    }
}
