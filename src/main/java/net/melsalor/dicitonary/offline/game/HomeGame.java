/*
 * Start screen of the quiz game. Play opens Pertanyaan and closes this screen, while Leaderboard
 * opens LihatSkor titled "Leaderboard" and shows an interstitial if one is loaded. The ad is
 * requested at start and again each time one closes. The menu's info item opens a dialog, and the
 * up arrow closes the screen. When SettingsClasse.supportRTL is set, both the layout direction and
 * the up-arrow icon switch to their right-to-left forms.
 */
package net.melsalor.dicitonary.offline.game;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import net.melsalor.dicitonary.offline.R;
import net.melsalor.dicitonary.offline.SettingsClasse;

public class HomeGame extends AppCompatActivity {
    Toolbar toolbar;
    ActionBar actionBar;
    Button playgame;
    Button leaderboard;
    TextView Judulgame;
    TextView Petunjuk;
    Menu menu;
    int arrow, ltr, rtl;

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_beranda);
        ltr = R.drawable.ic_arrow_back;
        rtl = R.drawable.ic_arrow_back_rtl;
        arrow = ltr;
        //cekRTL
        if (SettingsClasse.supportRTL) {
            forceRTLIfSupported();
            // arrow is only read below when the toolbar's up indicator is set, so the RTL choice
            // must be made before that line.
            arrow = rtl;
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(arrow);
        // The toolbar title shows "Kembali" next to the up arrow rather than the game name.
        setTitle("Kembali");

        playgame = (Button) findViewById(R.id.playGame);
        Judulgame = (TextView) findViewById(R.id.JudulGamenya);
        Petunjuk = (TextView) findViewById(R.id.petunjuk);
        leaderboard = (Button) findViewById(R.id.leaderBoard);
        //interstitial AdMob
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(SettingsClasse.Interstitial);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        playgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeGame.this, Pertanyaan.class);
                startActivity(intent);
                // finish removes the start screen, so Back from the question screen does not
                // return to it.
                finish();
            }
        });
        leaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), LihatSkor.class);
                intent.putExtra("title", "Leaderboard");
                // The ad is shown after the leaderboard starts, so it appears over it; this screen
                // stays open underneath.
                startActivityForResult(intent, 1);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });
        // Both fonts are loaded from the app's assets folder; the light one is for the
        // instructions text and the bold one for the title and buttons.
        Typeface main = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        Typeface orc = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");

        Petunjuk.setTypeface(main);

        Judulgame.setTypeface(orc);
        playgame.setTypeface(orc);
        leaderboard.setTypeface(orc);


    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)

    private void forceRTLIfSupported(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

    }


    private void requestNewInterstitial() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "T");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        // The game menu is inflated here, and its infogame item is handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.game, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {


            case R.id.infogame:
               infoDialog();
                return true;
            case android.R.id.home:
                // The up arrow closes this screen and returns to whatever started it.
                finish();
                return true;
            default:
                // Any other item shows this toast and then falls through to the default handling.
                Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
                break;
        }

        return super.onOptionsItemSelected(item);


    }

    private void infoDialog() {
        final Dialog dialogCorrect = new Dialog(this);
        // requestWindowFeature must be called before setContentView, or the dialog throws when the
        // feature is requested.
        dialogCorrect.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialogCorrect.getWindow() != null) {
            // A transparent window background lets the dialog layout draw its own shape without
            // the default frame.
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            dialogCorrect.getWindow().setBackgroundDrawable(back);
        }
        dialogCorrect.setContentView(R.layout.game_dialog_informasi);
        // Because back and outside taps are ignored, the dialog closes only through dialogNext.
        dialogCorrect.setCancelable(false);
        dialogCorrect.show();
        onPause();

        TextView correctText = (TextView) dialogCorrect.findViewById(R.id.correctText);
        Button dialogNext = (Button) dialogCorrect.findViewById(R.id.dialogNext);
        dialogNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing closes the dialog only; this screen stays as it was.
                dialogCorrect.dismiss();

            }
        });

    }
}
