package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import learn.english.words.R;
import learn.english.words.bean.ProductBean;

/**
 * Shows one store product's image, name and introduction. The confirm button only dismisses the
 * dialog.
 */
public final class DialogHolder extends AlertDialog {
    public final ProductBean productBean;

    public DialogHolder(Context context, ProductBean productBean) {
        super(context);
        this.productBean = productBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product);
        // A transparent window background, so only the layout's own shape is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView img = findViewById(R.id.productImg);
        TextView name = findViewById(R.id.productName);
        TextView info = findViewById(R.id.productInfo);
        findViewById(R.id.confirm).setOnClickListener(new DispatchingClickListener(this, 17));

        Glide.with(getContext()).load(productBean.getImg()).into(img);
        name.setText(productBean.getName());
        info.setText(productBean.getIntroduce());
    }
}
