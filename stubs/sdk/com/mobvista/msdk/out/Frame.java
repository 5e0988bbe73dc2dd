package com.mobvista.msdk.out;

/**
 * Stand-in for the Mobvista SDK's ad frame type (the SDK is not served by the registry); the code
 * only names it in a listener method that the stand-in never calls.
 */
public class Frame {
}
