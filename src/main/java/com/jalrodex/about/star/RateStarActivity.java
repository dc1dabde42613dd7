/*
 * Offers a feedback choice and a star choice, reports the choice to a static listener as 1 or 2,
 * and closes itself in both cases.
 */
package com.jalrodex.about.star;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrodex.about.R;

import unnamed.RateStarListener;

public class RateStarActivity extends AppCompatActivity {
    /**
     * Because it is static, it must be assigned before a tap and it outlives this activity; when
     * it is null, a tap only finishes the screen.
     */
    public static RateStarListener listener;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rate_star);

        findViewById(R.id.tvFeedBack).setOnClickListener(
            view -> {
                if (listener != null) {
                    listener.onRate(1);
                }
                finish();
            }
        );

        findViewById(R.id.tvStar).setOnClickListener(
            view -> {
                if (listener != null) {
                    listener.onRate(2);
                }
                finish();
            }
        );
    }
}
