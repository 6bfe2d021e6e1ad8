/*
 * Checks the ad configuration pieces with fakes from ProvidersTest.fake, with no activity
 * involved. One test covers ServiceBuilder producing an AppConfig from registered configs. Another
 * covers CustomClickHandler forwarding custom clicks to a named TextConfig, and a third covers
 * RemoteAdClient taking its remote id from the handler its connector receives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdConfigTest {
    static <T> T fake(Class<T> type) {
        // Delegates to ProvidersTest, so both test classes build their fakes the same way.
        return ProvidersTest.fake(type);
    }

    @Test
    public void builtConfigReturnsWhatWasRegistered() {
        PrimaryConfig primary = fake(PrimaryConfig.class);
        ExtraConfig extra = fake(ExtraConfig.class);
        FinalConfig last = fake(FinalConfig.class);
        BannerConfig banner = fake(BannerConfig.class), replaced = fake(BannerConfig.class);
        TextConfig text = fake(TextConfig.class);
        // top is registered first with a text config, side second, and then top again with a new
        // banner and a null text.
        ServiceBuilder builder = new ServiceBuilder().setPrimaryConfig(primary).setExtraConfig(extra)
                .setFinalConfig(last).register("top", fake(BannerConfig.class), text)
                .register("side", banner, null).register("top", replaced, null);
        AppConfig config = builder.build();
        assertSame(primary, config.getPrimaryConfig());
        assertSame(extra, config.getExtraConfig());
        assertSame(last, config.getFinalConfig());
        assertNull(config.getSecondaryConfig());
        // A name registered again keeps its index and takes the new banner.
        assertEquals(Arrays.asList("top", "side"), config.getBannerNames());
        // Registering top a second time with a null text replaced the banner but kept the earlier
        // text.
        assertSame(replaced, config.getBanner("top"));
        assertSame(text, config.getText("top"));
        assertNull(config.getText("side"));
        assertEquals(Arrays.asList("1", "3", "7"), config.getEnabledSections());
        // The config holds copies: later registrations on the builder do not reach it.
        builder.register("late", banner, text);
        assertEquals(2, config.getBannerNames().size());
        assertNull(config.getText("late"));
    }

    @Test
    public void customClickReachesTheNamedTextOnlyWhenThereIsOne() {
        List<String> clicks = new ArrayList<>();
        AssetValue asset = fake(AssetValue.class);
        // Records every name it receives and throws for a null one, standing in for a remote call
        // that fails.
        TextConfig text = (value, name) -> {
            clicks.add(name);
            if (name == null) {
                throw new RemoteException("gone");
            }
        };
        AppConfig config = new ServiceBuilder().register("logo", fake(BannerConfig.class), text).build();
        RequestHolder holder = new RequestHolder(null);
        // The supplier names logo, which has a registered text config, so register installs the
        // handler under /nativeAdCustomClick.
        CustomClickHandler handler = new CustomClickHandler(config, () -> "logo", holder, () -> asset);
        handler.register();
        assertSame(handler, holder.listeners.get("/nativeAdCustomClick"));
        // The event map's asset entry is passed on as the name; the empty map passes null, which
        // makes the text config throw.
        handler.onEvent(null, Collections.singletonMap("asset", "headline"));
        // A RemoteException is logged, not thrown.
        handler.onEvent(null, Collections.emptyMap());
        assertEquals(Arrays.asList("headline", null), clicks);

        RequestHolder other = new RequestHolder(null);
        // icon has no registered text config, so register installs nothing on this holder.
        new CustomClickHandler(config, () -> "icon", other, () -> asset).register();
        assertFalse(other.listeners.containsKey("/nativeAdCustomClick"));
    }

    @Test
    public void remoteClientReadsTheServiceItsHandlerDelivers() {
        AdResponseHandler[] handler = new AdResponseHandler[1];
        ServiceConnector<AdResponse> connector = new ServiceConnector<AdResponse>() {
            @Override
            public void load(AdRequest request, String name, RemoteLoadCallback callback, AdResponseHandler h) {
                // loadAd is expected to pass its request code through in the callback handed to
                // the connector.
                assertEquals(3, callback.requestCode);
                handler[0] = h;
            }

            @Override
            public boolean isReady() {
                return true;
            }
        };
        RemoteAdClient client = new RemoteAdClient(connector, "ads");
        client.loadAd(fake(AdRequest.class), 3);
        // No id exists until the service is ready. A later ready service that throws on the read
        // resets the id to null.
        assertNull(client.getRemoteId());
        handler[0].onServiceReady(() -> "remote-1");
        assertEquals("remote-1", client.getRemoteId());
        handler[0].onServiceReady(() -> {
            throw new RemoteException("dead");
        });
        assertNull(client.getRemoteId());
    }
}
