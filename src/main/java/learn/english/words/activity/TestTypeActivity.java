/*
 * Lets the user pick which of eight test types are used, for either the primary set or the
 * practice set as chosen by the IsPrimary extra. The choice is stored as an eight-character string
 * of '0' and '1'. onCreate reads that string from preferences, using a different default for each
 * set, and checks the boxes from it. onDestroy rebuilds the string from the boxes and writes it
 * back under the same key. finishIfChecked gates leaving the screen by the back key.
 */
package learn.english.words.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import learn.english.words.R;

import unnamed.Preferences;
import unnamed.TestTypeClickListener;

public class TestTypeActivity extends BaseActivity {
    public static final int NONE = 0;

    public CheckBox wordBox;
    public CheckBox translatorBox;
    public CheckBox sentenceBox;
    public CheckBox wordImgBox;
    public CheckBox audioImgBox;
    public CheckBox wordSpellBox;
    public CheckBox selectTermBox;
    public CheckBox audioSentenceBox;
    /**
     * Read from the book_id extra; it is null when the extra is absent.
     */
    public String bookId;

    /**
     * Picks which preference key is read and written; false when the extra is missing.
     */
    public boolean isPrimary = false;
    // One '0'/'1' flag per test type, in checkbox order.
    public String typeCode = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_type);
        isPrimary = getIntent().getBooleanExtra("IsPrimary", false);
        bookId = getIntent().getStringExtra("book_id");
        if (isPrimary) {
            // With the default "11001000", the word, translator and word-image boxes start
            // checked.
            typeCode = Preferences.getStringOrDefault(this, "primary_test_type", "11001000");
        } else {
            // With the default "11100001", the word, translator, sentence and select-term boxes
            // start checked.
            typeCode = Preferences.getStringOrDefault(this, "practice_test_type", "11100001");
        }
        ((TextView) this.findViewById(R.id.title)).setText(this.getString(R.string.type_test));
        ((ImageView) this.findViewById(R.id.back)).setOnClickListener(new TestTypeClickListener(this, 0));
        this.wordBox = this.findViewById(R.id.cb_type_word);
        this.translatorBox = this.findViewById(R.id.cb_type_translator);
        this.sentenceBox = this.findViewById(R.id.cb_type_sentence);
        this.wordImgBox = this.findViewById(R.id.cb_type_word_img);
        this.audioImgBox = this.findViewById(R.id.cb_type_audio_img);
        this.wordSpellBox = this.findViewById(R.id.cb_type_word_spell);
        this.selectTermBox = this.findViewById(R.id.cb_type_select_term);
        this.audioSentenceBox = this.findViewById(R.id.cb_type_audio_sentence);
        // The stored string needs at least eight characters, or charAt throws
        // StringIndexOutOfBoundsException. Position 3 maps to the audio-sentence box and position
        // 4 to the word-image box, so the order differs from the field order.
        this.wordBox.setChecked(this.typeCode.charAt(0) == '1');
        this.translatorBox.setChecked(this.typeCode.charAt(1) == '1');
        this.sentenceBox.setChecked(this.typeCode.charAt(2) == '1');
        this.audioSentenceBox.setChecked(this.typeCode.charAt(3) == '1');
        this.wordImgBox.setChecked(this.typeCode.charAt(4) == '1');
        this.audioImgBox.setChecked(this.typeCode.charAt(5) == '1');
        this.wordSpellBox.setChecked(this.typeCode.charAt(6) == '1');
        this.selectTermBox.setChecked(this.typeCode.charAt(7) == '1');
        // Each row gets a listener with its own code from 1 to 8; the back icon uses 0.
        this.findViewById(R.id.choose_word).setOnClickListener(new TestTypeClickListener(this, 1));
        this.findViewById(R.id.choose_a_paraphrase).setOnClickListener(new TestTypeClickListener(this, 2));
        this.findViewById(R.id.fill_in_sentences).setOnClickListener(new TestTypeClickListener(this, 3));
        this.findViewById(R.id.listen_and_fill_in_sentences).setOnClickListener(new TestTypeClickListener(this, 4));
        this.findViewById(R.id.choose_pictures_for_word).setOnClickListener(new TestTypeClickListener(this, 5));
        this.findViewById(R.id.choose_pictures_for_pronunciation).setOnClickListener(new TestTypeClickListener(this, 6));
        this.findViewById(R.id.listening_and_spelling).setOnClickListener(new TestTypeClickListener(this, 7));
        this.findViewById(R.id.complete_the_word).setOnClickListener(new TestTypeClickListener(this, 8));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Uses the same positions as onCreate, so saving and then reopening restores each box. For
        // example, with only word and select-term checked the string is "10000001".
        typeCode = (this.wordBox.isChecked() ? "1" : "0") +
                (this.translatorBox.isChecked() ? "1" : "0") +
                (this.sentenceBox.isChecked() ? "1" : "0") +
                (this.audioSentenceBox.isChecked() ? "1" : "0") +
                (this.wordImgBox.isChecked() ? "1" : "0") +
                (this.audioImgBox.isChecked() ? "1" : "0") +
                (this.wordSpellBox.isChecked() ? "1" : "0") +
                (this.selectTermBox.isChecked() ? "1" : "0");
        // Written to the key that onCreate read, so the primary and practice sets stay separate.
        if (isPrimary) Preferences.putString(this, "primary_test_type", typeCode);
        else Preferences.putString(this, "practice_test_type", typeCode);

    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed() is not called, so with no box checked the back key does nothing.
        this.finishIfChecked();
    }

    // Leaves only when at least one test type is selected.
    public final void finishIfChecked() {
        // Any one checked box is enough; with all eight unchecked the activity stays open.
        if (this.wordBox.isChecked() || this.translatorBox.isChecked()
                || this.sentenceBox.isChecked() || this.audioSentenceBox.isChecked()
                || this.wordImgBox.isChecked() || this.audioImgBox.isChecked()
                || this.wordSpellBox.isChecked() || this.selectTermBox.isChecked()) {
            this.finish();
        }
    }


}
