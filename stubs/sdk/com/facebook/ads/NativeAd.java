package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's NativeAd. The served Audience Network AARs do not load
 * here (their classes fail the desktop JVM's bytecode verifier, and their dependencies are not
 * served). Nothing in the app creates one: it only reads the ad a Campaign carries, and the
 * stand-in ad network delivers none.
 */
public class NativeAd {
    private String adCallToAction;

    /**
     * Always null here, as nothing sets the field; a loaded Audience Network ad returns its
     * call-to-action text.
     */
    public String getAdCallToAction() {
        return adCallToAction;
    }
}
