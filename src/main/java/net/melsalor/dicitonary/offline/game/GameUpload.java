/*
 * Score submission form: it shows the score from the skor extra and takes a name and a link from
 * the player. The send button checks both fields, starts WebserverSkor with nama, skor and link
 * extras, and finishes this form. An interstitial is requested at start and again each time one
 * closes, and it is shown after the hand-off only if one is ready. With SettingsClasse.supportRTL
 * set, the window is laid out right to left.
 */
package net.melsalor.dicitonary.offline.game;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import net.melsalor.dicitonary.offline.R;
import net.melsalor.dicitonary.offline.SettingsClasse;

public class GameUpload extends AppCompatActivity {

    Button tombolKirim;
    String url;
    TextView linksosmednya;
    TextView skornya;
    TextView namakerenya;
    String skor, nama;
    private InterstitialAd mInterstitialAd;
    int arrow, ltr, rtl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_form_upload);
        skornya = (TextView) findViewById(R.id.textviewSkor);
        namakerenya = (TextView) findViewById(R.id.namaKeren);
        linksosmednya = (TextView) findViewById(R.id.linkSosmed);
        skor = getIntent().getStringExtra("skor");
        // These first reads only hold the layout's starting text; the click handler reads both
        // fields again, so the typed input is taken at send time.
        nama = namakerenya.getText().toString();
        url = linksosmednya.getText().toString();
        // A missing skor extra leaves skor null and the label empty.
        skornya.setText(skor);
        ltr = R.drawable.ic_arrow_back;
        rtl = R.drawable.ic_arrow_back_rtl;
        arrow = ltr;
        //cekRTL
        if (SettingsClasse.supportRTL) {
            forceRTLIfSupported();
            arrow =rtl;
        }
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

        tombolKirim = (Button) findViewById(R.id.button_kirim);
        tombolKirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nama = namakerenya.getText().toString();
                url = linksosmednya.getText().toString();
                // Rejects a name that is blank after trimming or holds any "<": "  " and "a<b"
                // both show the error, while "abc" passes.
                if (nama.trim().equals("") || nama.isEmpty() || nama.contains("<script>") || nama.contains("<")) {

                    namakerenya.setError("nama kamu?");

                } else {
                    // The link may be empty, but any "<" or ">" blocks sending.
                    if (url.contains("<") || url.contains(">")) {
                        linksosmednya.setError("ngapain?");
                    } else {
                        Intent intent = new Intent(GameUpload.this, WebserverSkor.class);
                        intent.putExtra("title", "Kembali");
                        // Concatenating with an empty string turns a null skor into the text
                        // "null" in the extra.
                        intent.putExtra("nama", "" + nama);
                        intent.putExtra("skor", "" + skor);
                        intent.putExtra("link", "" + url);
                        startActivityForResult(intent, 1);
                        // finish drops this form from the back stack, so leaving WebserverSkor
                        // does not bring it back.
                        finish();
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }

                }


            }
        });

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)

    private void forceRTLIfSupported(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            // setLayoutDirection exists only from API 17, hence the version check and the
            // TargetApi annotation.
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

    }


    private void requestNewInterstitial() {
        Bundle extras = new Bundle();
        // The AdMob network extra caps the content rating of served ads at the level "T".
        extras.putString("max_ad_content_rating", "T");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


}
