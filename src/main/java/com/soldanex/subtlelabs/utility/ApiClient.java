package com.soldanex.subtlelabs.utility;

import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.NoConnectivityException;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit instances for the app backend, the Google Places web API and the HDFC smart-payments
 * handler. Each base URL is a setting (a Java system property, with the production URL as its
 * default); an instance is kept until its property changes.
 */
public class ApiClient {

    private static final String API_URL_PROPERTY = "doodhvale.api.url";
    private static final String PLACES_URL_PROPERTY = "doodhvale.places.url";
    private static final String HDFC_URL_PROPERTY = "doodhvale.hdfc.url";

    private static final String DEFAULT_API_URL = "https://dairy-api.example/api/web/v4/";
    private static final String DEFAULT_PLACES_URL = "https://maps.googleapis.com/maps/";
    private static final String DEFAULT_HDFC_URL = "https://dairy-api.example/api/web/v4/hdfcsmartpayments/";

    private static Retrofit retrofit;
    private static String retrofitUrl;
    private static Retrofit googleRetrofit;
    private static String googleRetrofitUrl;
    private static Retrofit hdfcRetrofit;
    private static String hdfcRetrofitUrl;

    /**
     * Backend client: JSON bodies through Gson, the access token on every request.
     */
    public static synchronized Retrofit getClient() {
        String url = System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL);
        if (retrofit == null || !url.equals(retrofitUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(backendHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitUrl = url;
        }
        return retrofit;
    }

    /**
     * Places web API client. The API key is part of each path, so no token is sent.
     */
    public static synchronized Retrofit getGoogleClient() {
        String url = System.getProperty(PLACES_URL_PROPERTY, DEFAULT_PLACES_URL);
        if (googleRetrofit == null || !url.equals(googleRetrofitUrl)) {
            googleRetrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient.Builder()
                            .addInterceptor(new ConnectivityInterceptor())
                            .build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            googleRetrofitUrl = url;
        }
        return googleRetrofit;
    }

    /**
     * HDFC client: its calls return the raw body as Call&lt;String&gt; (scalars first, Gson for
     * anything else).
     */
    public static synchronized Retrofit getHDFCClient() {
        String url = System.getProperty(HDFC_URL_PROPERTY, DEFAULT_HDFC_URL);
        if (hdfcRetrofit == null || !url.equals(hdfcRetrofitUrl)) {
            hdfcRetrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(backendHttpClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            hdfcRetrofitUrl = url;
        }
        return hdfcRetrofit;
    }

    private static OkHttpClient backendHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new ConnectivityInterceptor())
                .addInterceptor(new TokenInterceptor())
                .build();
    }

    /**
     * Sends the stored access token as "Authorization: Bearer &lt;token&gt;" when one is set
     * (guests before their first registration have none).
     */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = AppConstants.access_token;
            if (token != null && !token.isEmpty()) {
                request = request.newBuilder()
                        .header("Authorization", "Bearer " + token)
                        .build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * A host that cannot be resolved means the device has no network: the call fails with
     * NoConnectivityException ("No Internet Connection") instead.
     */
    private static class ConnectivityInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            try {
                return chain.proceed(chain.request());
            } catch (UnknownHostException e) {
                throw new NoConnectivityException();
            }
        }
    }
}
