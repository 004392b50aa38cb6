// Stand-in for the Fluent AdFlow ad SDK (not served here): process-wide telemetry values.
package com.fluent.adflowsdk.adflow.networking;

public final class TelemetrySDK {
    public static String sdkWrapperName;
    public static String sdkWrapperVersion;

    private TelemetrySDK() {}
}
