/*
 * Immutable holder that passes a view, its AdWebView, size info, a layout index and two flags
 * together. Every field is set once in the constructor, and the class has no behaviour.
 */
package unnamed;

import android.view.View;

public final class ViewBundle {
    public final View view;
    public final AdWebView adWebView;
    public final SizeInfo sizeInfo;
    public final int layoutIndex;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    public ViewBundle(View view, AdWebView adWebView, SizeInfo sizeInfo, int layoutIndex, boolean primaryFlag, boolean secondaryFlag) {
        this.view = view;
        this.adWebView = adWebView;
        this.sizeInfo = sizeInfo;
        this.layoutIndex = layoutIndex;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }
}
