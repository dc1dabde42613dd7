/*
 * Lets the user report a problem with one word by ticking any of four numbered reasons and typing
 * free text, then sends the report to a server. The constructor records the word and the device
 * language. onCreate makes each reason row toggle its checkbox and sets up the submit button to
 * build the request. The dialog closes once any HTTP response comes back.
 */
package learn.english.words.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import learn.english.words.R;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.HttpClientFactory;
import unnamed.WordApi;

public class ReportDialog extends Dialog{
    private TextView wordText, submit;
    private CheckBox one, two, three, four;
    private RelativeLayout layoutOne, layoutTwo, layoutThree, layoutFour;
    private EditText other;
    public String word, language;

    public ReportDialog(@NonNull Context context, String word) {
        super(context);
        this.word = word;
        // Language code of the context's current locale, such as "en". It is read once here, so a
        // later locale change is not picked up.
        this.language = context.getResources().getConfiguration().locale.getLanguage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);
        // Colour 0 is fully transparent, so only the layout's own shape shows instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        wordText = findViewById(R.id.word);
        wordText.setText(word);

        one = findViewById(R.id.one);
        two = findViewById(R.id.two);
        three = findViewById(R.id.three);
        four = findViewById(R.id.four);

        layoutOne = findViewById(R.id.reason_one);
        layoutTwo = findViewById(R.id.reason_two);
        layoutThree = findViewById(R.id.reason_three);
        layoutFour = findViewById(R.id.reason_four);

        // Tapping anywhere on a reason row flips its checkbox. The four listeners differ only in
        // which box they flip.
        layoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(one.isChecked())
                    one.setChecked(false);
                else
                    one.setChecked(true);
            }
        });
        layoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(two.isChecked())
                    two.setChecked(false);
                else
                    two.setChecked(true);
            }
        });
        layoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(three.isChecked())
                    three.setChecked(false);
                else
                    three.setChecked(true);
            }
        });
        layoutFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(four.isChecked())
                    four.setChecked(false);
                else
                    four.setChecked(true);
            }
        });

        other = findViewById(R.id.reason_other);

        submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticked reasons are added in fixed order 1 to 4, each followed by a comma. For
                // example, ticking one and three gives "1,3," with the trailing comma kept.
                StringBuilder stringBuilder = new StringBuilder();
                if(one.isChecked())
                    stringBuilder.append("1,");
                if (two.isChecked())
                    stringBuilder.append("2,");
                if (three.isChecked())
                    stringBuilder.append("3,");
                if (four.isChecked())
                    stringBuilder.append("4,");

                // A new Retrofit instance and client are built on every tap, so each tap sends its
                // own request.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("http://203.0.113.10:8003/wordapp/")
                        .client(HttpClientFactory.createClient(getContext()))
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build();
                WordApi netInterface = retrofit.create(WordApi.class);
                // Sends the word, the language, the reason list and the typed text together
                // through WordApi.
                Call<ResponseBody> call = netInterface.reportError("v1/word-feedback", word, language,
                        stringBuilder.toString(), other.getText().toString());
                // enqueue runs the request off the main thread. Retrofit calls onResponse for any
                // HTTP status, so the dialog closes on error codes as well as on success.
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
            }
        });
    }
}
