/*
 * Stand-in for the Zendesk SDK's ZendeskConfig (the SDK is not served here): it keeps the
 * settings and identity it is given.
 */
package com.zendesk.sdk.network.impl;

import android.content.Context;
import android.util.Log;

import com.zendesk.sdk.model.access.Identity;

public enum ZendeskConfig {
    INSTANCE;

    private String url;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;

    public void init(Context context, String url, String applicationId, String oauthClientId) {
        this.url = url;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
        Log.i("Zendesk", "init " + url + " app " + applicationId);
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
