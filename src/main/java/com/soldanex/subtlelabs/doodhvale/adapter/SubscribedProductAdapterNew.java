/*
 * Shows one row per subscribed product for a chosen delivery day and lets the user change that
 * day's quantity with +/- buttons or a number pad. getView builds each row from the model. It
 * styles the row as active or greyed out from the past-date and pause flags, then shows either the
 * editable controls or a read-only delivered-quantity row. Every accepted change writes the new
 * quantity into the model object and appends that object to subsIdArraylist. It then passes the
 * subscription id, new quantity, start date, position and previous quantity to the fragment's
 * changeSubscriptionDayQuantity and redraws through notifyDataSetChanged. Quantities are kept as
 * strings in the model and parsed on each change.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.fragment.ManageDeliveryFragmentNew;
import com.soldanex.subtlelabs.doodhvale.model.SubscriptionList;
import com.soldanex.subtlelabs.doodhvale.utility.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SubscribedProductAdapterNew extends BaseAdapter {
    /**
     * Shared by every row: it holds the last value accepted through the + button or typed in, and
     * the next change from any row overwrites it.
     */
    private long incrementValue = 0;
    /**
     * Shared by every row: it holds the last value the - button computed, including a -1 that is
     * then rejected.
     */
    private int decrementValue = 0;
    /**
     * Together these pick the row style in getView: a past date, or a day that is not paused, gets
     * the active look, and anything else is greyed out.
     */
    private boolean isPastDate = false, isPause;
    private Date clickedDate = null;
    /**
     * Compared exactly against "No" to choose the read-only delivered-quantity layout; any other
     * value keeps the quantity controls.
     */
    private String isEditable = "";
    private Context subContext;
    LayoutInflater mInflater;
    private Typeface typeface, typefaceBold;
    private ManageDeliveryFragmentNew manageDeliveryFragment;
    ViewHolder holder = null;
    /**
     * Each accepted change appends its model object without checking for duplicates, so a product
     * changed three times appears three times.
     */
    public ArrayList<SubscriptionList> subsIdArraylist;
    private boolean isQuantityChanged = false;
    /**
     * The list on screen; quantity changes mutate these model objects in place, and updateListData
     * swaps the reference.
     */
    private List<SubscriptionList> dataList;

    /**
     * Both fonts are loaded from the app assets once here and reused for every row.
     */
    public SubscribedProductAdapterNew(Context context, List<SubscriptionList> subscribedDates, boolean isPastDate, Date clickedDate, String isEditable, ManageDeliveryFragmentNew manageDeliveryFragmentNew, boolean isPause) {
        this.subContext = context;
        this.dataList = subscribedDates;
        this.subsIdArraylist = new ArrayList<>();
        this.isPastDate = isPastDate;
        this.isPause = isPause;
        this.clickedDate = clickedDate;
        this.manageDeliveryFragment = manageDeliveryFragmentNew;
        this.isEditable = isEditable;
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Calibri.ttf");
        this.typefaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/Calibri Bold.ttf");
    }

    /**
     * Replaces the shown list and redraws; subsIdArraylist keeps any entries added for the old
     * list.
     */
    public void updateListData(List<SubscriptionList> lists) {
        this.dataList = lists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    /**
     * Returns the position itself, not the model object.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    /**
     * Uses the subscription id as the row id, which hasStableIds declares stable; an id that is
     * not a decimal number makes parseLong throw NumberFormatException.
     */
    @Override
    public long getItemId(int i) {
        return Long.parseLong(dataList.get(i).getSubscriptionId());
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        // The passed view is discarded and a fresh layout is inflated on every call, so each row
        // gets a new holder and new listeners bound to its final position.
        ViewHolder holder = new ViewHolder();
        mInflater = (LayoutInflater) subContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(R.layout.pause_adapter_layout, null);
        //set values in holder
        holder.product_image_iv = view.findViewById(R.id.product_image_iv);
        holder.product_name = view.findViewById(R.id.pr_name);
        holder.quantity = view.findViewById(R.id.quantity_value);
        holder.ordered_quantity_value = view.findViewById(R.id.ordered_quantity_value);
        holder.increment = view.findViewById(R.id.increment);
        holder.decrement = view.findViewById(R.id.decrement);
        holder.deliveryStatus = view.findViewById(R.id.delivery_status);
        holder.orderLinearlayout = view.findViewById(R.id.order_qty_linear);
        holder.statusLayout = view.findViewById(R.id.status_layout);
        holder.quanty_txt = view.findViewById(R.id.quanty_txt);
        holder.delivery_status_txt = view.findViewById(R.id.delivery_status_txt);
        holder.ordered_qty_linear = view.findViewById(R.id.ordered_qty_linear);
        holder.ordered_increment = view.findViewById(R.id.ordered_increment);
        holder.ordered_decrement = view.findViewById(R.id.ordered_decrement);
        // The model keeps the quantity as a string, so it goes straight into the field.
        holder.quantity.setText(dataList.get(position).getQuantity());
        view.setTag(holder);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //Initialize the views with tags and listeners
        holder.quantity.setTag(position);
        // Number pad path: only the Done action is handled, and the row is found through the
        // position tag set on the field just above.
        holder.quantity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {

                    Util.hideSoftKeyboard(manageDeliveryFragment.getActivity());

                    // The tag holds the row position as an Integer, which is unboxed here to index
                    // dataList.
                    int sign = (int) textView.getTag();
                    EditText edit = (EditText) textView;
                    // An empty field is ignored, but the Done action is still consumed below.
                    if (!edit.getText().toString().isEmpty()) {
                        long quantity = Long.parseLong(dataList.get(sign).getQuantity());
                        long quantity_new = Long.parseLong(edit.getText().toString());
                        // The values are compared as numbers, so typing "02" over a stored "2"
                        // counts as no change and nothing is sent.
                        if (quantity != quantity_new) {
                            incrementValue = Long.parseLong(edit.getText().toString());
                            int maxOrderQuantity = dataList.get(sign).getMaxOrderQuantity();
                            // This is the same cap the + button uses. For example, with a maximum
                            // of 5, typing 7 shows the alert and leaves the model at its old
                            // quantity.
                            if (incrementValue <= maxOrderQuantity) {
                                dataList.get(sign).setQuantity("" + incrementValue);
                                subsIdArraylist.add(dataList.get(sign));
                                isQuantityChanged = true;
                                // As with the +/- buttons, the previous quantity goes last.
                                manageDeliveryFragment.changeSubscriptionDayQuantity(dataList.get(sign).getSubscriptionId(), "" + incrementValue, dataList.get(sign).getStartDate(), sign, quantity);
                                notifyDataSetChanged();
                            } else {
                                Util.showAlert(subContext, "Oops! Can't order more than " + maxOrderQuantity + " Units.");
                            }
                        }
                    }
                    // Returning true consumes Done; any other editor action returns false and
                    // keeps its default handling.
                    return true;
                }
                return false;
            }
        });
        //Past dates and days that are not paused get the active style, paused future days are greyed out
        if (isPastDate || !isPause) {
            view.setBackground(subContext.getResources().getDrawable(R.drawable.round_corner_shape_bg));
            holder.product_name.setTextColor(subContext.getResources().getColor(R.color.black));
            holder.quanty_txt.setTextColor(subContext.getResources().getColor(R.color.black));
            holder.delivery_status_txt.setTextColor(subContext.getResources().getColor(R.color.black));
            holder.quantity.setTextColor(subContext.getResources().getColor(R.color.black));

            DrawableCompat.setTint(holder.decrement.getBackground(), ContextCompat.getColor(subContext, R.color.indicator_color));
            DrawableCompat.setTint(holder.increment.getBackground(), ContextCompat.getColor(subContext, R.color.indicator_color));

            DrawableCompat.setTint(holder.ordered_decrement.getBackground(), ContextCompat.getColor(subContext, R.color.indicator_color));
            DrawableCompat.setTint(holder.ordered_increment.getBackground(), ContextCompat.getColor(subContext, R.color.indicator_color));

            Glide.with(subContext)
                    .load(dataList.get(position).getmProductImageS3Url())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.product_image_iv);

            // Read-only day: every quantity button is disabled and hidden, the field cannot take
            // focus, and the ordered/delivered quantity row is shown.
            if (isEditable.equals("No")) {
                holder.ordered_qty_linear.setVisibility(View.VISIBLE);
                holder.ordered_decrement.setEnabled(false);
                holder.ordered_increment.setEnabled(false);
                holder.decrement.setEnabled(false);
                holder.increment.setEnabled(false);
                holder.ordered_decrement.setVisibility(View.GONE);
                holder.ordered_increment.setVisibility(View.GONE);
                holder.decrement.setVisibility(View.GONE);
                holder.increment.setVisibility(View.GONE);
                holder.quantity.setEnabled(false);
                holder.quantity.setFocusable(false);
                holder.quantity.setFocusableInTouchMode(false);
                holder.quanty_txt.setText("Delivered Quantity");
                holder.ordered_quantity_value.setText(dataList.get(position).getmOrderQuantity());
                holder.orderLinearlayout.setVisibility(View.VISIBLE);

            } else {
                // Editable day: the ordered row is hidden and the plain +/- buttons are enabled;
                // whether they show depends on the product's own flag below.
                holder.ordered_qty_linear.setVisibility(View.GONE);
                holder.decrement.setEnabled(true);
                holder.increment.setEnabled(true);
                // This per-product flag is matched ignoring case, unlike the exact "No" test on
                // isEditable.
                if (dataList.get(position).getmIsProdEditable().equalsIgnoreCase("Yes")) {
                    holder.decrement.setVisibility(View.VISIBLE);
                    holder.increment.setVisibility(View.VISIBLE);
                    // A value of 1 swaps the buttons for typing. The buttons are hidden and the
                    // quantity field becomes focusable, so the Done handler above can fire.
                    if (dataList.get(position).getShowNumberPad() == 1) {
                        holder.decrement.setVisibility(View.GONE);
                        holder.increment.setVisibility(View.GONE);
                        holder.quantity.setEnabled(true);
                        holder.quantity.setFocusable(true);
                        holder.quantity.setFocusableInTouchMode(true);
                        // mutate() gives this field its own drawable state, so the colour filter
                        // does not spread to other views built from the same drawable resource.
                        Drawable mDrawable = holder.quantity.getBackground().mutate();
                        mDrawable.setColorFilter(ContextCompat.getColor(subContext, R.color.indicator_color), PorterDuff.Mode.SRC_ATOP);
                        holder.quantity.setBackground(mDrawable);
                        holder.quantity.setBackgroundTintList(ColorStateList.valueOf(subContext.getResources().getColor(R.color.indicator_color)));
                    }
                } else {
                    holder.decrement.setVisibility(View.GONE);
                    holder.increment.setVisibility(View.GONE);
                }
                holder.orderLinearlayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Greyed-out path: every quantity control is disabled before the visibility rules
            // below run, so anything they show stays inert.
            view.setBackground(subContext.getResources().getDrawable(R.drawable.round_corner_shape_grey_btn));
            holder.product_name.setTextColor(subContext.getResources().getColor(R.color.greyed_out));
            holder.quanty_txt.setTextColor(subContext.getResources().getColor(R.color.greyed_out));
            holder.delivery_status_txt.setTextColor(subContext.getResources().getColor(R.color.greyed_out));
            holder.quantity.setTextColor(subContext.getResources().getColor(R.color.greyed_out));

            holder.ordered_decrement.setEnabled(false);
            holder.ordered_increment.setEnabled(false);
            holder.decrement.setEnabled(false);
            holder.increment.setEnabled(false);
            holder.quantity.setEnabled(false);
            holder.quantity.setFocusable(false);
            holder.quantity.setFocusableInTouchMode(false);
            Drawable mDrawable = holder.quantity.getBackground().mutate();
            mDrawable.setColorFilter(ContextCompat.getColor(subContext, R.color.greyed_out), PorterDuff.Mode.SRC_ATOP);
            holder.quantity.setBackground(mDrawable);
            Glide.with(subContext)
                    .load(dataList.get(position).getmProductImageS3Url())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.product_image_iv);
            // Saturation 0 turns the product image grayscale.
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            holder.product_image_iv.setColorFilter(filter);

            DrawableCompat.setTint(holder.decrement.getBackground(), ContextCompat.getColor(subContext, R.color.greyed_out));
            DrawableCompat.setTint(holder.increment.getBackground(), ContextCompat.getColor(subContext, R.color.greyed_out));

            DrawableCompat.setTint(holder.ordered_decrement.getBackground(), ContextCompat.getColor(subContext, R.color.greyed_out));
            DrawableCompat.setTint(holder.ordered_increment.getBackground(), ContextCompat.getColor(subContext, R.color.greyed_out));

            if (isEditable.equals("No")) {
                holder.ordered_qty_linear.setVisibility(View.VISIBLE);
                holder.ordered_decrement.setVisibility(View.GONE);
                holder.ordered_increment.setVisibility(View.GONE);
                holder.decrement.setVisibility(View.GONE);
                holder.increment.setVisibility(View.GONE);
                holder.quantity.setEnabled(false);
                holder.quantity.setFocusable(false);
                holder.quantity.setFocusableInTouchMode(false);
                holder.quanty_txt.setText("Delivered Quantity");
                holder.ordered_quantity_value.setText(dataList.get(position).getmOrderQuantity());
                holder.orderLinearlayout.setVisibility(View.VISIBLE);

            } else {
                holder.ordered_qty_linear.setVisibility(View.GONE);
                // Even in number pad mode the field stays disabled here; the tint only changes its
                // look.
                if (dataList.get(position).getmIsProdEditable().equalsIgnoreCase("Yes")) {
                    // These buttons are shown but were already disabled above, so they display
                    // greyed out and ignore taps.
                    holder.decrement.setVisibility(View.VISIBLE);
                    holder.increment.setVisibility(View.VISIBLE);
                    if (dataList.get(position).getShowNumberPad() == 1) {
                        holder.decrement.setVisibility(View.GONE);
                        holder.increment.setVisibility(View.GONE);
                        holder.quantity.setEnabled(false);
                        holder.quantity.setFocusable(false);
                        holder.quantity.setFocusableInTouchMode(false);
                        holder.quantity.setBackgroundTintList(ColorStateList.valueOf(subContext.getResources().getColor(R.color.indicator_color)));
                    }
                } else {
                    holder.decrement.setVisibility(View.GONE);
                    holder.increment.setVisibility(View.GONE);
                    holder.quantity.setEnabled(false);
                    holder.quantity.setFocusable(false);
                    holder.quantity.setFocusableInTouchMode(false);
                }
                holder.orderLinearlayout.setVisibility(View.VISIBLE);
            }

        }
        // This runs after both style branches and overrides the order-row visibility they set; for
        // example, a product whose flag is not "Yes" hides the row even on a read-only day.
        if (dataList.get(position).getmIsProdVisible().equalsIgnoreCase("Yes")) {
            holder.orderLinearlayout.setVisibility(View.VISIBLE);
        } else {

            holder.orderLinearlayout.setVisibility(View.GONE);
        }
        // Name and status are set the same way in every branch, the name in the bold font and the
        // status in the regular one.
        holder.product_name.setText(dataList.get(position).getProductName());
        holder.product_name.setTypeface(typefaceBold);


        holder.deliveryStatus.setText(dataList.get(position).getDeliveryStatus());
        holder.deliveryStatus.setTypeface(typeface);

        // + button: the new value is one above the stored quantity, and the previous value,
        // incrementValue - 1, is passed last to the fragment.
        holder.increment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a stored "4" with a maximum of 5 becomes 5 and is sent with 4; a
                // stored "5" gives 6, which fails the cap and only shows the alert.
                incrementValue = Integer.parseInt(dataList.get(position).getQuantity()) + 1;
                int maxOrderQuantity = dataList.get(position).getMaxOrderQuantity();
                if (incrementValue <= maxOrderQuantity) {
                    dataList.get(position).setQuantity("" + incrementValue);
                    subsIdArraylist.add(dataList.get(position));
                    isQuantityChanged = true;
                    manageDeliveryFragment.changeSubscriptionDayQuantity(dataList.get(position).getSubscriptionId(), "" + incrementValue, dataList.get(position).getStartDate(), position, incrementValue - 1);
                    notifyDataSetChanged();
                } else {
                    Util.showAlert(subContext, "Oops! Can't order more than " + maxOrderQuantity + " Units.");
                }
            }
        });
        holder.decrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens at 0. Otherwise the model, the list entry, the fragment call
                // (with the previous quantity, decrementValue + 1) and the redraw follow. For
                // example, 1 becomes 0, which is stored and sent with 1.
                decrementValue = Integer.parseInt(dataList.get(position).getQuantity()) - 1;
                if (decrementValue < 0)
                    return;
                dataList.get(position).setQuantity("" + decrementValue);
                subsIdArraylist.add(dataList.get(position));
                isQuantityChanged = true;
                manageDeliveryFragment.changeSubscriptionDayQuantity(dataList.get(position).getSubscriptionId(), "" + decrementValue, dataList.get(position).getStartDate(), position, decrementValue + 1);
                notifyDataSetChanged();
            }
        });

        return view;
    }

    /**
     * Holds the views looked up once per inflated row; getView attaches it to the row as its tag.
     */
    private class ViewHolder {
        ImageView product_image_iv;
        TextView product_name, deliveryStatus, quanty_txt, delivery_status_txt, orderQnty;
        EditText ordered_quantity_value, quantity;
        Button increment, decrement, ordered_increment, ordered_decrement;
        LinearLayout orderLinearlayout, statusLayout, ordered_qty_linear;
    }
}
