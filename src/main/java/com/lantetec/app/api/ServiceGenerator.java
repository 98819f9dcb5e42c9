/*
 * Builds Retrofit clients for the interfaces in LanteTecApi. Each createService call makes a fresh
 * OkHttpClient and Retrofit with one interceptor. When offline, the interceptor fails the call
 * with NoConnectivityException. Otherwise it adds JSON and device headers and, for authenticated
 * services, the token HTTPCallback last stored under "JWT" in "JWTPref". CustomJsonParser.gson
 * converts bodies in both directions.
 */
package com.lantetec.app.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.lantetec.app.LanteTecApp;
import com.lantetec.app.R;
import com.lantetec.app.util.CustomJsonParser;
import com.lantetec.app.util.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /**
     * The system property lantetec.api.url points the app at another server, such as the stand-in
     * in stubs/api.
     */
    public static final String API_BASE_URL = System.getProperty("lantetec.api.url", "https://service.example/api/");
    /**
     * Joined to API_BASE_URL to form the Retrofit base. HTTPCallback rebuilds the same prefix to
     * recognise login URLs, so both must change together.
     */
    public static final String API_VERSION = "v3";

    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

    /**
     * Subclasses IOException so the call is reported through Callback.onFailure. HTTPCallback then
     * wraps the localized message from getMessage in an HTTPError with status 500.
     */
    public static class NoConnectivityException extends IOException {
        @Override
        public String getMessage() {
            return LanteTecApp.getAppContext().getString(R.string.error_internet_connection);
        }
    }

    /**
     * Nothing is cached between calls. The token is read inside the interceptor on every request,
     * so a service created before login still sends a token saved afterwards.
     */
    public static <S> S createService(Class<S> serviceClass, final boolean authenticated) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(API_BASE_URL + API_VERSION + '/')
                .addConverterFactory(GsonConverterFactory.create(CustomJsonParser.gson));

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (!Utils.isConnected(LanteTecApp.getAppContext())) {
                    //run the toast on the main thread, otherwise it throws an exception
                    final Handler handler = new Handler(Looper.getMainLooper());
                    // Because of the 1000 ms delay, the toast appears about a second after the
                    // exception below has already failed the call.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(LanteTecApp.getAppContext(), LanteTecApp.getAppContext().getString(R.string.error_internet_connection), Toast.LENGTH_LONG).show();
                        }
                    }, 1000);
                    throw new NoConnectivityException();
                } else {

                    Request.Builder requestBuilder = chain.request().newBuilder()
                            .header("Content-Type", "application/json")
                            .header("Accept", "application/json")
                            .header("x-lantetec-android-agent", "true")
                            .header("x-lantetec-app-version", "1.3.1(23)")
                            .header("x-lantetec-android-version", Build.VERSION.RELEASE)
                            .header("x-lantetec-android-model", Build.MODEL + " (" + Build.PRODUCT + ")")
                            .header("x-lantetec-android-device", Build.DEVICE)
                            .header("x-lantetec-android-apilevel", Integer.toString(Build.VERSION.SDK_INT));

                    // If authenticated is false, or the stored token is missing or empty, the
                    // request still goes out, just without an Authorization header.
                    if (authenticated) {
                        SharedPreferences sharedPref = LanteTecApp.getAppContext().getSharedPreferences("JWTPref", Context.MODE_PRIVATE);
                        String jwt = sharedPref.getString("JWT", null);

                        if (jwt != null && !jwt.isEmpty()) {
                            requestBuilder.header("Authorization", "Bearer " + jwt);
                            Log.d("testingjwt", "request: " + requestBuilder);
                        }
                    }


                    return chain.proceed(requestBuilder.build());
                }
            }
        });


        Retrofit retrofit = builder.client(httpClient.build()).build();

        return retrofit.create(serviceClass);
    }

}
