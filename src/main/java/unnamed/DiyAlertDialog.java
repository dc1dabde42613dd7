/*
 * Shows a custom dialog with an optional title, an optional message and three button views. The
 * constructor only stores the texts and the style, and the views are looked up in onCreate, so the
 * view fields stay null until the dialog is created. Each button gets its own listener object
 * built with this dialog and a button index (0, 1 or 2). The style value then chooses which
 * buttons are visible and which strings they show.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import learn.english.words.R;

public final class DiyAlertDialog extends AppCompatDialog {
    public final String title;
    public final String message;
    public TextView leftButton, right1Button, right2Button;
    public TextView titleView, messageView;
    public final int style;
    public LifecycleCallback callback;

    public DiyAlertDialog(Context context, String title, String message, int style) {
        // A theme id of 0 makes AppCompatDialog resolve its theme from the context's dialog theme
        // attribute.
        super(context, 0);
        this.title = title;
        this.message = message;
        this.style = style;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_diy_alert);
        // The transparent window background keeps the system dialog frame from showing behind the
        // layout's own background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        leftButton = findViewById(R.id.left);
        leftButton.setOnClickListener(new ButtonClickListener(this, 0));
        right1Button = findViewById(R.id.right1);
        right1Button.setOnClickListener(new ButtonClickListener(this, 1));
        right2Button = findViewById(R.id.right2);
        right2Button.setOnClickListener(new ButtonClickListener(this, 2));
        titleView.setText(title);
        // The title and message must not be null, because equals() would throw. An empty string
        // sets GONE, which also removes the view's space.
        if (title.equals("")) {
            titleView.setVisibility(View.GONE);
        }
        messageView.setText(message);
        if (message.equals("")) {
            messageView.setVisibility(View.GONE);
        }
        // Style 1 keeps left and right2, with left showing cancel. Style 2 uses INVISIBLE, so the
        // left slot keeps its width. Any value other than 1 to 4 leaves the layout's defaults.
        if (style == 1) {
            right1Button.setVisibility(View.GONE);
            leftButton.setText(getContext().getString(R.string.cancel));
        } else if (style == 2) {
            leftButton.setVisibility(View.INVISIBLE);
        } else if (style == 3) {
            titleView.setTextSize(18);
            right1Button.setVisibility(View.GONE);
            right2Button.setText(getContext().getString(R.string.quit));
            leftButton.setText(getContext().getString(R.string.cancel));
        } else if (style == 4) {
            right1Button.setVisibility(View.GONE);
            leftButton.setText(getContext().getString(R.string.dictation_quit));
            right2Button.setText(getContext().getString(R.string.continue_dictation));
        }
    }


}
