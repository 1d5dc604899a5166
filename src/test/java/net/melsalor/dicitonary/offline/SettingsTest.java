/*
 * Robolectric tests of the settings list and the about screen, reusing HomeTest's helpers. Each
 * test reaches settings through grid item 3 of a fresh home screen. It then taps list entries and
 * checks the intent each one starts.
 */
package net.melsalor.dicitonary.offline;

import android.content.Intent;
import android.text.Html;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.melsalor.dicitonary.offline.game.HomeGame;

import static net.melsalor.dicitonary.offline.HomeTest.next;
import static net.melsalor.dicitonary.offline.HomeTest.open;
import static net.melsalor.dicitonary.offline.HomeTest.tapGrid;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Builds a new home screen on every call, so tests share no activity state.
     */
    static SettingsActivity openSettings() {
        return open(SettingsActivity.class, tapGrid(Robolectric.setupActivity(MainActivity.class), 3));
    }

    /** Taps an entry of the settings list and returns what it started. */
    static Intent tapEntry(SettingsActivity settings, int position) {
        ((ListView) settings.findViewById(R.id.list)).performItemClick(null, position, position);
        return next(settings);
    }

    @Test
    public void eachEntryOpensItsScreenOrIntent() {
        SettingsActivity settings = openSettings();
        assertEquals("Settings", settings.getTitle());
        // Entries 0 to 4 map to about, game, privacy policy, mail and more apps.
        Intent about = tapEntry(settings, 0);
        assertEquals(tentang.class.getName(), about.getComponent().getClassName());
        // The about screen gets its text through the "tambahin" extra.
        assertEquals(settings.getString(R.string.about_text), about.getStringExtra("tambahin"));
        assertEquals(HomeGame.class.getName(), tapEntry(settings, 1).getComponent().getClassName());
        // Expected links come from SettingsClasse itself, so the test follows whatever values it
        // holds.
        assertEquals(SettingsClasse.privacy_policy_url, tapEntry(settings, 2).getDataString());
        Intent mail = tapEntry(settings, 3);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail intent carries the address as a mailto URI.
        assertEquals("mailto:" + SettingsClasse.contactMail, mail.getDataString());
        assertEquals(SettingsClasse.more_apps_link, tapEntry(settings, 4).getDataString());
    }

    @Test
    public void aboutShowsItsTextAndPageAndItsButtonOpensSettings() {
        SettingsActivity settings = openSettings();
        tentang about = open(tentang.class, tapEntry(settings, 0));
        assertEquals("About", about.getTitle());
        // The screen shows the text rendered from HTML, so the expectation is rendered the same
        // way before comparing.
        assertEquals(Html.fromHtml(settings.getString(R.string.about_text)).toString(),
                ((TextView) about.findViewById(R.id.teksnya)).getText().toString());
        // The shadow records the last URL the WebView loaded.
        assertEquals("file:///android_asset/tes.html",
                shadowOf((WebView) about.findViewById(R.id.webviewtentang)).getLastLoadedUrl());
        about.findViewById(R.id.fab).performClick();
        // Opened from the about button, settings gets a different title than the "Settings" the
        // home grid passes.
        assertEquals("Informasi", open(SettingsActivity.class, next(about)).getTitle());
    }
}
