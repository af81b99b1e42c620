/*
 * Shows ProductList items as rows with an image, name, first price entry, prices, an offer tag and
 * either a buy button or a plus/minus stepper. Row controls change the item's cart quantity in the
 * held list and pass the product id and new quantity, both as strings, to the MainActivity's
 * addUpdateCart. Guest users tapping buy get a sign-up sheet instead. Items whose button text is
 * "NOTIFY ME" get a prompt that sends a notify_for_product request through Retrofit. Two list
 * references are kept: itemList is the full source that the filter searches by product name, and
 * arrayList is what is displayed.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;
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

public class DialogNewProductAdapter extends RecyclerView.Adapter<DialogNewProductAdapter.MyViewHolder> {
    private Context prodContext;
    /**
     * The pattern "#0.00" always gives two decimals and at least one integer digit, so 45.5
     * renders as "45.50" and 0.5 as "0.50".
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");
    /**
     * These stay null when the constructor receives a null context.
     */
    private Typeface typeface,typefaceBold, typefaceSemiBold;
    /**
     * The list currently displayed; getItemCount and every bind read it, and the filter's
     * publishResults replaces it.
     */
    private List<ProductList> arrayList;
    public View container;
    /**
     * Receives every cart change made from a row through addUpdateCart.
     */
    private MainActivity milkManageFragment;

    /**
     * Points both the displayed list and the filter source at the same new list, so any active
     * filter result is dropped, then redraws every row.
     */
    public void updateListData(List<ProductList> arrayList) {
        this.arrayList = arrayList;
        itemList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per inflated row, so binding a recycled row does not search
     * the view hierarchy again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView price, outOfStock, quantity, name, minus, plus, flatPrice, buy_once_btn, dis_text;
        public ImageView product_image, prime_icon;
        public RelativeLayout plus_minus_rl;
        RelativeLayout prodImgLayout;
        EditText product_qnty;
        LinearLayout mainLayout, product_background_ll;

        public MyViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.main_layout);
            name = itemView.findViewById(R.id.pname);
            price = itemView.findViewById(R.id.price);
            quantity = itemView.findViewById(R.id.qnty);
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

        }
    }

    /**
     * Both list fields start as the same list object, so the filter searches the unfiltered list
     * passed in here.
     */
    public DialogNewProductAdapter(Context ctx, List<ProductList> arrayList, MainActivity fragment) {
        this.arrayList = arrayList;
        if (ctx != null) {
            typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/inter_reg.ttf");
            typefaceBold = Typeface.createFromAsset(ctx.getAssets(), "fonts/inter_bold.ttf");
            typefaceSemiBold = Typeface.createFromAsset(ctx.getAssets(), "fonts/inter_semibold.ttf");
        }

        prodContext = ctx;
        milkManageFragment = fragment;
        itemList = arrayList;
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself.
     */
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_product_list_row, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // color_type values 0 to 3 each pick one of four rounded backgrounds; any other value
        // leaves whatever background the recycled row already had.
        if(arrayList.get(position).getColor_type() == 0){
            holder.product_background_ll.setBackground(prodContext.getResources().getDrawable(R.drawable.round_corner_shape_product_1));
        }

        if(arrayList.get(position).getColor_type() == 1){
            holder.product_background_ll.setBackground(prodContext.getResources().getDrawable(R.drawable.round_corner_shape_product_2));

        }

        if(arrayList.get(position).getColor_type() == 2){
            holder.product_background_ll.setBackground(prodContext.getResources().getDrawable(R.drawable.round_corner_shape_product_3));

        }

        if(arrayList.get(position).getColor_type() == 3){
            holder.product_background_ll.setBackground(prodContext.getResources().getDrawable(R.drawable.round_corner_shape_product_4));

        }
        // Only the first PriceData entry is shown, e.g. quantity 500 and unit "ml" give "500 ml";
        // a null or empty list clears the quantity text.
        List<PriceData> priceData = arrayList.get(position).getPriceDataList();
        if (priceData != null && priceData.size() > 0) {
            holder.quantity.setText(priceData.get(0).getQuantity() + " " + priceData.get(0).getUnit());
            holder.name.setText(arrayList.get(position).getProductName());
            holder.name.setTypeface(typefaceBold);
        } else {
            holder.name.setText( arrayList.get(position).getProductName());
            holder.name.setTypeface(typefaceBold);
            holder.quantity.setText("");
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // With a discount, the flat price shows struck through beside the product price, e.g. a
        // flat price of 60 shows as the rupee sign and "60.00" crossed out.
        if (arrayList.get(position).isDiscountApplicable()) {
            holder.flatPrice.setVisibility(View.VISIBLE);
            holder.flatPrice.setText("\u20B9 " + formatter.format(arrayList.get(position).getFlatPrice()));
            holder.flatPrice.setPaintFlags(holder.flatPrice.getPaintFlags() |   Paint.STRIKE_THRU_TEXT_FLAG);
            holder.flatPrice.setTypeface(typefaceSemiBold);
        } else {
            holder.flatPrice.setVisibility(View.GONE);
        }

        // The product price is a String parsed with Double.parseDouble, so non-numeric text throws
        // NumberFormatException; a null price leaves the text from this view's previous binding.
        if (arrayList.get(position).getProductPrice() != null){
            holder.price.setText("\u20B9 " +  formatter.format(Double.parseDouble(arrayList.get(position).getProductPrice())));

        }
        holder.price.setTypeface(typefaceSemiBold);
        holder.quantity.setTypeface(typeface);
        holder.buy_once_btn.setTypeface(typefaceSemiBold);


        // Non-empty overlay text is drawn over the image and dims it to half opacity. Both
        // branches pass the overlay color to Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot parse.
        if (!arrayList.get(position).getImageOverText().equals("")) {
            holder.outOfStock.setText(arrayList.get(position).getImageOverText());
            holder.product_image.setAlpha(0.5f);
            holder.outOfStock.setTextColor(Color.parseColor(arrayList.get(position).getImageOverTextColor()));
        }else {
            holder.product_image.setAlpha(1.0f);
            holder.outOfStock.setText("");
            holder.outOfStock.setTextColor(Color.parseColor(arrayList.get(position).getImageOverTextColor()));
        }

        // DISABLE greys out and disables the button and hides the stepper; text "NA" then makes
        // the button INVISIBLE, so it still takes its space. A status other than DISABLE or ENABLE
        // leaves the button and stepper as the recycled row had them.
        if (arrayList.get(position).getBtnStatus2().equalsIgnoreCase("DISABLE")) {
            holder.buy_once_btn.setEnabled(false);
            holder.plus_minus_rl.setVisibility(View.GONE);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(prodContext.getResources().getColor(R.color.greyed_out));
            shape.setCornerRadius(6);
            holder.buy_once_btn.setPadding(15,15,15,15);
            holder.buy_once_btn.setBackground(shape);
            holder.buy_once_btn.setTextColor(prodContext.getResources().getColor(R.color.white));
            if (arrayList.get(position).getBtnText2().equalsIgnoreCase("NA")){
                holder.buy_once_btn.setVisibility(View.INVISIBLE);
            }else {
                holder.buy_once_btn.setVisibility(View.VISIBLE);
                holder.buy_once_btn.setText(arrayList.get(position).getBtnText2());

            }
        } else if (arrayList.get(position).getBtnStatus2().equalsIgnoreCase("ENABLE")) {
            // A product already in the cart shows the stepper with its current count instead of
            // the buy button.
            if (arrayList.get(position).getProdCartQuantity() > 0){
                holder.buy_once_btn.setVisibility(View.GONE);
                holder.plus_minus_rl.setVisibility(View.VISIBLE);
                holder.product_qnty.setText(""+arrayList.get(position).getProdCartQuantity());

            }else {
                holder.plus_minus_rl.setVisibility(View.GONE);
                holder.buy_once_btn.setVisibility(View.VISIBLE);
                holder.buy_once_btn.setEnabled(true);
                holder.buy_once_btn.setTextColor(prodContext.getResources().getColor(R.color.black));
                holder.buy_once_btn.setBackground(prodContext.getResources().getDrawable(R.drawable.change_button_outline_black));
                holder.buy_once_btn.setText(arrayList.get(position).getBtnText2());
            }
        }
        // Each click lowers the cart count by one and sends the new count; when it reaches 0 the
        // stepper is swapped back for the buy button.
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the click acts on the item this row
                // shows now, not the one it was first bound to.
                int qty = arrayList.get(holder.getAdapterPosition()).getProdCartQuantity();
                qty = qty - 1;
                arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(qty);
                milkManageFragment.addUpdateCart(""+arrayList.get(holder.getAdapterPosition()).getProductId(),""+qty);
                if (qty ==0){
                    holder.plus_minus_rl.setVisibility(View.GONE);
                    holder.buy_once_btn.setVisibility(View.VISIBLE);
                }
            }
        });

        // The count only rises while it is below getMaxOrderQuantity, e.g. with a maximum of 3 a
        // count of 3 stays at 3 and nothing is sent. Neither stepper listener sets product_qnty
        // itself.
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = arrayList.get(holder.getAdapterPosition()).getProdCartQuantity();
                if (qty < arrayList.get(holder.getAdapterPosition()).getMaxOrderQuantity()){
                    qty = qty + 1;
                    arrayList.get(holder.getAdapterPosition()).setProdCartQuantity(qty);
                    milkManageFragment.addUpdateCart(""+arrayList.get(holder.getAdapterPosition()).getProductId(),""+qty);
                 }
            }
        });

        GradientDrawable buttonColor = new GradientDrawable();
        buttonColor.setColor(Color.parseColor(arrayList.get(position).getBtnBgColor()));
        buttonColor.setCornerRadius(6);

        // Glide shows default_image while the URL loads and also if loading fails.
        Glide.with(prodContext)
                .load(arrayList.get(position).getmProductImageS3Url())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(holder.product_image);

        // Unlike the stepper listeners, this one and the buy-button listener use the position
        // captured at bind time.
        holder.product_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProductDetail(arrayList.get(position));
            }
        });

        // Offer tag text "NA" hides both the tag and the icon; otherwise both take the tag color
        // as their background.
        if (!arrayList.get(position).isOfferTagStr().equalsIgnoreCase("NA")){
            holder.dis_text.setVisibility(View.VISIBLE);
            holder.dis_text.setBackgroundColor(Color.parseColor(arrayList.get(position).isOfferTagColor()));
            holder.dis_text.setText(arrayList.get(position).isOfferTagStr());
            holder.prime_icon.setVisibility(View.VISIBLE);
            holder.prime_icon.setBackgroundColor(Color.parseColor(arrayList.get(position).isOfferTagColor()));
        }else {
            holder.dis_text.setVisibility(View.GONE);
            holder.prime_icon.setVisibility(View.GONE);
        }

        // A stored user_id equal to the guest id opens the sign-up sheet instead of any cart
        // action. For other users, text exactly "NOTIFY ME" opens the notify prompt, compared
        // case-sensitively unlike the status checks. Any other text adds one unit and shows the
        // stepper.
        holder.buy_once_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Util.getString(prodContext,"user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)){
                    if (arrayList.get(position).getBtnText2().equals("NOTIFY ME")){
                        showNotifyMeAlert(arrayList.get(position).getProductId());
                    }else {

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
     * The OK listener is attached after show(), which works because it only needs the created
     * dialog instance to dismiss it.
     */
    private void showProductDetail(ProductList product) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(prodContext);
        alertDialog.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) prodContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.product_deatil_dialog, null);
        alertDialog.setView(dialogLayout);

        ImageView product_image = dialogLayout.findViewById(R.id.product_image);
        TextView product_name = dialogLayout.findViewById(R.id.product_name);
        TextView product_desc = dialogLayout.findViewById(R.id.product_desc);

        product_name.setText(product.getProductName());
        product_desc.setText(product.getDescription());

        Glide.with(prodContext)
                .load(product.getmProductImageS3Url())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(product_image);

        Button ok_btn = dialogLayout.findViewById(R.id.ok_btn);
        final AlertDialog alertDialog2 = alertDialog.create();
        alertDialog2.show();
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
    }


    /**
     * The sheet's button starts MainActivity from prodContext without dismissing the sheet; only
     * the cancel icon dismisses it.
     */
    private void showSingUpAlert() {
        LayoutInflater inflater = (LayoutInflater) prodContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.sing_up_alert_layout, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(prodContext);
        dialog.setContentView(view);
        dialog.show();
        Button sing_up_btn = view.findViewById(R.id.sing_up_btn);
        ImageView cancel_btn = view.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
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
     * Shows a non-cancelable progress indicator, then sends the request asynchronously with the
     * stored user_id and the product id. The indicator is hidden on both response and failure.
     */
    private void notifyMeProduct(String pId) {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(prodContext, "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<NotifyMeApiResponse> call = apiService.notifyProductAvailability("notify_for_product", Util.getString(prodContext, "user_id"), pId);
        call.enqueue(new Callback<NotifyMeApiResponse>() {
            @Override
            public void onResponse(Call<NotifyMeApiResponse> call, Response<NotifyMeApiResponse> response) {
                customProgress.hideProgress();
                if (response != null) {
                    if (response.body() != null) {
                        // The nested status is read only when the outer status is "000000"; a null
                        // outer status would throw here.
                        if (response.body().getStatus().equals("000000")) {
                            String changeStatus = response.body().getResponseNotifyForProduct().getStatus();
                            changeStatus.equals("000000");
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
     * Reuses recharge_alert_dailog_layout with its texts replaced. "Yes" sends the notify request
     * and then dismisses the sheet, while "No" and the close icon only dismiss it.
     */
    private void showNotifyMeAlert(String productId) {
        LayoutInflater inflater = (LayoutInflater) prodContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.recharge_alert_dailog_layout, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(prodContext);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
        TextView alert_msg = view.findViewById(R.id.alert_msg);
        // FILL_PARENT is the older name for MATCH_PARENT; with the gravity it centres the message
        // inside its LinearLayout parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
        params.gravity = Gravity.CENTER;
        alert_msg.setLayoutParams(params);
        alert_msg.setText("Do you want to get notified when this product is in store?");
        Button sing_up_btn = view.findViewById(R.id.sing_up_btn);
        sing_up_btn.setText("Yes");
        Button cancel_btn = view.findViewById(R.id.alert_cancel_btn);
        cancel_btn.setText("No");
        ImageView cancelbtn = view.findViewById(R.id.cancel_btn);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyMeProduct(productId);
                dialog.dismiss();
            }
        });
    }


    /**
     * mFilter is created lazily by getFilter; itemList is the full list the filter searches.
     */
    private ItemFilter mFilter;
    private List<ProductList> itemList;

    private int pos_counter;

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Repeated calls return the same ItemFilter instance.
     */
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ItemFilter();
        }
        return mFilter;
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and then publishResults on the
     * main thread.
     */
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive substring test on the product name, e.g. "ghee"
            // matches "Cow Ghee 500g".
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // an empty search string restores the full list passed in
            if (filterString != null && filterString.toString().length() > 0) {

                final ArrayList<ProductList> list = new ArrayList<ProductList>();
                int count = itemList.size();

                for (int i = 0; i < count; i++) {
                    if (itemList.get(i).getProductName().toLowerCase().contains(filterString)) {
                        list.add(itemList.get(i));
                    }
                }
                results.count = list.size();
                results.values = list;

            } else {
                // An empty query returns itemList itself rather than a copy.
                synchronized (this) {
                    results.values = itemList;
                    results.count = itemList.size();
                }

            }

            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filtering never changes itemList, so a later empty query brings back every item.
            arrayList = (ArrayList<ProductList>) results.values;
            notifyDataSetChanged();
        }
    }
}
