/*
 * Checks TextActivity2 in both packages. Each must have a toolbar serving as the support action
 * bar, with a title that differs per package and a fixed Urdu subtitle. It must also show a loaded
 * banner and its whole text, in a ScrollView and in the asset font.
 */
package com.lanralor.ghusalka.tareeka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextActivity2Test {

    private static void assertShows(AppCompatActivity screen, String title) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // getSupportActionBar is non-null only if the toolbar was installed as the action bar; if
        // it was not, this line throws.
        assertEquals(title, screen.getSupportActionBar().getTitle().toString());
        assertEquals("اردو لطیفے", toolbar.getSubtitle().toString());
        // "Ad" shows that the banner stub's loadAd ran.
        assertEquals("Ad", ((TextView) screen.findViewById(R.id.adViewL)).getText().toString());

        TextView text = screen.findViewById(R.id.text2);
        // The text sits directly inside a ScrollView, so long text can scroll.
        assertTrue(text.getParent() instanceof ScrollView);
        assertTrue(ReadActivityTest.fontOf(text).endsWith("Nafees Nastaleeq(Updated).ttf"));
        String shown = text.getText().toString();
        // Checking the first line and the final marker with its trailing newline proves the whole
        // text is shown, not a cut-off part.
        assertTrue(shown.startsWith("استاد: مشہور لڑائیوں کے متعلق بتاؤ۔\n"));
        assertTrue(shown.endsWith("اور آخر میں ٹائی کا فیصلہ کردیاگیا۔\n*****\n"));
    }

    @Test
    public void bothPackagesShowToolbarBannerAndWholeTextInAssetFont() {
        // Only the title differs between the two packages; every other check is shared.
        assertShows(Robolectric.buildActivity(TextActivity2.class).setup().get(), "DemoStudio");
        assertShows(Robolectric.buildActivity(
                com.lanralor.GHAZAL.CollectionBook.TextActivity2.class).setup().get(), "LanraLor");
    }
}
