/*
 * Sends account requests to the backend's authentication service and reads the locally stored
 * user. The network methods build a request body where one is needed and enqueue the call
 * asynchronously, delivering the response to the caller's HTTPCallback; none of them writes to
 * Realm here. getUserId and getUserJWT read the first stored User and return an empty string when
 * none exists, so callers must handle "" rather than null.
 */
package com.lantetec.app.models;

import com.lantetec.app.api.LanteTecApi;
import com.lantetec.app.api.LanteTecAuth;
import com.lantetec.app.api.GoogleAuth;
import com.lantetec.app.api.HTTPCallback;
import com.lantetec.app.api.ServiceGenerator;
import com.lantetec.app.entities.User;

import io.realm.Realm;

public class UserModel extends CustomModel {
    /**
     * Built once when the class is loaded and shared by all the request methods.
     */
    private static final LanteTecApi.AuthenticationService service = ServiceGenerator.createService(
            LanteTecApi.AuthenticationService.class,
            true
    );

    public static void signup(String username, String password, String firstName, String lastName, String classroomId, HTTPCallback<User> httpCallback) {
        // The classroomId is sent with the new account's credentials and names.
        LanteTecAuth lanteTecAuth = new LanteTecAuth(username, password, firstName, lastName, classroomId);
        service.signup(lanteTecAuth).enqueue(httpCallback);
    }

    public static void loginWithLanteTec(String username, String password, HTTPCallback<User> httpCallback) {
        // Uses the two-value LanteTecAuth, carrying credentials only.
        LanteTecAuth lanteTecAuth = new LanteTecAuth(username, password);
        service.loginWithLanteTec(lanteTecAuth).enqueue(httpCallback);
    }

    public static void loginWithGoogle(String code, String idToken, HTTPCallback<User> httpCallback) {
        // The code and idToken are passed through unchanged in the request body.
        GoogleAuth googleAuth = new GoogleAuth(code, idToken);
        service.loginWithGoogle(googleAuth).enqueue(httpCallback);
    }

    public static void signUpWithGoogle(String code, String idToken, String classroomId, HTTPCallback<User> httpCallback) {
        // Same as Google login, plus the classroom the new account joins.
        GoogleAuth googleAuth = new GoogleAuth(code, idToken, classroomId);
        service.signUpWithGoogle(googleAuth).enqueue(httpCallback);
    }

    public static void logout(HTTPCallback<Void> httpCallback) {
        service.logout().enqueue(httpCallback);
    }

    public static void getUsersMe(HTTPCallback<User> httpCallback) {
        service.getUsersMe().enqueue(httpCallback);
    }

    public static void setHasAcceptedTerms(HTTPCallback<User> httpCallback) {
        service.setHasAcceptedTerms().enqueue(httpCallback);
    }

    public static User findById(String userId) {
        // The returned User belongs to the thread-local Realm, so it stays readable on the calling
        // thread.
        return CustomModel.findById(User.class, userId);
    }

    public static String getUserId() {
        Realm realm = Realm.getDefaultInstance();
        // Takes whichever User row comes first.
        User user = realm.where(User.class).findFirst();
        if (user == null) {
            realm.close();
            return "";
        }
        // The id is copied out before closing, because a managed object can't be read once its
        // Realm instance is closed.
        String id = user.getId();
        realm.close();
        return id;
    }
    public static String getUserJWT() {
        Realm realm = Realm.getDefaultInstance();
        User user = realm.where(User.class).findFirst();
        if (user == null) {
            realm.close();
            return "";
        }
        // Copied out before closing for the same reason as in getUserId.
        String jwt = user.getJWT();
        realm.close();
        return jwt;
    }
}
