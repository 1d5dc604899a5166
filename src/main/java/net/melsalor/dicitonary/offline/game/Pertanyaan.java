/*
 * Runs a fixed-length quiz over every drug the database returns. Each round shuffles a copy of the
 * list, takes the first four as choices and picks one of them as the answer, whose HTML text is
 * the question. All four buttons share one listener that compares the tapped label with the
 * answer's name, adds to skor and calls nextQuestion. nextQuestion alone advances nomor. Once
 * JUMLAH_SOAL rounds are answered, it hands skor to GameUpload as a string extra and finishes.
 */
package net.melsalor.dicitonary.offline.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.melsalor.dicitonary.offline.R;
import net.melsalor.dicitonary.offline.database.DataBaseHelper;
import net.melsalor.dicitonary.offline.module.ItemListview;

/**
 * The quiz: each question shows one drug's text and four names. A right answer gives 10 points;
 * after the last question the score goes to GameUpload.
 */
public class Pertanyaan extends AppCompatActivity {
    private static final int JUMLAH_SOAL = 10;
    List<ItemListview> drugs;
    ItemListview jawaban;
    Random random = new Random();
    /**
     * Both start at 0, so the first nextQuestion shows question 1 with score 0.
     */
    int nomor, skor;
    TextView textNomor, textSkor, textSoal;
    Button[] pilihan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_pertanyaan);
        drugs = new DataBaseHelper(this).getListItem();
        textNomor = (TextView) findViewById(R.id.textNomor);
        textSkor = (TextView) findViewById(R.id.textSkor);
        textSoal = (TextView) findViewById(R.id.textSoal);
        pilihan = new Button[]{(Button) findViewById(R.id.pilihan1), (Button) findViewById(R.id.pilihan2),
                (Button) findViewById(R.id.pilihan3), (Button) findViewById(R.id.pilihan4)};
        View.OnClickListener jawab = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the button label with the answer's name.
                if (((Button) v).getText().toString().equals(jawaban.getName())) {
                    skor += 10;
                }
                // Moves on whether the answer was right or wrong, so there is one tap per
                // question.
                nextQuestion();
            }
        };
        for (Button button : pilihan) {
            button.setOnClickListener(jawab);
        }
        nextQuestion();
    }

    private void nextQuestion() {
        // Set before the end check, so the final score, last answer included, is on screen when
        // the quiz closes.
        textSkor.setText("Score: " + skor);
        // Checked before incrementing: with 10 questions, the eleventh call, after the tenth
        // answer, ends the quiz.
        if (nomor == JUMLAH_SOAL) {
            Intent intent = new Intent(Pertanyaan.this, GameUpload.class);
            intent.putExtra("skor", String.valueOf(skor));
            startActivity(intent);
            finish();
            return;
        }
        nomor++;
        textNomor.setText("Question " + nomor + " of " + JUMLAH_SOAL);
        // Four different drugs in random order; the answer is one of them, so its place is random.
        List<ItemListview> choices = new ArrayList<>(drugs);
        // Shuffling a copy leaves drugs in its loaded order for the next round.
        Collections.shuffle(choices, random);
        // The index runs from 0 to 3, the same four choices put on the buttons below.
        jawaban = choices.get(random.nextInt(pilihan.length));
        textSoal.setText(Html.fromHtml(jawaban.getText()));
        for (int i = 0; i < pilihan.length; i++) {
            pilihan[i].setText(choices.get(i).getName());
        }
    }
}
