/*
 * Writes AppPrefs values, simulates a new process with restartApp, and reads them back, so only
 * what reached the preference files passes. setUp gives AppPrefs the application context for each
 * test. restartApp clears the framework's in-memory preference cache and sets the context again.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppPrefsTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppPrefs.setContext(context);
    }

    /** Drops the preferences held in memory, as a new process would, so they are read from disk. */
    public static void restartApp() throws Exception {
        // ContextImpl keeps SharedPreferences in a private static cache. Clearing it makes the
        // next getSharedPreferences load from the XML file.
        Field cache = Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The context is reset to null and set again, as a new process would set it once at start.
        AppPrefs.setContext(null);
        AppPrefs.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loginAndConsentSurviveARestart() throws Exception {
        assertFalse(new AppPrefs().isAutoLoginFrom(context));
        assertFalse(new AppPrefs().hasPermissionCheck(context));

        AppPrefs.setAutoLogin(true);
        AppPrefs.setAutoToken("token-1");
        AppPrefs.setAutoIndex("7");
        AppPrefs.setUserNumber("1001");
        new AppPrefs().setPermissionCheck(context, true);
        new AppPrefs().setStartAgreed(context, true);
        restartApp();

        assertTrue(new AppPrefs().isAutoLoginFrom(context));
        assertTrue(AppPrefs.isAutoLogin());
        assertEquals("token-1", AppPrefs.getAutoToken());
        assertEquals("7", AppPrefs.getAutoIndex());
        assertEquals("1001", AppPrefs.getUserNumber());
        // The hashed user number is 128 characters, which is what 64 bytes of SHA-512 take at two
        // characters per byte.
        assertEquals(128, AppPrefs.getUserSha512Number().length());
        assertTrue(new AppPrefs().hasPermissionCheck(context));
        assertTrue(new AppPrefs().isStartAgreed(context));

        // Logging out clears the auto-login values; consent stays.
        AppPrefs.clearAuthKeys();
        restartApp();
        assertFalse(new AppPrefs().isAutoLoginFrom(context));
        // Cleared values read back as empty strings, not null.
        assertEquals("", AppPrefs.getAutoToken());
        assertEquals("", AppPrefs.getAutoIndex());
        assertTrue(new AppPrefs().hasPermissionCheck(context));
    }

    @Test
    public void recentSearchWordsKeepTheFiveNewestWithoutRepeats() throws Exception {
        for (String word : Arrays.asList("a", "b", "c", "d", "e", "f")) {
            AppPrefs.addRecentSearchWord(word);
        }
        AppPrefs.addRecentSearchWord("c");
        restartApp();
        // Trace: adding a through f leaves f, e, d, c, b, newest first, with a dropped. Adding c
        // again moves it to the front instead of repeating it, giving c, f, e, d, b.
        assertEquals(new ArrayList<>(Arrays.asList("c", "f", "e", "d", "b")), AppPrefs.getRecentSearchWords());
        AppPrefs.clearRecentSearchWords();
        assertTrue(AppPrefs.getRecentSearchWords().isEmpty());
    }
}
