/*
 * Stand-in for the Zendesk SDK's AnonymousIdentity (the SDK is not served here): an identity with
 * no user details.
 */
package com.zendesk.sdk.model.access;

public class AnonymousIdentity implements Identity {

    public static class Builder {

        public Identity build() {
            return new AnonymousIdentity();
        }
    }
}
