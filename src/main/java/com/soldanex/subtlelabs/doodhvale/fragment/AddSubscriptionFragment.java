/*
 * Drives the product page where a user starts a subscription or a one-time order. It reads a
 * ProductList from the fragment arguments, asks the server for prepaid and postpaid prices, then
 * loads images, tags and hero offers, and finally submits the user's choices through
 * addEditSubscription. Taps reach onClick and check-box changes reach onCheckedChanged, and both
 * write into one shared SubscriptionData object that the submit call reads field by field.
 * getProductPrice has to return before the quantity buttons, the date picker and setCurrentDate
 * have their server values, and it always chains into getProductList. Server replies lead on to
 * the delivery preference or manage screen, to a recharge screen whose success callback resubmits,
 * or to address sheets that resubmit after saving.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.UspTagListAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.ProductList;
import com.soldanex.subtlelabs.doodhvale.model.ProductPrice;
import com.soldanex.subtlelabs.doodhvale.model.PromoCode;
import com.soldanex.subtlelabs.doodhvale.model.Result;
import com.soldanex.subtlelabs.doodhvale.model.SubscriptionData;
import com.soldanex.subtlelabs.doodhvale.model.add_edit_subscription.AddEditSubscriptionResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list.GetPDPProductListResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list.HeroOffer;
import com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list.PDPUspTagList;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.GlideApp;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the one click listener for every button and label wired in initializeViews and
 * setClickListener. It is also the one check listener for the six plan and payment boxes, and the
 * callback that PayTmPaymentFragment calls once a recharge succeeds.
 */
public class AddSubscriptionFragment extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, PayTmPaymentFragment.OnPaymentSuccessListeners {

    /**
     * Shows the start date as dd-MM-yyyy, or unpadded after the picker. The subscribe tap copies
     * this text into subscriptionData, and addEditSubscription reorders it before sending.
     */
    private TextView editTextDeliveryDate;
    private CheckBox everyDayCheckbox;
    private CheckBox customizeCheckbox;
    private CheckBox alternateCheckbox;
    private CheckBox singleOrderCheckBox;
    private TextView singleOrderText;
    private CheckBox prepaidCheck;
    private CheckBox postpaidCheck;
    /**
     * Tappable rows for the three plans. onResume also triggers daily_ll from code to reset the
     * plan after a return.
     */
    private LinearLayout daily_ll,alternate_ll,customize_ll;
    /**
     * subs_type names the plan in force. tv_offer_Applied and apply_tv reflect the hero offer's
     * applied state, and know_tv opens the offer's details.
     */
    private TextView subs_type,descOne,dis_text,text_over_prod_tag,tag2_tv,tv_offer_Applied,apply_coupon_head_tv,know_tv,hero_head_tv;
    private ImageSlider sliderLayout;
    /**
     * Hero offers of the first product from getProductList. The field is null until a reply
     * carries a non-empty list, and the apply and know-more taps read entry 0.
     */
    private ArrayList<HeroOffer> heroOffers;
    /**
     * Formats prices with at least one integer digit and exactly two decimals, so 52.5 becomes
     * "52.50" and 0.5 becomes "0.50". The promo paths later parse these strings back with Float
     * and Double.
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");
    /**
     * Plus and minus buttons for each weekday, Sunday to Saturday. Each pair moves its own day
     * counter in onClick.
     */
    private ImageButton plus_btn_s,minus_btn_s,plus_btn_m,minus_btn_m,plus_btn_t,
            minus_btn_t,plus_btn_w,minus_btn_w,plus_btn_th,minus_btn_th,plus_btn_f,minus_btn_f,plus_btn_sat,minus_btn_sat;
    private RelativeLayout date_rl,date_rl2,prod_back_rl,product_tag_rl,subs_type_rl;
    /**
     * The price views come in pairs: a net price and a struck-through price without the offer. The
     * prepaid and postpaid pairs live in the selector, and pre_price_value_wid_discount pairs with
     * the single prepaid price.
     */
    private TextView pre_price_value_wid_discount,plusBtn,minusBtn,prePriceWithoutOffer,poPriceWithoutOffer,
            postPaidCheckText,prod_desc_tv,brandName,productName,see_plans_tv;
    /**
     * Day labels. A tap selects that day for the main plus and minus buttons.
     */
    private TextView textViewSun,textViewMon,textViewTue,textViewWed,textViewThrus,textViewFri,textViewSat;
    /**
     * editTextPromoCode is a TextView used as the promo row label. Its text is sent by the
     * no-argument verifyPromoCode.
     */
    private TextView prePrice, prePaidPrice,choosePaymentPlan,poPrice,price,coupon_msg,editTextPromoCode;
    /**
     * Main quantity field. It is read with Integer.parseInt on subscribe and when the custom plan
     * opens, and the plus and minus buttons mirror the qnty counter into it.
     */
    private EditText editTextQnty;
    /**
     * Per-day quantities for the custom plan. setQuantityValueForDay writes them and the day-label
     * taps read them back.
     */
    private EditText editTextSun,editTextMon,editTextTue,editTextWed,editTextThr,editTextFri,editTextSat;
    /**
     * Icons beside each day field: a check mark for a day that has a quantity, a dot otherwise.
     */
    private ImageView imageSun,imageMon,imageTue,imageWed,imageThr,imageFri,imageSat,cross_img,price_prime_icon;
    /**
     * Index-aligned lists built in setArrays, Sunday first, so entry i of each list belongs to the
     * same day. They are null until setArrays runs at the end of onCreateView.
     */
    ArrayList<ImageView> imageViewArrayList;
    ArrayList<EditText> editTextArrayList;
    ArrayList<String> daysList;
    /**
     * promo_layout holds the coupon row, hero_ll the hero offer, and main_layout the plan chooser
     * that swaps places with the date row.
     */
    private LinearLayout promo_layout,hero_ll,main_layout;
    /**
     * promoCodeLinearLayout opens the coupon list. prePostCheckRelativeLayout is the prepaid and
     * postpaid selector, hidden when postpaid is disabled.
     */
    private RelativeLayout promoCodeLinearLayout,prePostCheckRelativeLayout;
    private ImageView verifyPromo,verify_promo;
    /**
     * Submits the order through validateValues.
     */
    private Button subscribeBtn;
    private String pincode;
    /**
     * Full product-detail response kept from getProductList and handed to the custom-plan screen.
     * It is still null if that screen opens before the reply arrives.
     */
    private GetPDPProductListResponse getPDPProductListResponse;
    /**
     * Shared accumulator for the order. onCreateView seeds it, each tap and check handler updates
     * it, and addEditSubscription sends its fields to the server.
     */
    private SubscriptionData subscriptionData;
    private ProductList productList;
    /**
     * Static, so the value outlives this fragment and any instance sees the same one. It is copied
     * into subscriptionData when the stored showDialog flag is on, and the cross icon clears it.
     */
    public static String promoCode1 = "";
    /**
     * Day whose quantity the main plus and minus buttons edit in the custom plan. It is one of the
     * short keys "Sun" to "Sat" that setQuantityValueForDay switches on.
     */
    private String selectedDay = "Sun";
    private String productId = "";
    /**
     * Formatted price strings from getProductPrice, already net of any offer amount. They stay
     * empty until that call succeeds, and the promo paths check for that before parsing them.
     */
    private String prepaidPrice = "",postpaidPrice = "";
    /**
     * Server day offset for the earliest start, kept as text. setCurrentDate and setStartDate
     * parse it with Integer.parseInt, and it stays empty until the price call succeeds.
     */
    private String subStartDate = "";
    private String subsType = "";
    /**
     * Quantity as text, "1" until the price reply replaces it. Every parse of it assumes plain
     * digits.
     */
    private String defaultOrderQuantity = "1";
    /**
     * Server flag for whether the start date may be edited. A value of 0 disables the date icon,
     * and as a Java int field it is 0 until the price reply sets it.
     */
    private int startDate;
    /**
     * qnty is the counter the main plus and minus buttons move, and orderQnty is the last value
     * written to editTextQnty. qnty starts at 0 and becomes the default quantity once prices load.
     */
    private int orderQnty = 1,qnty = 0;
    /**
     * Selection flags that the handlers set together before re-checking the boxes from them. After
     * any plan tap, exactly one plan flag is true.
     */
    private boolean isPrepaidCheck = false,isPostPaidCheck = false,isEveryDay=false,isCustomize=false,
            isAlternate=false,isSingleOrder=false,isPostpaidDisabled;
    /**
     * alternateFreValue becomes 2 when the alternate plan is picked, the same value sent as the
     * order's alternate setting. promocodeId comes from the product and goes to the price request.
     */
    private int alternateFreValue = 0,bellStatus = 1,promocodeId = 0;
    /**
     * Offer amount kept when the server reports the product's promo status as Valid.
     */
    private double promoDiscountAmount = 0;
    /**
     * Static flag read once per price reply. When it is true, prepaid is preselected and the flag
     * is reset to false, so it applies to a single load.
     */
    public static boolean isWalletBalanceAvailable;
    /**
     * quantityLimit is the server's maximum order quantity and stays 0 until prices load, so
     * before then no plus button can raise a count. The seven counters back the per-day plus and
     * minus buttons.
     */
    private int quantityLimit = 0,sun_qnty=0,mon_qnty=0,tue_qnty=0,wed_qnty=0,thu_qnty=0,fri_qnty=0,sat_qnty=0;
    /**
     * isPause records that the fragment went through onPause, so onResume can tell a return apart
     * from the first display.
     */
    private boolean isUpdateAddress = false,isPause;
    /**
     * Last reply whose error code led to the recharge screen. It is put into that screen's
     * arguments.
     */
    private AddEditSubscriptionResponse addEditSubscriptionResponse;
    /**
     * Horizontal list of up to four usp tags filled by getProductList.
     */
    private RecyclerView usp_tag_rl;
    private UspTagListAdapter uspTagListAdapter;
    private TextView apply_tv;
    private ImageView edit_date_icon;

    /**
     * orderAnimationView plays before navigating away after a successful order. animationView
     * plays when a promo is applied.
     */
    private LottieAnimationView orderAnimationView,animationView;


    /**
     * Fonts read from the app assets in onCreateView. They must be loaded before initializeViews,
     * which applies them to the labels.
     */
    private Typeface typeface;
    private Typeface typefaceBold;
    private Typeface typefaceItalic;

