/*
 * The screen runs as a chain of server calls around one SubscriptionData object that holds the
 * whole form. onCreateView reads the product, fills the fixed fields and starts getProductPrice,
 * whose callback always goes on to getSubscribedData, so saved values are applied after prices and
 * limits exist. Taps go through onClick into setPlan, setPaymentMode and the quantity and date
 * helpers, which update both the checkboxes and subscriptionData. Update sends that object with
 * addEditSubscription. Its reply either returns home, shows a sheet, asks to resubmit, or opens
 * recharge, whose success comes back through OnPaymentSuccess and sends the edit again.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.model.EditSubscription;
import com.soldanex.subtlelabs.doodhvale.model.ProductList;
import com.soldanex.subtlelabs.doodhvale.model.ProductPrice;
import com.soldanex.subtlelabs.doodhvale.model.SubscribedData;
import com.soldanex.subtlelabs.doodhvale.model.SubscriptionData;
import com.soldanex.subtlelabs.doodhvale.model.add_edit_subscription.AddEditSubscriptionResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list.GetPDPProductListResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the subscription a product already has. It loads prices and the saved subscription, lets
 * the user change plan, quantity, start date and payment mode, and resubmits through the same
 * add-or-edit call as AddSubscriptionFragment with the update flag and the subscription id. The
 * options menu leads to FeedbackFragment to unsubscribe. The arguments must hold "product_list".
 */
