/*
 * Robolectric tests that drive the intro, the home screen's banner slider, grid, intro button and
 * back dialog by clicking views. After each click they read the intent the activity started. The
 * static helpers next, open and tapGrid are shared with SettingsTest. open checks an intent's
 * target before building that screen, so tests chain from one screen into the next.
 */
package net.melsalor.dicitonary.offline;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import ss.com.bannerslider.Slider;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Prefix of a store web page link; a package name appended to it gives the expected slide,
     * share and fallback links.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * The shadow keeps a queue of started intents and this call removes the head, so each call
     * consumes one intent and gives null when none is left.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Fails on a wrong target before building the activity; an implicit intent has no component,
     * so passing one throws here instead.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a grid item of the home screen and returns what it started. */
    static Intent tapGrid(MainActivity home, int position) {
        GridView grid = (GridView) home.findViewById(R.id.gridbuttons);
        // performItemClick needs a row view, so the adapter builds a fresh one (null convertView);
        // the position doubles as the item id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return next(home);
    }

    @Test
    public void firstStartShowsTheIntroAndLaterStartsGoStraightHome() {
        // A fresh environment counts as a first start, so the intro shows its slides.
        SliderActivity intro = Robolectric.setupActivity(SliderActivity.class);
        TextView text = (TextView) intro.findViewById(R.id.introText);
        String[] slides = intro.getResources().getStringArray(R.array.intro_slides);
        // Each pass checks the shown slide, checks the intro is still open, then presses Next;
        // after the press on the last slide the intro finishes.
        for (String slide : slides) {
            assertEquals(slide, text.getText().toString());
            assertFalse(intro.isFinishing());
            intro.findViewById(R.id.btnNext).performClick();
        }
        assertTrue(intro.isFinishing());
        open(MainActivity.class, next(intro));

        // A second start in the same test finishes at once and goes home, relying on what the
        // first run left behind.
        SliderActivity later = Robolectric.setupActivity(SliderActivity.class);
        assertTrue(later.isFinishing());
        open(MainActivity.class, next(later));
    }

    @Test
    public void tapOnTheShownSlideOpensItsStoreLink() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        Slider slider = (Slider) home.findViewById(R.id.banner_slider1);
        slider.performClick();
        // No looper time has passed yet, so the tap reports the first slide.
        assertEquals("https://play.google.com/store/apps/dev?id=1234567890123456789", next(home).getDataString());
        // Advancing the main looper clock runs the slider's delayed step, so the next tap reports
        // the slide that is shown after it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        slider.performClick();
        assertEquals(STORE + "net.icdx.english.offlline", next(home).getDataString());
        // Looping is off: the slider stays on the last of the five slides.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        slider.performClick();
        assertEquals(STORE + "net.pharmacydictionary.offline", next(home).getDataString());
    }

    @Test
    public void eachGridItemOpensItsScreenOrIntent() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // Grid positions 0 to 5 map in turn to all drugs, visual, favorites, settings, rate and
        // share.
        Intent drugs = tapGrid(home, 0);
        assertEquals(ListArticles.class.getName(), drugs.getComponent().getClassName());
        assertEquals("All Drugs", drugs.getStringExtra("title"));
        // The default of 0 makes a missing extra fail the check.
        assertEquals(2, drugs.getIntExtra("id_cat", 0));
        Intent visual = tapGrid(home, 1);
        assertEquals(ListArticles.class.getName(), visual.getComponent().getClassName());
        assertEquals(1, visual.getIntExtra("id_cat", 0));
        assertEquals(ListFavoriteArticles.class.getName(), tapGrid(home, 2).getComponent().getClassName());
        Intent settings = tapGrid(home, 3);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("Settings", settings.getStringExtra("title"));
        // Without activity checking, Robolectric accepts the market link even though no store app
        // is installed.
        assertEquals("market://details?id=net.melsalor.dicitonary.offline", tapGrid(home, 4).getDataString());
        Intent chooser = tapGrid(home, 5);
        // Share goes through a chooser, so the real share intent sits inside it as EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + "net.melsalor.dicitonary.offline"));
    }

    @Test
    public void rateFallsBackToTheStoreWebPageWithoutAStoreApp() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // With checking on, starting an intent that nothing resolves throws; only the web link
        // gets a resolver, so rate must fall back to it.
        shadowOf(home.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + "net.melsalor.dicitonary.offline"));
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getDataString(), tapGrid(home, 4).getDataString());
    }

    @Test
    public void introButtonBringsTheIntroBack() {
        SliderActivity intro = Robolectric.setupActivity(SliderActivity.class);
        intro.findViewById(R.id.btnSkip).performClick();
        MainActivity home = open(MainActivity.class, next(intro));
        // The intro button finishes home and starts the intro again, which then shows its slides
        // instead of finishing.
        home.findViewById(R.id.gambarButton).performClick();
        assertTrue(home.isFinishing());
        SliderActivity again = open(SliderActivity.class, next(home));
        assertFalse(again.isFinishing());
    }

    /** Presses a button of the newest dialog; its listener runs on the main looper. */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling runs the posted listener, so the dismissal or started activity is visible to the
        // following asserts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void backShowsTheRateDialogAndExitClosesHome() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.onBackPressed();
        // Kept before pressing, because each later back press makes a new dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Neutral only dismisses; home stays open.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        // Positive opens the store app link, the same one as the rate grid item.
        assertEquals("market://details?id=net.melsalor.dicitonary.offline", next(home).getDataString());

        home.onBackPressed();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());
    }
}
