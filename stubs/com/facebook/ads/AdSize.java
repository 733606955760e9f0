/*
 * An enum in this stub, where the SDK's AdSize is a class of constants.
 */
package com.facebook.ads;

/** Stand-in for the Audience Network SDK's banner sizes (see Ad). */
public enum AdSize {
    BANNER_HEIGHT_50
}
