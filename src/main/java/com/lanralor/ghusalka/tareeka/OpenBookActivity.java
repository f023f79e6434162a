/*
 * Builds one TextView from activity_book: it sets the Nafees Nastaleeq asset font, then fills in
 * the book text. The asset is decoded as UTF-8, whatever the platform default is.
 */
package com.lanralor.ghusalka.tareeka;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Shows the app's book, the text file "book.txt" in assets, read whole when the screen opens.
 */
public class OpenBookActivity extends AppCompatActivity {

    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);

        textView = findViewById(R.id.bookText);
        // createFromAsset throws if the font file is not in assets, so a missing font stops the
        // screen here, before the book is read.
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "Nafees Nastaleeq(Updated).ttf");
        textView.setTypeface(myCustomFont);

        StringBuilder book = new StringBuilder();
        // try-with-resources closes the asset stream both after the last line and when a read
        // fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("book.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips the line endings, so '\n' is added back after every line. For
                // example, "a\r\nb" becomes "a\nb\n". BookScreensTest compares this with the raw
                // file, so it passes only for a file with '\n' endings and a final newline.
                book.append(line).append('\n');
            }
        } catch (IOException e) {
            // The book ships in the app's assets, so like the font it must be there.
            throw new IllegalStateException("The book asset could not be read", e);
        }
        // Reached only when the whole file was read; on an IOException nothing is set and the
        // IllegalStateException ends onCreate.
        textView.setText(book);
    }
}
