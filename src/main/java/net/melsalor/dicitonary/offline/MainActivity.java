/*
 * The home screen sets up an auto-advancing banner slider whose slides open store pages, loads a
 * banner ad, prepares an interstitial ad and initializes the database. It then fills a six-cell
 * grid whose taps open the list, favorite and settings screens, the rating flow or a share
 * chooser. The interstitial is reloaded each time it closes, so later grid taps can show it again.
 * The back button is handed to AppRater.app_launched without calling the default handler.
 */
package net.melsalor.dicitonary.offline;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import net.melsalor.dicitonary.offline.adapter.MainSliderAdapter;
import net.melsalor.dicitonary.offline.adapter.PicassoImageLoadingService;
import net.melsalor.dicitonary.offline.config.PrefManager;
import net.melsalor.dicitonary.offline.database.DataBaseHelper;
import net.melsalor.dicitonary.offline.module.GridsAdapter;
import net.melsalor.dicitonary.offline.module.Item;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.event.OnSlideClickListener;

public class MainActivity extends AppCompatActivity {
    GridView grids;
    ImageButton gambarButton;
    /**
     * url, uriUrl and launchBrowser are shared by every slide click and overwritten on each one,
     * so they only ever hold the most recent slide's link.
     */
    String url;
    Intent launchBrowser;
    Uri uriUrl;
    private Slider slider;
    public AdView mAdView;
    /**
     * Created in onCreate before the grid listener is attached, so every grid tap that checks
     * isLoaded finds a non-null object.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The Picasso-backed image loader is registered with the slider library before setupViews
        // configures the slider, so slides have a loader when they are drawn.
        Slider.init(new PicassoImageLoadingService(this));
        setupViews();

        mAdView = (AdView) findViewById(R.id.adView);
        Bundle extras = new Bundle();
        // Caps served ad content at the "T" rating; requestNewInterstitial builds the same extras,
        // so the banner and the interstitial carry the same cap.
        extras.putString("max_ad_content_rating", "T");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        mAdView.loadAd(adRequest);

        //Initialize database
        DataBaseHelper.setmDatabase(this);


        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id is read from the static SettingsClasse.Interstitial field.
        mInterstitialAd.setAdUnitId(SettingsClasse.Interstitial);

        // A shown interstitial cannot be shown again, so closing it triggers a fresh load for the
        // next grid tap.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();

            }
        });


        // Initial load; grid taps skip the ad until this load completes and isLoaded turns true.
        requestNewInterstitial();

        //Bind grid view with items from List<Items>
        grids = (GridView) findViewById(R.id.gridbuttons);
        // The positions handled in selectGridItem follow the order of the list returned by
        // addGrids.
        grids.setAdapter(new GridsAdapter(this, addGrids()));

        // Must run after grids is assigned, because it attaches the listener to that view.
        selectGridItem();

        gambarButton = (ImageButton) findViewById(R.id.gambarButton);
        gambarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the first-time-launch flag to true before opening SliderActivity. Finish
                // then removes this screen from the back stack.
                PrefManager mPrefManager = new PrefManager((getApplicationContext()));
                mPrefManager.setFirstTimeLaunch(true);
                startActivity(new Intent(MainActivity.this, SliderActivity.class));
                finish();

            }

        });
    }

    private void setupViews() {

        slider = (Slider) findViewById(R.id.banner_slider1);
        slider.setAdapter(new MainSliderAdapter());
        // Starts on the first slide and auto-advances every 5000 ms. With looping off, it does not
        // wrap past the last slide.
        slider.setSelectedSlide(0);
        slider.setInterval(5000);
        slider.setLoopSlides(false);

        slider.setOnSlideClickListener(new OnSlideClickListener() {
            @Override
            public void onSlideClick(int position) {
                // Each of positions 0 to 4 opens its own store page through an ACTION_VIEW intent.
                // Any other position falls through without doing anything.
                switch (position) {
                    case 0:
                        url = "https://play.google.com/store/apps/dev?id=1234567890123456789";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        startActivity(launchBrowser);
                        break;
                    case 1:
                        url = "https://play.google.com/store/apps/details?id=net.icdx.english.offlline";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        startActivity(launchBrowser);
                        break;
                    case 2:
                        url = "https://play.google.com/store/apps/details?id=net.medicalhealth.dictionary.offlline";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        startActivity(launchBrowser);
                        break;
                    case 3:
                        url = "https://play.google.com/store/apps/details?id=net.diseases.dictionary.offlline";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        startActivity(launchBrowser);
                        break;
                    case 4:
                        url = "https://play.google.com/store/apps/details?id=net.pharmacydictionary.offline";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        startActivity(launchBrowser);
                        break;



                }
            }
        });
    }
    private void requestNewInterstitial() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "T");

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Six entries whose first values 0 to 5 match the grid positions handled in selectGridItem.
     * Reordering them changes which action each cell performs.
     */
    public List<Item> addGrids() {
        List<Item> items = new ArrayList<Item>();
        items.add(new Item(0, "pills", "Drugs"));
        items.add(new Item(1, "medicine", "Visual"));
        items.add(new Item(2, "y_fav", "MyFavorite"));
        items.add(new Item(3, "y_settings", "Settings"));
        items.add(new Item(4, "y_like", "Rate App"));
        items.add(new Item(5, "y_bagikan", "Share App"));
        return items;
    }

    // Handles GridView item clicks
    private void selectGridItem() {
        grids.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 open ListArticles with id_cat 2 ("All Drugs") and 1 ("Visual
                // Drugs"). Position 2 opens favorites and position 3 opens settings. Only these
                // four cases may show the interstitial; rating and sharing never do.
                switch (position) {
                    case 0:
                        Intent openDrugsActivity = new Intent(getApplicationContext(), ListArticles.class);
                        openDrugsActivity.putExtra("title", "All Drugs");
                        openDrugsActivity.putExtra("id_cat", 2);
                        startActivityForResult(openDrugsActivity, 1);
                        // The ad is shown right after the new activity is started, and only if its
                        // load has finished. Otherwise the tap simply opens the screen with no ad.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;
                    case 1:
                        Intent openVisActivity = new Intent(getApplicationContext(), ListArticles.class);
                        openVisActivity.putExtra("title", "Visual Drugs");
                        openVisActivity.putExtra("id_cat", 1);
                        startActivityForResult(openVisActivity, 1);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;
                    case 2:
                        Intent openFavoriteActivity = new Intent(getApplicationContext(), ListFavoriteArticles.class);
                        openFavoriteActivity.putExtra("title", "MyFavorites");
                        startActivityForResult(openFavoriteActivity, 1);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;
                    case 3:
                        Intent openSettingActivity = new Intent(getApplicationContext(), SettingsActivity.class);
                        openSettingActivity.putExtra("title", "Settings");
                        startActivityForResult(openSettingActivity, 1);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;
                    case 4:
                        AppRater.rateLink(MainActivity.this);
                        break;
                    case 5:
                        // The store link is built from the running package name, e.g.
                        // "...details?id=net.melsalor.dicitonary.offline". The chooser asks the user
                        // which app to share with.
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        String shareBody = "cool app bro! Drugs Dictionary Offline try this  app\n https://play.google.com/store/apps/details?id=" +
                                getPackageName() +
                                " \n";
                        i.putExtra(Intent.EXTRA_SUBJECT, "Try Awesome App!");
                        i.putExtra(Intent.EXTRA_TEXT, shareBody);
                        startActivity(Intent.createChooser(i, "Share via"));
                        break;
                }
            }
        });
    }
    private Menu menu;
    @Override
    public void onBackPressed() {
        AppRater.app_launched(this);
    }
}
