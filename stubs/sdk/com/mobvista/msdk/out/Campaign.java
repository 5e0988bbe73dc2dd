package com.mobvista.msdk.out;

/**
 * Stand-in for the Mobvista SDK's Campaign, one ad of its network (the SDK is not served by the
 * registry). The stand-in handler never delivers one, so nothing creates it; it carries the
 * getters the app's ad rows read.
 */
public class Campaign {
    private String appName;
    private String appDesc;
    private String iconUrl;
    private String imageUrl;
    private String adCall;
    private int type;
    private String subType;
    private Object nativead;

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAdCall() {
        return adCall;
    }

    public int getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public Object getNativead() {
        return nativead;
    }
}
