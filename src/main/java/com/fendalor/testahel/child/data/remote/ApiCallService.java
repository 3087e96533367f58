package com.fendalor.testahel.child.data.remote;

import android.content.Context;

import com.fendalor.testahel.child.utils.LocaleHelper;
import com.fendalor.testahel.child.utils.SharedPrefHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client of the app. Every request says it wants JSON in the app's
 * language; a request marked "Has-Authentication: true" carries the stored token instead of the
 * marker.
 */
public class ApiCallService {

    /**
     * A system property that, when set, replaces ApiCallInterface.END_POINT as the base URL (it
     * must end in "/"). It is read when the instance is made.
     */
    public static final String API_URL_PROPERTY = "testahel.api.url";
    private static final String AUTHENTICATION_MARKER = "Has-Authentication";

    private static ApiCallService instance;

    private final Context context;
    private final ApiCallInterface api;

    private ApiCallService(Context context) {
        this.context = context;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder()
                            .header("Accept", "application/json")
                            .header("Accept-Language", LocaleHelper.getLanguage(context));
                    if ("true".equals(request.header(AUTHENTICATION_MARKER))) {
                        builder.removeHeader(AUTHENTICATION_MARKER)
                                .header("Authorization", "Bearer "
                                        + SharedPrefHelper.getSharedString(context, SharedPrefHelper.TOKEN_KEY));
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        api = new Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_PROPERTY, ApiCallInterface.END_POINT))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiCallInterface.class);
    }

    /**
     * A new application (as each test of a host gets) gets a new client.
     */
    public static synchronized ApiCallService getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext)
            instance = new ApiCallService(appContext);
        return instance;
    }

    public ApiCallInterface getAPI() {
        return api;
    }
}
