package com.syvonix.mop.plugins.maps;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.syvonix.mop.plugins.maps.map.MapSDKInitializer;
import com.syvonix.mop.plugins.maps.map.provider.MapSettings;
import com.syvonix.mop.plugins.maps.map.provider.MapUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

import kotlin.Pair;

/** The map SDK the runtime gets: the one asked for, the stored one, or the first bundled, and what a missing SDK says. */
@RunWith(RobolectricTestRunner.class)
public class MapUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void picksTheNamedStoredOrFirstSdk() {
        assertEquals(new Pair<>("baidu", null), MapUtils.INSTANCE.resolveUsingMap(context, "baidu"));
        assertEquals(new Pair<>("amap", null), MapUtils.INSTANCE.resolveUsingMap(context, "auto"));
        MapSettings.setUsingMap(context, MapSDKInitializer.UsingMap.TENCENT);
        assertEquals(new Pair<>("tencent", null), MapUtils.INSTANCE.resolveUsingMap(context, null));
    }

    /** MapUtils loaded apart, by a class loader that lacks the Tencent map SDK. */
    @Test
    public void aMissingSdkIsNamedAndNotReplaced() throws Exception {
        ClassLoader parent = MapUtils.class.getClassLoader();
        String name = MapUtils.class.getName();
        ClassLoader withoutTencent = new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
                if (className.startsWith("com.tencent.tencentmap.")) {
                    throw new ClassNotFoundException(className);
                }
                if (!className.equals(name)) {
                    return super.loadClass(className, resolve);
                }
                try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
                    byte[] bytes = in.readAllBytes();
                    return defineClass(className, bytes, 0, bytes.length);
                } catch (java.io.IOException e) {
                    throw new ClassNotFoundException(className, e);
                }
            }
        };
        Class<?> utils = withoutTencent.loadClass(name);
        Object instance = utils.getField("INSTANCE").get(null);
        Object result = utils.getMethod("resolveUsingMap", Context.class, String.class).invoke(instance, context, "tencent");
        assertEquals(new Pair<>(null, "请先集成腾讯地图SDK"), result);
    }
}
