/*
 * Checks that the provider and factory classes build their products from the sources they are
 * given and hand on the very same instances. fake builds interface instances with identity
 * equality and no other behaviour, so assertSame can tell which source's value ended up in which
 * field. Sources are given as lambdas, so each test controls exactly what every dependency
 * returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class ProvidersTest {
    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type) {
        // Identity equals and hashCode; every other method does nothing and returns null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) ->
                m.getName().equals("hashCode") ? System.identityHashCode(p)
                        : m.getName().equals("equals") ? (Object) (p == a[0]) : null);
    }

    @Test
    public void providersHandOnWhatTheirSourcesGive() {
        Context app = RuntimeEnvironment.getApplication();
        // The provider returns the context's own ApplicationInfo instance.
        assertSame(app.getApplicationInfo(), new ApplicationInfoProvider(() -> app).get());
        // The second source gives null, yet the config's context is expected to be
        // AppModule.INSTANCE, and its value comes from the string source.
        ServiceConfig config = (ServiceConfig) new CompositeProvider(Config::new, () -> null, new StringValueSource("id-7")).get();
        assertEquals("id-7", config.value);
        assertSame(AppModule.INSTANCE, config.context);
        ApplicationContextSource source = new ApplicationContextSource(app);
        // Both providers keep the application the source was built with.
        assertSame(app, new ContextProvider(source).get().context);
        assertSame(app, ((ContextService) new ContextServiceProvider(source).get()).context);
        StandardFactory standard = fake(StandardFactory.class);
        // The flag is off by default, so the standard factory is wrapped.
        ContextFlagHandler<?> handler = (ContextFlagHandler<?>) new ConfigurableProviderFactory(() -> standard,
                () -> Runnable::run, () -> fake(ExecutingFactory.class)).get();
        assertSame(standard, handler.factory);
        // The wrapper uses the default background executor, not the executor from the second
        // source.
        assertSame(BackgroundExecutors.defaultExecutor, handler.scheduler);
    }

    @Test
    public void nullApplicationInfoFailsProvision() {
        Context noInfo = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                return null;
            }
        };
        try {
            // A null from the source is rejected at provision with a fixed NullPointerException
            // message.
            new ApplicationInfoProvider(() -> noInfo).get();
            fail();
        } catch (NullPointerException e) {
            assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
        }
    }

    @Test
    public void factoriesBuildTheMapAndTheSet() {
        DetailsKey first = fake(DetailsKey.class), second = fake(DetailsKey.class);
        DetailsHandler a = fake(DetailsHandler.class), b = fake(DetailsHandler.class);
        LinkedHashMap<DetailsKey, ContextSource<DetailsHandler>> sources = new LinkedHashMap<>();
        sources.put(first, () -> a);
        sources.put(second, () -> b);
        WeatherData weather = fake(WeatherData.class);
        // Handlers keep the map's insertion order, and each source is resolved to its handler.
        DetailsRegistry registry = new DetailsFactory(() -> weather, new MapSource<>(sources)).get();
        assertSame(weather, registry.weatherData);
        assertEquals(Arrays.asList(first, second), Arrays.asList(registry.handlers.keySet().toArray()));
        assertSame(b, registry.handlers.get(second));

        ListenerHolder<AdNetwork> x = fake(ListenerHolder.class), y = fake(ListenerHolder.class);
        // x is given twice; the set keeps one copy in first-seen order, giving x then y.
        SetFactory<ListenerHolder<AdNetwork>> set = new SetFactory<>(Arrays.asList(() -> x, () -> y, () -> x));
        SetWrapper wrapper = (SetWrapper) new SetProviderAdapter(set).get();
        assertEquals(Arrays.asList(x, y), Arrays.asList(wrapper.set.toArray()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void providerFactoryFillsEachControllerParameter() {
        Class<?>[] types = {SessionInfo.class, Codec.class, VisibilityTracker.class, ClickHandler.class, Storage.class,
                Executor.class, ViewabilityChecker.class, AssetLoader.class, ClickTracker.class, MediaRenderer.class,
                OverlayProvider.class, LayoutHelper.class, MediaViewBinding.class, AdMetadata.class, MediaLoader.class,
                EventLogger.class, AdConfig.class};
        Object[] values = new Object[types.length];
        // Raw type so one array can hold sources for unrelated types.
        ContextSource[] s = new ContextSource[types.length];
        for (int i = 0; i < types.length; i++) {
            Object value = values[i] = fake(types[i]);
            // Each lambda captures its own value, since i changes and cannot be captured.
            s[i] = () -> value;
        }
        // The seventeen sources follow the order of types, which must match the constructor's
        // parameter order.
        AdViewController c = (AdViewController) new ProviderFactory(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7],
                s[8], s[9], s[10], s[11], s[12], s[13], s[14], s[15], s[16]).get();
        Object[] actual = {c.sessionInfo, c.codec, c.visibilityTracker, c.clickHandler,
                c.storage, c.executor, c.viewabilityChecker, c.assetLoader, c.clickTracker, c.mediaRenderer,
                c.overlayProvider, c.layoutHelper, c.mediaView, c.adMetadata, c.mediaLoader, c.eventLogger, c.adConfig};
        for (int i = 0; i < types.length; i++) {
            // The message names the 1-based parameter position whose field does not match.
            assertSame("parameter " + (i + 1), values[i], actual[i]);
        }
    }
}