    /**
     * Starts with the options menu off. onCreateView turns it back on when the view is built.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);




    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        Log.e("","msg");
    }

    /**
     * Builds the screen in a fixed order: fonts, views, listeners, the product from the arguments,
     * the price request, the SubscriptionData seed chosen by the product's subscription type, and
     * last the day lists. The price request is asynchronous, so any field set here can later be
     * overwritten by its reply.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.subscription_new_layout, container, false);

        // Loaded before initializeViews, which calls setTypeface with these fields on the labels
        // it finds.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Calibri.ttf");
        typefaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Calibri Bold.ttf");
        typefaceItalic = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Calibri Italic.ttf");

        DashboardActivity.isDrawerItem = false;


        // Must run first: setClickListener and every line below use the views it finds.
        initializeViews(view);

        setClickListener();





        // The caller must pass a ProductList under "product_list". Without arguments the lookup
        // fails on null.
        productList = (ProductList) getArguments().getSerializable("product_list");

        productName.setText(productList.getProductName());
        productId = productList.getProductId();

        // Asynchronous. Prices, quantity limit, start-date offset and promo state arrive later in
        // its callback, which then loads product details.
        getProductPrice();

        // Records a product discovery event with the product and user ids.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("product_id", productId);
        hashMap.put("user_id", Util.getString(getActivity(), "user_id"));
        MmpManager.trackEvent("product_discovery", hashMap);


        // Created only after initializeViews, so any listener there that touches subscriptionData
        // depends on running after this line.
        subscriptionData = new SubscriptionData();

        subscriptionData.setType(productList.getSubscriptionType());

        subscriptionData.setmProductImageS3Url(productList.getmProductImageS3Url());

        subscriptionData.setDescription(productList.getProductDescription());


        // Restores day quantities saved by setQuantityValueForDay under the same keys, but only
        // for day fields whose inflated text is not empty.
        if(!editTextMon.getText().toString().equals(""))
            subscriptionData.setMonValue(Util.getDayInt(getActivity(),"editTextMon"));

        if(!editTextTue.getText().toString().equals(""))
            subscriptionData.setTueValue(Util.getDayInt(getActivity(),"editTextTue"));

        if(!editTextWed.getText().toString().equals(""))
            subscriptionData.setWedValue(Util.getDayInt(getActivity(),"editTextWed"));

        if(!editTextThr.getText().toString().equals(""))
            subscriptionData.setThuValue(Util.getDayInt(getActivity(),"editTextThr"));

        if(!editTextFri.getText().toString().equals(""))
            subscriptionData.setFriValue(Util.getDayInt(getActivity(),"editTextFri"));

        if(!editTextSat.getText().toString().equals(""))
            subscriptionData.setSatValue(Util.getDayInt(getActivity(),"editTextSat"));

        if(!editTextSun.getText().toString().equals(""))
            subscriptionData.setSunValue(Util.getDayInt(getActivity(),"editTextSun"));


        // Sent with the price request, so the server can report this product's promo code and
        // offer.
        promocodeId = productList.getPromocodeId();


        // Builds a label such as "50 Rs/ltr" from the product price and the first price entry's
        // unit.
        if(productList.getPriceDataList()!=null && productList.getPriceDataList().size()>0)
            price.setText(productList.getProductPrice()+" Rs"+"/"+productList.getPriceDataList().get(0).getUnit());
        else
            price.setText(productList.getProductPrice()+" Rs"+"/"+null);



        // Three start states. "Daily" gets the default every-day plan with single order hidden.
        // "Both" gets every day, postpaid and tomorrow's date, with single order left visible. Any
        // other type becomes a one-time cash on delivery order starting tomorrow, with the plan
        // chooser hidden.
        if(productList.getSubscriptionType().equals("Daily")) {
            setDefaultSubscriptionValue();
            singleOrderCheckBox.setVisibility(View.GONE);
            singleOrderText.setVisibility(View.GONE);
        } else if(productList.getSubscriptionType().equals("Both")){
            subscriptionData.setFrequency(3);
            subscriptionData.setFrequencyName("Everyday");
            subscriptionData.setPaymentMode("Postpaid");
            subscriptionData.setType("Daily");
            // Tomorrow in dd-MM-yyyy. The price reply later replaces it through setCurrentDate
            // with today plus the server's offset.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR,1);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            editTextDeliveryDate.setText(sdf.format(calendar.getTimeInMillis()));
            subscriptionData.setStartDate(editTextDeliveryDate.getText().toString());
        } else {
            singleOrderCheckBox.setVisibility(View.GONE);
            singleOrderText.setVisibility(View.GONE);

            // One-time products show the description in place of the unit.
            price.setText(productList.getProductPrice()+" Rs"+"/"+productList.getProductDescription());

            // One-time orders store a display price with a "Rs. " prefix, unlike the plain
            // formatted numbers the price reply stores.
            subscriptionData.setPrice("Rs. "+productList.getProductPrice());
            subscriptionData.setFrequency(3);
            subscriptionData.setFrequencyName("Everyday");
            subscriptionData.setType("One Time");
            subscriptionData.setSubType("Postpaid");
            subscriptionData.setPaymentMode("Cash On Delivery");
            subscriptionData.setBellStatus(0);
            // Holds only until the price reply, which enables or disables the icon from the
            // server's editable flag.
            edit_date_icon.setEnabled(false);
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR,1);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            editTextDeliveryDate.setText(sdf.format(calendar.getTimeInMillis()));
            subscriptionData.setStartDate(editTextDeliveryDate.getText().toString());

            // The plan chooser stays hidden for one-time products, so the plan cannot change from
            // every day.
            main_layout.setVisibility(View.GONE);
        }

        // Common to all three branches: name, product and user identify the order for the submit
        // call.
        subscriptionData.setName(productList.getProductName());
        subscriptionData.setProductId(productId);
        subscriptionData.setUserId(Util.getString(getActivity(), "user_id"));


        // Runs last, so the day lists are null during everything above. The custom-value helpers
        // skip their loops while the lists are null.
        setArrays();

        return view;

    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * After a return from any screen opened on top, such as the coupon list or the custom plan,
     * the plan resets to every day: customize is unchecked, the defaults are rewritten, and the
     * daily row's handler runs as if tapped. The first resume after creation skips this because
     * isPause is still false.
     */
    @Override
    public void onResume() {
        super.onResume();

            if(isPause){
                isPause = false;

                // Unchecking fires the customize case with isChecked false, which resets qnty to
                // the default and writes no plan fields.
                customizeCheckbox.setChecked(false);
                setDefaultSubscriptionValue();
                // callOnClick calls onClick directly, so the daily branch there runs without a
                // touch event.
                daily_ll.callOnClick();
            }

    }

    /**
     * Takes no parameters, so it is not the framework's menu callback. Calling it reloads prices
     * and, through them, product details.
     */
    public void onOptionsItemSelected() {
        getProductPrice();
    }

