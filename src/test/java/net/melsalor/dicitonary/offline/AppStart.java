/*
 * Drives the real launch path under Robolectric and only prints. Robolectric records started
 * activities rather than launching them. So the home activity is built from the intent the intro
 * recorded after Skip. Its grid adapter is then walked to list every title.
 */
package net.melsalor.dicitonary.offline;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: starts the app from its launcher activity, skips the intro and prints what the home
 * screen shows. Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // A fresh Robolectric run has no preferences, so the intro shows.
        SliderActivity intro = Robolectric.setupActivity(SliderActivity.class);
        System.out.println("Intro: " + ((TextView) intro.findViewById(R.id.introText)).getText());
        // Skip goes through launchHomeScreen, which records the MainActivity intent and clears the
        // first-launch flag.
        intro.findViewById(R.id.btnSkip).performClick();
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                shadowOf(intro).getNextStartedActivity()).setup().get();
        System.out.println("Home screen of " + home.getTitle() + ": banner slider, ad banner, grid:");
        GridView grid = (GridView) home.findViewById(R.id.gridbuttons);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for each title.
            TextView title = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.gridTitle);
            System.out.println("  [" + title.getText() + "]");
        }
        System.out.println("and the button " + home.findViewById(R.id.gambarButton).getContentDescription());
    }
}
