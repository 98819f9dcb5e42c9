/*
 * Stand-in for Fabric's Kit (Crashlytics and Answers are not served here): what Fabric.with takes.
 */
package io.fabric.sdk.android;

/**
 * Empty, unlike Fabric's Kit, which declares abstract methods.
 */
public abstract class Kit {
}
