/*
 * Labelled text input with a leading icon that can switch into a password mode with a show/hide
 * toggle. Both constructors call init, which inflates the layout, reads the hint, icon and
 * password flag from the CustomAuthTextView styleable, and then calls setPasswordMode. Password
 * mode swaps in a lock icon, and leaving it restores the icon held in originalIcon.
 */
package com.draronor.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.draronor.app.R;

public class CustomAuthTextView extends RelativeLayout {

    private ImageView authIcon;
    private EditText authText;
    /**
     * The last icon supplied by XML or by setIcon, restored when password mode is turned off; it
     * stays null if no icon was ever supplied.
     */
    private Drawable originalIcon;
    private ImageView authToggle;
    private Typeface nunitoSemiBold;

    public CustomAuthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomAuthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.custom_auth_text_view, this, true);

        authIcon = findViewById(R.id.auth_icon);
        authText = findViewById(R.id.auth_text);
        authToggle = findViewById(R.id.auth_toggle);
        // Loaded once here and reapplied after every input type change, because TextView can swap
        // the typeface when a password variation is set.
        nunitoSemiBold = ResourcesCompat.getFont(context, R.font.lts_semibold);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomAuthTextView, 0, 0);

        try {
            String hintText = typedArray.getString(R.styleable.CustomAuthTextView_hintText);
            Drawable icon = typedArray.getDrawable(R.styleable.CustomAuthTextView_authIcon);
            boolean isPassword = typedArray.getBoolean(R.styleable.CustomAuthTextView_isPassword, false);

            if (hintText != null) {
                authText.setHint(hintText);
            }

            if (icon != null) {
                originalIcon = icon;
                authIcon.setImageDrawable(icon);
            }

            // Runs even when the flag is false, so a plain field also gets its input type, a
            // hidden toggle and the font.
            setPasswordMode(isPassword);
        } finally {
            typedArray.recycle();
        }
    }

    public String getText() {
        return this.authText.getText().toString();
    }

    public void setHintText(String text) {
        authText.setHint(text);
    }

    public void setIcon(Drawable icon) {
        originalIcon = icon;
        authIcon.setImageDrawable(icon);
    }

    /**
     * Each call with true installs a new click listener on the toggle; the lock icon replaces the
     * displayed icon but leaves originalIcon untouched.
     */
    public void setPasswordMode(boolean isPassword) {
        if (isPassword) {
            authText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            authToggle.setVisibility(View.VISIBLE);
            authIcon.setImageResource(com.microsoft.fluent.mobile.icons.R.drawable.ic_fluent_lock_closed_20_regular);
            authToggle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is an exact match test. TYPE_CLASS_TEXT|TYPE_TEXT_VARIATION_PASSWORD is
                    // 0x81, so a masked field becomes 0x91 (visible) and shows the open-eye icon.
                    // A field at 0x91, or at any other value, goes to the else branch and becomes
                    // masked again.
                    if (authText.getInputType()
                        == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        authText.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        authToggle.setImageResource(com.microsoft.fluent.mobile.icons.R.drawable.ic_fluent_eye_20_regular);
                    } else {
                        authText.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        authToggle.setImageResource(com.microsoft.fluent.mobile.icons.R.drawable.ic_fluent_eye_off_20_regular);
                    }
                    // Reapplied because the setInputType call above can replace the font.
                    authText.setTypeface(nunitoSemiBold);
                    // Puts the cursor after the last character; with five characters typed, the
                    // selection becomes 5.
                    authText.setSelection(authText.getText().length());
                }
            });
        } else {
            authText.setInputType(InputType.TYPE_CLASS_TEXT);
            authToggle.setVisibility(View.GONE);
            // If no icon was ever supplied, the lock icon from an earlier password mode stays
            // shown.
            if (originalIcon != null) {
                authIcon.setImageDrawable(originalIcon);
            }
        }
        authText.setTypeface(nunitoSemiBold);
    }
}
