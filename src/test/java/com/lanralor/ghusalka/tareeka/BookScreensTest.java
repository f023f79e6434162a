/*
 * Robolectric checks for the two screens built on activity_book. Each screen must show its
 * complete text, compared character for character, in the Nafees Nastaleeq asset font.
 */
package com.lanralor.ghusalka.tareeka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookScreensTest {

    @Test
    public void openBookShowsTheWholeBookAssetInAssetFont() throws Exception {
        OpenBookActivity book = Robolectric.buildActivity(OpenBookActivity.class).setup().get();
        TextView text = book.findViewById(R.id.bookText);

        try (InputStream asset = book.getAssets().open("book.txt");
                Scanner scanner = new Scanner(asset, "UTF-8").useDelimiter("\\A")) {
            assertEquals(scanner.next(), text.getText().toString());
        }
        // endsWith accepts any prefix on the family name that Robolectric recorded for the asset
        // typeface.
        assertTrue(ReadActivityTest.fontOf(text).endsWith("Nafees Nastaleeq(Updated).ttf"));
    }

    @Test
    public void texViewShowsItsTextInAssetFont() {
        TexViewActivity screen = Robolectric.buildActivity(TexViewActivity.class).setup().get();
        TextView text = screen.findViewById(R.id.bookText);

        assertEquals(screen.getString(R.string.texView), text.getText().toString());
        assertTrue(ReadActivityTest.fontOf(text).endsWith("Nafees Nastaleeq(Updated).ttf"));
    }
}
