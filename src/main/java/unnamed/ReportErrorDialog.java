package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import learn.english.words.R;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dialog for reporting a mistake in one word's entry. The ticked reasons and the free text go to
 * the server's v1/word-feedback route. The caller sets word and language before show().
 */
public final class ReportErrorDialog extends Dialog {
    public String word;
    public String language;

    public ReportErrorDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);
        // A transparent window background, so only the layout's own shape is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        ((TextView) findViewById(R.id.word)).setText(word);
        CheckBox[] boxes = {findViewById(R.id.one), findViewById(R.id.two),
                findViewById(R.id.three), findViewById(R.id.four)};
        int[] rows = {R.id.reason_one, R.id.reason_two, R.id.reason_three, R.id.reason_four};
        for (int i = 0; i < rows.length; i++) {
            CheckBox box = boxes[i];
            // Tapping anywhere on a reason row toggles its checkbox.
            findViewById(rows[i]).setOnClickListener(v -> box.setChecked(!box.isChecked()));
        }
        EditText other = findViewById(R.id.reason_other);

        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reasons go out as their numbers, each followed by a comma ("1,3,").
                StringBuilder reasons = new StringBuilder();
                for (int i = 0; i < boxes.length; i++) {
                    if (boxes[i].isChecked()) {
                        reasons.append(i + 1).append(',');
                    }
                }
                WordApi wordApi = (WordApi) AppUtils.createService(RetrofitBuilder
                        .createBuilder("http://203.0.113.10:8003/wordapp/")
                        .client(HttpClientFactory.createClient(getContext()))
                        .addConverterFactory(GsonConverterFactory.create()), WordApi.class);
                wordApi.reportError("v1/word-feedback", word, language, reasons.toString(),
                        other.getText().toString()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismiss();
                    }

                    // On a network failure the dialog stays open, so the user can submit again.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
            }
        });
    }
}
