// Stand-in for the Fluent AdFlow ad SDK (not served here): starting the SDK checks the api keys
// only; no ad server is reached.
package com.fluent.adflowsdk.adflow;

import com.fluent.adflowsdk.adflow.ads.AdFlowConfig;
import java.util.Collections;
import java.util.List;

public final class FluentAdflowStaticWrapper {
    public static final int ERROR_INVALID_API_KEY = 1;

    public interface FailureListener {
        void onFailure(int code, String message);
    }

    private static List<AdFlowConfig> configs = Collections.emptyList();

    private FluentAdflowStaticWrapper() {}

    public static List<AdFlowConfig> getConfigs() {
        return configs;
    }

    public static void init(String apiKey, String referrer, Runnable onSuccess, FailureListener onFailure) {
        init(Collections.singletonList(AdFlowConfig.builder().apiKey(apiKey).referrer(referrer).build()),
                onSuccess, onFailure);
    }

    public static void init(List<AdFlowConfig> configs, Runnable onSuccess, FailureListener onFailure) {
        if (configs.isEmpty()) {
            onFailure.onFailure(ERROR_INVALID_API_KEY, "No AdFlow config given");
            return;
        }
        for (AdFlowConfig config : configs) {
            if (config.apiKey == null || config.apiKey.isEmpty()) {
                onFailure.onFailure(ERROR_INVALID_API_KEY, "Invalid api key");
                return;
            }
        }
        FluentAdflowStaticWrapper.configs = configs;
        onSuccess.run();
    }
}
