/*
 * Covers the game flow: the quiz score reaching the GameUpload form, the form's checks and the
 * exact save URL, the leaderboard's error handling, and the rules dialog. Web traffic is simulated
 * by calling the captured WebViewClient by hand. request builds the request objects those
 * callbacks need, which lets a test tell a main-frame failure from one on a sub-resource.
 */
package net.melsalor.dicitonary.offline;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import net.melsalor.dicitonary.offline.database.DataBaseHelper;
import net.melsalor.dicitonary.offline.game.GameUpload;
import net.melsalor.dicitonary.offline.game.HomeGame;
import net.melsalor.dicitonary.offline.game.LihatSkor;
import net.melsalor.dicitonary.offline.game.Pertanyaan;
import net.melsalor.dicitonary.offline.game.WebserverSkor;
import net.melsalor.dicitonary.offline.module.ItemListview;

import static net.melsalor.dicitonary.offline.HomeTest.next;
import static net.melsalor.dicitonary.offline.HomeTest.open;
import static net.melsalor.dicitonary.offline.SettingsTest.openSettings;
import static net.melsalor.dicitonary.offline.SettingsTest.tapEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Common prefix of the save and leaderboard URLs the tests compare against.
     */
    static final String SERVER = "http://scores.example/game/icdx/";

    /**
     * The game is reached through settings entry 1.
     */
    static HomeGame openGame() {
        return open(HomeGame.class, tapEntry(openSettings(), 1));
    }

    /**
     * Minimal request stub: only the URL and the main-frame flag vary.
     */
    static WebResourceRequest request(final String url, final boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    static String text(Pertanyaan quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    @Test
    public void answeringEveryQuestionSendsTheEarnedScoreToTheForm() {
        HomeGame game = openGame();
        // Pressing play is expected to finish HomeGame and start the quiz.
        game.findViewById(R.id.playGame).performClick();
        assertTrue(game.isFinishing());
        Pertanyaan quiz = open(Pertanyaan.class, next(game));
        // Maps rendered question text to drug name, since textSoal shows the HTML after
        // Html.fromHtml.
        Map<String, String> names = new HashMap<>();
        for (ItemListview drug : new DataBaseHelper(quiz).getListItem()) {
            names.put(Html.fromHtml(drug.getText()).toString(), drug.getName());
        }
        int[] choices = {R.id.pilihan1, R.id.pilihan2, R.id.pilihan3, R.id.pilihan4};
        // Answers all 10 questions, checking the counter on each.
        for (int question = 1; question <= 10; question++) {
            assertEquals("Question " + question + " of 10", text(quiz, R.id.textNomor));
            String answer = names.get(text(quiz, R.id.textSoal));
            Button right = null;
            Button wrong = null;
            for (int id : choices) {
                Button choice = (Button) quiz.findViewById(id);
                if (choice.getText().toString().equals(answer)) {
                    right = choice;
                } else {
                    wrong = choice;
                }
            }
            // Question 4 is answered wrong and the other nine right, so the score must be 9 × 10 =
            // 90.
            assertNotNull(right);
            (question == 4 ? wrong : right).performClick();
        }
        assertTrue(quiz.isFinishing());
        // The last label shows 90, as nextQuestion updates it before ending.
        assertEquals("Score: 90", text(quiz, R.id.textSkor));
        Intent form = next(quiz);
        assertEquals(GameUpload.class.getName(), form.getComponent().getClassName());
        // skor travels as a string, "90", not an int.
        assertEquals("90", form.getStringExtra("skor"));
    }

    @Test
    public void formRefusesBadInputAndSendsGoodInputToTheScoreServer() {
        GameUpload form = open(GameUpload.class, new Intent().setClassName("net.melsalor.dicitonary.offline",
                GameUpload.class.getName()).putExtra("skor", "90"));
        TextView name = (TextView) form.findViewById(R.id.namaKeren);
        TextView link = (TextView) form.findViewById(R.id.linkSosmed);
        View send = form.findViewById(R.id.button_kirim);
        // A name of only spaces must be refused.
        name.setText("  ");
        send.performClick();
        assertNotNull(name.getError());
        // A name holding markup must be refused.
        name.setText("Ana <b>");
        send.performClick();
        assertNotNull(name.getError());
        name.setText("Ana Putri");
        // A link holding markup must be refused even with a valid name.
        link.setText("<script>");
        send.performClick();
        assertNotNull(link.getError());
        // None of the refused sends may start another screen.
        assertNull(next(form));

        // A link with query characters checks that they are escaped in the save URL.
        link.setText("https://social.example/ana?x=1&y=2");
        send.performClick();
        assertTrue(form.isFinishing());
        WebserverSkor sending = open(WebserverSkor.class, next(form));
        WebView web = (WebView) sending.findViewById(R.id.webviewPencarianWeb);
        // The two-word name encodes with + and the link's :, /, ?, = and & are percent-escaped.
        assertEquals(SERVER + "simpan.php?nama=Ana+Putri&skor=90&link=https%3A%2F%2Fsocial.example%2Fana%3Fx%3D1%26y%3D2",
                shadowOf(web).getLastLoadedUrl());
        View progress = sending.findViewById(R.id.progressBar123);
        // The bar is visible until the page reports finished.
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Simulates the save page finishing.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, progress.getVisibility());
        // The floating button must lead to the leaderboard with its title.
        sending.findViewById(R.id.fab).performClick();
        assertEquals("Leaderboard", next(sending).getStringExtra("title"));
    }

    @Test
    public void leaderboardLoadsTheScoresAndShowsTheErrorPageOnlyWhenThePageFails() {
        HomeGame game = openGame();
        game.findViewById(R.id.leaderBoard).performClick();
        LihatSkor scores = open(LihatSkor.class, next(game));
        assertEquals("Leaderboard", scores.getTitle());
        WebView web = (WebView) scores.findViewById(R.id.webviewPencarianWeb);
        // The leaderboard is expected to load tampil.php under the server prefix.
        assertEquals(SERVER + "tampil.php", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A 404 on the favicon is not the main frame and must not replace the page.
        client.onReceivedHttpError(web, request(SERVER + "favicon.ico", false),
                new WebResourceResponse("image/x-icon", null, 404, "Not Found", null, null));
        // A connect error is expected to keep the leaderboard URL.
        client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "connect", SERVER + "tampil.php");
        assertEquals(SERVER + "tampil.php", shadowOf(web).getLastLoadedUrl());
        // A host lookup failure is expected to switch to the bundled error page.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", SERVER + "tampil.php");
        assertEquals("file:///android_asset/errorkoneksi.html", shadowOf(web).getLastLoadedUrl());
        // Reloads, so the next check starts from the leaderboard URL again.
        web.loadUrl(SERVER + "tampil.php");
        // An HTTP error on the main frame must also switch to the error page.
        client.onReceivedHttpError(web, request(SERVER + "tampil.php", true),
                new WebResourceResponse("text/html", null, 503, "Unavailable", null, null));
        assertEquals("file:///android_asset/errorkoneksi.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void infoItemShowsTheRulesUntilItsButtonIsPressed() {
        HomeGame game = openGame();
        ((Toolbar) game.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.infogame, 0);
        // Takes the dialog that the info menu item just opened.
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        assertEquals(game.getString(R.string.game_rules), ((TextView) rules.findViewById(R.id.correctText)).getText().toString());
        // The dialog's button must close it.
        rules.findViewById(R.id.dialogNext).performClick();
        assertFalse(rules.isShowing());
    }
}
