/*
 * Shows the string resource texView in the book layout and the Nafees Nastaleeq asset font. The
 * text comes from the app's resources, so no file is read and there is no I/O failure to handle,
 * unlike the book screen.
 */
package com.lanralor.ghusalka.tareeka;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class TexViewActivity extends AppCompatActivity {

    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);

        textView = findViewById(R.id.bookText);
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "Nafees Nastaleeq(Updated).ttf");
        textView.setTypeface(myCustomFont);
        textView.setText(R.string.texView);
    }
}
