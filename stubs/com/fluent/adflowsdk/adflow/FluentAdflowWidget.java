// Stand-in for the Fluent AdFlow ad SDK (not served here): the widget owns a WebView that shows
// no ads; setParams keeps the params and reports the view as loaded to its listener.
package com.fluent.adflowsdk.adflow;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import com.fluent.adflowsdk.adflow.publiccontracts.IAdflowListener;
import java.util.HashMap;
import java.util.Map;

public class FluentAdflowWidget {
    private WebView view;
    private IAdflowListener adFlowListener;
    private Map<String, String> params = new HashMap<>();
    private String locationString;

    public FluentAdflowWidget init(Context context) {
        view = new WebView(context);
        return this;
    }

    public View getView() {
        return view;
    }

    public IAdflowListener getAdFlowListener() {
        return adFlowListener;
    }

    public void setAdFlowListener(IAdflowListener adFlowListener) {
        this.adFlowListener = adFlowListener;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = new HashMap<>(params);
        if (adFlowListener != null) {
            String viewId = params.get("viewId");
            adFlowListener.onViewLoaded(viewId == null ? "" : viewId);
        }
    }

    public boolean isScrollingEnabled() {
        return view.isVerticalScrollBarEnabled();
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        view.setVerticalScrollBarEnabled(scrollingEnabled);
    }

    public String getLocationString() {
        return locationString;
    }

    public void setLocationString(String locationString) {
        this.locationString = locationString;
    }
}
