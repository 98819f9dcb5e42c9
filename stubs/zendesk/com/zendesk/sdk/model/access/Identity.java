/*
 * Stand-in for the Zendesk SDK's Identity (the SDK is not served here).
 */
package com.zendesk.sdk.model.access;

public interface Identity {
}
