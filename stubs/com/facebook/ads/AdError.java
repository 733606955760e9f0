/*
 * This stub carries only a message and no error code, unlike the SDK's AdError.
 */
package com.facebook.ads;

/** Stand-in for the Audience Network SDK's load error (see Ad). */
public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