    /**
     * Finds every view and wires the plan rows, promo controls and info links. The typeface fields
     * must already be loaded, and subscriptionData does not exist yet when this runs.
     */
    private void initializeViews(View view){
        selectedDay = "Sun";
        editTextPromoCode = view.findViewById(R.id.promo_code);
        see_plans_tv = view.findViewById(R.id.see_plans_tv);
        // The membership plans link starts hidden. No shown code makes it visible again.
        see_plans_tv.setVisibility(View.GONE);
        know_tv = view.findViewById(R.id.know_tv);
        prod_desc_tv = view.findViewById(R.id.prod_desc_tv);
        coupon_msg = view.findViewById(R.id.coupon_msg);
        cross_img = view.findViewById(R.id.cross_img);
        sliderLayout = view.findViewById(R.id.pager);
        text_over_prod_tag = view.findViewById(R.id.text_over_prod_tag);
        tag2_tv =  view.findViewById(R.id.tag2_tv);
        dis_text =  view.findViewById(R.id.dis_text);
        promo_layout =  view.findViewById(R.id.promo_layout);
        usp_tag_rl =  view.findViewById(R.id.usp_tag_rl);
        prod_back_rl =  view.findViewById(R.id.prod_back_rl);
        product_tag_rl =  view.findViewById(R.id.product_tag_rl);
        price_prime_icon =  view.findViewById(R.id.price_prime_icon);
        hero_head_tv =  view.findViewById(R.id.hero_head_tv);
        tv_offer_Applied =  view.findViewById(R.id.tv_offer_Applied);
        apply_tv =  view.findViewById(R.id.apply_btn);
        date_rl2 =  view.findViewById(R.id.date_rl2);
        hero_ll =  view.findViewById(R.id.hero_ll);
        daily_ll =  view.findViewById(R.id.daily_ll);
        alternate_ll =  view.findViewById(R.id.alternate_ll);
        customize_ll = view.findViewById(R.id.customize_ll);

        daily_ll.setOnClickListener(this);
        alternate_ll.setOnClickListener(this);
        customize_ll.setOnClickListener(this);
        apply_tv.setOnClickListener(this);
        cross_img.setOnClickListener(this);
        see_plans_tv.setOnClickListener(this);
        know_tv.setOnClickListener(this);

        // Erasing the promo text removes the promo code from the order. This watcher fires only on
        // later edits, after onCreateView has created subscriptionData.
        editTextPromoCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    subscriptionData.setPromoCode(null);
                }
            }
        });

        verifyPromo = view.findViewById(R.id.verify_promo);
        edit_date_icon = view.findViewById(R.id.edit_date_icon);
        promoCodeLinearLayout = view.findViewById(R.id.promo_linear);

        // Checked before setClickListener attaches the check listener, so this does not run
        // onCheckedChanged.
        everyDayCheckbox = view.findViewById(R.id.every_day);
        everyDayCheckbox.setChecked(true);

        customizeCheckbox = view.findViewById(R.id.customize);
        alternateCheckbox = view.findViewById(R.id.alternate_day_check);
        prepaidCheck=view.findViewById(R.id.prepaid);
        postpaidCheck=view.findViewById(R.id.postpaid);

        singleOrderCheckBox = view.findViewById(R.id.single_order);
        editTextSun=view.findViewById(R.id.edit_sun);
        editTextMon=view.findViewById(R.id.edit_mon);
        editTextTue=view.findViewById(R.id.edit_tue);
        editTextWed=view.findViewById(R.id.edit_wed);
        editTextThr=view.findViewById(R.id.edit_thr);
        editTextFri=view.findViewById(R.id.edit_fri);
        editTextSat=view.findViewById(R.id.edit_sat);
        editTextQnty = view.findViewById(R.id.qunty);
        // Shows the default "1" until the price reply replaces it with the server's default.
        editTextQnty.setText(defaultOrderQuantity);

        editTextDeliveryDate =  view.findViewById(R.id.delivery_date);

        subscribeBtn = view.findViewById(R.id.subscribe);
        plusBtn = view.findViewById(R.id.plus_btn);
        minusBtn = view.findViewById(R.id.minus_btn);

        imageSun = view.findViewById(R.id.image_sun);
        imageMon = view.findViewById(R.id.image_mon);
        imageTue = view.findViewById(R.id.image_tue);
        imageWed = view.findViewById(R.id.image_wed);
        imageThr = view.findViewById(R.id.image_thr);
        imageFri = view.findViewById(R.id.image_fri);
        imageSat = view.findViewById(R.id.image_sat);

        textViewSun = view.findViewById(R.id.txt_sunday);
        textViewSun.setTypeface(typeface);
        textViewMon = view.findViewById(R.id.txt_monday);
        textViewMon.setTypeface(typeface);
        textViewTue = view.findViewById(R.id.txt_tuesday);
        textViewTue.setTypeface(typeface);
        textViewWed = view.findViewById(R.id.txt_wednesday);
        textViewWed.setTypeface(typeface);
        textViewThrus = view.findViewById(R.id.txt_thrusday);
        textViewThrus.setTypeface(typeface);
        textViewFri = view.findViewById(R.id.txt_friday);
        textViewFri.setTypeface(typeface);
        textViewSat = view.findViewById(R.id.txt_saturday);
        textViewSat.setTypeface(typeface);

        minus_btn_s = view.findViewById(R.id.minus_btn_s);
        plus_btn_s = view.findViewById(R.id.plus_btn_s);
        minus_btn_m = view.findViewById(R.id.minus_btn_m);
        plus_btn_m = view.findViewById(R.id.plus_btn_m);
        minus_btn_t = view.findViewById(R.id.minus_btn_t);
        plus_btn_t = view.findViewById(R.id.plus_btn_t);
        minus_btn_w = view.findViewById(R.id.minus_btn_w);
        plus_btn_w = view.findViewById(R.id.plus_btn_w);
        minus_btn_th = view.findViewById(R.id.minus_btn_th);
        plus_btn_th = view.findViewById(R.id.plus_btn_th);
        minus_btn_f = view.findViewById(R.id.minus_btn_f);
        plus_btn_f = view.findViewById(R.id.plus_btn_f);
        minus_btn_sat = view.findViewById(R.id.minus_btn_sat);
        plus_btn_sat = view.findViewById(R.id.plus_btn_sat);
        subs_type_rl = view.findViewById(R.id.subs_type_rl);
        // The plan summary row is wired here rather than in setClickListener; a tap on it reopens
        // the plan chooser.
        subs_type_rl.setOnClickListener(this);
        subs_type = view.findViewById(R.id.subs_type);
        date_rl = view.findViewById(R.id.date_rl);
        postPaidCheckText = view.findViewById(R.id.postpaid_txt);

        price = view.findViewById(R.id.price);
        price.setTypeface(typeface);

        productName = view.findViewById(R.id.pname);
        productName.setTypeface(typefaceBold);

        brandName = view.findViewById(R.id.brand_name);
        brandName.setTypeface(typeface);

        prePrice = view.findViewById(R.id.prepaid_price);
        prePrice.setTypeface(typeface);

        prePriceWithoutOffer = view.findViewById(R.id.prepaid_price_without_offer);
        prePriceWithoutOffer.setTypeface(typeface);

        poPrice = view.findViewById(R.id.postpaid_price);
        poPrice.setTypeface(typeface);

        poPriceWithoutOffer = view.findViewById(R.id.postpaid_price_without_offer);
        poPriceWithoutOffer.setTypeface(typeface);

        descOne = view.findViewById(R.id.desc_one);

        singleOrderText = view.findViewById(R.id.single_order_txt);
        singleOrderText.setTypeface(typeface);

        main_layout =  view.findViewById(R.id.main_order_layout);

        apply_coupon_head_tv = view.findViewById(R.id.apply_coupon_head_tv);

        prePostCheckRelativeLayout = view.findViewById(R.id.pre_pos_rl);

        prePaidPrice = view.findViewById(R.id.pre_price_value);
        pre_price_value_wid_discount = view.findViewById(R.id.pre_price_value_wid_discount);

        choosePaymentPlan = view.findViewById(R.id.choose_payment_plan_txt);

        // Looks up the same id as verifyPromo, so both fields hold the same view.
        verify_promo = view.findViewById(R.id.verify_promo);

        animationView = view.findViewById(R.id.animationView);
        orderAnimationView = view.findViewById(R.id.orderAnimationView);
    }

    /**
     * Opens a cancelable dialog with the product's name, description and image. The image falls
     * back to the default drawable while loading and on error.
     */
    private void showProductDetail(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View dialogView = inflater.inflate(R.layout.product_deatil_dialog, null);
        builder.setView(dialogView);
        ImageView productImage = dialogView.findViewById(R.id.product_image);
        TextView productName = dialogView.findViewById(R.id.product_name);
        TextView productDesc = dialogView.findViewById(R.id.product_desc);
        productName.setText(productList.getProductName());
        productDesc.setText(productList.getDescription());
        GlideApp.with(getContext()).load(productList.getmProductImageS3Url()).placeholder(R.drawable.default_image)
                .error(R.drawable.default_image).into(productImage);
        Button okBtn = dialogView.findViewById(R.id.ok_btn);
        // The dialog is created and shown before the OK button is wired. The button only dismisses
        // it.
        final AlertDialog dialog = builder.create();
        dialog.show();
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Routes taps to onClick and check changes to onCheckedChanged. It runs after initializeViews,
     * which finds these views.
     */
    private void setClickListener() {

        verifyPromo.setOnClickListener(this);
        promoCodeLinearLayout.setOnClickListener(this);

        plusBtn.setOnClickListener(this);
        minusBtn.setOnClickListener(this);

        subscribeBtn.setOnClickListener(this);

        edit_date_icon.setOnClickListener(this);
        date_rl2.setOnClickListener(this);

        textViewSun.setOnClickListener(this);
        textViewMon.setOnClickListener(this);
        textViewTue.setOnClickListener(this);
        textViewWed.setOnClickListener(this);
        textViewThrus.setOnClickListener(this);
        textViewFri.setOnClickListener(this);
        textViewSat.setOnClickListener(this);

        everyDayCheckbox.setOnCheckedChangeListener(this);
        alternateCheckbox.setOnCheckedChangeListener(this);
        customizeCheckbox.setOnCheckedChangeListener(this);
        postpaidCheck.setOnCheckedChangeListener(this);
        prepaidCheck.setOnCheckedChangeListener(this);
        singleOrderCheckBox.setOnCheckedChangeListener(this);

        plus_btn_s.setOnClickListener(this);
        minus_btn_s.setOnClickListener(this);
        plus_btn_m.setOnClickListener(this);
        minus_btn_m.setOnClickListener(this);
        plus_btn_t.setOnClickListener(this);
        minus_btn_t.setOnClickListener(this);
        plus_btn_w.setOnClickListener(this);
        minus_btn_w.setOnClickListener(this);
        plus_btn_th.setOnClickListener(this);
        minus_btn_th.setOnClickListener(this);
        plus_btn_f.setOnClickListener(this);
        minus_btn_f.setOnClickListener(this);
        plus_btn_sat.setOnClickListener(this);
        minus_btn_sat.setOnClickListener(this);

    }

    /**
     * Makes the root view focusable and focused so it receives key events, then turns a back press
     * into the confirmation sheet instead of leaving.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down half of a back press opens the sheet. Returning true consumes
                // the press, so the back stack is not popped here.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button's click listener
                    showBackAlert();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Bottom sheet that outside taps cannot dismiss. The No button leaves the screen, while Yes
     * and the cross icon only close the sheet and keep the order in progress.
     */
    private void showBackAlert() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.back_alert_dailog_layout, null);
        final Dialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();

        TextView alertMsg = view.findViewById(R.id.alert_msg);
        alertMsg.setText("Your subscription is not completed yet. Press Yes to continue subscription.");
        Button signUpBtn = view.findViewById(R.id.sing_up_btn);
        Button noBtn = view.findViewById(R.id.no_btn);

        final ImageView cancelBtn = view.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this screen off the back stack at once, then closes the sheet.
                getFragmentManager().popBackStackImmediate();
                dialog.dismiss();
            }
        });

        signUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Handles every tap in one switch on the view id: plan rows, coupon entry points, quantity
     * buttons, day labels, date controls, submit and hero-offer actions.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Every setChecked call below that actually changes a box's state runs
            // onCheckedChanged for that box right away. Calls that leave the state unchanged fire
            // nothing. The isPressed() checks in onCheckedChanged keep these programmatic calls
            // from re-running the tap-only logic, and its plan part (frequency, type, quantity)
            // runs only for the box being checked, so the plan checked is the plan saved.
            case R.id.daily_ll:
                // The start date shows again also when the plan picked is the one in force.
                date_rl.setVisibility(View.VISIBLE);
                // Swaps the plan chooser back for the start date row once a plan is picked.
                main_layout.setVisibility(View.GONE);
                everyDayCheckbox.setChecked(true);
                alternateCheckbox.setChecked(false);
                customizeCheckbox.setChecked(false);

                subs_type.setText(getString(R.string.every_day));
                isEveryDay = true;
                isAlternate = false;
                isCustomize = false;
                isSingleOrder = false;
                everyDayCheckbox.setChecked(isEveryDay);
                customizeCheckbox.setChecked(isCustomize);
                alternateCheckbox.setChecked(isAlternate);
                singleOrderCheckBox.setChecked(isSingleOrder);

                // disableStartDate runs next and sets the icon from the server's editable flag, so
                // this enable holds only when that flag is non-zero.
                edit_date_icon.setEnabled(true);

                disableStartDate();
                break;
            case R.id.alternate_ll:
                date_rl.setVisibility(View.VISIBLE);
                main_layout.setVisibility(View.GONE);
                everyDayCheckbox.setChecked(false);
                alternateCheckbox.setChecked(true);
                customizeCheckbox.setChecked(false);
                subs_type.setText(getString(R.string.alternate));
                isEveryDay = false;
                isAlternate = true;
                isCustomize = false;
                isSingleOrder = false;
                everyDayCheckbox.setChecked(isEveryDay);
                customizeCheckbox.setChecked(isCustomize);
                alternateCheckbox.setChecked(isAlternate);
                singleOrderCheckBox.setChecked(isSingleOrder);

                // The alternate plan always uses 2 as its alternate value, both in this field and
                // in the order.
                alternateFreValue = 2;
                subscriptionData.setAlternateValue(2);
                edit_date_icon.setEnabled(true);
                disableStartDate();
                break;
            case R.id.customize_ll:
                everyDayCheckbox.setChecked(false);
                alternateCheckbox.setChecked(false);
                customizeCheckbox.setChecked(true);
                // Every day counter restarts from the default quantity before the custom screen
                // opens. For example, a default of "2" gives 2 for each day.
                sun_qnty=Integer.parseInt(defaultOrderQuantity);
                mon_qnty=Integer.parseInt(defaultOrderQuantity);
                tue_qnty=Integer.parseInt(defaultOrderQuantity);
                wed_qnty=Integer.parseInt(defaultOrderQuantity);
                thu_qnty=Integer.parseInt(defaultOrderQuantity);
                fri_qnty=Integer.parseInt(defaultOrderQuantity);
                sat_qnty=Integer.parseInt(defaultOrderQuantity);
                isEveryDay = false;
                isAlternate = false;
                isCustomize = true;
                isSingleOrder = false;

                everyDayCheckbox.setChecked(isEveryDay);
                customizeCheckbox.setChecked(isCustomize);
                alternateCheckbox.setChecked(isAlternate);
                singleOrderCheckBox.setChecked(isSingleOrder);

                // addFragment zeroes the day values and replaces this screen. That runs onPause
                // here, so the return later resets the plan in onResume.
                addFragment(new AddSubscriptionCustomFragment());
                break;

            // Opens the coupon list for this product on top of the back stack. Coming back runs
            // onResume, which resets the plan to every day.
            case R.id.promo_linear:
                CouponListFragment fragment = new CouponListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("product_id",productId);
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.activity_content,fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;

            // Opens the same screen as the promo row, keyed by the product id read from the
            // ProductList.
            case R.id.verify_promo:
                CouponListFragment fragment1 = new CouponListFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("product_id",productList.getProductId());
                fragment1.setArguments(bundle1);
                FragmentTransaction fragmentTransaction1 = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction1.replace(R.id.activity_content,fragment1);
                fragmentTransaction1.addToBackStack(null);
                fragmentTransaction1.commit();

                break;

            // Raises the counter up to quantityLimit; with a limit of 5 and a count of 5, it stays
            // 5. orderQnty and the field then show the counter.
            case R.id.plus_btn:
                if (qnty < quantityLimit)
                    qnty = qnty + 1;
                orderQnty = qnty;
                editTextQnty.setText(orderQnty + "");


                // In the custom plan, the new count is written to the day picked with the day
                // labels.
                if(subscriptionData.getFrequencyName().equals("Customize")) {
                    setQuantityValueForDay(selectedDay, orderQnty);
                }
                break;

            // Lowers the counter but not below 1, so 2 becomes 1 and 1 stays 1. The field is
            // updated only when the count moved.
            case R.id.minus_btn:
                if (qnty > 1) {
                    qnty = qnty - 1;
                    orderQnty = qnty;
                    editTextQnty.setText(orderQnty + "");
                }
                if(subscriptionData.getFrequencyName().equals("Customize")) {
                    setQuantityValueForDay(selectedDay,orderQnty);
                } else if(subscriptionData.getFrequencyName().equals("Everyday")) {
                    // orderQnty is 0 only after a day label with an empty or zero field was
                    // tapped. The field then shows 0.
                    if(orderQnty==0) {
                        editTextQnty.setText(orderQnty + "");
                    }
                } else if(subscriptionData.getFrequencyName().equals("Alternate")) {
                    if(orderQnty==0){
                        editTextQnty.setText(orderQnty + "");
                    }
                }
                break;

            // Selects a day: the main field and both counters take that day's value, so the plus
            // and minus buttons continue from it, and an empty field counts as 0. The other day
            // labels below follow the same steps for their own day.
            case R.id.txt_monday:
                selectedDay="Mon";
                editTextQnty.setText(editTextMon.getText().toString());

                if(!editTextMon.getText().toString().equals("")) {
                    qnty = Integer.parseInt(editTextMon.getText().toString());
                } else {
                    qnty = 0;
                }
                orderQnty = qnty;

                break;
            case R.id.txt_tuesday:
                selectedDay="Tue";
                editTextQnty.setText(editTextTue.getText().toString());

                if(!editTextTue.getText().toString().equals("")) {
                    qnty = Integer.parseInt(editTextTue.getText().toString());
                } else {
                    qnty = 0;
                }
                orderQnty = qnty;

                break;
            case R.id.txt_wednesday:
                selectedDay="Wed";
                editTextQnty.setText(editTextWed.getText().toString());

                if(!editTextWed.getText().toString().equals("")) {
                    qnty = Integer.parseInt(editTextWed.getText().toString());
                } else {
                    qnty = 0;
                }
                orderQnty = qnty;

                break;
            case R.id.txt_thrusday:
                selectedDay="Thu";
                editTextQnty.setText(editTextThr.getText().toString());

                if(!editTextThr.getText().toString().equals("")) {
                    qnty = Integer.parseInt(editTextThr.getText().toString());
                } else {
                    qnty = 0;
                }
                orderQnty = qnty;

                break;
            case R.id.txt_friday:
                selectedDay="Fri";
                editTextQnty.setText(editTextFri.getText().toString());

                if(!editTextFri.getText().toString().equals("")) {
                    qnty = Integer.parseInt(editTextFri.getText().toString());
                } else {
                    qnty = 0;
                }
                orderQnty = qnty;

                break;
            case R.id.txt_saturday:
                selectedDay="Sat";
                editTextQnty.setText(editTextSat.getText().toString());

                if(!editTextSat.getText().toString().equals("")) {
                    qnty = Integer.parseInt(editTextSat.getText().toString());
                } else {
                    qnty = 0;
                }
                orderQnty = qnty;

                break;
            case R.id.txt_sunday:
                selectedDay="Sun";
                editTextQnty.setText(editTextSun.getText().toString());

                if(!editTextSun.getText().toString().equals("")) {
                    qnty = Integer.parseInt(editTextSun.getText().toString());
                } else {
                    qnty = 0;
                }
                orderQnty = qnty;

                break;

            // Both the date row and its icon open the picker.
            case R.id.date_rl2:
            case R.id.edit_date_icon:
                setStartDate();
                break;

            // Logs the attempt, copies the shown date and quantity into the order, then validates.
            // The date is still in the shown format and is converted inside addEditSubscription.
            case R.id.subscribe:
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("product_id", productId);
                hashMap.put("user_id", Util.getString(getActivity(), "user_id"));
                MmpManager.trackEvent("add_new_subscription", hashMap);
                subscriptionData.setStartDate(editTextDeliveryDate.getText().toString());
                subscriptionData.setQuantity(Integer.parseInt(editTextQnty.getText().toString()));

                validateValues();

                break;

            // The per-day buttons move the counters, bounded to 0 through quantityLimit (with a
            // limit of 3, sat_qnty stays at 3 on plus and at 0 on minus), and in Customize mode
            // write the day's quantity.
            case R.id.plus_btn_sat:
                if(sat_qnty < quantityLimit)
                    sat_qnty=sat_qnty+1;

                if(subscriptionData.getFrequencyName().equals("Customize"))
                    setQuantityValueForDay("Sat", sat_qnty);
                break;
            case R.id.plus_btn_f:
                if(fri_qnty < quantityLimit)
                    fri_qnty=fri_qnty+1;

                if(subscriptionData.getFrequencyName().equals("Customize"))
                    setQuantityValueForDay("Fri", fri_qnty);
                break;
            case R.id.plus_btn_th:
                if(thu_qnty < quantityLimit)
                    thu_qnty=thu_qnty+1;

                if(subscriptionData.getFrequencyName().equals("Customize"))
                    setQuantityValueForDay("Thu", thu_qnty);
                break;
            case R.id.plus_btn_w:
                if(wed_qnty < quantityLimit)
                    wed_qnty=wed_qnty+1;

                if(subscriptionData.getFrequencyName().equals("Customize"))
                    setQuantityValueForDay("Wed", wed_qnty);
                break;
            case R.id.plus_btn_t:
                if(tue_qnty < quantityLimit)
                    tue_qnty=tue_qnty+1;

                if(subscriptionData.getFrequencyName().equals("Customize"))
                    setQuantityValueForDay("Tue", tue_qnty);
                break;
            case R.id.plus_btn_m:
                if(mon_qnty < quantityLimit)
                    mon_qnty=mon_qnty+1;

                if(subscriptionData.getFrequencyName().equals("Customize"))
                    setQuantityValueForDay("Mon", mon_qnty);
                break;
            case R.id.plus_btn_s:
                if(sun_qnty < quantityLimit)
                    sun_qnty=sun_qnty+1;

                if(subscriptionData.getFrequencyName().equals("Customize"))
                    setQuantityValueForDay("Sun", sun_qnty);
                break;
            // Day counters may reach 0, unlike the main minus button, which stops at 1, so a day
            // can drop out of the custom plan.
            case R.id.minus_btn_sat:
                if(sat_qnty >=1)
                    sat_qnty=sat_qnty-1;

                if(subscriptionData.getFrequencyName().equals("Customize"))
                    setQuantityValueForDay("Sat", sat_qnty);
                break;
            case R.id.minus_btn_f:
                if(fri_qnty >=1)
                    fri_qnty=fri_qnty-1;

                if(subscriptionData.getFrequencyName().equals("Customize"))
                    setQuantityValueForDay("Fri", fri_qnty);
                break;
            case R.id.minus_btn_th:
                if(thu_qnty >=1)
                    thu_qnty=thu_qnty-1;

                if(subscriptionData.getFrequencyName().equals("Customize"))
                    setQuantityValueForDay("Thu", thu_qnty);
                break;
            case R.id.minus_btn_w:
                if(wed_qnty >=1)
                    wed_qnty=wed_qnty-1;

                if(subscriptionData.getFrequencyName().equals("Customize"))
                    setQuantityValueForDay("Wed", wed_qnty);
                break;
            case R.id.minus_btn_t:
                if(tue_qnty >=1)
                    tue_qnty=tue_qnty-1;

                if(subscriptionData.getFrequencyName().equals("Customize"))
                    setQuantityValueForDay("Tue", tue_qnty);
                break;
            case R.id.minus_btn_m:
                if(mon_qnty >=1)
                    mon_qnty=mon_qnty-1;

                if(subscriptionData.getFrequencyName().equals("Customize"))
                    setQuantityValueForDay("Mon", mon_qnty);
                break;
            case R.id.minus_btn_s:
                if(sun_qnty >=1)
                    sun_qnty=sun_qnty-1;

                if(subscriptionData.getFrequencyName().equals("Customize"))
                    setQuantityValueForDay("Sun", sun_qnty);
                break;
            // Tapping the plan summary swaps the date row for the plan chooser. Picking a plan
            // swaps them back.
            case R.id.subs_type_rl:
                date_rl.setVisibility(View.GONE);
                main_layout.setVisibility(View.VISIBLE);
                break;

            // Opens the membership plans screen on top of the back stack.
            case R.id.see_plans_tv:
                PrimeMembershipFragment fragmentPlan1 = new PrimeMembershipFragment();
                FragmentTransaction fragmentPlan = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentPlan.replace(R.id.activity_content, fragmentPlan1);
                fragmentPlan.addToBackStack(null);
                fragmentPlan.commit();
                break;

            // Reads the first hero offer, which getProductList fills only when the product has a
            // non-empty hero offer list.
            case R.id.know_tv:
                showKnowMoreBottomSheet(heroOffers.get(0).getHeader(),heroOffers.get(0).getDescription());
                break;

            case R.id.image:
                showProductDetail();
                break;

            // The label is the toggle state. "Apply" sends the first hero offer's code, and any
            // other label sends an empty code. verifyPromoCode's reply sets the label back to
            // "Apply" or "Remove".
            case R.id.apply_btn:
                if (apply_tv.getText().toString().equals("Apply")){
                    verifyPromoCode(""+heroOffers.get(0).getProduct_id(),""+heroOffers.get(0).getPromo_code_str());
                }else {
                    verifyPromoCode(""+heroOffers.get(0).getProduct_id(),"");
                }
                break;

            // Removes the applied promo. The verify request is built from the current promo text
            // before that text is reset below, then the row returns to its idle look. The new text
            // is not empty, so the text watcher leaves the order's promo as it is.
            case R.id.cross_img:
                promoCode1 = "";
                verifyPromoCode();
                coupon_msg.setVisibility(View.GONE);
                editTextPromoCode.setText("Avail Offers / Promos");
                editTextPromoCode.setTextColor(getResources().getColor(R.color.black));
                cross_img.setVisibility(View.GONE);
                verify_promo.setVisibility(View.VISIBLE);
                editTextPromoCode.setPadding(20,10,10,10);
                break;
        }
    }



    /**
     * Shows an applied promo in the promo row: it plays the animation, swaps the verify icon for
     * the cross and writes the description in green. Nothing is sent to the server here.
     */
    private void showCouponAppliedDialog(String desc) {
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();

        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lparams.gravity = Gravity.CENTER;
        verify_promo.setVisibility(View.INVISIBLE);
        cross_img.setVisibility(View.VISIBLE);
        editTextPromoCode.setText(desc);
        editTextPromoCode.setTextColor(getResources().getColor(R.color.green_color_pdp));
        coupon_msg.setTextColor(getResources().getColor(R.color.green));
        editTextPromoCode.setPadding(20,10,10,10);
    }


    /**
     * Each case has a tap-only part, guarded by isPressed, that re-checks the other boxes, and a
     * part that writes the plan or payment fields. Five cases write only while their own box is
     * checked; the postpaid case writes on every change.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.alternate_day_check:
                // The date row is shown on every change of this box, checked or not.
                date_rl.setVisibility(View.VISIBLE);
                main_layout.setVisibility(View.GONE);

                if(alternateCheckbox.isPressed()){
                    subs_type.setText(getString(R.string.alternate));
                    isEveryDay = false;
                    isAlternate = true;
                    isCustomize = false;
                    isSingleOrder = false;
                    everyDayCheckbox.setChecked(isEveryDay);
                    customizeCheckbox.setChecked(isCustomize);
                    alternateCheckbox.setChecked(isAlternate);
                    singleOrderCheckBox.setChecked(isSingleOrder);
                    alternateFreValue = 2;
                    subscriptionData.setAlternateValue(2);

                    edit_date_icon.setEnabled(true);

                    disableStartDate();
                }

                if (!isChecked) break;
                subscriptionData.setFrequency(2);
                subscriptionData.setFrequencyName("Alternate");

                // Quantity is copied only when it is 9 or less, so "12" leaves the order's
                // previous quantity. An empty field only shows a toast.
                if(editTextQnty.getText().toString().equals(""))
                    Toast.makeText(getActivity(),"Please enter quantity value",Toast.LENGTH_LONG).show();
                else {
                    if(Integer.parseInt(editTextQnty.getText().toString())<=9)
                        subscriptionData.setQuantity(Integer.parseInt(editTextQnty.getText().toString()));
                }

                subscriptionData.setType("Daily");
                break;
            case R.id.every_day:
                date_rl.setVisibility(View.VISIBLE);
                main_layout.setVisibility(View.GONE);
                // The counter resets to the default quantity on every change of this box, so plus
                // and minus restart from it.
                qnty = Integer.parseInt(defaultOrderQuantity);
                everyDayCheckbox.isChecked();
                if(everyDayCheckbox.isPressed()){
                    subs_type.setText(getString(R.string.every_day));
                    isEveryDay = true;
                    isAlternate = false;
                    isCustomize = false;
                    isSingleOrder = false;
                    everyDayCheckbox.setChecked(isEveryDay);
                    customizeCheckbox.setChecked(isCustomize);
                    alternateCheckbox.setChecked(isAlternate);
                    singleOrderCheckBox.setChecked(isSingleOrder);

                    edit_date_icon.setEnabled(true);

                    disableStartDate();
                }

                if (!isChecked) break;
                subscriptionData.setFrequency(3);
                subscriptionData.setFrequencyName("Everyday");

                if(editTextQnty.getText().toString().equals(""))
                    Toast.makeText(getActivity(),"Please enter quantity value",Toast.LENGTH_LONG).show();
                else {
                    if(Integer.parseInt(editTextQnty.getText().toString())<=9)
                        subscriptionData.setQuantity(Integer.parseInt(editTextQnty.getText().toString()));
                }

                subscriptionData.setType("Daily");
                break;

            case R.id.customize:

                // The counter resets to the default on each change. While the box is checked, the
                // day icons are refreshed from the day fields.
                qnty = Integer.parseInt(defaultOrderQuantity);

                if(customizeCheckbox.isChecked()){
                    checkCustomizeEditTextValue();
                }
                // A tap runs the same counter reset and screen change as the customize row in
                // onClick.
                if(customizeCheckbox.isPressed()){
                    sun_qnty=Integer.parseInt(defaultOrderQuantity);
                    mon_qnty=Integer.parseInt(defaultOrderQuantity);
                    tue_qnty=Integer.parseInt(defaultOrderQuantity);
                    wed_qnty=Integer.parseInt(defaultOrderQuantity);
                    thu_qnty=Integer.parseInt(defaultOrderQuantity);
                    fri_qnty=Integer.parseInt(defaultOrderQuantity);
                    sat_qnty=Integer.parseInt(defaultOrderQuantity);
                    isEveryDay = false;
                    isAlternate = false;
                    isCustomize = true;
                    isSingleOrder = false;
                    everyDayCheckbox.setChecked(isEveryDay);
                    customizeCheckbox.setChecked(isCustomize);
                    alternateCheckbox.setChecked(isAlternate);
                    singleOrderCheckBox.setChecked(isSingleOrder);

                    addFragment(new AddSubscriptionCustomFragment());
                }

                if (!isChecked) break;
                // Frequency codes as set in this class: 1 for custom, 2 for alternate, 3 for every
                // day. The single order also uses 3, with type "One Time".
                subscriptionData.setFrequency(1);
                subscriptionData.setFrequencyName("Customize");

                subscriptionData.setType("Daily");
                break;
            // There is no isChecked guard, so both checking and unchecking write postpaid values.
            // A prepaid tap unchecks postpaid first, which runs this case, and only then writes
            // the prepaid values, so those land last.
            case R.id.postpaid:
                if(postpaidCheck.isPressed()){
                    isPostPaidCheck = true;
                    isPrepaidCheck = false;
                    postpaidCheck.setChecked(isPostPaidCheck);
                    prepaidCheck.setChecked(isPrepaidCheck);
                }

                subscriptionData.setPrice(""+postpaidPrice);
                subscriptionData.setSubType("Postpaid");
                subscriptionData.setPaymentMode("Postpaid");
                break;
            // Prepaid values are written only while the box is checked, after any postpaid write
            // triggered above.
            case R.id.prepaid:
                if(prepaidCheck.isPressed()){
                    isPrepaidCheck = true;
                    isPostPaidCheck = false;
                    postpaidCheck.setChecked(isPostPaidCheck);
                    prepaidCheck.setChecked(isPrepaidCheck);
                }

                if (!isChecked) break;
                subscriptionData.setPrice(""+prepaidPrice);
                subscriptionData.setSubType("Prepaid");

                subscriptionData.setPaymentMode("Prepaid");
                break;
            // A tap resets the quantity field to the default and disables the date icon.
            // disableStartDate then sets the icon from the server flag, so it is enabled again
            // when that flag is non-zero.
            case R.id.single_order:

                singleOrderCheckBox.isChecked();
                if(singleOrderCheckBox.isPressed()){
                    isEveryDay = false;
                    isAlternate = false;
                    isCustomize = false;
                    isSingleOrder = true;
                    editTextQnty.setText(defaultOrderQuantity);
                    everyDayCheckbox.setChecked(isEveryDay);
                    customizeCheckbox.setChecked(isCustomize);
                    alternateCheckbox.setChecked(isAlternate);
                    singleOrderCheckBox.setChecked(isSingleOrder);

                    edit_date_icon.setEnabled(false);

                    disableStartDate();
                }

                if (!isChecked) break;
                subscriptionData.setFrequency(3);
                subscriptionData.setFrequencyName("Everyday");
                // The one-time type is what makes a successful zero-balance reply skip the
                // animation and navigate at once.
                subscriptionData.setType("One Time");
                break;
        }
    }

    /**
     * Opens a date picker on today's date whose earliest selectable day is today plus
     * subStartDate. The chosen date goes into the date field unpadded, so day 5 of the first month
     * reads "5-1-" followed by the year.
     */
    private void setStartDate(){
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so the first month arrives as 0 and is shown as 1.
                editTextDeliveryDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
            }
        }, year, month, day);
        // The minimum selectable date is today plus the server's day offset. With subStartDate
        // "2", days before the day after tomorrow are greyed out. subStartDate is empty until
        // getProductPrice succeeds, so the picker is not opened before that call has returned.
        if (subStartDate == null || subStartDate.isEmpty()) return;
        // The offset moves the same calendar the picker was opened with, so it changes only the
        // minimum date, not the date first shown.
        c.add(Calendar.DAY_OF_YEAR,Integer.parseInt(subStartDate));
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Writes one day's quantity into its field, icon, order value and saved preference. day is a
     * short key from "Sun" to "Sat", and any other key changes nothing.
     */
    private void setQuantityValueForDay(String day,int qnty){
        switch(day) {
            case "Sun":
                editTextSun.setText(qnty+"");

                // A check mark shows for 1 through 20 and a dot otherwise, so 0 and 21 both show a
                // dot.
                if(qnty<=20&&qnty!=0)
                    imageSun.setBackground(getActivity().getResources().getDrawable(R.drawable.right_check));
                else
                    imageSun.setBackground(getActivity().getResources().getDrawable(R.drawable.dot_icon));

                if (editTextSun.getText().toString().equals(""))
                    subscriptionData.setSunValue(1);
                else
                    subscriptionData.setSunValue(Integer.parseInt(editTextSun.getText().toString()));

                // Saved under the field's name, the same key onCreateView reads back when
                // restoring day values.
                Util.putInt(getActivity(),"editTextSun",Integer.parseInt(editTextSun.getText().toString()));
                break;
            case "Mon":
                editTextMon.setText(qnty+"");

                if(qnty<=20&&qnty!=0)
                    imageMon.setBackground(getActivity().getResources().getDrawable(R.drawable.right_check));
                else
                    imageMon.setBackground(getActivity().getResources().getDrawable(R.drawable.dot_icon));

                if (editTextMon.getText().toString().equals(""))
                    subscriptionData.setSunValue(1);
                else
                    subscriptionData.setMonValue(Integer.parseInt(editTextMon.getText().toString()));

                Util.putInt(getActivity(),"editTextMon",Integer.parseInt(editTextMon.getText().toString()));
                break;
            case "Tue":{
                editTextTue.setText(qnty+"");

                if(qnty<=20&&qnty!=0)
                    imageTue.setBackground(getActivity().getResources().getDrawable(R.drawable.right_check));
                else
                    imageTue.setBackground(getActivity().getResources().getDrawable(R.drawable.dot_icon));

                if (editTextTue.getText().toString().equals(""))
                    subscriptionData.setSunValue(1);
                else
                    subscriptionData.setTueValue(Integer.parseInt(editTextTue.getText().toString()));

                Util.putInt(getActivity(),"editTextTue",Integer.parseInt(editTextTue.getText().toString()));
                break;
            }
            case "Wed":{
                editTextWed.setText(qnty+"");

                if(qnty<=20&&qnty!=0)
                    imageWed.setBackground(getActivity().getResources().getDrawable(R.drawable.right_check));
                else
                    imageWed.setBackground(getActivity().getResources().getDrawable(R.drawable.dot_icon));

                if (editTextWed.getText().toString().equals(""))
                    subscriptionData.setSunValue(1);
                else
                    subscriptionData.setWedValue(Integer.parseInt(editTextWed.getText().toString()));

                Util.putInt(getActivity(),"editTextWed",Integer.parseInt(editTextWed.getText().toString()));
                break;
            }
            case "Thu":{
                editTextThr.setText(qnty+"");

                if(qnty<=20&&qnty!=0)
                    imageThr.setBackground(getActivity().getResources().getDrawable(R.drawable.right_check));
                else
                    imageThr.setBackground(getActivity().getResources().getDrawable(R.drawable.dot_icon));

                if (editTextThr.getText().toString().equals(""))
                    subscriptionData.setSunValue(1);
                else
                    subscriptionData.setThuValue(Integer.parseInt(editTextThr.getText().toString()));

                Util.putInt(getActivity(),"editTextThr",Integer.parseInt(editTextThr.getText().toString()));
                break;
        }case "Fri":
                editTextFri.setText(qnty+"");

                if(qnty<=20&&qnty!=0)
                    imageFri.setBackground(getActivity().getResources().getDrawable(R.drawable.right_check));
                else
                    imageFri.setBackground(getActivity().getResources().getDrawable(R.drawable.dot_icon));

                if (editTextFri.getText().toString().equals(""))
                    subscriptionData.setSunValue(1);
                else
                    subscriptionData.setFriValue(Integer.parseInt(editTextFri.getText().toString()));

                Util.putInt(getActivity(),"editTextFri",Integer.parseInt(editTextFri.getText().toString()));
                break;
            case "Sat":
                editTextSat.setText(qnty+"");

                if(qnty<=20&&qnty!=0)
                    imageSat.setBackground(getActivity().getResources().getDrawable(R.drawable.right_check));
                else
                    imageSat.setBackground(getActivity().getResources().getDrawable(R.drawable.dot_icon));

                if (editTextSat.getText().toString().equals(""))
                    subscriptionData.setSunValue(1);
                else
                    subscriptionData.setSatValue(Integer.parseInt(editTextSat.getText().toString()));

                Util.putInt(getActivity(),"editTextSat",Integer.parseInt(editTextSat.getText().toString()));
                break;
        }
    }

    /**
     * Shows a blocking progress and asks for prepaid and postpaid prices with the user, product
     * and product promo ids. On status "000000" it fills the limits, prices, payment mode, start
     * date and promo state. Whatever the outcome, a failed call included, it then calls
     * getProductList.
     */
    private void getProductPrice() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Log.v("User id", Util.getString(getActivity(), "user_id"));
        Call<ProductPrice> call = apiService.getPrepaidPostpaidPrice(Util.getString(getActivity(), "user_id"), productId, promocodeId);

        call.enqueue(new Callback<ProductPrice>() {
            @Override
            public void onResponse(Call<ProductPrice> call, Response<ProductPrice> response) {
                // The progress is hidden on both the body and the no-body paths.
                if(response!=null && response.body()!=null){
                    customProgress.hideProgress();

                    if(response.body().getStatus().equals("000000")) {
                        pincode = response.body().getPincode();
                        // These two fields drive the plus buttons and the reset to default. The
                        // default arrives as text and is parsed as a whole number.
                        quantityLimit = response.body().getMaxOrderQuantity();
                        defaultOrderQuantity = response.body().getDefaultOrderQuantity();
                        qnty = Integer.parseInt(defaultOrderQuantity);
                        editTextQnty.setText(defaultOrderQuantity);

                        choosePaymentPlan.setVisibility(View.VISIBLE);

                        // Pack size shown as quantity and unit, such as "500 ml". The same text
                        // goes into the order's unit.
                        descOne.setText(response.body().getQuantity() +" "+response.body().getUnit());
                        prePostCheckRelativeLayout.setVisibility(View.VISIBLE);
                        // The single prepaid price and its struck-through twin stay hidden unless
                        // the postpaid-disabled branch below shows them.
                        prePaidPrice.setVisibility(View.GONE);
                        pre_price_value_wid_discount.setVisibility(View.GONE);


                        // A product promo from the server hides the apply-coupon heading and goes
                        // straight into the order.
                        if (response.body().getPromoCode() != null) {
                            apply_coupon_head_tv.setVisibility(View.GONE);
                            subscriptionData.setPromoCode(response.body().getPromoCode());
                            if (response.body().getPromoStatus().equalsIgnoreCase("Valid")) {
                                promoDiscountAmount = response.body().getOfferAmount();
                            } else if (response.body().getPromoStatus().equalsIgnoreCase("Expired")) {
                            }
                        } else {
                            apply_coupon_head_tv.setVisibility(View.VISIBLE);
                        }

                        brandName.setText(response.body().getBrandName());

                        // The first pass shows list prices. An offer amount below replaces them
                        // with net prices.
                        postpaidPrice = formatter.format(response.body().getPostpaidPrice());
                        prepaidPrice = formatter.format(response.body().getPrepaidPrice());

                        prePrice.setText( "₹" + prepaidPrice);
                        poPrice.setText("₹"+postpaidPrice);

                        // Net price is list price minus offer: prepaid 60 with an offer of 5 shows
                        // "₹55.00" in red next to a struck-through "₹60.00". Postpaid works the
                        // same way.
                        if(response.body().getOfferAmount() > 0) {
                            prePriceWithoutOffer.setVisibility(View.VISIBLE);
                            poPriceWithoutOffer.setVisibility(View.VISIBLE);
                            String prepaidPriceWithoutOffer = formatter.format(response.body().getPrepaidPrice());
                            String postpaidPriceWithoutOffer = formatter.format(response.body().getPostpaidPrice());

                            postpaidPrice = formatter.format(response.body().getPostpaidPrice() - response.body().getOfferAmount()) ;
                            prepaidPrice =  formatter.format(response.body().getPrepaidPrice() - response.body().getOfferAmount());

                            prePrice.setText( "₹" + prepaidPrice);
                            poPrice.setText("₹"+postpaidPrice);
                            prePrice.setTextColor(getResources().getColor(R.color.red_color));
                            poPrice.setTextColor(getResources().getColor(R.color.red_color));

                            prePriceWithoutOffer.setText( "₹" + prepaidPriceWithoutOffer);
                            poPriceWithoutOffer.setText("₹"+postpaidPriceWithoutOffer);

                            prePriceWithoutOffer.setPaintFlags(prePriceWithoutOffer.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            poPriceWithoutOffer.setPaintFlags(poPriceWithoutOffer.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }


                        // With a flat discount on the MRP, the struck-through figures come from
                        // the server's without-offer prices, and the net prices above stay as they
                        // are.
                        if(response.body().isFlatDiscMrpApplicable()) {
                            prePriceWithoutOffer.setVisibility(View.VISIBLE);
                            poPriceWithoutOffer.setVisibility(View.VISIBLE);
                            String prepaidPriceWithoutOffer = formatter.format(response.body().getPrepaidPriceWithoutOffer());
                            String postpaidPriceWithoutOffer = formatter.format(response.body().getPostpaidPriceWithoutOffer());

                            prePriceWithoutOffer.setText( "₹" + prepaidPriceWithoutOffer);
                            poPriceWithoutOffer.setText("₹" + postpaidPriceWithoutOffer);

                            prePriceWithoutOffer.setPaintFlags(prePriceWithoutOffer.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            poPriceWithoutOffer.setPaintFlags(poPriceWithoutOffer.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            pre_price_value_wid_discount.setVisibility(View.VISIBLE);
                            pre_price_value_wid_discount.setText("₹" + prepaidPriceWithoutOffer);
                            pre_price_value_wid_discount.setPaintFlags(prePriceWithoutOffer.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        }

                        // Price starts as postpaid and is overwritten by whichever payment box
                        // ends up checked.
                        subscriptionData.setProductPriceId(response.body().getProductPriceId());
                        subscriptionData.setPrice(postpaidPrice);
                        subscriptionData.setUnit(response.body().getQuantity() +" "+response.body().getUnit());


                        // A pending wallet balance overrides the server's default and preselects
                        // prepaid for this load only.
                        if(isWalletBalanceAvailable){
                            isPrepaidCheck = true;
                            isPostPaidCheck = false;
                            postpaidCheck.setChecked(isPostPaidCheck);
                            prepaidCheck.setChecked(isPrepaidCheck);
                            isWalletBalanceAvailable = false;

                            subscriptionData.setSubType("Prepaid");
                            subscriptionData.setPrice(prepaidPrice);

                        } else {
                            // Any default other than "Postpaid" selects prepaid.
                            if (response.body().getDefaultSubscripton().equals("Postpaid")) {
                                isPrepaidCheck = false;
                                isPostPaidCheck = true;

                                subscriptionData.setPrice(postpaidPrice);
                            } else {

                                isPrepaidCheck = true;
                                isPostPaidCheck = false;

                                subscriptionData.setPrice(prepaidPrice);
                            }

                            // Each setChecked that changes a box's state runs onCheckedChanged.
                            // That handler rewrites price, sub type and payment mode for that box,
                            // so the box left checked leaves its values in subscriptionData.
                            postpaidCheck.setChecked(isPostPaidCheck);
                            prepaidCheck.setChecked(isPrepaidCheck);
                        }

                        // Postpaid is disabled by the server: prepaid is forced, the postpaid box
                        // is greyed and disabled, the selector is hidden, and a single prepaid
                        // price is shown instead.
                        if (response.body().getIsPostpaidDisabled()==1){
                            isPostpaidDisabled=true;
                            isPrepaidCheck = true;
                            isPostPaidCheck = false;
                            postpaidCheck.setChecked(isPostPaidCheck);
                            prepaidCheck.setChecked(isPrepaidCheck);
                            postpaidCheck.setEnabled(false);
                            poPrice.setTextColor(Color.GRAY);
                            postPaidCheckText.setTextColor(Color.GRAY);
                            subscriptionData.setPrice(prepaidPrice);
                            prePostCheckRelativeLayout.setVisibility(View.GONE);
                            if (response.body().getOfferAmount() > 0) {

                                prePaidPrice.setVisibility(View.VISIBLE);
                                prePaidPrice.setText("₹" +prepaidPrice);
                                prePaidPrice.setTextColor(getResources().getColor(R.color.red_color));
                                pre_price_value_wid_discount.setVisibility(View.VISIBLE);
                                // The struck-through price adds the offer back, so "55.00" plus
                                // 5.0 shows "₹60.0", because the double sum is joined to the text.
                                pre_price_value_wid_discount.setText("₹" + (Double.parseDouble(prepaidPrice) + (response.body().getOfferAmount())));
                                pre_price_value_wid_discount.setPaintFlags(prePriceWithoutOffer.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                prePaidPrice.setVisibility(View.VISIBLE);
                                prePaidPrice.setText("₹" +prepaidPrice);
                            }
                            descOne.setText(response.body().getQuantity() +" "+response.body().getUnit());
                            // With only prepaid allowed there is no plan to choose, so the payment
                            // heading goes away.
                            choosePaymentPlan.setVisibility(View.GONE);
                        }else{
                            isPostpaidDisabled=false;
                            pre_price_value_wid_discount.setVisibility(View.GONE);
                        }
                        // Both date values must be set before setCurrentDate, which parses
                        // subStartDate.
                        subStartDate = response.body().getStartDate();
                        startDate = response.body().getIsStartDateEditble();



                        // Same icon rule as disableStartDate, applied here as soon as the flag is
                        // known.
                        if(startDate == 0) {
                            edit_date_icon.setEnabled(false);
                            ColorStateList csl = ColorStateList.valueOf(Color.GRAY);
                            ViewCompat.setBackgroundTintList(edit_date_icon, csl);
                        }else{
                            edit_date_icon.setEnabled(true);
                            ColorStateList csl = ColorStateList.valueOf(getResources().getColor(R.color.indicator_color));
                            ViewCompat.setBackgroundTintList(edit_date_icon, csl);
                        }

                        setCurrentDate();
                    }


                    // Runs for any parsed body, even when the status above was not "000000", and
                    // prepaidPrice may then still be empty, which the check below covers. The
                    // stored flag is cleared afterwards, so this runs once per flag.
                    if(Util.getBoolean(getContext(),"showDialog")){

                        showCouponAppliedDialog(Util.getPromoCode(getContext(),"response").getDescription());

                        if(!prepaidPrice.isEmpty()){

                            if (Util.getPromoCode(getContext(),"response").getOfferedDiscount()!=null
                                    && !Util.getPromoCode(getContext(),"response").getOfferedDiscount().isEmpty()
                                    && Float.parseFloat(Util.getPromoCode(getContext(),"response").getOfferedDiscount())!=0)
                            {
                                // Shows the prepaid price less the stored offered discount, so
                                // "55.00" less "10" gives "₹45.0". A zero or missing discount
                                // leaves the price as set above.
                                prePaidPrice.setText("₹" +(Float.parseFloat(prepaidPrice)
                                        -Float.parseFloat(Util.getPromoCode(getContext(),"response").getOfferedDiscount())));
                            }
                        }

                        // The applied promo code joins the order, so the submit call sends it.
                        subscriptionData.setPromoCode(promoCode1);
                        Util.putBoolean(getContext(),"showDialog",false);
                    }

                } else {
                    customProgress.hideProgress();
                }

                // Product details are requested only after prices, so the two requests never
                // overlap on this path.
                getProductList();

            }

            @Override
            public void onFailure(Call<ProductPrice> call, Throwable t) {
                // A failed price call still loads product details.
                customProgress.hideProgress();
                getProductList();
                t.printStackTrace();
            }
        });
    }



    /**
     * Requires a start date and, in the custom plan, at least one day with a non-zero quantity.
     * Only then does it submit, with date conversion.
     */
    private void validateValues(){
        if(editTextDeliveryDate.getText().toString().equals("")){
            Toast.makeText(getActivity(),"Please select start date",Toast.LENGTH_LONG).show();
        }else if( subscriptionData.getFrequencyName().equals("Customize") &&

               subscriptionData.getSunValue()==0 &&
                subscriptionData.getMonValue()==0 &&
                subscriptionData.getTueValue()==0 &&
                subscriptionData.getWedValue()==0 &&
                subscriptionData.getThuValue()==0 &&
                subscriptionData.getFriValue()==0 &&
                subscriptionData.getSatValue()==0){
            Toast.makeText(getActivity(),"Please enter quantity for at least one day",Toast.LENGTH_LONG).show();
        }else{
            addEditSubscription(true);
        }
    }

    /**
     * Shows today plus the server's day offset, so an offset of "1" gives tomorrow in dd-MM-yyyy.
     * subStartDate must hold digits.
     */
    private void setCurrentDate(){
        Calendar currentDate = Calendar.getInstance();
        currentDate.add(Calendar.DAY_OF_YEAR,Integer.parseInt(subStartDate));
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String date = sdf.format(currentDate.getTimeInMillis());

        editTextDeliveryDate.setText(date);
    }

    /**
     * Resets the order to an every-day daily plan with bell status 1. setChecked fires the check
     * handler only if the box was unchecked, so the frequency fields are also written directly.
     */
    private void setDefaultSubscriptionValue(){
        subscriptionData.setType("Daily");

        everyDayCheckbox.setChecked(true);
        subscriptionData.setFrequencyName("Everyday");
        subscriptionData.setFrequency(3);
        subscriptionData.setBellStatus(1);
    }

    /**
     * Fills every day field with the default quantity and copies it into all seven order values.
     * Then it sets each day's icon: a dot for "0", a check mark otherwise. It relies on the lists
     * from setArrays sharing one day order.
     */
    private void setCustomizeEditTextValue(){
        if(editTextArrayList !=null )
            for(int i=0;i<editTextArrayList.size();i++){
                editTextArrayList.get(i).setText(defaultOrderQuantity);
            }
        if(subscriptionData !=null ) {
            subscriptionData.setSatValue(Integer.parseInt(defaultOrderQuantity));
            subscriptionData.setSunValue(Integer.parseInt(defaultOrderQuantity));
            subscriptionData.setMonValue(Integer.parseInt(defaultOrderQuantity));
            subscriptionData.setTueValue(Integer.parseInt(defaultOrderQuantity));
            subscriptionData.setWedValue(Integer.parseInt(defaultOrderQuantity));
            subscriptionData.setThuValue(Integer.parseInt(defaultOrderQuantity));
            subscriptionData.setFriValue(Integer.parseInt(defaultOrderQuantity));
        }

        if(imageViewArrayList !=null )
            for(int i=0;i<imageViewArrayList.size();i++){

                if(editTextArrayList !=null ) {
                    if (!editTextArrayList.get(i).getText().toString().equals("0")) {
                        imageViewArrayList.get(i).setBackground(getActivity().getResources().getDrawable(R.drawable.right_check));
                    } else {
                        imageViewArrayList.get(i).setBackground(getActivity().getResources().getDrawable(R.drawable.dot_icon));
                    }
                }
            }
    }

    /**
     * Refreshes the day icons from the day fields without changing any value. A field reading
     * exactly "0" gets a dot, and anything else, empty text included, gets a check mark.
     */
    private void checkCustomizeEditTextValue(){
        if(imageViewArrayList !=null )
            for(int i=0;i<imageViewArrayList.size();i++){

                if(editTextArrayList !=null ) {
                    if (!editTextArrayList.get(i).getText().toString().equals("0")) {
                        imageViewArrayList.get(i).setBackground(getActivity().getResources().getDrawable(R.drawable.right_check));
                    } else {
                        imageViewArrayList.get(i).setBackground(getActivity().getResources().getDrawable(R.drawable.dot_icon));
                    }
                }
            }
    }

    // When isMsgDisplay is set, the start date is converted from dd-MM-yyyy to yyyy-MM-dd before sending
    private void addEditSubscription(boolean isMsgDisplay) {
        // The blocking progress stays up until the reply or the failure arrives.
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);


        // Callers passing false are the retry paths after an address update, a payment or a
        // warning. On those paths an earlier true call has already rewritten the stored date to
        // yyyy-MM-dd, so it is sent as it stands.
        if(isMsgDisplay) {
            String startDate = subscriptionData.getStartDate();
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            Date date = null;

            try {
                date = formatter.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Reorders the parsed date as yyyy-MM-dd with zero padding, so an unpadded day 5 of
            // the first month comes out as "01" and "05". Parsing dd-MM-yyyy also accepts the
            // unpadded text the picker writes.
            SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
            String finalString = newFormat.format(date);
            subscriptionData.setStartDate(finalString);
        }


        // Arguments are positional and follow the api method's parameter order. Two slots are
        // always sent as 0.
        Call<AddEditSubscriptionResponse> call = apiService.addEditSubscription(subscriptionData.getUserId(),
                subscriptionData.getProductId(),
                subscriptionData.getStartDate()
                ,subscriptionData.getType()
                ,subscriptionData.getQuantity()
                ,subscriptionData.getSubType()
                ,subscriptionData.getFrequency()
                ,subscriptionData.getMonValue()
                ,subscriptionData.getTueValue()
                ,subscriptionData.getWedValue()
                ,subscriptionData.getThuValue()
                ,subscriptionData.getFriValue()
                ,subscriptionData.getSatValue()
                ,subscriptionData.getSunValue()
                ,subscriptionData.getAlternateValue()
                ,subscriptionData.getPromoCode(),
                0,
                0, subscriptionData.getBellStatus(),
                subscriptionData.getNiceToHaveRequest(),
                subscriptionData.getProductPriceId()
        );

        call.enqueue(new Callback<AddEditSubscriptionResponse>() {
            @Override
            public void onResponse(Call<AddEditSubscriptionResponse> call, Response<AddEditSubscriptionResponse> response) {
                // Replies come in two shapes. With isMsgDisplay 1, a status other than "000000"
                // first shows the server's header and body, then routes by message type. Otherwise
                // statuses and message types route straight away.
                customProgress.hideProgress();
                if(response!=null && response.body()!=null){
                    if (response.body().getIsMsgDisplay()==1) {
                        if (response.body().getStatus() != null && response.body().getStatus().equals("000000")) {

                        // A balance other than "0" plays the order animation, then after 1200 ms
                        // clears the back stack and opens delivery preferences or the manage
                        // screen. The server's message is shown as a toast.
                        String balanceAmt = response.body().getBalanceAmt();

                        price.setText("₹ "+formatter.format(response.body().getNetPrice()));

                        if(!balanceAmt.equals("0")){

                            orderAnimationView.setVisibility(View.VISIBLE);
                            orderAnimationView.playAnimation();

                            // Handler() binds to the current thread's looper. Retrofit delivers
                            // its callbacks on the main thread on Android, so the navigation runs
                            // there.
                            new Handler().postDelayed(() -> {
                                // popBackStack with null and the inclusive flag removes every
                                // entry, this screen's included.
                                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                if (response.body().getShowDeliveryScreen() == 1) {
                                    replaceToDeliveryPref();
                                } else {
                                    FragmentTransaction ft1 = getActivity().getSupportFragmentManager().beginTransaction();
                                    ft1.add(R.id.activity_content, new MilkManageFragment());
                                    ft1.addToBackStack(null);
                                    ft1.commit();
                                }
                            }, 1200);

                            Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                        }else{
                            // With a zero balance, daily plans take the same animated route
                            // without a toast. One-time orders navigate at once and show a fixed
                            // success message.
                            if(subscriptionData.getType().equals("Daily")) {
                                orderAnimationView.setVisibility(View.VISIBLE);
                                orderAnimationView.playAnimation();

                                new Handler().postDelayed(() -> {
                                    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    if (response.body().getShowDeliveryScreen() == 1) {
                                        replaceToDeliveryPref();
                                    } else {
                                        FragmentTransaction ft1 = getActivity().getSupportFragmentManager().beginTransaction();
                                        ft1.add(R.id.activity_content, new MilkManageFragment());
                                        ft1.addToBackStack(null);
                                        ft1.commit();
                                    }
                                }, 1200);
                            } else{
                                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                FragmentTransaction ft1 = getActivity().getSupportFragmentManager().beginTransaction();
                                ft1.add(R.id.activity_content, new MilkManageFragment());
                                ft1.addToBackStack(null);
                                ft1.commit();
                                Toast.makeText(getActivity(),"You have ordered successfully",Toast.LENGTH_LONG).show();
                            }
                        }
                        } else {
                            // The sheet's OK button routes on the message type after dismissing.
                            showAlertHeaderBody(getContext(), response.body().getHeader(), response.body().getBody(), response);
                        }
                    } else {

                        // Same success routing as the block above.
                        if (response.body().getStatus() != null && response.body().getStatus().equals("000000")) {

                            String balanceAmt = response.body().getBalanceAmt();

                            price.setText("₹ "+formatter.format(response.body().getNetPrice()));

                            if(!balanceAmt.equals("0")){

                                orderAnimationView.setVisibility(View.VISIBLE);
                                orderAnimationView.playAnimation();

                                new Handler().postDelayed(() -> {
                                    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    if (response.body().getShowDeliveryScreen() == 1) {
                                        replaceToDeliveryPref();
                                    } else {
                                        FragmentTransaction ft1 = getActivity().getSupportFragmentManager().beginTransaction();
                                        ft1.add(R.id.activity_content, new MilkManageFragment());
                                        ft1.addToBackStack(null);
                                        ft1.commit();
                                    }
                                }, 1200);

                                Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                            }else{
                                if(subscriptionData.getType().equals("Daily")) {
                                    orderAnimationView.setVisibility(View.VISIBLE);
                                    orderAnimationView.playAnimation();

                                    new Handler().postDelayed(() -> {
                                        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                        if (response.body().getShowDeliveryScreen() == 1) {
                                            replaceToDeliveryPref();
                                        } else {
                                            FragmentTransaction ft1 = getActivity().getSupportFragmentManager().beginTransaction();
                                            ft1.add(R.id.activity_content, new MilkManageFragment());
                                            ft1.addToBackStack(null);
                                            ft1.commit();
                                        }
                                    }, 1200);
                                } else{
                                    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    FragmentTransaction ft1 = getActivity().getSupportFragmentManager().beginTransaction();
                                    ft1.add(R.id.activity_content, new MilkManageFragment());
                                    ft1.addToBackStack(null);
                                    ft1.commit();
                                    Toast.makeText(getActivity(),"You have ordered successfully",Toast.LENGTH_LONG).show();
                                }
                            }

                        } else if (response.body().getStatus() != null && response.body().getStatus().equals("000002")) {
                            // Statuses "000002" and "000007" open the two address sheets. Other
                            // replies route on message type, and a warning asks for confirmation
                            // before resubmitting.
                            showProfileBottomSheet(response.body().getMsg());
                        } else if (response.body().getStatus() != null && response.body().getStatus().equals("000007")) {
                            showAddressBottomSheet(response.body().getMsg());
                        } else if(response.body().getMsgType().equals("msg_info")){
                            Util.showAlert(getContext(), response.body().getMsg());
                        } else if(response.body().getMsgType().equals("msg_warning")){
                            showReplanAlert(response.body().getMsg());
                        } else if(response.body().getMsgType().equals("msg_error") && response.body().getErrorCode().equals("000005")){
                            // The reply is kept so the recharge screen receives it in its
                            // arguments.
                            addEditSubscriptionResponse = response.body();
                            replaceToRecharge();

                        } else if(response.body().getMsgType().equals("msg_error") && response.body().getErrorCode().equals("000004")){
                            Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }


            }

            @Override
            public void onFailure(Call<AddEditSubscriptionResponse> call, Throwable t) {
                // A failed call only hides the progress. The order is not retried.
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }

    /**
     * Sheet whose button opens the delivery location screen with from_sub_detail set. The
     * transaction hides this screen and is recorded under the back-stack name "del".
     */
    private void showProfileBottomSheet(String message) {
        final BottomSheetDialog bottomSheet = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.address_update_bottom_sheet_layout,
                        getActivity().findViewById(android.R.id.content), false);

        TextView title = view.findViewById(R.id.title);
        title.setText("Update Address");

        TextView msgTv = view.findViewById(R.id.message_tv);

        msgTv.setText(message);

        Button nextBtn = view.findViewById(R.id.next_btn);

        nextBtn.setText("Update Address");
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isUpdateAddress = true;

                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                DeliveryLocationFragment locationFragment = new DeliveryLocationFragment();
                Bundle dataBundle = new Bundle();
                dataBundle.putBoolean("from_sub_detail",true);
                locationFragment.setArguments(dataBundle);
                ft.replace(R.id.activity_content, locationFragment);
                ft.hide(AddSubscriptionFragment.this);
                ft.addToBackStack("del");
                ft.commit();
                bottomSheet.dismiss();
            }
        });

        bottomSheet.setContentView(view);
        bottomSheet.show();
    }

    /**
     * Sheet with a hero offer's header and description, closed by its cross icon.
     */
    private void showKnowMoreBottomSheet(String header,String description) {
        final BottomSheetDialog bottomSheet = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.know_more_bottom_sheet_layout,
                        getActivity().findViewById(android.R.id.content), false);

        TextView title = view.findViewById(R.id.title);
        title.setText(header);

        TextView msgTv = view.findViewById(R.id.message_tv);

        msgTv.setText(description);


        ImageView crossImg = view.findViewById(R.id.close_img);
        crossImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });

        bottomSheet.setContentView(view);
        bottomSheet.show();
    }

    /**
     * Address sheet in which the server message is hidden. The keyboard's next action moves from
     * name to house number to landmark. The done action on landmark, or the button, checks the
     * house number and then the name before saving, and landmark may be empty.
     */
    private void showAddressBottomSheet(String message) {
        final BottomSheetDialog bottomSheet = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.update_location_bottom_sheet_layout,
                        getActivity().findViewById(android.R.id.content), false);

        TextView title = view.findViewById(R.id.title);
        title.setText("Update Address");

        TextView msgTv = view.findViewById(R.id.message_tv);

        msgTv.setText(message);
        msgTv.setVisibility(View.GONE);


        Button nextBtn = view.findViewById(R.id.next_btn);
        EditText landmarkEt = view.findViewById(R.id.landmark);
        EditText address1Et = view.findViewById(R.id.address1);
        EditText nameEt = view.findViewById(R.id.name_et);

        nextBtn.setText("Save Address");

        address1Et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    landmarkEt.requestFocus();
                    return true;
                }
                return false;
            }
        });

        landmarkEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if(address1Et.getText().toString().equals("")){
                        Toast.makeText(getActivity(),"House No. can't be left empty",Toast.LENGTH_LONG).show();
                        address1Et.requestFocus();
                    }else if(nameEt.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Name can't be left empty", Toast.LENGTH_LONG).show();
                        nameEt.requestFocus();
                    }else{
                        // Saves and closes. The save call resubmits the order once the server
                        // accepts the address.
                        updateDeliveryLocation(address1Et.getText().toString(),landmarkEt.getText().toString(),nameEt.getText().toString());
                        bottomSheet.dismiss();
                    }
                    return true;
                }
                return false;
            }
        });

        nameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    address1Et.requestFocus();
                    return true;
                }
                return false;
            }
        });



        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(address1Et.getText().toString().equals("")){
                    Toast.makeText(getActivity(),"House No. can't be left empty",Toast.LENGTH_LONG).show();
                    address1Et.requestFocus();
                }else if(nameEt.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Name can't be left empty", Toast.LENGTH_LONG).show();
                    nameEt.requestFocus();
                }else{
                    updateDeliveryLocation(address1Et.getText().toString(),landmarkEt.getText().toString(),nameEt.getText().toString());
                    bottomSheet.dismiss();
                }

            }
        });

        bottomSheet.setContentView(view);
        bottomSheet.show();
    }

    /**
     * Sends the address with the user id, the action "update" and the device's Android ID. On
     * status "000000" the order is resubmitted without date conversion; otherwise the server's
     * message is shown. A failure only hides the progress.
     */
    private void updateDeliveryLocation(String add1,String landmark,String name) {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        Call<Result> call = apiService.updateAddressLocality(Util.getString(getActivity(), "user_id"),
                add1,
                landmark,
                name,
                "update",
                android_id
        );

        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                customProgress.hideProgress();

                if(response!=null && response.body()!=null){
                    if (response.body().getStatus().equals("000000")) {
                        addEditSubscription(false);
                    } else {
                        Toast.makeText(getActivity(), response.body().getMeesage(), Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                customProgress.hideProgress();
            }
        });
    }

    /**
     * Builds three index-aligned lists in Sunday-to-Saturday order, so index 0 is Sunday in each.
     */
    private void setArrays(){
        imageViewArrayList = new ArrayList<ImageView>();
        editTextArrayList = new ArrayList<EditText>();
        daysList = new ArrayList<String>();

        imageViewArrayList.add(imageSun);
        imageViewArrayList.add(imageMon);
        imageViewArrayList.add(imageTue);
        imageViewArrayList.add(imageWed);
        imageViewArrayList.add(imageThr);
        imageViewArrayList.add(imageFri);
        imageViewArrayList.add(imageSat);

        editTextArrayList.add(editTextSun);
        editTextArrayList.add(editTextMon);
        editTextArrayList.add(editTextTue);
        editTextArrayList.add(editTextWed);
        editTextArrayList.add(editTextThr);
        editTextArrayList.add(editTextFri);
        editTextArrayList.add(editTextSat);

        daysList.add("Sunday");
        daysList.add("Monday");
        daysList.add("Tuesday");
        daysList.add("Wednesday");
        daysList.add("Thursday");
        daysList.add("Friday");
        daysList.add("Saturday");


    }

    /**
     * Applies the server's editable flag to the date icon. 0 disables it with a grey tint, and any
     * other value enables it with the indicator colour.
     */
    private void disableStartDate(){
        if(startDate == 0) {
            edit_date_icon.setEnabled(false);

            ColorStateList csl = ColorStateList.valueOf(Color.GRAY);
            ViewCompat.setBackgroundTintList(edit_date_icon, csl);
        }else{
            edit_date_icon.setEnabled(true);

            ColorStateList csl = ColorStateList.valueOf(getResources().getColor(R.color.indicator_color));
            ViewCompat.setBackgroundTintList(edit_date_icon, csl);
        }

    }

    /**
     * Checks the text in the promo field with the server for this order's user and product. A
     * status other than "000000" drops the promo and restores the prepaid price; a matching status
     * changes nothing.
     */
    private void verifyPromoCode() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Call<PromoCode> call = apiService.verifyPromoCode(subscriptionData.getUserId(), subscriptionData.getProductId(), editTextPromoCode.getText().toString());

        call.enqueue(new Callback<PromoCode>() {
            @Override
            public void onResponse(Call<PromoCode> call, Response<PromoCode> response) {
                customProgress.hideProgress();
                if(response!=null && response.body()!=null){
                    if(!response.body().getStatus().equals("000000")){
                        subscriptionData.setPromoCode(null);

                        prePaidPrice.setText("₹"+prepaidPrice);
                    }
                }

            }

            @Override
            public void onFailure(Call<PromoCode> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }


    /**
     * Non-cancelable sheet with a header and body and no cancel icon. OK dismisses it, then routes
     * on the reply's message type in the same way as the plain reply branch.
     */
    public void showAlertHeaderBody(Context context, String header,String body,
                                    final Response<AddEditSubscriptionResponse> response) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.alert_dailog_layout, null);
        final Dialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        TextView alertMsg = view.findViewById(R.id.alert_msg);
        TextView headerTv = view.findViewById(R.id.header);
        headerTv.setVisibility(View.VISIBLE);
        headerTv.setText(header);
        alertMsg.setText(body);
        dialog.show();
        Button okBtn = view.findViewById(R.id.sing_up_btn);
        final ImageView cancelBtn = view.findViewById(R.id.cancel_btn);
        cancelBtn.setVisibility(View.GONE);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(response.body().getMsgType().equals("msg_info")){
                    Util.showAlert(getContext(), response.body().getMsg());
                } else if(response.body().getMsgType().equals("msg_warning")){
                    showReplanAlert(response.body().getMsg());
                } else if(response.body().getMsgType().equals("msg_error") && response.body().getErrorCode().equals("000005")){
                    addEditSubscriptionResponse = response.body();
                    replaceToRecharge();

                } else if(response.body().getMsgType().equals("msg_error") && response.body().getErrorCode().equals("000004")){
                    Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Non-cancelable warning sheet. The cross only closes it, while the confirm button resubmits
     * the order.
     */
    private void showReplanAlert(String msg) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.alert_dailog_layout, null);
        final Dialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();

        TextView alertMsg = view.findViewById(R.id.alert_msg);
        alertMsg.setText(msg);
        Button signUpBtn = view.findViewById(R.id.sing_up_btn);

        final ImageView cancelBtn = view.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        signUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming the warning resubmits the start date as already converted.
                addEditSubscription(false);
                // The resubmit request is already queued when the sheet closes, so its progress
                // shows over this screen.
                dialog.dismiss();

            }
        });

    }

    /**
     * Adds the recharge screen above this one, passing this fragment as its success listener and
     * the kept reply as prepaid_amount. commitAllowingStateLoss lets the commit go through after
     * the state is saved, where commit would throw.
     */
    private void replaceToRecharge(){
        PayTmPaymentFragment rechargeFragment = new PayTmPaymentFragment(this);
        AppConstants.isBackHome = false;
        Bundle bundle=new Bundle();
        bundle.putBoolean("from_prepaid",true);
        bundle.putSerializable("prepaid_amount",addEditSubscriptionResponse);
        rechargeFragment.setArguments(bundle);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(R.id.activity_content, rechargeFragment,"AddSubscriptionFragment");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Clears the whole back stack, then adds the delivery preference screen with its button text
     * and a redirect target.
     */
    private void replaceToDeliveryPref() {
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        DeliveryPreferenceFragment fragment = new DeliveryPreferenceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("del_pref_custom_btn_txt", "View My Subscription");
        bundle.putString("Fragment_redirect", "MySubscriptionsFragment");
        fragment.setArguments(bundle);
        ft.add(R.id.activity_content, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Prepares the order for the custom-plan screen. The start date takes subStartDate as it
     * stands, the quantity comes from the main field, and all seven day values are zeroed. The
     * product detail response and from_sub_detail travel with it, and the new screen replaces this
     * one on the back stack.
     */
    private void addFragment(Fragment fragment) {
        Bundle bundle = new Bundle();

        subscriptionData.setStartDate(subStartDate);
        // The main field must hold digits here, since parseInt reads it directly.
        subscriptionData.setQuantity(Integer.parseInt(editTextQnty.getText().toString()));

        subscriptionData.setSunValue(0);
        subscriptionData.setMonValue(0);
        subscriptionData.setTueValue(0);
        subscriptionData.setWedValue(0);
        subscriptionData.setThuValue(0);
        subscriptionData.setFriValue(0);
        subscriptionData.setSatValue(0);


        bundle.putSerializable("sub_data", subscriptionData);
        bundle.putSerializable("product_info", getPDPProductListResponse);
        bundle.putBoolean("from_sub_detail",true);
        fragment.setArguments(bundle);

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

        ft.replace(R.id.activity_content,fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Called by the recharge screen after payment. A from value of 1 pops two back-stack entries
     * and any other value pops one; then the order is resubmitted without date conversion. If the
     * state is already saved, only a log line is written.
     */
    @Override
    public void OnPaymentSuccess(int from) {
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager!=null && !fragmentManager.isStateSaved()){
            if (from == 1) {
                fragmentManager.popBackStack();
                fragmentManager.popBackStack();
                addEditSubscription(false);

            } else {
                fragmentManager.popBackStack();
                addEditSubscription(false);
            }
        }else {
            Log.w("AddSubscriptionFragment", "Cannot perform fragment transaction after onSaveInstanceState");
        }
    }

    /**
     * Loads product details and fills the slider, description, tags, hero offer, usp tag list,
     * promo row and membership layout from the first product. It runs only after getProductPrice,
     * and a failure is only printed.
     */
    private void getProductList() {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<GetPDPProductListResponse> call = apiService.getProductList(Util.getString(getActivity(), "user_id"), "1",productId);
        call.enqueue(new Callback<GetPDPProductListResponse>() {
            @Override
            public void onResponse(Call<GetPDPProductListResponse> call, Response<GetPDPProductListResponse> response) {

                if(response!=null && response.body()!=null) {

                    if (response.body().getStatus().equals("000000")) {


                        // Kept for addFragment, which passes it to the custom-plan screen.
                        getPDPProductListResponse = response.body();
                        ArrayList<String> pdpImagesList = new ArrayList<>();

                        // Extra images are used only when every level down to the image list is
                        // present. Otherwise the list stays empty.
                        if(response.body().getProduct_list()!=null && !response.body().getProduct_list().isEmpty() && response.body().getProduct_list().get(0).getPdp_details()!=null &&
                                response.body().getProduct_list().get(0).getPdp_details().getImages()!= null){
                            pdpImagesList=response.body().getProduct_list().get(0).getPdp_details().getImages();
                        }
                        ArrayList<SlideModel> slideModels = new ArrayList<>();
                        // The main image always comes first, so two extra images make three
                        // slides.
                        slideModels.add(new SlideModel(response.body().getProduct_list().get(0).getProduct_image_s3_url(), ScaleTypes.FIT));
                        for (int i = 0; i < pdpImagesList.size(); i++) {
                            slideModels.add(new SlideModel(pdpImagesList.get(i), ScaleTypes.FIT));
                        }
                        sliderLayout.setImageList(slideModels,ScaleTypes.FIT);

                        prod_desc_tv.setText(response.body().getProduct_list().get(0).getProd_description());

                        // The first usp tag shows over the product and hides its block when
                        // missing or empty. The second tag below follows the same rule.
                        if(response.body().getProduct_list().get(0).getUsp_tag1()!=null && !response.body().getProduct_list().get(0).getUsp_tag1().isEmpty()){
                            product_tag_rl.setVisibility(View.VISIBLE);
                            text_over_prod_tag.setText(response.body().getProduct_list().get(0).getUsp_tag1());
                        }else {
                            product_tag_rl.setVisibility(View.GONE);
                        }



                        dis_text.setText(response.body().getProduct_list().get(0).getOffer_tag_str());           //offer tag
                        if(response.body().getProduct_list().get(0).getUsp_tag2()!=null && !response.body().getProduct_list().get(0).getUsp_tag2().isEmpty()){
                            tag2_tv.setVisibility(View.VISIBLE);
                            tag2_tv.setText(response.body().getProduct_list().get(0).getUsp_tag2());     //unique tag
                        }else {
                            tag2_tv.setVisibility(View.GONE);

                        }



                        //Hero Offers
                        if (response.body().getProduct_list().get(0).getHero_offer()!=null && response.body().getProduct_list().get(0).getHero_offer().size()>0){
                            // Only the first hero offer is shown, and its header heads the block.
                            hero_ll.setVisibility(View.VISIBLE);
                            hero_head_tv.setText(response.body().getProduct_list().get(0).getHero_offer().get(0).getHeader());
                            heroOffers = response.body().getProduct_list().get(0).getHero_offer();

                            // An auto-apply offer is verified at once, which can show the applied
                            // state without any tap.
                            if(response.body().getProduct_list().get(0).getHero_offer().get(0).getAuto_apply() == 1) {
                                verifyPromoCode("" + heroOffers.get(0).getProduct_id(), "" + heroOffers.get(0).getPromo_code_str());
                            }
                        }else{
                            hero_ll.setVisibility(View.GONE);
                        }

                        //usp tag list, at most 4 entries

                        if (response.body().getProduct_list().get(0).getPdp_details()!=null &&
                                response.body().getProduct_list().get(0).getPdp_details().getPdp_usp_tag_list()!=null &&
                                response.body().getProduct_list().get(0).getPdp_details().getPdp_usp_tag_list().size()>0){

                            usp_tag_rl.setVisibility(View.VISIBLE);

                            ArrayList<PDPUspTagList> pdpUspTag1 = response.body().getProduct_list().get(0).getPdp_details().getPdp_usp_tag_list();
                            // Keeps the first four tags, so six tags become four.
                            // subList().clear() removes the rest from that list in place.
                            if(pdpUspTag1.size() > 4)
                                pdpUspTag1.subList(4, pdpUspTag1.size()).clear();

                            uspTagListAdapter =new UspTagListAdapter(getContext(),pdpUspTag1);
                            usp_tag_rl.setAdapter(uspTagListAdapter);

                            // A horizontal layout puts the tags side by side in one row.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            usp_tag_rl.setLayoutManager(layoutManager);

                        }else{
                            usp_tag_rl.setVisibility(View.GONE);
                        }



                        //offer layout visibility
                        if (response.body().getProduct_list().get(0).getDisplay_offer_list()==1){
                            // The promo row shows only when display_offer_list is 1.
                            promo_layout.setVisibility(View.VISIBLE);

                        }else {
                            promo_layout.setVisibility(View.GONE);
                        }


                        //--------------------------- Prime member layout

                        if (response.body().getProduct_list().get(0).getIs_prime() ==0){
                            // An is_prime of 0 shows the background block and hides the price
                            // icon. Any other value does the reverse.
                            prod_back_rl.setVisibility(View.VISIBLE);
                            price_prime_icon.setVisibility(View.GONE);
                        }else {
                            prod_back_rl.setVisibility(View.GONE);
                            price_prime_icon.setVisibility(View.VISIBLE);
                        }


                    }
                }
            }

            @Override
            public void onFailure(Call<GetPDPProductListResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    //apply or remove a promo code---------

    private void verifyPromoCode(String prod_id,String promoCode) {
        // Sends the given code for the given product. On status "000000" it stores the code,
        // switches the label to "Remove", plays the animation and shows the prepaid price less the
        // offered discount, so "55.00" less "5" shows "₹50.0". Any other status drops the code and
        // restores "Apply" and the full prepaid price.
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Call<PromoCode> call = apiService.verifyPromoCode(Util.getString(getContext(),"user_id"), prod_id, promoCode);

        call.enqueue(new Callback<PromoCode>() {
            @Override
            public void onResponse(Call<PromoCode> call, Response<PromoCode> response) {
                customProgress.hideProgress();
                if(response!=null && response.body()!=null){
                    if(response.body().getStatus().equals("000000")){
                        // The code is stored exactly as sent, so the remove path stores an empty
                        // string.
                        subscriptionData.setPromoCode(promoCode);
                        apply_tv.setText("Remove");
                        animationView.setVisibility(View.VISIBLE);
                        animationView.playAnimation();
                        tv_offer_Applied.setVisibility(View.VISIBLE);
                        tv_offer_Applied.setText(""+response.body().getDescription());
                        // The discounted price is shown only after prices have loaded, since
                        // parsing an empty prepaidPrice would fail.
                        if(!prepaidPrice.isEmpty()){

                            if (response.body().getOfferedDiscount()!=null
                                    && !response.body().getOfferedDiscount().isEmpty()
                            )
                                prePaidPrice.setText("₹" +(Float.parseFloat(prepaidPrice)
                                        -Float.parseFloat(response.body().getOfferedDiscount())));

                        }


                    }else{
                        subscriptionData.setPromoCode(null);
                        apply_tv.setText("Apply");
                        tv_offer_Applied.setVisibility(View.GONE);
                        prePaidPrice.setText("₹"+prepaidPrice);

                    }
                }

            }

            @Override
            public void onFailure(Call<PromoCode> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }

}
