// Stand-in for the Fluent AdFlow ad SDK (not served here): the widget's callbacks to its host.
package com.fluent.adflowsdk.adflow.publiccontracts;

public interface IAdflowListener {
    void onViewDismiss(String viewId);

    void onViewLoaded(String viewId);

    void onContentHeightChanged(String viewId, String height);

    void onInternalAdLaunched(String viewId);

    void onInternalAdClosed(String viewId);
}
