/*
 * Acts as the launcher gate. On the first launch it steps through the intro_slides strings one at
 * a time in a single TextView. On a later launch it forwards to MainActivity without showing a
 * layout. Both Skip and passing the last slide end in launchHomeScreen, which clears the
 * first-launch flag, so the intro is shown only until one of them is pressed.
 */
package net.melsalor.dicitonary.offline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.melsalor.dicitonary.offline.config.PrefManager;

/**
 * Launcher. Shows the intro pages while PrefManager says it is the first launch, otherwise goes
 * straight to MainActivity.
 */
public class SliderActivity extends AppCompatActivity {
    private PrefManager prefManager;
    private String[] slides;
    private int current;
    private TextView introText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = new PrefManager(this);
        // Returning before setContentView means later launches never inflate the intro views.
        if (!prefManager.isFirstTimeLaunch()) {
            launchHomeScreen();
            return;
        }
        setContentView(R.layout.activity_slider);
        slides = getResources().getStringArray(R.array.intro_slides);
        introText = (TextView) findViewById(R.id.introText);
        introText.setText(slides[current]);

        Button btnSkip = (Button) findViewById(R.id.btnSkip);
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchHomeScreen();
            }
        });
        Button btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 3 slides, the third Next press makes current 3, equal to the length, and
                // leaves.
                current++;
                if (current < slides.length) {
                    introText.setText(slides[current]);
                } else {
                    launchHomeScreen();
                }
            }
        });
    }

    private void launchHomeScreen() {
        prefManager.setFirstTimeLaunch(false);
        startActivity(new Intent(SliderActivity.this, MainActivity.class));
        // Finishing drops the intro from the back stack, so Back from home does not return here.
        finish();
    }
}
