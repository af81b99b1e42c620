/*
 * Declares the Retrofit service contract the app uses to talk to its backend. It covers sign-up
 * and OTP login, catalogue and search, cart and one-off orders, and recurring subscriptions with
 * pauses and day-quantity changes. It also covers wallet recharge, coupons, payment initiation and
 * verification, delivery preferences, feedback, banners and place lookup. Retrofit builds each
 * request from a method's annotations and wraps it in a Call, which callers execute or enqueue
 * before reading the parsed response model. Most methods are form-encoded POSTs, and many share
 * one path, where an action_name, action or flag field in the body tells the server which
 * operation to run. The interface holds no state, so every call carries its own identifiers, in
 * most cases a user_id, in its fields.
 */
package com.soldanex.subtlelabs.doodhvale.requests;

import com.soldanex.subtlelabs.doodhvale.model.AccountStatement;
import com.soldanex.subtlelabs.doodhvale.model.AppAccountViewResponse;
import com.soldanex.subtlelabs.doodhvale.model.BannerApiResponse;
import com.soldanex.subtlelabs.doodhvale.model.BillData;
import com.soldanex.subtlelabs.doodhvale.model.CallByCustomer;
import com.soldanex.subtlelabs.doodhvale.model.CheckOrderStatusResponse;
import com.soldanex.subtlelabs.doodhvale.model.ChecksumData;
import com.soldanex.subtlelabs.doodhvale.model.ContactUsApiResponse;
import com.soldanex.subtlelabs.doodhvale.model.CreateHDFCOrderResponse;
import com.soldanex.subtlelabs.doodhvale.model.DailyReportUrlApiResponse;
import com.soldanex.subtlelabs.doodhvale.model.DeliveryBoyLocUpdateResponse;
import com.soldanex.subtlelabs.doodhvale.model.Faq;
import com.soldanex.subtlelabs.doodhvale.model.FetchUrlInterfaceDataResponse;
import com.soldanex.subtlelabs.doodhvale.model.GetInfoBannersResponse;
import com.soldanex.subtlelabs.doodhvale.model.GetPolicies;
import com.soldanex.subtlelabs.doodhvale.model.GetReferralBannersResponse;
import com.soldanex.subtlelabs.doodhvale.model.GetTestingBannerResponse;
import com.soldanex.subtlelabs.doodhvale.model.GooglePlaceAutoCompleteResponse;
import com.soldanex.subtlelabs.doodhvale.model.InvokeUrlActionDailyReport;
import com.soldanex.subtlelabs.doodhvale.model.InvokeUrlActionMonthlyReport;
import com.soldanex.subtlelabs.doodhvale.model.IsServicePincodeResponse;
import com.soldanex.subtlelabs.doodhvale.model.MonthlyReportUrlApiResponse;
import com.soldanex.subtlelabs.doodhvale.model.MultiplePauseData;
import com.soldanex.subtlelabs.doodhvale.model.MyRecipesResponse;
import com.soldanex.subtlelabs.doodhvale.model.MySubscriptionResponse;
import com.soldanex.subtlelabs.doodhvale.model.NotificationApiResponse;
import com.soldanex.subtlelabs.doodhvale.model.NotifyMeApiResponse;
import com.soldanex.subtlelabs.doodhvale.model.PaymentInitiateResponse;
import com.soldanex.subtlelabs.doodhvale.model.PlaceDetailsResponse;
import com.soldanex.subtlelabs.doodhvale.model.PrivacyPolicyUrlApiResponse;
import com.soldanex.subtlelabs.doodhvale.model.Product;
import com.soldanex.subtlelabs.doodhvale.model.ProductPrice;
import com.soldanex.subtlelabs.doodhvale.model.PromoCode;
import com.soldanex.subtlelabs.doodhvale.model.RechargeApiResponse;
import com.soldanex.subtlelabs.doodhvale.model.ReferalData;
import com.soldanex.subtlelabs.doodhvale.model.ReferralCodeValidation;
import com.soldanex.subtlelabs.doodhvale.model.ReferralMessage;
import com.soldanex.subtlelabs.doodhvale.model.RefreshTokenResponse;
import com.soldanex.subtlelabs.doodhvale.model.Result;
import com.soldanex.subtlelabs.doodhvale.model.SortMethods;
import com.soldanex.subtlelabs.doodhvale.model.SubmitFeedback;
import com.soldanex.subtlelabs.doodhvale.model.SubscribeResponse;
import com.soldanex.subtlelabs.doodhvale.model.SubscribeResult;
import com.soldanex.subtlelabs.doodhvale.model.SubscribedData;
import com.soldanex.subtlelabs.doodhvale.model.SubscriptionVerificationResponse;
import com.soldanex.subtlelabs.doodhvale.model.UpdateUserFcmTokenResponse;
import com.soldanex.subtlelabs.doodhvale.model.User;
import com.soldanex.subtlelabs.doodhvale.model.VerifyTransactionResponse;
import com.soldanex.subtlelabs.doodhvale.model.VideoDurationApiResponse;
import com.soldanex.subtlelabs.doodhvale.model.VideoLinkApiResponse;
import com.soldanex.subtlelabs.doodhvale.model.VuePaymentUrl;
import com.soldanex.subtlelabs.doodhvale.model.add_edit_subscription.AddEditSubscriptionResponse;
import com.soldanex.subtlelabs.doodhvale.model.add_update_cart_api.AddUpdateCartResponse;
import com.soldanex.subtlelabs.doodhvale.model.cancel_order_api.CancelOrderResponse;
import com.soldanex.subtlelabs.doodhvale.model.category_list.GetCategoryListResponse;
import com.soldanex.subtlelabs.doodhvale.model.change_subscription_day_quantity_api.ChangeSubsDayQtyResponse;
import com.soldanex.subtlelabs.doodhvale.model.coupon_code_list_response.GetCouponListResponse;
import com.soldanex.subtlelabs.doodhvale.model.feedback_reason_api.FeedbackReasonResponse;
import com.soldanex.subtlelabs.doodhvale.model.free_trial_prime_consent.FreeTrialPrimeConsentResponse;
import com.soldanex.subtlelabs.doodhvale.model.generate_unique_order_id.GenerateOrderIDResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_cart_list.GetCartListResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_customer_order_detail.CustomerOrderDetailResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_del_pref.GetUserDeliveryPrefResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_feedback_list.GetFeedbackListResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_loyalty_club.LoyaltyClubDetailResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_notification_count.ResponseGetNotificationCount;
import com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list.GetPDPProductListResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_product_list.GetProductListResponse;
import com.soldanex.subtlelabs.doodhvale.model.membership_details_api.UserMembershipDetailsResponse;
import com.soldanex.subtlelabs.doodhvale.model.order_info_api.OrderInfoResponse;
import com.soldanex.subtlelabs.doodhvale.model.pause_subscription.PauseSubscriptionResponse;
import com.soldanex.subtlelabs.doodhvale.model.place_order_api.PlaceOrderResponse;
import com.soldanex.subtlelabs.doodhvale.model.policy2_description_to_display.Policy2DescriptionToDisplayResponse;
import com.soldanex.subtlelabs.doodhvale.model.redeem_loyalty_coins.RedeemLoyaltyCoinsResponse;
import com.soldanex.subtlelabs.doodhvale.model.repeat_order_api.RepeatOrderResponse;
import com.soldanex.subtlelabs.doodhvale.model.replace_subscription.ReplaceSubscriptionResponse;
import com.soldanex.subtlelabs.doodhvale.model.update_del_pref.UpdateUserDeliveryPrefResponse;
import com.soldanex.subtlelabs.doodhvale.model.vender_cashback_offer_api.VenderCashbackResponse;
import com.soldanex.subtlelabs.doodhvale.model.verify_coupon.VerifyCouponResponse;
import com.soldanex.subtlelabs.doodhvale.model.verify_wallet_coupon.VerifyWalletCouponResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiInterface {

    /*############################Register And Login Api */

    //Api to check register
    @FormUrlEncoded
    @POST("users/isregister")
    Call<Result> checkRegister(@Field("deviceId") String deviceId);

    /**
     * The amount goes out as a caller-formatted string, so "100" and "100.00" reach the server
     * exactly as given, and nothing here rounds or validates them. A null amount or user id is
     * omitted from the form rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("users/create-hdfc-order")
    Call<CreateHDFCOrderResponse> createHDFOrder(@Field("user_id") String userId , @Field("amount") String amount  );

    /**
     * Shares the user_id key with createHDFOrder and adds order_id. Both are plain strings copied
     * into the form body as given, so any trimming or formatting of the order id must happen
     * before this call. A null order id would leave only user_id in the body.
     */
    @FormUrlEncoded
    @POST("users/check-order-status")
    Call<CheckOrderStatusResponse> checkHDFCOrderStatus(@Field("user_id") String userId , @Field("order_id") String order_id  );


    //Api to register user
    @FormUrlEncoded
    @POST("users/signup")
    Call<Result> registerDevice(@Field("deviceId") String deviceId, @Field("mobile") String mobile,@Field("app_type")String app_type,
                                @Field("googleAdId") String googleAdId);

    //Api to update device and mobile of already register user
    @FormUrlEncoded
    @POST("users/device-update")
    Call<Result> updateDevice(@Field("deviceId") String deviceId, @Field("mobile") String mobile);

    //Api to verify otp
    @FormUrlEncoded
    @POST("users/verify-otp")
    Call<Result> verifyOtp(@Field("deviceId") String deviceId, @Field("mobile") String mobile, @Field("otp") String otp);

    //Api to resend otp
    @FormUrlEncoded
    @POST("users/resend-otp")
    Call<Result> resendOtp(@Field("deviceId") String deviceId, @Field("mobile") String mobile);

    //Api to update profile
    @FormUrlEncoded
    @POST("users/profile")
    Call<Result> updateProfile(@Field("deviceId") String deviceId, @Field("user_id") String userId, @Field("address1") String address1, @Field("address2") String address2, @Field("city") String city,
                               @Field("state_id") String state_id, @Field("pincode") String pincode, @Field("referral_code") String referral_code, @Field("first_name") String first_name,
                               @Field("last_name") String last_name, @Field("phone") String phone, @Field("email") String email, @Field("gender") String gender,
                               @Field("latitude") double latitude, @Field("longitude") double longitude, @Field("area") String area, @Field("gps_address") String gps_address,
                               @Field("locality") String locality, @Field("gps_name") String gps_name, @Field("sub_locality") String sub_locality, @Field("region_code") String region_code);


    //Api to update profile with pincode and first name only
    @FormUrlEncoded
    @POST("users/profile")
    Call<Result> updateProfileEmpty(@Field("deviceId") String deviceId, @Field("user_id") String userId,
                                    @Field("pincode") String pincode, @Field("first_name") String first_name);

    //Api to logout
    @FormUrlEncoded
    @POST("users/logout")
    Call<Result> doLogout(@Field("user_id") String userId);



    //#######################UTM API CALLS##########

    //Api to update user UTM
    @FormUrlEncoded
    @POST("users/update-user-utm")
    Call<ReplaceSubscriptionResponse> updateUserUTM(@Field("utm_event") String utm_event,@Field("app_type")String app_type,
                                                    @Field("utm_source") String utm_source,@Field("utm_medium") String utm_medium,
                                                    @Field("utm_campaign") String utm_campaign);

    //Api to update registered user UTM
    @FormUrlEncoded
    @POST("users/update-user-utm")
    Call<ReplaceSubscriptionResponse> updateRegisteredUserUTM(@Field("utm_event") String utm_event, @Field("app_type")String app_type,
                                                              @Field("utm_source") String utm_source, @Field("utm_medium") String utm_medium,
                                                              @Field("utm_campaign") String utm_campaign, @Field("user_id") String user_id);



    /*############################Products Api */

    //Api to get all products
    @FormUrlEncoded
    @POST("products/product-list")
    Call<Product> getProducts(@Field("user_id") String userId, @Field("cat_id") String category, @Field("tag") String tag, @Field("device_type") String type);


    //----------Api to get deals of the day
    @FormUrlEncoded
    @POST("products/product-list")
    Call<Product> getDealOfTheDay(@Field("user_id")String userId,@Field("cat_id")String category,
                                  @Field("tag") String tag, @Field("device_type") String type,
                                  @Field("deal_of_the_day") String deal_of_the_day);


    //----------Api to get deals of the day for search layout
    @FormUrlEncoded
    @POST("products/product-list")
    Call<Product> getSearchDealOfTheDay(@Field("user_id")String userId,@Field("cat_id")String category,
                                  @Field("tag") String tag, @Field("device_type") String type,
                                  @Field("search_layout_product_list") String search_layout_product_list);


    //----------Api to get cart view product list
    @FormUrlEncoded
    @POST("products/product-list")
    Call<Product> getCartViewProductList(@Field("user_id")String userId,@Field("cat_id")String category,
                                         @Field("tag") String tag, @Field("device_type") String type,
                                         @Field("cart_view_product_list") String cart_view_product_list);


    //----------Api to get product list
    @FormUrlEncoded
    @POST("products/product-list")
    Call<GetPDPProductListResponse>getProductList(@Field("user_id")String userId,
                                                  @Field("pdp_details") String pdp_details,
                                                  @Field("product_id") String product_id);


    //----------Api to get product search
    @FormUrlEncoded
    @POST("products/product-list")
    Call<GetProductListResponse>getSearchListArray(@Field("user_id")String userId);


    //----------Api to get product search
    @FormUrlEncoded
    @POST("products/product-list")
    Call<GetProductListResponse>searchProductList(
            @Field("user_id")String userId,
            @Field("search_product_list")String search_product_list,
            @Field("device_type") String device_type,
            @Field("search_text") String search_text);

    //----------Api to get product membership list
    @FormUrlEncoded
    @POST("products/product-list")
    Call<GetProductListResponse>getPrimeSkuList(
            @Field("user_id")String userId,
            @Field("my_prime_sku_list")int my_prime_sku_list,
            @Field("device_type") String device_type);


    //-------- Api to get product sub list
    @FormUrlEncoded
    @POST("products/product-list")
    Call<GetProductListResponse>getSubscriptionProductList(
            @Field("user_id")String userId,
            @Field("my_subscriptions_list") int my_subscriptions_list,
            @Field("device_type") String device_type);



    //########################Get Category List Api #################
    @FormUrlEncoded
    @POST("categories/category-list")
    Call<GetCategoryListResponse> getCategoryList(@Field("user_id") String userId);


    //#########################Api to get service availibilty status
    @FormUrlEncoded
    @POST("subscriptions/is-service-pincode")
    Call<IsServicePincodeResponse> getIsServicePincode(@Field("user_id") String userId, @Field("pincode") String pincode);



    //#########################Api to get product sorting methods
    @POST("products/get-sort-list")
    Call<SortMethods> getSortingMethods();

    //############Api to validate referral code
    @FormUrlEncoded
    @POST("referrals/is-validate-referral-code")
    Call<ReferralCodeValidation> validateReferralCode(@Field("referral_code") String referral_code);

    //############Api to validate and apply referral code
    @FormUrlEncoded
    @POST("referrals/validate-and-apply-referral-code")
    Call<ReferralCodeValidation> validateApplyReferralCode(@Field("user_id") String userId, @Field("referral_code") String referral_code);

    // API to get newly added referal data or arrays
    @FormUrlEncoded
    @POST("referrals/policy2-description-to-display")
    Call<Policy2DescriptionToDisplayResponse> getNewReferalData(@Field("user_id") String cust_id);

    //##########################Cart And Orders APIs################

    //Api to add update cart
    @FormUrlEncoded
    @POST("carts/invoke-cart-action")
    Call<AddUpdateCartResponse> addUpdateCart(@Field("user_id") final String userId, @Field("action_name") final String actionName,
                                              @Field("product_id") final String productId, @Field("quantity") final String quantity,
                                              @Field("delivery_date") final String delivery_date, @Field("coupon_code") String coupon_code);

    //Api to add update cart
    @FormUrlEncoded
    @POST("carts/invoke-cart-action")
    Call<AddUpdateCartResponse> addUpdateCartView(@Field("user_id") final String userId, @Field("action_name") final String actionName,
                                                  @Field("product_id") final String productId, @Field("quantity") final String quantity,
                                                  @Field("delivery_date") final String delivery_date,
                                                  @Field("coupon_code") String coupon_code,
                                                  @Field("user_action_source") String user_action_source);

    //Api to get cart list
    @FormUrlEncoded
    @POST("carts/invoke-cart-action")
    Call<GetCartListResponse> getCartList(@Field("user_id") final String userId, @Field("action_name") final String actionName);

    //Api to get order info
    @FormUrlEncoded
    @POST("carts/invoke-order-action")
    Call<OrderInfoResponse> getOrderInfo(@Field("user_id") final String userId, @Field("action_name") final String actionName,
                                         @Field("delivery_date") final String delivery_date, @Field("coupon_code") String coupon_code);

    //Api to place order
    @FormUrlEncoded
    @POST("carts/invoke-order-action")
    Call<PlaceOrderResponse> placeOrder(@Field("user_id") final String userId, @Field("action_name") final String action_name,
                                        @Field("order_date") final String order_date, @Field("payment_mode") final String payment_mode,
                                        @Field("delivery_slot") final String delivery_slot, @Field("delivery_charge") final String delivery_charge,
                                        @Field("delivery_date") String delivery_date,
                                        @Field("coupon_code") String coupon_code);

    //Api to cancel order
    @FormUrlEncoded
    @POST("carts/invoke-order-action")
    Call<CancelOrderResponse> cancelOrder(@Field("user_id") final String userId, @Field("action_name") final String actionName,
                                          @Field("delivery_date") final String delivery_date);

    //Api to repeat order
    @FormUrlEncoded
    @POST("carts/invoke-order-action")
    Call<RepeatOrderResponse> repeatOrder(@Field("user_id") final String userId, @Field("action_name") final String actionName,
                                          @Field("delivery_date") final String delivery_date);

    //Api to get notification count
    @FormUrlEncoded
    @POST("users/invoke-user-action")
    Call<ResponseGetNotificationCount> getNotificationCount(@Field("action_name") final String actionName, @Field("user_id") final String userId);

    //Api to get loyalty club details
    @FormUrlEncoded
    @POST("users/invoke-user-action")
    Call<LoyaltyClubDetailResponse> getLoyaltyClubDetails(@Field("user_id") final String userId, @Field("action_name") final String actionName);

    //Api to check for free prime trial consent
    @FormUrlEncoded
    @POST("users/invoke-user-action")
    Call<FreeTrialPrimeConsentResponse> freeTrialPrimeConsent(@Field("user_id") final String userId, @Field("action_name") final String actionName);

    //Api to verify coupon code
    @FormUrlEncoded
    @POST("carts/invoke-order-action")
    Call<VerifyCouponResponse> VerifyCoupon(@Field("user_id") final String userId, @Field("action_name") final String actionName,
                                            @Field("coupon_code") final String couponCode, @Field("delivery_date") String delivery_date);

    //Api to verify wallet associated coupon code
    @FormUrlEncoded
    @POST("accounts/verify-wallet-coupon")
    Call<VerifyWalletCouponResponse> VerifyWalletCoupon(@Field("user_id") final String userId,
                                                        @Field("coupon_code") final String couponCode,
                                                        @Field("recharge_amount") final String rechargeAmount);

    //Api to contact us
    @FormUrlEncoded
    @POST("users/invoke-user-action")
    Call<ContactUsApiResponse> contactUs(@Field("action_name") final String actionName);

    //Api to get notification data
    @FormUrlEncoded
    @POST("users/invoke-user-action")
    Call<NotificationApiResponse> getUserNotification(@Field("action_name") final String actionName, @Field("user_id") final String userId,
                                                      @Field("page_no") final int page_no);

    //Api to get video link and video length
    @FormUrlEncoded
    @POST("users/invoke-user-action")
    Call<VideoLinkApiResponse> getVideoLink(@Field("action_name") final String actionName, @Field("user_id") final String userId);

    //Api to upload video seen time
    @FormUrlEncoded
    @POST("users/invoke-user-action")
    Call<VideoDurationApiResponse> uploadVideoDuration(@Field("action_name") final String actionName, @Field("user_id") final String userId,
                                                       @Field("seen_time") final float seen_time);

    //Api to get privacy and policy url link
    @FormUrlEncoded
    @POST("users/invoke-user-action")
    Call<PrivacyPolicyUrlApiResponse> getPrivacyPolicyUrl(@Field("action_name") final String actionName);

    //Api to get recharge url
    @FormUrlEncoded
    @POST("users/invoke-user-action")
    Call<RechargeApiResponse> getRechargeUrl(@Field("user_id") final String userId,
                                             @Field("action_name") final String actionName,
                                             @Field("required_amount") final double required_amount);


    //Api to get notify me url link
    @FormUrlEncoded
    @POST("users/invoke-user-action")
    Call<NotifyMeApiResponse> notifyProductAvailability(@Field("action_name") final String actionName,
                                                        @Field("user_id") final String userId,
                                                        @Field("product_id") String product_id);

    //Api to get daily report url link
    @FormUrlEncoded
    @POST("users/invoke-user-action")
    Call<DailyReportUrlApiResponse> getDailyReportUrl(@Field("action_name") final String actionName);


    //Api to get monthly report url link
    @FormUrlEncoded
    @POST("users/invoke-user-action")
    Call<MonthlyReportUrlApiResponse> getMonthlyReportUrl(@Field("action_name") final String actionName);

    //Api to get account view data
    @FormUrlEncoded
    @POST("accounts/app-account-view")
    Call<AppAccountViewResponse> invokeUrlAction(@Field("user_id") final String userId);

    //Api to get invoke url action monthly report
    @FormUrlEncoded
    @POST("accounts/invoke-url-action")
    Call<InvokeUrlActionMonthlyReport> invokeUrlAction(@Field("url_interface_id") final String urlInterfaceId,
                                                       @Field("action_name") final String actionName);

    //Api to get invoke url action daily report
    @FormUrlEncoded
    @POST("accounts/invoke-url-action")
    Call<InvokeUrlActionDailyReport> invokeUrlAction(@Field("url_interface_id") final String urlInterfaceId,
                                                     @Field("action_name") final String actionName,
                                                     @Field("sub_action_name") final String subActionName);

    //Api to redeem loyalty coins
    @FormUrlEncoded
    @POST("users/invoke-user-action")
    Call<RedeemLoyaltyCoinsResponse> redeemLoyaltyCoins(@Field("user_id") final String userId,
                                                        @Field("action_name") final String actionName,
                                                        @Field("redeem_coins") final String redeem_coins);


    //################# Payment Apis ###############
    @FormUrlEncoded
    @POST("accounts/generate-checksum")
    Call<ChecksumData> generateCheckSum(@Field("ORDER_ID") final String order_id,
                                        @Field("CUST_ID") final String cust_id,
                                        @Field("TXN_AMOUNT") final String txn_amount,
                                        @Field("MOBILE_NO") final String mobile_no,
                                        @Field("EMAIL") final String email,
                                        @Field("promo_code_id") final String promo_code_id,
                                        @Field("cashback_amount") final String cashback_amount,
                                        @Field("promo_code_str") final String promo_code_str        );


    /**
     * The form keys are upper-case except Response, and the server sees only these keys, never the
     * Java names, so txt_amount arrives as TXNAMOUNT. The amount is a double and is always sent,
     * formatted by String.valueOf: 250.5 becomes "250.5" and 250 becomes "250.0". Most other
     * payment methods here pass amounts as ready-made strings instead. The response text travels
     * as a single Response field.
     */
    @FormUrlEncoded
    @POST("accounts/verify-transaction")
    Call<VerifyTransactionResponse> verifyTransaction(@Field("TXNAMOUNT") final double txt_amount,
                                                      @Field("TXNID") final String txn_id,
                                                      @Field("Response") final String response,
                                                      @Field("ORDER_ID") final String order_id,
                                                      @Field("CUST_ID") final String cust_id);

    //Api to get delivery boy location
    @FormUrlEncoded
    @POST("deliveries/delivery-boy-location")

    Call<DeliveryBoyLocUpdateResponse> getDeliveryBoyLocation(@Field("user_id") String userId, @Field("date") String date);


    //#######################My Subscription APIs#################
    @FormUrlEncoded
    @POST("subscriptions/list")
    Call<SubscribeResult> getSubscriptionData(@Field("user_id") String userId, @Field("start_date") String startDate,
                                              @Field("end_date") String endDate);

    /**
     * Returns every subscription for the user as one MySubscriptionResponse. Unlike
     * getSubscriptionData just above, it sends no start or end date, so nothing narrows the result
     * by range.
     */
    @FormUrlEncoded
    @POST("subscriptions/all-subscription-list")
    Call<MySubscriptionResponse> getAllSubscriptionData(@Field("user_id") String userId);

    /**
     * Posts to subscriptions/edit-subscription keyed only by subscription_id, with no user_id. The
     * id alone identifies the record, and the reply is parsed as SubscribedData. A null id would
     * leave the form with no keys at all.
     */
    @FormUrlEncoded
    @POST("subscriptions/edit-subscription")
    Call<SubscribedData> getSubscribedData(@Field("subscription_id") String subscription_id);

    /**
     * Sends four string ids and parses the reply as ReplaceSubscriptionResponse. The two UTM
     * update methods reuse that same model, so a change to it affects all three replies. reason_id
     * and promocode_id are plain strings, so a null one is dropped from the body.
     */
    @FormUrlEncoded
    @POST("subscriptions/replace-subscription-with-offer-subs")
    Call<ReplaceSubscriptionResponse> replaceSubscription(@Field("user_id") String userId,
                                                          @Field("subscription_id") String subscription_id,
                                                          @Field("promocode_id") String promocode_id,
                                                          @Field("reason_id") String reason_id);

    /**
     * Uses the same SubscribeResult model as getSubscriptionData but posts to
     * subscriptions/edit-list. It sends only a start date, with no end_date key to bound the
     * range.
     */
    @FormUrlEncoded
    @POST("subscriptions/edit-list")
    Call<SubscribeResult> getEditList(@Field("user_id") String userId, @Field("start_date") String startDate);

    /**
     * Posts only user_id to subscriptions/product-for-pause and parses MultiplePauseData. The two
     * pause methods below post to a different path, subscriptions/pause-subscription.
     */
    @FormUrlEncoded
    @POST("subscriptions/product-for-pause")
    Call<MultiplePauseData> getMultiplePauseData(@Field("user_id") String user_id);

    /**
     * The parameter order differs from most methods here: the subscriptions string comes first and
     * user_id last. All four parameters are Strings, so arguments passed in the usual user-first
     * order would compile and land under the wrong keys. The chosen subscriptions travel as one
     * string whose encoding the caller must build.
     */
    @FormUrlEncoded
    @POST("subscriptions/pause-subscription")
    Call<Result> multiProductPause(@Field("subscriptions") String products, @Field("start_date") String startDate,
                                   @Field("end_date") String endDate, @Field("user_id") String userId);

    /**
     * Posts to the same path as multiProductPause, but sends no subscriptions key and adds
     * login_id. Its reply is parsed as PauseSubscriptionResponse instead of Result. For the same
     * path, the two requests differ only in which body keys they carry.
     */
    @FormUrlEncoded
    @POST("subscriptions/pause-subscription")
    Call<PauseSubscriptionResponse> singleTapPause(@Field("user_id") String user_id, @Field("start_date") String start_date,
                                                   @Field("end_date") String end_date, @Field("login_id") String login_id);

    /**
     * Sends user_id and a start date but, unlike both pause calls, no end date. The reply is
     * parsed as the generic Result.
     */
    @FormUrlEncoded
    @POST("subscriptions/single-tap-unpause")
    Call<Result> singleTapUnPause(@Field("user_id") String user_id, @Field("start_date") String start_date);

    /**
     * Sends only subscription_id, with no user_id or login_id. A null id drops that single key, so
     * the server would receive an empty form.
     */
    @FormUrlEncoded
    @POST("subscriptions/unsubscribe")
    Call<Result> unsubscribeProduct(@Field("subscription_id") String subscription_id);

    /**
     * Like multiProductPause, it packs all subscription data into one subscriptions string,
     * followed by start_date, user_id and login_id. The Java name productdata never reaches the
     * server; only the key subscriptions does.
     */
    @FormUrlEncoded
    @POST("subscriptions/subscription-update")
    Call<Result> updateSubscriptionData(@Field("subscriptions") String productdata, @Field("start_date") String startDate,
                                        @Field("user_id") String userId, @Field("login_id") String login_id);

    //Api to change subscription quantity for a day
    @FormUrlEncoded
    @POST("subscriptions/change-subscription-day-quantity")
    Call<ChangeSubsDayQtyResponse> changeSubscriptionDayQuantity(@Field("user_id") String userId,
                                                                 @Field("subscription_id") String subscription_id,
                                                                 @Field("quantity") String quantity,
                                                                 @Field("edit_date") String edit_date,
                                                                 @Field("login_id") String login_id,
                                                                 @Field("source") String source);

    //Api to get customer order detail
    @FormUrlEncoded
    @POST("subscriptions/customer-order-detail")
    Call<CustomerOrderDetailResponse> getCustomerOrderDetail(@Field("user_id") String userId,
                                                             @Field("order_date") String order_date,
                                                             @Field("is_next_order") String is_next_order);

    /**
     * Checks a promo code for one product. It uses the key promo_code, the same key the
     * subscription verify and add methods send, so a code checked here can be passed to them
     * unchanged.
     */
    @FormUrlEncoded
    @POST("subscriptions/promo-verify")
    Call<PromoCode> verifyPromoCode(@Field("user_id") String userId, @Field("product_id") String productId, @Field("promo_code") String promoCode);

    /**
     * Sends the same 21 keys, in the same order, as addEditSubscription and
     * addProductSubscription, so one set of values can be checked here and then submitted. Every
     * int field is always present, sent as its decimal text, so a monday of 2 goes out as "2".
     * subscription_id is an int here, although other methods take it as a String. The Java
     * parameter ringtube maps to the key is_ring_bell.
     */
    @FormUrlEncoded
    @POST("subscriptions/subscription-verification")
    Call<SubscriptionVerificationResponse> verifySubscriptionData(@Field("user_id") String userId, @Field("product_id") String productId,
                                                                  @Field("start_date") String startDate, @Field("type") String type,
                                                                  @Field("quantity") int quantity, @Field("subscription_type") String subscriptionType,
                                                                  @Field("delivery_frequency") int delivery_frequency, @Field("monday") int monday,
                                                                  @Field("tuesday") int tuesday, @Field("wednesday") int wednesday, @Field("thursday") int thursday,
                                                                  @Field("friday") int friday, @Field("saturday") int saturday, @Field("sunday") int sunday, @Field("alternate") int alternate
            , @Field("promo_code") String promoCode, @Field("isUpdate") int isUpdate, @Field("subscription_id") int subscription_id,
                                                                  @Field("is_ring_bell") int ringtube, @Field("nice_to_have_req") String nice_to_have_req,
                                                                  @Field("product_price_id") int product_price_id);

    //Api to add or edit subscription
    @FormUrlEncoded
    @POST("subscriptions/add-or-edit-subscription")
    Call<AddEditSubscriptionResponse> addEditSubscription(
            @Field("user_id") String userId,
            @Field("product_id") String productId,
            @Field("start_date") String startDate,
            @Field("type") String type,
            @Field("quantity") int quantity,
            @Field("subscription_type") String subscriptionType,
            @Field("delivery_frequency") int delivery_frequency,
            @Field("monday") int monday,
            @Field("tuesday") int tuesday,
            @Field("wednesday") int wednesday,
            @Field("thursday") int thursday,
            @Field("friday") int friday,
            @Field("saturday") int saturday,
            @Field("sunday") int sunday,
            @Field("alternate") int alternate,
            @Field("promo_code") String promoCode,
            @Field("isUpdate") int isUpdate,
            @Field("subscription_id") int subscription_id,
            @Field("is_ring_bell") int ringtube,
            @Field("nice_to_have_req") String nice_to_have_req,
            @Field("product_price_id") int product_price_id );

    //Api to get user membership info
    @FormUrlEncoded
    @POST("users/user-membership-info")
    Call<UserMembershipDetailsResponse> getUserMembershipDetailResponse(
            @Field("user_id") String userId,
            @Field("add_cart") Integer add_cart);

    /**
     * The third method with that 21-key body, posting to subscriptions/add and parsing
     * SubscribeResponse. Keeping its parameter order aligned with verifySubscriptionData matters
     * because every parameter is a positional String or int. Swapping two ints such as monday and
     * tuesday would still compile and send the wrong days.
     */
    @FormUrlEncoded
    @POST("subscriptions/add")
    Call<SubscribeResponse> addProductSubscription(@Field("user_id") String userId, @Field("product_id") String productID,
                                                   @Field("start_date") String startDate, @Field("type") String type,
                                                   @Field("quantity") int quantity, @Field("subscription_type") String subscriptionType
            , @Field("delivery_frequency") int delivery_frequency, @Field("monday") int monday,
                                                   @Field("tuesday") int tuesday, @Field("wednesday") int wednesday, @Field("thursday") int thursday,
                                                   @Field("friday") int friday, @Field("saturday") int saturday, @Field("sunday") int sunday, @Field("alternate") int alternate
            , @Field("promo_code") String promoCode, @Field("isUpdate") int isUpdate, @Field("subscription_id") int subscription_id,
                                                   @Field("is_ring_bell") int ringtube, @Field("nice_to_have_req") String nice_to_have_req,
                                                   @Field("product_price_id") int product_price_id);

    /**
     * promocode_id is an int here, so it is always sent; for example, 0 goes out as "0". The
     * String promo ids used elsewhere are instead dropped when null.
     */
    @FormUrlEncoded
    @POST("subscriptions/prepaid-product-price")
    Call<ProductPrice> getPrepaidPostpaidPrice(@Field("user_id") String userId, @Field("product_id") String productID, @Field("promocode_id") int promocode_id);

    /**
     * Same response model and same single key as getAccountData, but the path is
     * accounts/account-list. Choosing between the two picks the server endpoint, not the shape of
     * the parsed result.
     */
    @FormUrlEncoded
    @POST("accounts/account-list")
    Call<AccountStatement> getAccountStatement(@Field("user_id") String user_id);

    /**
     * Posts to accounts/account-view. The single-argument invokeUrlAction above posts to
     * accounts/app-account-view, a separate path with its own response model.
     */
    @FormUrlEncoded
    @POST("accounts/account-view")
    Call<AccountStatement> getAccountData(@Field("user_id") String user_id);

    /**
     * Requires both user_id and bill_id, each a String. A null bill id is simply omitted, so the
     * server would receive only user_id.
     */
    @FormUrlEncoded
    @POST("accounts/customer-bill")
    Call<BillData> getCustomerBillData(@Field("user_id") String user_id, @Field("bill_id") String bill_id);

    /**
     * Posts to subscriptions/email-request with a collection_type and a date string and parses a
     * generic Result. The date is sent in whatever format the caller supplies, since nothing here
     * converts it.
     */
    @FormUrlEncoded
    @POST("subscriptions/email-request")
    Call<Result> sendRequestForPayment(@Field("user_id") String user_id, @Field("collection_type") String collection_type, @Field("date") String date);

    /**
     * Sends user_id and subscription_id to subscriptions/feedback-reason and parses
     * FeedbackReasonResponse. submitFeedback below names its subscription key differently.
     */
    @FormUrlEncoded
    @POST("subscriptions/feedback-reason")
    Call<FeedbackReasonResponse> getFeedbackData(@Field("user_id") String user_id, @Field("subscription_id") String subscription_id);

    /**
     * Its key names differ from the rest of the subscription calls: the subscription id goes out
     * as sub_id, not subscription_id. The feedback itself is one free-form string.
     */
    @FormUrlEncoded
    @POST("subscriptions/submit-feedback")
    Call<SubmitFeedback> submitFeedback(@Field("user_id") String user_id, @Field("sub_id") String sub_id, @Field("product_id") String product_id,
                                        @Field("feedback") String feedback);

    /**
     * Reads the service-feedback list with a plain form holding only user_id.
     * submitServiceFeedback, the writer for the same area, uses a multipart request instead.
     */
    @FormUrlEncoded
    @POST("subscriptions/service-feedback-list")
    Call<GetFeedbackListResponse> getFeedbackList(@Field("user_id") String user_id);

    //Api to submit service feedback
    @Multipart
    @POST("subscriptions/service-feedback")
    Call<Result> submitServiceFeedback(
            @Part("user_id") RequestBody user_id,
            @Part("quality") RequestBody quality,
            @Part("service") RequestBody service,
            @Part("suggestion") RequestBody suggestion,
            @Part MultipartBody.Part[] file);

    @POST("faqs/faq-list")
    Call<Faq> getFaqs();

    /**
     * Shares products/offers-code-list with getProductCouponCodeList and getWalletCouponCodeList.
     * Only the third key differs (cart_amount here), so code_type together with that key selects
     * the list.
     */
    @FormUrlEncoded
    @POST("products/offers-code-list")
    Call<GetCouponListResponse> getCouponCodeList(@Field("user_id") String user_id,
                                                  @Field("code_type") String code_type,
                                                  @Field("cart_amount") String cart_amount);


    /**
     * The product_id variant of the offers-code-list call. All three variants are Strings of the
     * same arity, so passing a code_type meant for the cart or wallet list here still compiles.
     */
    @FormUrlEncoded
    @POST("products/offers-code-list")
    Call<GetCouponListResponse> getProductCouponCodeList(@Field("user_id") String user_id,
                                                      @Field("code_type") String code_type,
                                                      @Field("product_id") String product_id);

    //Api to get wallet associated coupon code list
    @FormUrlEncoded
    @POST("products/offers-code-list")
    Call<GetCouponListResponse>getWalletCouponCodeList(@Field("user_id") String user_id, @Field("code_type") String code_type,
                                                       @Field("recharge_amount") String recharge_amount);

    /**
     * Posts only user_id to subscriptions/call-by-customer and parses the reply as CallByCustomer.
     */
    @FormUrlEncoded
    @POST("subscriptions/call-by-customer")
    Call<CallByCustomer> makeCallToCustomer(@Field("user_id") String user_id);


//Api to get vendor cashback offer
    @FormUrlEncoded
    @POST("vendors/vendor-cashback-offer")
    Call<VenderCashbackResponse> vendorCashBackOffer( @Field("is_verify") String is_verify,
                                                      @Field("user_id")   String user_id,
                                                      @Field("amount")    String amount,
                                                      @Field("vendor_name")    String vendor_name   );


    /**
     * A GET, unlike the backend calls, with the key query parameter fixed inside the path literal.
     * Retrofit appends input and types after it, URL-encoding their values, and leaves types out
     * when it is null. The path is relative, so it resolves against the base URL of whichever
     * Retrofit instance creates this interface.
     */
    @GET("api/place/autocomplete/json?key=YOUR_GOOGLE_PLACES_API_KEY")
    Call<GooglePlaceAutoCompleteResponse> getAutoCompleteByPlaces(@Query("input") String input,
                                                                  @Query("types") String types);

    /**
     * Looks up a single place by its id. The Java parameter is named input but goes out under the
     * placeid query key, next to the key already fixed in the path.
     */
    @GET("api/place/details/json?key=YOUR_GOOGLE_PLACES_API_KEY")
    Call<PlaceDetailsResponse> getLocationByPlaceID(@Query("placeid") String input);


    /**
     * One of three methods posting to users/address-detail. This one sends only address1, area and
     * user_name, plus action and deviceId. Its request therefore differs from the full location
     * updates by the missing keys and the action value. The Java name actoion does not reach the
     * server; the key sent is action.
     */
    @FormUrlEncoded
    @POST("users/address-detail")
    Call<Result> updateAddressLocality(@Field("user_id") String user_id,
                                       @Field("address1") String address1,
                                       @Field("area") String area,
                                       @Field("user_name") String user_name,
                                       @Field("action") String actoion,
                                       @Field("deviceId") String deviceId);



    /**
     * Multipart: each named RequestBody becomes a part with that name, and each MultipartBody.Part
     * in the two arrays is added as it was built, with its own name and file name. Parts appear in
     * parameter order, so voice_note follows the file arrays. Retrofit skips a null array or null
     * body, so an update with no attachments can pass null for file and file1.
     */
    @Multipart
    @POST("users/user-delivery-preference-action")
    Call<UpdateUserDeliveryPrefResponse> updateDeliveryPrefResponse(
            @Part("user_id") RequestBody user_id,
            @Part("action_name") RequestBody action_name,
            @Part("user_delivery_slot") RequestBody user_delivery_slot,
            @Part("call_before_delivery") RequestBody call_before_delivery,
            @Part("ring_the_bell") RequestBody ring_the_bell,
            @Part("bag_hanging_to_door") RequestBody bag_hanging_to_door,
            @Part("delivery_instruction") RequestBody delivery_instruction,
            @Part MultipartBody.Part[] file,
            @Part MultipartBody.Part[] file1,
            @Part("voice_note") RequestBody voice_note);




    /**
     * Posts to the same path as the multipart update above, but form-encoded and with only user_id
     * and action_name. The reply is parsed as GetUserDeliveryPrefResponse.
     */
    @FormUrlEncoded
    @POST("users/user-delivery-preference-action")
    Call<GetUserDeliveryPrefResponse>getDeliveryPrefResponse(
            @Field("user_id") String user_id,
            @Field("action_name") String action_name);

    /**
     * A short profile update to users/profile-detail, sending first_name, email, action and
     * deviceId. The nine-argument overload further down posts to the same path. All parameters of
     * both are Strings, so a call with exactly five Strings binds here and one with nine binds
     * there.
     */
    @FormUrlEncoded
    @POST("users/profile-detail")
    Call<Result> updateUserProfile(@Field("user_id") String user_id,
                                   @Field("first_name") String first_name,
                                   @Field("email") String email,
                                   @Field("action") String action,
                                   @Field("deviceId") String deviceId);


    //------------Api to update fcm token id on backend
    @FormUrlEncoded
    @POST("users/update-user-fcm-token-id")
    Call<UpdateUserFcmTokenResponse>UpdateFCMToken(@Field("user_id") String user_id,
                                                   @Field("fcm_token_id") String fcm_token_id);

    /**
     * Full delivery-location update, sending 15 keys to users/address-detail. latitude and
     * longitude are doubles, so they are always sent, formatted with String.valueOf: 19.0760 goes
     * out as "19.076", and an unset 0.0 goes out as "0.0" rather than being omitted.
     */
    @FormUrlEncoded
    @POST("users/address-detail")
    Call<Result> updateDeliveryLocation(@Field("user_id") String user_id,
                                        @Field("gps_address") String gpsAddress,
                                        @Field("address1") String address1,
                                        @Field("locality") String locality,
                                        @Field("gps_name") String gpsName,
                                        @Field("sub_locality") String subLocality,
                                        @Field("region_code") String regionCode,
                                        @Field("latitude") double latitude,
                                        @Field("longitude") double longitude,
                                        @Field("city") String city,
                                        @Field("state") String state,
                                        @Field("pincode") String pincode,
                                        @Field("area") String area,
                                        @Field("action") String action,
                                        @Field("deviceId") String deviceId);


    /**
     * Identical to updateDeliveryLocation except that user_name is inserted between area and
     * action. A 15-argument call will not compile against this 16-argument method. However,
     * shifting one String by a position inside the list would compile and send values under the
     * wrong keys.
     */
    @FormUrlEncoded
    @POST("users/address-detail")
    Call<Result> updateDeliveryLocationNew(@Field("user_id") String user_id,
                                           @Field("gps_address") String gpsAddress,
                                           @Field("address1") String address1,
                                           @Field("locality") String locality,
                                           @Field("gps_name") String gpsName,
                                           @Field("sub_locality") String subLocality,
                                           @Field("region_code") String regionCode,
                                           @Field("latitude") double latitude,
                                           @Field("longitude") double longitude,
                                           @Field("city") String city,
                                           @Field("state") String state,
                                           @Field("pincode") String pincode,
                                           @Field("area") String area,
                                           @Field("user_name") String user_name,
                                           @Field("action") String action,
                                           @Field("deviceId") String deviceId);


    /**
     * The nine-key overload of updateUserProfile, adding address_id, gender, phone and
     * referral_code. It sends the same action and deviceId keys as the short form. For the same
     * path, the two requests therefore differ only in the extra keys and the action value the
     * caller passes.
     */
    @FormUrlEncoded
    @POST("users/profile-detail")
    Call<Result> updateUserProfile(@Field("user_id") String user_id,
                                   @Field("address_id") String address_id,
                                   @Field("first_name") String first_name,
                                   @Field("gender") String gender,
                                   @Field("phone") String phone,
                                   @Field("email") String email,
                                   @Field("referral_code") String referral_code,
                                   @Field("action") String action,
                                   @Field("deviceId") String deviceId);



    // Api call to get testing banner data
    @FormUrlEncoded
    @POST("users/dashboard-banners")
    Call<GetTestingBannerResponse> getTestingBanners( @Field("user_id") final String userId,
                                                      @Field("action_name") final String actionName);


    // Api call to get bannerImages data
    @FormUrlEncoded
    @POST("users/home-slider-for-customer")
    Call<BannerApiResponse> getBannerImages(@Field("user_id") final String userId );




    // Api to generate unique order id
    @FormUrlEncoded
    @POST("accounts/generate-unique-order-id")
    Call<GenerateOrderIDResponse> getOrderID(@Field("user_id") String userId, @Field("gateway_name") String gateway_name);

    // Api to get payment gateway Url
    @FormUrlEncoded
    @POST("accounts/get-payment-url-for-app")
    Call<VuePaymentUrl> getPaymentGatewayUrl(@Field("user_id") String userId);

    // Api call to get info banners data
    @FormUrlEncoded
    @POST("users/dashboard-banners")
    Call<GetInfoBannersResponse> getInfoBanners(
                                                @Field("user_id") final String userId,
                                                @Field("action_name") final String actionName);



    // Api call to get bannerImages data for referral rewards
    @FormUrlEncoded
    @POST("users/dashboard-banners")
    Call< GetReferralBannersResponse> getReferralBanners(
                                                @Field("user_id") final String userId,
                                                @Field("action_name") final String actionName);





    //------------Api call for Hdfc payment gateway---


    @GET("response-handler")
    Call<String>getHDFCResponse(
            @Query("order_id") final String orderId);


    /**
     * The path has no folder prefix, so it resolves directly under the base URL. The reply is read
     * as a raw String, which requires the Retrofit instance to have a converter able to produce
     * String. Its 21 fields match getPayuPaymentHash key for key and in the same order; only the
     * path and the parsed type differ. Every field is a String, so nulls are omitted rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("payment-initiate")
    Call<String> callHDFC(
            @Field("promo_code_id")      String promo_code_id,
            @Field("cashback_amount")      String cashback_amount,
            @Field("tid") String tid,
            @Field("merchant_id") String merchant_id,
            @Field("order_id") String order_id,
            @Field("amount") String amount,
            @Field("currency") String currency,
            @Field("redirect_url") String redirect_url,
            @Field("cancel_url") String cancel_url,
            @Field("language") String language,
            @Field("delivery_name") String delivery_name,
            @Field("delivery_address") String delivery_address,
            @Field("delivery_city") String delivery_city,
            @Field("delivery_state") String delivery_state,
            @Field("delivery_zip") String delivery_zip,
            @Field("delivery_country") String delivery_country,
            @Field("delivery_tel") String delivery_tel,
            @Field("merchant_param1") String merchant_param1,
            @Field("merchant_param2") String merchant_param2,
            @Field("merchant_param3") String merchant_param3,
            @Field("merchant_param4") String merchant_param4
    );

    //------------Api call for Payu money payment gateway---

    @FormUrlEncoded
    @POST("payumoneypayments/payment-initiate")
    Call<PaymentInitiateResponse> getPayuPaymentHash(
                                                     @Field("promo_code_id")      String promo_code_id,
                                                     @Field("cashback_amount")      String cashback_amount,
                                                     @Field("tid") String tid,
                                                     @Field("merchant_id") String merchant_id,
                                                     @Field("order_id") String order_id,
                                                     @Field("amount") String amount,
                                                     @Field("currency") String currency,
                                                     @Field("redirect_url") String redirect_url,
                                                     @Field("cancel_url") String cancel_url,
                                                     @Field("language") String language,
                                                     @Field("delivery_name") String delivery_name,
                                                     @Field("delivery_address") String delivery_address,
                                                     @Field("delivery_city") String delivery_city,
                                                     @Field("delivery_state") String delivery_state,
                                                     @Field("delivery_zip") String delivery_zip,
                                                     @Field("delivery_country") String delivery_country,
                                                     @Field("delivery_tel") String delivery_tel,
                                                     @Field("merchant_param1") String merchant_param1,
                                                     @Field("merchant_param2") String merchant_param2,
                                                     @Field("merchant_param3") String merchant_param3,
                                                     @Field("merchant_param4") String merchant_param4
                                                           );


    /**
     * Keys mostly mirror the Java names, but the last parameter, si_min_wallet_couponId, is sent
     * as coupon_code_id. Five parameters are ints, so they are always present, with 0 going out as
     * "0": billing interval, min amount, max amount, min wallet amount and that coupon id. String
     * ones such as si_end_date drop out when null. payuResponse carries a single string that the
     * caller assembles.
     */
    @FormUrlEncoded
    @POST("payumoneypayments/payment-invoke-action")
    Call<PaymentInitiateResponse> paymentInvokeAction(
            @Field("user_id")                     String user_id,
            @Field("action_name")                 String action_name,
            @Field("payuResponse")                String payuResponse,
            @Field("si_start_date")               String si_start_date,
            @Field("si_end_date")                 String si_end_date,
            @Field("si_billing_cycle")            String si_billing_cycle,
            @Field("si_billing_interval")         int    si_billing_interval,
            @Field("si_billing_amount")           String si_billing_amount,
            @Field("si_billing_currency")         String si_billing_currency,
            @Field("si_free_trial")               String si_free_trial,
            @Field("si_remarks")                  String si_remarks,
            @Field("si_billing_rule")             String si_billing_rule,
            @Field("si_billing_limit")            String si_billing_limit,
            @Field("si_mandate_amount")           String si_mandate_amount,
            @Field("si_min_amount")               int    si_min_amount,
            @Field("si_max_amount")               int    si_max_amount,
            @Field("si_min_wallet_amount")        int    si_min_wallet_amount,
            @Field("coupon_code_id") int    si_min_wallet_couponId
                                                            );


    /**
     * Sends only three strings: hashName, hashData and hashType. It shares the
     * PaymentInitiateResponse model with getPayuPaymentHash and paymentInvokeAction, so a change
     * to that model affects all three replies.
     */
    @FormUrlEncoded
    @POST("payumoneypayments/generate-hash")
    Call<PaymentInitiateResponse> getPayuPaymentHashNew(      @Field("hashName")      String hashName,
                                                              @Field("hashData")      String hashData,
                                                              @Field("hashType")       String hashType);


    // Api to get user Info data
    @FormUrlEncoded
    @POST("users/user-info")
    Call<User> getUserData(  @Field("user_id") final String userId );


    /**
     * Posts user_id to users/get-policies and parses the reply as GetPolicies. The privacy-policy
     * URL call above goes through users/invoke-user-action instead.
     */
    @FormUrlEncoded
    @POST("users/get-policies")
    Call<GetPolicies> getPoliciesResponse(@Field("user_id")String user_id);

    // Api to fetch Url interface data
    @FormUrlEncoded
    @POST("accounts/fetch-url-interface-data")
    Call<FetchUrlInterfaceDataResponse> fetchUrlInterfaceData(@Field("url_str")String url_str);

    /**
     * Posts to referrals/description-to-display and parses ReferalData. getNewReferalData posts to
     * the policy2 path with its own model, so the two referral descriptions come from separate
     * endpoints.
     */
    @FormUrlEncoded
    @POST("referrals/description-to-display")
    Call<ReferalData> getReferalData(@Field("user_id")String user_id);

    /**
     * The only method here that takes user_id as an int. It is therefore always sent, for example
     * 42 as "42", and unlike the String user ids elsewhere it can never be left out.
     */
    @FormUrlEncoded
    @POST("referrals/message-to-share")
    Call<ReferralMessage> getReferralMessage(@Field("user_id")int user_id);


    /**
     * Posts to accounts/prepaid-payment-reminder and reuses the SubscribeResponse model of
     * addProductSubscription. A change to that model therefore reaches both replies.
     */
    @FormUrlEncoded
    @POST("accounts/prepaid-payment-reminder")
    Call<SubscribeResponse>checkBalanceStatus(
            @Field("user_id") String userId);


    /**
     * Uses the same path and the same two keys, in the same order, as getIsServicePincode. The
     * reply, however, is parsed as the generic Result instead of IsServicePincodeResponse. For
     * equal arguments the two send identical requests.
     */
    @FormUrlEncoded
    @POST("subscriptions/is-service-pincode")
    Call<Result> checkServiceAvailable(
            @Field("user_id") String user_id,
            @Field("pincode") String pincode);

    /**
     * Sends a product_id along with the user id and pincode to subscriptions/add-notify-service.
     * notifyProductAvailability, by contrast, uses users/invoke-user-action and sends no pincode.
     */
    @FormUrlEncoded
    @POST("subscriptions/add-notify-service")
    Call<Result> notifyServiceAvailability(
            @Field("user_id") String user_id,
            @Field("pincode") String pincode,
            @Field("product_id") String product_id);


    @POST("users/my-recipes")
    Call<MyRecipesResponse> getRecipes();

    @POST("refresh-token")
    @FormUrlEncoded
    Call<RefreshTokenResponse> getRefreshToken(
            @Field("refresh_token") String refreshTokenValue
    );

}
