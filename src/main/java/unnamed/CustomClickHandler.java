/*
 * Sends /nativeAdCustomClick events to the TextConfig looked up by the ad's asset name, passing
 * the lazily loaded asset value and the clicked asset's name.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Map;

public final class CustomClickHandler implements EventHandler<Object> {
    public final TextConfig callback;
    public final RequestHolder eventBus;
    public final LazyValue<AssetValue> clickListener;

    public CustomClickHandler(AppConfig appConfig, AdData adData, RequestHolder eventBus, LazyValue<AssetValue> clickListener) {
        this.callback = appConfig.getText(adData.getAssetName());
        this.eventBus = eventBus;
        this.clickListener = clickListener;
    }

    /**
     * With no TextConfig for the asset, nothing is registered and this bus never calls onEvent.
     */
    public final void register() {
        if (this.callback == null) {
            return;
        }
        eventBus.addListener("/nativeAdCustomClick", this);
    }

    @Override
    public final void onEvent(Object ad, Map<String, String> bundle) {
        String assetName = bundle.get("asset");
        try {
            this.callback.onCustomClick(clickListener.get(), assetName);
        } catch (RemoteException remoteException) {

            // String.valueOf turns a missing asset into the text null. The extra 40 is the fixed
            // text: 39 characters before the name plus the final period.
            int assetNameLength = String.valueOf(assetName).length();
            AdLog.error(new StringBuilder(assetNameLength + 40)
                    .append("Failed to call onCustomClick for asset ")
                    .append(assetName)
                    .append(".").toString(),
                    remoteException);
        }
    }
}
