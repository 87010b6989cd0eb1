/*
 * Checks the static ToastSdk calls and the old-API model lookups. One test initializes the SDK
 * with the Robolectric application, then reads back the application, the user id, the debug flag
 * and the SDK version string. The other tests look up LogLevel, ServiceZone and ApiVersion by
 * name, including under a Turkish default locale.
 */
package com.pridalio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pridalio.android.logger.ApiVersion;
import com.pridalio.android.logger.LogLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ToastSdkTest {

    @Test
    public void initializeKeepsTheApplicationAndSettersKeepTheirValues() {
        final Application application = RuntimeEnvironment.getApplication();
        ToastSdk.initialize(application);
        ToastSdk.setUserId("user-1");
        ToastSdk.setDebugMode(true);

        assertTrue(ToastSdk.isInitialized());
        assertSame(application, ToastSdk.getApplicationContext());
        assertEquals("user-1", ToastSdk.getUserId());
        assertTrue(ToastSdk.isDebugMode());
        assertEquals("1.9.0", ToastSdk.getSdkVersion());
        // These values are read through static calls and outlive the test, so debug mode and the
        // user id are put back for the tests that follow.
        ToastSdk.setDebugMode(false);
        ToastSdk.setUserId(null);
        assertNull(ToastSdk.getUserId());
    }

    @Test
    public void oldModelsAreFoundByTheNewModelsNames() {
        // The lower-case name "warn" still finds WARN. The null second argument is what toLevel is
        // given besides the name.
        assertSame(LogLevel.WARN, LogLevel.toLevel("warn", null));
        assertTrue(LogLevel.ERROR.isMorePriorityThan(LogLevel.WARN));
        assertTrue(LogLevel.DEBUG.isLessPriorityThan(LogLevel.INFO));
        assertSame(ServiceZone.ALPHA, ServiceZone.toServiceZone("alpha", null));
        assertSame(ApiVersion.V2, ApiVersion.valueOf("V2"));
        // An unknown name such as "v9" throws instead of returning a fallback.
        assertThrows(IllegalArgumentException.class, () -> ApiVersion.valueOf("v9"));
    }

    @Test
    public void levelNamesAreFoundUnderATurkishDefaultLocale() {
        final Locale locale = Locale.getDefault();
        // In Turkish, a locale-sensitive upper-casing turns "i" into a dotted capital I. The
        // lookups of "info" below pass only if they don't depend on the default locale.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertSame(LogLevel.INFO, LogLevel.toLevel("info", null));
            // Unlike a plain enum valueOf, this call also accepts the lower-case name.
            assertSame(LogLevel.INFO, LogLevel.valueOf("info"));
        } finally {
            // The default locale is global to the JVM, so it is restored even when an assertion
            // fails.
            Locale.setDefault(locale);
        }
    }
}
