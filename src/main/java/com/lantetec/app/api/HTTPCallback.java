/*
 * Base Retrofit callback that turns each HTTP outcome into one of two subclass hooks, onSuccess or
 * onError. On a 2xx it hands over the body, then saves any bearer token from the Authorization
 * header into the "JWTPref" preferences, which ServiceGenerator reads to authenticate later
 * requests. A non-2xx response becomes an HTTPError holding the status and the raw error body. A
 * 401 outside the login endpoints logs the user out and a 503 shows an alert, and neither calls
 * onError. Transport failures and unreadable error bodies reach onError with status 500.
 */
package com.lantetec.app.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.lantetec.app.LanteTecApp;
import com.lantetec.app.util.Utils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HTTPCallback<T> implements Callback<T> {

    public static int SUCCESS = 200;
    public static int CREATED = 201;

    /**
     * Used only on the 401 and 503 paths. The 401 path casts it to Activity, so a callback that
     * may receive a 401 needs an Activity here.
     */
    private Context mContext;

    public HTTPCallback(Context context) {
        super();
        this.mContext = context;
    }

    public abstract void onSuccess(T data);
    public abstract void onError(HTTPError error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // onSuccess runs before this response's token is saved, so an authenticated request
            // started synchronously inside onSuccess still sends the previously stored token.
            onSuccess(response.body());

            String jwt = response.headers().get("Authorization");
            if (jwt != null && LanteTecApp.getAppContext() != null) {
                // Strips the prefix so only the raw token is stored, and the interceptor in
                // ServiceGenerator adds "Bearer " back. For example, "Bearer abc.def" is stored as
                // "abc.def".
                jwt = jwt.replace("Bearer ", "");

                SharedPreferences sharedPref = LanteTecApp.getAppContext().getSharedPreferences("JWTPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("JWT", jwt);
                editor.apply();
            }
        } else {
            try {
                int errorCode = response.raw().code();
                // Reading the body can throw IOException, which the catch below handles. The text
                // becomes the HTTPError message and, for a 503, the alert text.
                String errorMessage = response.errorBody().string();

                HTTPError error = new HTTPError(errorCode, errorMessage);

                switch (errorCode) {
                    // The check is an exact URL match. A 401 from a login (password, Google or
                    // Edmodo) or Google signup reaches onError. Any other 401 logs the user out and
                    // does not call onError.
                    case HTTPError.UNAUTHORIZED:
                        //unless the call is a login call
                        if (!response.raw().request().url().toString().equals(ServiceGenerator.API_BASE_URL + ServiceGenerator.API_VERSION + "/users/login") && !response.raw().request().url().toString().equals(ServiceGenerator.API_BASE_URL + ServiceGenerator.API_VERSION + "/users/google")
                                && !response.raw().request().url().toString().equals(ServiceGenerator.API_BASE_URL + ServiceGenerator.API_VERSION + "/users/google/login") && !response.raw().request().url().toString().equals(ServiceGenerator.API_BASE_URL + ServiceGenerator.API_VERSION + "/users/edmodoLegacy"))
                            //logout
                            Utils.logout((Activity) mContext);
                        else
                            onError(error);
                        break;
                    // The alert goes through Utils.showAlertWithLogout and onError is never
                    // called, so the subclass is not told; with a null context nothing happens at
                    // all.
                    case HTTPError.SERVICE_UNAVAILABLE:
                        if (mContext != null)
                            Utils.showAlertWithLogout(mContext, "Whoops!", errorMessage, true, mContext.getResources().getString(android.R.string.ok));
                        break;
                    default:
                        onError(error);
                        break;
                }
            } catch (IOException e) {
                // An unreadable error body is reported as a transport failure is.
                onError(new HTTPError(e.getMessage()));
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Network errors, including ServiceGenerator.NoConnectivityException, land here. The
        // resulting HTTPError takes the default status 500 and the throwable's message.
        HTTPError httpError = new HTTPError(t.getMessage());
        onError(httpError);
    }

    /**
     * An inner, non-static class, so each instance belongs to an HTTPCallback. Its status
     * constants are compile-time values, which lets the switch above use them as case labels.
     */
    public class HTTPError {

        //50X Server errors
        public static final int INTERNAL_SERVER_ERROR = 500;

        //40X Client Errors
        public static final int BAD_REQUEST = 400;
        public static final int UNAUTHORIZED = 401;
        public static final int NOT_FOUND = 404;
        public static final int FORBIDDEN = 403;
        public static final int CONFLICT = 409;

        public static final int SERVICE_UNAVAILABLE = 503;

        private int statusCode;
        private String message;

        /**
         * Both constructors without a status default to 500, so isInternalServerError() is also
         * true for transport failures, not only for real server 500s.
         */
        public HTTPError() {
            this.statusCode = INTERNAL_SERVER_ERROR;
            this.message = "HTTPError: something went wrong";
        }

        public HTTPError(String message) {
            this.statusCode = INTERNAL_SERVER_ERROR;
            this.message = message;
        }

        public HTTPError(int status, String message) {
            this.statusCode = status;
            this.message = message;
        }

        /**
         * Parses a numeric status string, so "409" becomes 409; non-numeric input throws
         * NumberFormatException.
         */
        public HTTPError(String status, String message) {
            this.statusCode = Integer.parseInt(status);
            this.message = message;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "HTTPError{" +
                    "statusCode=" + statusCode +
                    ", message='" + message + '\'' +
                    '}';
        }

        public boolean isInternalServerError() {
            return this.statusCode == INTERNAL_SERVER_ERROR;
        }

        public boolean isBadRequestError() {
            return this.statusCode == BAD_REQUEST;
        }

        public boolean isUnauthorizedError() {
            return this.statusCode == UNAUTHORIZED;
        }

        public boolean isNotFoundError() {
            return this.statusCode == NOT_FOUND;
        }

        public boolean isForbiddenError() {
            return this.statusCode == FORBIDDEN;
        }

        public boolean isConflictError() {
            return this.statusCode == CONFLICT;
        }

        public boolean isServiceUnavailable() {
            return this.statusCode == SERVICE_UNAVAILABLE;
        }
    }
}
