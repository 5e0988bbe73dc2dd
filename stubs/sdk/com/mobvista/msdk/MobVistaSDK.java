package com.mobvista.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mobvista SDK entry point (the SDK is not served by the registry). It keeps the
 * configuration it is given and loads nothing: preloads fetch no campaign.
 */
public class MobVistaSDK {
    private Map<String, Object> configuration;

    public Map<String, Object> getMVConfigurationMap(String appId, String apiKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", apiKey);
        return map;
    }

    public void init(Map<String, Object> configuration, Context context) {
        this.configuration = configuration;
    }

    public void preload(Map<String, Object> properties) {
    }
}
