package unnamed;

import android.view.View;

/**
 * An ad web view; implemented by a View, so callers may cast it to View.
 */
public interface AdWebView {
    AdViewClient getAdViewClient();

    void setOnTouchListener(View.OnTouchListener listener);

    void setOnClickListener(View.OnClickListener listener);

    void addListener(String path, EventHandler<AdWebView> handler);

    void loadContent(String mimeType, String data, String encoding);
}
