/*
 * Compound button that inflates its own icon-and-label layout into itself and fills both parts
 * from the CustomButton XML attributes. Afterwards, setText and setImage replace the label or icon
 * directly. Both constructors go through init, so the child views exist before any setter runs.
 */
package com.draronor.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draronor.app.R;

public class CustomAuthButton extends RelativeLayout {

    private ImageView buttonImage;
    private TextView buttonText;

    public CustomAuthButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomAuthButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Passing true as the third argument attaches the inflated views as children of this
        // button, which is what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.custom_button, this, true);

        buttonImage = findViewById(R.id.button_image);
        buttonText = findViewById(R.id.button_text);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomButton, 0, 0);

        try {
            String text = typedArray.getString(R.styleable.CustomButton_text);
            Drawable image = typedArray.getDrawable(R.styleable.CustomButton_image);

            // An attribute left out of the XML reads as null, and in that case the text or image
            // from the inflated layout stays in place.
            if (text != null) {
                buttonText.setText(text);
            }

            if (image != null) {
                buttonImage.setImageDrawable(image);
            }
        } finally {
            typedArray.recycle();
        }
    }

    public void setText(String text) {
        buttonText.setText(text);
    }

    public void setImage(Drawable image) {
        buttonImage.setImageDrawable(image);
    }
}
