/*
 * Shows one ProductBean in a dialog with a transparent window: the image is loaded from the bean's
 * image value with Glide, and the name and introduction go into text views. The product must be
 * supplied through the constructor and must not be null, because onCreate reads it straight away.
 * The button with id confirm only dismisses the dialog.
 */
package learn.english.words.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import learn.english.words.R;
import learn.english.words.bean.ProductBean;

public class ProductDialog extends AlertDialog {

    private ProductBean productBean;
    private ImageView img;
    private TextView name, info, close;

    public ProductDialog(Context context, ProductBean productBean) {
        super(context);
        this.productBean = productBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product);

        //设置窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        img = findViewById(R.id.productImg);
        name = findViewById(R.id.productName);
        info = findViewById(R.id.productInfo);

        // This button only dismisses the dialog and reports nothing back to the caller.
        close = findViewById(R.id.confirm);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Glide fills the ImageView asynchronously, so the text below may show before the picture.
        Glide.with(getContext()).load(productBean.getImg()).into(img);
        name.setText(productBean.getName());
        info.setText(productBean.getIntroduce());
    }
}