public class EditSubscriptionFragment extends Fragment implements View.OnClickListener,
        PayTmPaymentFragment.OnPaymentSuccessListeners {

    /**
     * View references found once in initializeViews; the callbacks use them only after checking
     * that the fragment is still attached, or before any check where they do not check.
     */
    private TextView productName, brandName, subs_type, editTextDeliveryDate, plusBtn, minusBtn, prePrice, poPrice;
    private CheckBox everyDayCheckbox, alternateCheckbox, customizeCheckbox, singleOrderCheckBox, prepaidCheck, postpaidCheck;
    private LinearLayout daily_ll, alternate_ll, customize_ll, main_layout;
    private RelativeLayout date_rl, date_rl2, subs_type_rl;
    private EditText editTextQnty;
    private ImageView edit_date_icon;
    private Button subscribeBtn;

    /**
     * The product passed in the arguments; it supplies the ids, name, image and type, and the
     * subscription id for the loads.
     */
    private ProductList productList;
    /**
     * Form state that every setter writes and addEditSubscription sends; it is rebuilt each time
     * onCreateView runs.
     */
    private SubscriptionData subscriptionData;
    /**
     * The failed reply kept by handleMessage for replaceToRecharge, which passes it to the payment
     * screen.
     */
    private AddEditSubscriptionResponse addEditSubscriptionResponse;
    /**
     * Two fixed decimals, so 45.5 formats as "45.50".
     */
    private DecimalFormat formatter = new DecimalFormat("#0.00");
    /**
     * Formatted prices set by getProductPrice; they stay empty when that call fails, and
     * setPaymentMode then stores an empty price.
     */
    private String prepaidPrice = "", postpaidPrice = "";
    /**
     * Day offset from today, as integer text, for the earliest start date. Filled by the price
     * call.
     */
    private String subStartDate = "1";
    /**
     * The saved "nice to have" request, sent back unchanged.
     */
    private String niceToHaveRequest;
    /**
     * Stays 0 when the product has no subscription id; this value is sent as the id to update.
     */
    private int subscriptionId = 0;
    /**
     * Upper bound for the plus button; at 0, before prices load or after a failed load, plus does
     * nothing.
     */
    private int quantityLimit = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the two menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Adds the unsubscribe item to the activity's menu while this fragment is shown.
        inflater.inflate(R.menu.menu_unsubscribe, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the unsubscribe item is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.menu_unsubscribe) {
            openFeedback();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates the subscription layout, sets the fields that need no server data, and starts the
     * loads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subscription_new_layout, container, false);
        DashboardActivity.isDrawerItem = false;

        // The argument is required; everything below reads from this product.
        productList = (ProductList) getArguments().getSerializable("product_list");
        // An absent or empty id leaves subscriptionId at 0.
        if (productList.getSubscriptionId() != null && !productList.getSubscriptionId().isEmpty()) {
            subscriptionId = Integer.parseInt(productList.getSubscriptionId());
        }

        // Views must be found before any field below is set on them.
        initializeViews(view);

        subscriptionData = new SubscriptionData();
        // The product's type stands until the saved subscription is loaded.
        subscriptionData.setType(productList.getSubscriptionType());
        subscriptionData.setName(productList.getProductName());
        subscriptionData.setProductId(productList.getProductId());
        // User id read with Util.getString under "user_id", the same key the price request uses.
        subscriptionData.setUserId(Util.getString(getActivity(), "user_id"));
        subscriptionData.setmProductImageS3Url(productList.getmProductImageS3Url());
        subscriptionData.setDescription(productList.getProductDescription());

        productName.setText(productList.getProductName());
        ArrayList<SlideModel> slideModels = new ArrayList<>();
        slideModels.add(new SlideModel(productList.getmProductImageS3Url(), ScaleTypes.FIT));
        ((ImageSlider) view.findViewById(R.id.pager)).setImageList(slideModels, ScaleTypes.FIT);

        // Only "Both" products offer a one-time order, as on the add screen.
        if (!"Both".equals(productList.getSubscriptionType())) {
            singleOrderCheckBox.setVisibility(View.GONE);
            view.findViewById(R.id.single_order_txt).setVisibility(View.GONE);
        }

        // Prices come first; the saved subscription is loaded after them so its values win.
        getProductPrice();
        // The view is returned before either call replies, so the form shows defaults until the
        // replies arrive.
        return view;
    }

    /**
     * Finds the views, sets update-only visibility and routes every tap to onClick.
     */
    private void initializeViews(View view) {
        productName = view.findViewById(R.id.pname);
        brandName = view.findViewById(R.id.brand_name);
        subs_type = view.findViewById(R.id.subs_type);
        subs_type_rl = view.findViewById(R.id.subs_type_rl);
        date_rl = view.findViewById(R.id.date_rl);
        date_rl2 = view.findViewById(R.id.date_rl2);
        main_layout = view.findViewById(R.id.main_order_layout);
        daily_ll = view.findViewById(R.id.daily_ll);
        alternate_ll = view.findViewById(R.id.alternate_ll);
        customize_ll = view.findViewById(R.id.customize_ll);
        everyDayCheckbox = view.findViewById(R.id.every_day);
        alternateCheckbox = view.findViewById(R.id.alternate_day_check);
        customizeCheckbox = view.findViewById(R.id.customize);
        singleOrderCheckBox = view.findViewById(R.id.single_order);
        prepaidCheck = view.findViewById(R.id.prepaid);
        postpaidCheck = view.findViewById(R.id.postpaid);
        prePrice = view.findViewById(R.id.prepaid_price);
        poPrice = view.findViewById(R.id.postpaid_price);
        editTextQnty = view.findViewById(R.id.qunty);
        plusBtn = view.findViewById(R.id.plus_btn);
        minusBtn = view.findViewById(R.id.minus_btn);
        editTextDeliveryDate = view.findViewById(R.id.delivery_date);
        edit_date_icon = view.findViewById(R.id.edit_date_icon);
        subscribeBtn = view.findViewById(R.id.subscribe);
        // The button keeps onClick's subscribe case; only its label changes here.
        subscribeBtn.setText("Update");

        // Offers are not applied while editing; the saved promo code is sent back as it is.
        view.findViewById(R.id.promo_layout).setVisibility(View.GONE);
        view.findViewById(R.id.hero_ll).setVisibility(View.GONE);
        // The payment plan is offered as on the add screen.
        view.findViewById(R.id.choose_payment_plan_txt).setVisibility(View.VISIBLE);
        view.findViewById(R.id.pre_pos_rl).setVisibility(View.VISIBLE);

        // Every tappable row and box goes to onClick, which switches on the view id.
        subs_type_rl.setOnClickListener(this);
        daily_ll.setOnClickListener(this);
        alternate_ll.setOnClickListener(this);
        customize_ll.setOnClickListener(this);
        everyDayCheckbox.setOnClickListener(this);
        alternateCheckbox.setOnClickListener(this);
        customizeCheckbox.setOnClickListener(this);
        singleOrderCheckBox.setOnClickListener(this);
        prepaidCheck.setOnClickListener(this);
        postpaidCheck.setOnClickListener(this);
        plusBtn.setOnClickListener(this);
        minusBtn.setOnClickListener(this);
        edit_date_icon.setOnClickListener(this);
        date_rl2.setOnClickListener(this);
        subscribeBtn.setOnClickListener(this);
    }

    /**
     * Dispatches by view id; ids without a case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the plan row shows the plan options in place of the date row.
            case R.id.subs_type_rl:
                // setPlan reverses this when a plan is picked, hiding the options and showing the
                // date row again.
                date_rl.setVisibility(View.GONE);
                main_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.daily_ll:
            case R.id.every_day:
                // Row and checkbox share a case, so tapping either picks the same plan.
                setPlan(3, "Everyday", "Daily");
                break;
            case R.id.alternate_ll:
            case R.id.alternate_day_check:
                setPlan(2, "Alternate", "Daily");
                break;
            case R.id.single_order:
                // This box is hidden unless the product type is Both, so only those products reach
                // this case.
                setPlan(3, "Everyday", "One Time");
                break;
            // Day quantities are edited on the custom-days screen, in its update mode.
            case R.id.customize_ll:
            case R.id.customize:
                // The plan is stored before the screen opens, so the form already shows Customize
                // even if the product load fails.
                setPlan(1, "Customize", "Daily");
                openCustomDays();
                break;
            case R.id.prepaid:
                setPaymentMode("Prepaid");
                break;
            case R.id.postpaid:
                setPaymentMode("Postpaid");
                break;
            // The quantity stays between 1 and the server's maximum.
            case R.id.plus_btn:
                // Example: with a limit of 5 and 5 in the field nothing changes; empty text counts
                // as 0, so plus gives 1.
                if (getQuantity() < quantityLimit)
                    editTextQnty.setText((getQuantity() + 1) + "");
                break;
            case R.id.minus_btn:
                // Below 2, including an empty field, minus does nothing.
                if (getQuantity() > 1)
                    editTextQnty.setText((getQuantity() - 1) + "");
                break;
            case R.id.date_rl2:
            case R.id.edit_date_icon:
                setStartDate();
                break;
            case R.id.subscribe:
                // Only emptiness is checked; the text came from the picker or from the loaded
                // start date.
                if (editTextDeliveryDate.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Please select start date", Toast.LENGTH_LONG).show();
                } else {
                    // Start date and quantity are read from the views only here and in
                    // openCustomDays; the other fields were set as the user tapped.
                    subscriptionData.setStartDate(editTextDeliveryDate.getText().toString());
                    subscriptionData.setQuantity(getQuantity());
                    addEditSubscription();
                }
                break;
        }
    }

    /**
     * Checks exactly one plan box and stores the plan. Frequency 3 is Everyday, 2 Alternate (every
     * second day) and 1 Customize; a one-time order is an Everyday frequency with type "One Time".
     */
    private void setPlan(int frequency, String frequencyName, String type) {
        // Example: setPlan(3, "Everyday", "One Time") checks only the one-time box and leaves the
        // every-day box unchecked.
        boolean isSingleOrder = type.equals("One Time");
        everyDayCheckbox.setChecked(frequency == 3 && !isSingleOrder);
        alternateCheckbox.setChecked(frequency == 2);
        customizeCheckbox.setChecked(frequency == 1);
        singleOrderCheckBox.setChecked(isSingleOrder);

        // Frequency, name and type are written in one call so the stored plan fields match each
        // other.
        subscriptionData.setFrequency(frequency);
        subscriptionData.setFrequencyName(frequencyName);
        subscriptionData.setType(type);
        // Only Alternate sends 2 as its alternate value; every other plan sends 0.
        subscriptionData.setAlternateValue(frequency == 2 ? 2 : 0);

        // A one-time order shows the every-day label, since its frequency is 3.
        if (frequency == 1)
            subs_type.setText(getString(R.string.customize));
        else if (frequency == 2)
            subs_type.setText(getString(R.string.alternate));
        else
            subs_type.setText(getString(R.string.every_day));

        // Closes the plan options that the subs_type_rl tap opened.
        date_rl.setVisibility(View.VISIBLE);
        main_layout.setVisibility(View.GONE);
    }

    /**
     * Selects one payment mode on screen and in subscriptionData, together with the matching
     * price.
     */
    private void setPaymentMode(String mode) {
        // For either of the two modes exactly one box ends up checked; any other text would
        // uncheck both.
        prepaidCheck.setChecked(mode.equals("Prepaid"));
        postpaidCheck.setChecked(mode.equals("Postpaid"));
        // Sub type and payment mode take the same value; the request sends the sub type.
        subscriptionData.setSubType(mode);
        subscriptionData.setPaymentMode(mode);
        // Any mode other than Prepaid takes the postpaid price.
        subscriptionData.setPrice(mode.equals("Prepaid") ? prepaidPrice : postpaidPrice);
    }

    /**
     * The quantity field as a number; empty or non-numeric text counts as 0.
     */
    private int getQuantity() {
        try {
            // Example: "3" gives 3; "" or "3a" gives 0.
            return Integer.parseInt(editTextQnty.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Date picker limited to today plus the server's day offset. The result is written dd-MM-yyyy
     * without zero padding, which addEditSubscription still parses.
     */
    private void setStartDate() {
        // One Calendar serves twice: its fields give the picker's opening date before the add
        // below moves it forward to the minimum.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month is zero-based, so 1 is added; day and month keep no leading
                // zero.
                editTextDeliveryDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // subStartDate must be integer text; with the default "1" the earliest choice is tomorrow.
        c.add(Calendar.DAY_OF_YEAR, Integer.parseInt(subStartDate));
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Loads prices, the quantity limit, the product price id and the start-date rules, then the
     * saved subscription on every path.
     */
    private void getProductPrice() {
        // The dialog is static inside CustomProgress, so this instance and the ones in the other
        // calls share it.
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The promo code id is sent with the request, and the reply's offer amount is subtracted
        // below.
        Call<ProductPrice> call = apiService.getPrepaidPostpaidPrice(Util.getString(getActivity(), "user_id"),
                productList.getProductId(), productList.getPromocodeId());
        call.enqueue(new Callback<ProductPrice>() {
            @Override
            public void onResponse(Call<ProductPrice> call, Response<ProductPrice> response) {
                customProgress.hideProgress();
                // Only status "000000" is applied; otherwise the defaults stay, including the zero
                // quantity limit.
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")) {
                    ProductPrice price = response.body();
                    // This value caps the plus button.
                    quantityLimit = price.getMaxOrderQuantity();
                    brandName.setText(price.getBrandName());

                    // Any offer amount is taken off both prices, as on the add screen.
                    postpaidPrice = formatter.format(price.getPostpaidPrice() - price.getOfferAmount());
                    // Example: a prepaid price of 48 with offer 0 gives "48.00"; these strings are
                    // what setPaymentMode stores as the price.
                    prepaidPrice = formatter.format(price.getPrepaidPrice() - price.getOfferAmount());
                    prePrice.setText("₹" + prepaidPrice);
                    poPrice.setText("₹" + postpaidPrice);

                    subscriptionData.setProductPriceId(price.getProductPriceId());
                    // Quantity and unit joined by a space; for example 500 and ml give "500 ml".
                    subscriptionData.setUnit(price.getQuantity() + " " + price.getUnit());

                    // Disabling only blocks taps; getSubscribedData can still select postpaid when
                    // the saved plan is postpaid.
                    if (price.getIsPostpaidDisabled() == 1) {
                        postpaidCheck.setEnabled(false);
                        poPrice.setTextColor(Color.GRAY);
                    }

                    // A missing value keeps the previous offset, "1" by default.
                    if (price.getStartDate() != null)
                        subStartDate = price.getStartDate();
                    // 0 means the start date cannot be changed.
                    boolean isDateEditable = price.getIsStartDateEditble() != 0;
                    // The row and the icon are both gated, since either one opens the picker.
                    edit_date_icon.setEnabled(isDateEditable);
                    date_rl2.setEnabled(isDateEditable);
                }
                // Runs after a success reply and after a non-success reply alike.
                getSubscribedData();
            }

            @Override
            public void onFailure(Call<ProductPrice> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
                // Even without prices the saved subscription still loads.
                getSubscribedData();
            }
        });
    }

    /**
     * Fills the form from the saved subscription: plan, day values, quantity, payment mode, start
     * date, promo code and bell status.
     */
    private void getSubscribedData() {
        // Shown again right after getProductPrice hid it.
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Uses the raw id text from the product, not the parsed subscriptionId.
        Call<SubscribedData> call = apiService.getSubscribedData(productList.getSubscriptionId());
        call.enqueue(new Callback<SubscribedData>() {
            @Override
            public void onResponse(Call<SubscribedData> call, Response<SubscribedData> response) {
                customProgress.hideProgress();
                // A detached fragment returns here before touching any view or context.
                if (response == null || response.body() == null || getActivity() == null) {
                    return;
                }
                if (!response.body().getStatus().equals("000000") || response.body().getEditSubscription() == null) {
                    // A non-success status or a missing subscription shows the server message and
                    // leaves the form on its defaults.
                    Util.showAlert(getContext(), response.body().getMsg());
                    return;
                }
                EditSubscription edit = response.body().getEditSubscription();

                // All seven day values are copied whatever the plan, so a resubmit sends them back
                // as saved.
                subscriptionData.setMonValue(edit.getMonday());
                subscriptionData.setTueValue(edit.getTuesday());
                subscriptionData.setWedValue(edit.getWednesday());
                subscriptionData.setThuValue(edit.getThursday());
                subscriptionData.setFriValue(edit.getFriday());
                subscriptionData.setSatValue(edit.getSaturday());
                subscriptionData.setSunValue(edit.getSunday());
                subscriptionData.setPromoCode(edit.getPromoCode());
                subscriptionData.setBellStatus(edit.getBellStatus());
                niceToHaveRequest = edit.getRequestQuote();

                // Plus and minus then start from the saved quantity.
                editTextQnty.setText(edit.getQuantity() + "");

                // delivery_frequency may come as the number sent on save or as the plan name.
                String frequency = edit.getDeliveryFrequency() == null ? "" : edit.getDeliveryFrequency();
                // Type "One Time" wins over any frequency; after that "1" or Customize, "2" or
                // Alternate, and anything else, null included, becomes Everyday, so "alternate"
                // with type Daily gives setPlan(2, ...).
                if ("One Time".equals(edit.getType())) {
                    setPlan(3, "Everyday", "One Time");
                } else if (frequency.equals("1") || frequency.equalsIgnoreCase("Customize")) {
                    setPlan(1, "Customize", "Daily");
                } else if (frequency.equals("2") || frequency.equalsIgnoreCase("Alternate")) {
                    setPlan(2, "Alternate", "Daily");
                } else {
                    setPlan(3, "Everyday", "Daily");
                }

                // Only the exact text "Prepaid" selects prepaid; anything else is postpaid.
                setPaymentMode("Prepaid".equals(edit.getSubscriptionType()) ? "Prepaid" : "Postpaid");

                // A null start date leaves the field empty, so Update is refused until a date is
                // picked.
                editTextDeliveryDate.setText(toDisplayDate(edit.getStartDate()));
            }

            @Override
            public void onFailure(Call<SubscribedData> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }

    /**
     * The server's yyyy-MM-dd start date as dd-MM-yyyy, the format the form shows and sends back.
     * Text in another format is shown unchanged.
     */
    private String toDisplayDate(String serverDate) {
        if (serverDate == null)
            return "";
        try {
            // The day-first text is what onClick later copies back and addEditSubscription turns
            // into yyyy-MM-dd again.
            return new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(serverDate));
        } catch (ParseException e) {
            // The unparsed text then reaches addEditSubscription, which sends it unchanged if it
            // fails to parse there too.
            return serverDate;
        }
    }

    /**
     * Sends the form with the update flag and this subscription's id. The shown dd-MM-yyyy date is
     * converted to yyyy-MM-dd for the request only, so a resubmit converts it again from the
     * form.
     */
    private void addEditSubscription() {
        // Unpadded form text such as day 5, month 3 still parses, because parsing does not require
        // the pattern's digit count.
        String startDate = subscriptionData.getStartDate();
        try {
            startDate = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd-MM-yyyy").parse(startDate));
        } catch (ParseException e) {
            // On a parse failure startDate keeps the form text and is sent as it is.
            e.printStackTrace();
        }

        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Arguments are positional, so their order must match the addEditSubscription declaration
        // in ApiInterface; the literal 1 marks an update of subscriptionId.
        Call<AddEditSubscriptionResponse> call = apiService.addEditSubscription(subscriptionData.getUserId(),
                subscriptionData.getProductId(),
                startDate,
                subscriptionData.getType(),
                subscriptionData.getQuantity(),
                subscriptionData.getSubType(),
                subscriptionData.getFrequency(),
                subscriptionData.getMonValue(),
                subscriptionData.getTueValue(),
                subscriptionData.getWedValue(),
                subscriptionData.getThuValue(),
                subscriptionData.getFriValue(),
                subscriptionData.getSatValue(),
                subscriptionData.getSunValue(),
                subscriptionData.getAlternateValue(),
                subscriptionData.getPromoCode(),
                1,
                subscriptionId,
                subscriptionData.getBellStatus(),
                niceToHaveRequest,
                subscriptionData.getProductPriceId());

        call.enqueue(new Callback<AddEditSubscriptionResponse>() {
            @Override
            public void onResponse(Call<AddEditSubscriptionResponse> call, Response<AddEditSubscriptionResponse> response) {
                customProgress.hideProgress();
                if (response == null || response.body() == null || getActivity() == null) {
                    return;
                }
                AddEditSubscriptionResponse body = response.body();
                // A null status falls through to the message branches.
                if (body.getStatus() != null && body.getStatus().equals("000000")) {
                    // As after adding: the whole back stack is cleared and home is shown.
                    Toast.makeText(getActivity(), body.getMsg(), Toast.LENGTH_LONG).show();
                    // Popping with a null name and the inclusive flag empties the back stack
                    // before home is added.
                    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    // Home is added and put on the back stack, so it becomes the only entry there.
                    ft.add(R.id.activity_content, new MilkManageFragment());
                    ft.addToBackStack(null);
                    ft.commit();
                } else if (body.getIsMsgDisplay() == 1) {
                    // The sheet comes first; its OK button then runs the same handleMessage
                    // dispatch.
                    showAlertHeaderBody(getContext(), body);
                } else {
                    handleMessage(body);
                }
            }

            @Override
            public void onFailure(Call<AddEditSubscriptionResponse> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }

    /**
     * The msgType dispatch of the add screen: info shows the message, a warning asks before
     * resubmitting, error 000005 (balance too low) opens the recharge screen, other errors toast.
     */
    private void handleMessage(AddEditSubscriptionResponse body) {
        // Types are compared against literal constants, so a null type falls through to the toast.
        if ("msg_info".equals(body.getMsgType())) {
            Util.showAlert(getContext(), body.getMsg());
        } else if ("msg_warning".equals(body.getMsgType())) {
            showReplanAlert(body.getMsg());
        } else if ("msg_error".equals(body.getMsgType()) && "000005".equals(body.getErrorCode())) {
            // The body is stored first because replaceToRecharge reads the field, not a parameter.
            addEditSubscriptionResponse = body;
            replaceToRecharge();
        } else {
            Toast.makeText(getActivity(), body.getMsg(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The server's header and body in a sheet that only OK closes; OK then runs handleMessage.
     */
    private void showAlertHeaderBody(Context context, final AddEditSubscriptionResponse body) {
        // Shares the alert layout with showReplanAlert; here the header is shown and the cancel
        // button hidden.
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dailog_layout, null);
        final Dialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        // With cancel hidden and back disabled, OK is the only way to close the sheet.
        dialog.setCancelable(false);
        TextView headerTv = view.findViewById(R.id.header);
        headerTv.setVisibility(View.VISIBLE);
        headerTv.setText(body.getHeader());
        ((TextView) view.findViewById(R.id.alert_msg)).setText(body.getBody());
        view.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
        view.findViewById(R.id.sing_up_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismissing first means a following sheet or the recharge screen does not appear
                // over this one.
                handleMessage(body);
            }
        });
        dialog.show();
    }

    /**
     * Shows the server warning; confirming resubmits, the close icon only dismisses.
     */
    private void showReplanAlert(String msg) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.alert_dailog_layout, null);
        final Dialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        // Not cancelable; only the two buttons close it.
        dialog.setCancelable(false);
        ((TextView) view.findViewById(R.id.alert_msg)).setText(msg);
        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.sing_up_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Resends the same form data, with the same start-date conversion.
                addEditSubscription();
            }
        });
        dialog.show();
    }

    /**
     * Adds the payment screen on top with the failed response; this fragment is its listener, so a
     * successful recharge resubmits the edit.
     */
    private void replaceToRecharge() {
        // This fragment is passed as the success listener, so OnPaymentSuccess is called back
        // here.
        PayTmPaymentFragment rechargeFragment = new PayTmPaymentFragment(this);
        AppConstants.isBackHome = false;
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_prepaid", true);
        // The whole failed reply goes under prepaid_amount for the payment screen to read.
        bundle.putSerializable("prepaid_amount", addEditSubscriptionResponse);
        rechargeFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Added, not replaced, so this fragment stays alive underneath to resubmit.
        fragmentTransaction.add(R.id.activity_content, rechargeFragment, "EditSubscriptionFragment");
        fragmentTransaction.addToBackStack(null);
        // Lets the commit go through after state is saved, since the network reply can arrive
        // after that point.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Called by the payment screen after a successful recharge. from == 1 pops two entries, any
     * other value one, as on the add screen; then the edit is sent again.
     */
    @Override
    public void OnPaymentSuccess(int from) {
        FragmentManager fragmentManager = getFragmentManager();
        // Popping after state is saved would throw, so in that case neither the pops nor the
        // resubmit happen.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack();
            // Example: from 1 pops the payment screen and one more entry; from 0 pops only one.
            if (from == 1)
                fragmentManager.popBackStack();
            // Resends the form data as it stood when recharge opened.
            addEditSubscription();
        }
    }

    /**
     * Opens the custom-days screen in update mode ("Sub_id"). That screen needs the product's
     * details ("product_info"), so they are loaded first.
     */
    private void openCustomDays() {
        // Shares the static dialog, which is hidden in both callbacks.
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Product details for the custom screen; the "1" argument is sent as given.
        Call<GetPDPProductListResponse> call = apiService.getProductList(Util.getString(getActivity(), "user_id"), "1", productList.getProductId());
        call.enqueue(new Callback<GetPDPProductListResponse>() {
            @Override
            public void onResponse(Call<GetPDPProductListResponse> call, Response<GetPDPProductListResponse> response) {
                customProgress.hideProgress();
                // On any failure nothing opens, though setPlan has already switched the form to
                // Customize.
                if (response == null || response.body() == null || getActivity() == null
                        || !response.body().getStatus().equals("000000")) {
                    return;
                }
                // Copies the start date and quantity the way the Update button does, so the custom
                // screen gets the current form.
                subscriptionData.setStartDate(editTextDeliveryDate.getText().toString());
                subscriptionData.setQuantity(getQuantity());

                AddSubscriptionCustomFragment fragment = new AddSubscriptionCustomFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("sub_data", subscriptionData);
                bundle.putSerializable("product_info", response.body());
                bundle.putBoolean("from_sub_detail", true);
                // Sub_id is sent as text; it is "0" when the product had no subscription id.
                bundle.putString("Sub_id", "" + subscriptionId);
                fragment.setArguments(bundle);
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                // Replace destroys this view; going back recreates it, and onCreateView reloads
                // prices and the saved subscription.
                ft.replace(R.id.activity_content, fragment);
                ft.addToBackStack(null);
                ft.commit();
            }

            @Override
            public void onFailure(Call<GetPDPProductListResponse> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }

    /**
     * Adds the unsubscribe-with-reason screen on top of this one. It hides this fragment's menu
     * through the target fragment while shown, and after unsubscribing pops itself and this
     * screen.
     */
    private void openFeedback() {
        FeedbackFragment fragment = new FeedbackFragment();
        Bundle bundle = new Bundle();
        // Passes both the product and the current form state.
        bundle.putSerializable("product_list", productList);
        bundle.putSerializable("sub_data", subscriptionData);
        bundle.putBoolean("from_dashboard", false);
        fragment.setArguments(bundle);
        fragment.setTargetFragment(this, 0);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Added rather than replaced, so this fragment keeps its view and state underneath.
        ft.add(R.id.activity_content, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }
}
