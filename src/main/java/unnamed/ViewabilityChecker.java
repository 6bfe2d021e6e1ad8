package unnamed;

import android.view.View;

import java.util.concurrent.Executor;

public interface ViewabilityChecker {
    // target is an AdWebView or a ViewabilityListener.
    void watch(Object target, Executor executor);

    void trackView(View view);
}
