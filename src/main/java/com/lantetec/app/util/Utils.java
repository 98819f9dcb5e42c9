/*
 * Static helpers shared by the app's screens: input checks, unit conversions, HTML cleanup for
 * display, timer text, logout, analytics and crash-report wrappers for Mixpanel, Crashlytics
 * Answers and New Relic, a connectivity check, and dialogs. Logout combines a server call through
 * UserModel, navigation to the welcome screen, a wipe of local Realm data and a Mixpanel reset.
 * The dialogs that log out or finish a screen cast their Context to Activity, so callers must pass
 * an Activity there.
 */
package com.lantetec.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.SignUpEvent;
import com.lantetec.app.LanteTecApp;
import com.lantetec.app.MyClassesActivity;
import com.lantetec.app.R;
import com.lantetec.app.WelcomeActivity;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.entities.User;
import com.lantetec.app.models.AssignmentModel;
import com.lantetec.app.models.ClassroomModel;
import com.lantetec.app.models.ConfigModel;
import com.lantetec.app.models.UserModel;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.newrelic.agent.android.NewRelic;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * When nothing has focus, a new View supplies the window token, so hideSoftInputFromWindow is
     * called in either case.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isEmailValid(String target) {
        // The whole string must match the platform's email pattern, not just a part of it.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isAlphanumeric(String string) {
        // Needs at least one character, and only ASCII letters and digits: "" and "ab_1" both give
        // false.
        return string.matches("[A-Za-z0-9]+");
    }

    public static int convertToMillis(float time) {
        // Converts seconds to milliseconds with rounding: 1.5 gives 1500, and 0.0004 gives 0.
        return Math.round(time * 1000);
    }

    public static float convertToSeconds(int time) {
        // Converts milliseconds to seconds, keeping the fraction: 1500 gives 1.5.
        return (float) time / 1000;
    }

    public static int parseDpToPixels(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Truncates the scaled value: 10 dp at density 1.5 gives 15, while 3 dp gives 4.5, which
        // becomes 4.
        return (int) (dp * scale);
    }

    /**
     * Returns a pair {first removed image path or "", remaining HTML}. Image tags whose path
     * contains the LaTeX host in the check below are left in place.
     */
    public static String[] removeImagesFromHTML(String html, String mediaId, String viewType) {
        String firstImageURL = "";

        Map<String, Object> customEvent = new HashMap<>();
        customEvent.put("name", "HtmlImages");
        customEvent.put("mediaId", mediaId);
        customEvent.put("viewType", viewType);

        if (html.contains("<img")) {
            String[] tags = html.split("<");
            int deleted = 0;
            for (int i = 0; i < tags.length; i++) {
                if (tags[i].startsWith("img") && tags[i].contains("\"")) {
                    // Skips the four characters of src= to reach the quoted value. For example,
                    // the fragment img src="x.png">b gives "x.png">b, and element 1 of the split
                    // on quotes is x.png.
                    String src = tags[i].substring(tags[i].indexOf("src") + 4);
                    String imagePath = src.split("\"")[1];
                    if (!imagePath.contains("https://latex.codecogs.com/")) {
                        deleted++;
                        if (firstImageURL.equals("")) {
                            firstImageURL = imagePath;
                        }
                        // Removes "<" plus the whole fragment, which is everything up to the next
                        // "<".
                        html = html.replace("<" + tags[i], "");
                    }
                }
            }
            // A New Relic event is recorded only when more than one image was removed.
            if (deleted > 1) {
                customEvent.put("totalImages", deleted);
                NewRelic.recordCustomEvent("CustomEvents", customEvent);
            }
        }
        return new String[] {firstImageURL, html};
    }

    /**
     * Returns null for null input. The cast relies on Html.fromHtml returning a
     * SpannableStringBuilder, which lets spans survive the edits below.
     */
    public static SpannableStringBuilder parseHtml(String html, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        if (html == null) {
            return null;
        }

        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
        } else {
            spanned = Html.fromHtml(html, imageGetter, tagHandler);
        }
        SpannableStringBuilder builder = (SpannableStringBuilder) spanned;

        if (builder.length() < 1) {
            return builder;
        }

        // Remove repeated whitespace
        String string = builder.toString();
        int deleted = 0;
        // For each adjacent pair of whitespace characters in the snapshot, deletes the first one,
        // shifting the index by the count already deleted. This keeps the last character of each
        // run. Example: "a \n\nb" deletes index 1 twice and becomes "a\nb".
        for (int i = 0; i < string.length() - 1; i++) {
            char c0 = string.charAt(i);
            char c1 = string.charAt(i + 1);
            if (Character.isWhitespace(c0) && Character.isWhitespace(c1)) {
                builder = builder.replace(i - deleted, i - deleted + 1, "");
                deleted++;
            }
        }

        // Remove starting returns
        string = builder.toString();
        // Counts the leading and trailing newlines on a copy, then deletes them from the builder
        // in one step so the spans stay aligned.
        int starting = 0;
        while (string.length() > 0 && string.startsWith("\n")) {
            string = string.substring(1);
            starting++;
        }

        // Remove ending returns
        int ending = 0;
        while (string.length() > 0 && string.endsWith("\n")) {
            string = string.substring(0, string.length() - 1);
            ending++;
        }
        builder.delete(0, starting).delete(builder.length() - ending, builder.length());

        return builder;
    }

    /**
     * Formats milliseconds as m:ss, or h:mm:ss once there is an hour, and clamps negatives to 0.
     * For example, 65,000 gives 1:05 and 3,725,000 gives 1:02:05. Hours wrap at 24, so 25 hours
     * shows as 1:00:00.
     */
    public static String parseTimer(int time) {
        if (time < 0) {
            time = 0;
        }
        int timeInSeconds = time / 1000;
        long seconds = timeInSeconds % 60;
        long minutes = (timeInSeconds / 60) % 60;
        long hours = (timeInSeconds / 3600) % 24;

        return hours > 0 ?
                String.format("%d:%02d:%02d", hours, minutes, seconds) :
                String.format("%d:%02d", minutes, seconds);
    }

    /**
     * With a null activity it falls back to the application context. It does nothing when no user
     * id is stored.
     */
    public static void logout(final Activity activity) {
        Context context;
        if (activity == null) {
            context = LanteTecApp.getAppContext();
        } else {
            context = activity;
        }
        final String userId = UserModel.getUserId();

        if (userId == null || userId.isEmpty()) {
            return;
        }

        // The server logout runs asynchronously; navigation and the local wipe below go ahead
        // without waiting for it.
        UserModel.logout(new HTTPCallback<Void>(context) {
            @Override
            public void onSuccess(Void response) {
                Log.d("Utils.logout", "User logged out");
            }

            @Override
            public void onError(HTTPError error) {
                Utils.logCrashlytics("Utils.logout", error.toString());
            }
        });

        Intent intent = new Intent(context, WelcomeActivity.class);
        // These flags start the welcome screen in a new task and clear the existing back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (activity != null) {
            activity.finish();
        }

        // Uses the user id captured at the start, because this call deletes the stored user.
        deleteAllUserData(userId);
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, ConfigModel.getMixpanelToken());
        mixpanel.reset();
    }

    /**
     * Deletes the user, all classrooms and all assignments inside one transaction on the default
     * Realm instance, then closes it.
     */
    private static void deleteAllUserData(String userId) {
        User user = UserModel.findById(userId);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        UserModel.deleteOne(user);
        ClassroomModel.deleteAll();
        AssignmentModel.deleteAll();

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Super properties are attached by Mixpanel to every later event. Role is added only when a
     * user id is stored.
     */
    public static void registerSuperProperties(Context context) throws JSONException {
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, ConfigModel.getMixpanelToken());
        JSONObject properties = new JSONObject();
        properties.put("Platform", "Android");
        properties.put("Device", Build.DEVICE);
        properties.put("AppVersion", "1.3.1(23)");
        properties.put("Embed", false);
        String userId = UserModel.getUserId();
        if (!userId.isEmpty()) {
            UserModel.findById(userId);
            properties.put("Role", "Student");
        }
        mixpanel.registerSuperProperties(properties);
    }

    /**
     * Returns early without a stored user. A JSON failure in registering properties is printed and
     * does not stop identify.
     */
    public static void identifyOnMixpanel(Context context) {
        String userId = UserModel.getUserId();

        if (userId.isEmpty()) {
            return;
        }

        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, ConfigModel.getMixpanelToken());
        try {
            registerSuperProperties(context);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mixpanel.identify(userId);
    }

    public static void trackMixpanel(Context context, String name, JSONObject properties) throws JSONException {
        // A null properties object is replaced with an empty one before tracking.
        if (properties == null) {
            properties = new JSONObject();
        }
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, ConfigModel.getMixpanelToken());
        mixpanel.track(name, properties);
    }

    public static void sendPendingMixpanelEvents(Context context) {
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, ConfigModel.getMixpanelToken());
        // Sends any Mixpanel events that are still queued.
        mixpanel.flush();
    }

    public static void identifyOnCrashlytics() {
        String userId = UserModel.getUserId();

        if (userId.isEmpty()) {
            return;
        }

        User user = UserModel.findById(userId);
        // Tags later crash reports with the stored user's id.
        Crashlytics.setUserIdentifier(user.getId());
    }

    public static void logCrashlytics(String tag, String message) {
        // Adds a line at ERROR priority to the Crashlytics log sent with reports.
        Crashlytics.log(Log.ERROR, tag, message);
    }

    public static void logAnswer(boolean signUp, String method, boolean success) {
        // The signUp flag chooses between a sign-up event and a login event; both carry the method
        // and the success flag.
        if (signUp) {
            Answers.getInstance().logSignUp(new SignUpEvent().putMethod(method).putSuccess(success));
        } else {
            Answers.getInstance().logLogin(new LoginEvent().putMethod(method).putSuccess(success));
        }
    }

    public static void logCustomAnswer(String eventName, Map<String, String> customAttributes) {
        CustomEvent customEvent = new CustomEvent(eventName);
        // With null attributes, the event is logged with its name only.
        if (customAttributes != null) {
            for (Map.Entry<String, String> entry : customAttributes.entrySet()) {
                customEvent.putCustomAttribute(entry.getKey(), entry.getValue());
            }
        }
        Answers.getInstance().logCustom(customEvent);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager connectionManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectionManager.getActiveNetworkInfo();
        // No active network gives null info and so false; otherwise the result is true while
        // connected or connecting.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public static void showCustomAlert(Context context, String title, String message, String action) {
        // Casts to Activity to avoid showing a dialog over a screen that is finishing.
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_alert);

        TextView dialogTitle = (TextView) dialog.findViewById(R.id.title);
        TextView dialogMessage = (TextView) dialog.findViewById(R.id.message);
        TextView dialogButton = (TextView) dialog.findViewById(R.id.button);

        dialogTitle.setText(title);
        dialogMessage.setText(message);
        dialogButton.setText(action);

        // The single button only dismisses the dialog.
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public static void showAlertWithLogout(final Context context, final String title, final String message,
                                           final boolean logoutOnClick, final String action) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder =
                new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.myDialog));
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(action, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Logs out before dismissing, casting the context to Activity.
                if (logoutOnClick) {
                    Utils.logout((Activity) context);
                }
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void showAlertFromHtml(final Context context, String title, String message, String alertId) {
        if (context == null || message == null) {
            return;
        }

        AlertDialog.Builder builder =
                new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.myDialog));
        // An empty title leaves the dialog without a title.
        if (!title.equals("")) {
            builder.setTitle(title);
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_dialog, null);
        TextView textView = (TextView) view.findViewById(R.id.dialog_text);
        // LinkMovementMethod makes links in the HTML message clickable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(message));
        }
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();

        Map<String, String> eventProperties = new HashMap<>();
        eventProperties.put("Type", "Information");
        Utils.logCustomAnswer("Alert", eventProperties);

        // After showing, stores the message, the alert id and the current user id in the "banner"
        // preferences; apply writes them asynchronously.
        SharedPreferences.Editor bannerPreferences =
                context.getSharedPreferences("banner", Context.MODE_PRIVATE).edit();
        bannerPreferences.putString("bannerMessage", message);
        bannerPreferences.putString("bannerId", alertId);

        String userId = UserModel.getUserId();
        bannerPreferences.putString("userId", userId);
        bannerPreferences.apply();
    }

    /**
     * Shows a dialog that cannot be dismissed by cancelling and that asks the user to accept
     * updated terms.
     */
    public static void showBlockingAlertDialog(final Context context) {
        if (context == null) {
            return;
        }

        final Map<String, String> eventProperties = new HashMap<>();
        
        SpannableString spannableMessage = new SpannableString(
                context.getString(R.string.msg_text_alert_tos_pp));

        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                eventProperties.put("Action", "See privacy policy");
                // Opens the page in an outside viewer through ACTION_VIEW.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String url = "https://site.example/privacy";
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            }
        };

        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                eventProperties.put("Action", "See terms of service");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String url = "https://site.example/terms";
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            }
        };

        // These offsets index into the msg_text_alert_tos_pp text, so changing that text also
        // means changing these ranges.
        spannableMessage.setSpan(clickableSpanPrivacy, 18, 32,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableMessage
                .setSpan(clickableSpanTerms, 37, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView messageTextView = new TextView(context);
        messageTextView.setText(spannableMessage);
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        messageTextView.setHighlightColor(Color.TRANSPARENT);
        messageTextView.setLinkTextColor(context.getResources().getColor(R.color.pool));
        messageTextView.setPadding(44, 24, 24, 14);


        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.myDialog));
        builder.setCancelable(false);
        builder.setTitle(context.getResources().getString(R.string.msg_title_alert_tos_pp));
        builder.setView(messageTextView);
        builder.setPositiveButton(context.getString(R.string.agree), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                // Acts only when a user id is stored. The dialog closes only after the server
                // confirms; on error the failure is just logged and the dialog stays open.
                if (UserModel.getUserId() != null && !UserModel.getUserId().equals("")) {

                    UserModel.setHasAcceptedTerms(new HTTPCallback<User>(null) {

                        @Override
                        public void onSuccess(User data) {
                            eventProperties.put("Action", "Agree");
                            dialog.cancel();
                            Intent i = new Intent(context, MyClassesActivity.class);
                            // Moves on to the class list and finishes the calling screen, which is
                            // cast to Activity.
                            context.startActivity(i);
                            ((Activity) context).finish();
                        }

                        @Override
                        public void onError(HTTPError error) {
                            Log.d("setHasAcceptedTerms", error.toString());
                        }
                    });
                }
            }
        });

        builder.setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                eventProperties.put("Action", "Disagree");
                dialog.cancel();
                // Declining logs the user out.
                Utils.logout((Activity) context);
            }
        });

        // Create dialog instance
        AlertDialog mDialog = builder.create();
        mDialog.show();

        // We grab the buttons and change their color
        Button positiveButton = mDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setTextColor(context.getResources().getColor(R.color.pool));
        }
        Button negativeButton = mDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            negativeButton.setTextColor(context.getResources().getColor(R.color.pool));
        }

        // Logs the Alert event at the moment the dialog is shown.
        eventProperties.put("Type", "Terms and privacy update");
        Utils.logCustomAnswer("Alert", eventProperties);
    }

}
