/*
 * Drives the content screens through MainActivity the way a user does: the home week list and its
 * articles, the info categories, the package lists and the terms. Taps and waits go by visible
 * text. find walks only the shown views under fragmentContainer, so text left on hidden screens is
 * never matched. Stub backend switches are set in try/finally so the next test sees a normal
 * backend. The tall screen qualifier keeps more rows laid out and shown at once.
 */
package com.sytatro.sarcinamea.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytatro.sarcinamea.AppTestBase;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.common.SarcinaMeaSeekBar;
import com.sytatro.sarcinamea.features.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Home week screen with its article pages, info categories, packages and terms, each reached from
 * MainActivity as a user does.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class ContentScreensTest extends AppTestBase {

    /**
     * Title of the first row in the week 2 list, used as the article opened first.
     */
    private static final String CTA = "Analizele din primul trimestru";

    /**
     * The activity of the running test; set by open and read by every helper.
     */
    private MainActivity main;

    private void open(int tab) {
        main = openMain(tab);
    }

    private void openFromDrawer(int item) {
        // The drawer is opened from the home tab's toolbar burger.
        open(1);
        click(main.findViewById(R.id.ivToolbarBurger));
        main.findViewById(item).performClick();
    }

    private List<String> texts(int id) {
        View view = main.findViewById(id);
        // An empty list when the view is not in the current layout, so waitUntil conditions can
        // poll before the screen appears.
        return view == null ? Collections.emptyList() : visibleTexts(view);
    }

    private void waitFor(String text) {
        // Polls until a shown TextView under the fragment container has exactly this text.
        waitUntil(text, () -> find(main.findViewById(R.id.fragmentContainer), text) != null);
    }

    /** Taps the list row that shows the text. */
    private void tap(String text) {
        waitFor(text);
        View row = find(main.findViewById(R.id.fragmentContainer), text);
        // Climbs from the matched TextView to the direct child of the RecyclerView, the row that
        // takes the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static View find(View view, String text) {
        // A hidden view hides its whole subtree, so the search stops here.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // The instanceof test in the loop condition makes leaf views end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheProfileWeekAndTheDetailPagesThroughIt() {
        // Nine days after the last menstruation is week 2.
        pregnantUser(9);
        open(1);
        waitFor("Ovulația și concepția");
        String more = main.getString(R.string.read_more);
        // Rows alternate title and the read-more label; the CTA row comes first, then the week's
        // two articles.
        assertEquals(Arrays.asList(CTA, more, "Acidul folic", more, "Ovulația și concepția", more), texts(R.id.rvPregnancy));
        assertEquals("2", ((TextView) main.findViewById(R.id.tvWeekNumber)).getText().toString());

        // The dashboard has no category for week 13.
        SarcinaMeaSeekBar seekBar = main.findViewById(R.id.sbPregnancyWeek);
        // The index is zero-based, so index 12 is week 13 and index 1 is week 2.
        seekBar.setCurrentIndex(12);
        // With no category for the week, the empty view replaces the list.
        assertTrue(main.findViewById(R.id.emptyView).isShown());
        assertFalse(main.findViewById(R.id.rvPregnancy).isShown());
        // Back to week 2 so the CTA row is there to tap.
        seekBar.setCurrentIndex(1);

        tap(CTA);
        waitUntil("the article", () -> texts(R.id.tvArticleTitle).contains(CTA));
        // The second article is opened from the other-articles list on the first article's page.
        tap("Acidul folic");
        waitUntil("the next article", () -> texts(R.id.tvArticleTitle).contains("Acidul folic"));
        assertTrue(texts(R.id.tvArticleBody).get(0).startsWith("Începe acidul folic"));
        List<String> others = texts(R.id.rvOtherArticles);
        // The other-articles list holds the week's other titles.
        assertTrue(others.contains(CTA) && others.contains("Ovulația și concepția"));
    }

    @Test
    public void withoutFirstArticleTitlesTheWeeksArticlesStillShow() {
        backend.setNoFirstArticleTitles(true);
        try {
            pregnantUser(9);
            open(1);
            // The week's article titles still load with the first-article titles missing.
            waitFor("Ovulația și concepția");
        } finally {
            backend.setNoFirstArticleTitles(false);
        }
    }

    @Test
    public void aBackendFailureShowsTheErrorViewAndRetryLoads() {
        backend.setDown(true);
        try {
            open(1);
            waitUntil("the error view", () -> main.findViewById(R.id.view_error).isShown());
        } finally {
            // Turned back on before the retry, so the retry reaches a working backend.
            backend.setDown(false);
        }
        main.findViewById(R.id.btErrorViewRetry).performClick();
        waitFor(CTA);
        // A successful retry hides the error view.
        assertFalse(main.findViewById(R.id.view_error).isShown());
    }

    @Test
    public void infoGoesFromACategoryToItsArticlesToOneArticle() {
        // Tab 2 is the info screen with its categories.
        open(2);
        tap("Îngrijirea în sarcină");
        waitFor("Testul dublu");
        // The category's page opens with its own body text above its articles.
        assertTrue(texts(R.id.tvArticleBody).get(0).startsWith("Controalele și analizele"));
        tap("Testul dublu");
        waitUntil("the article", () -> texts(R.id.tvArticleTitle).contains("Testul dublu"));

        // The backend answers 406 for a category without articles: the category is shown alone.
        main.onBackPressed();
        // Two backs leave the article and then the category, back to the category list.
        main.onBackPressed();
        tap("Ghidul sarcinii la început");
        waitUntil("the category", () -> texts(R.id.tvArticleTitle).contains("Ghidul sarcinii la început"));
        // The other-articles list is empty when the backend has no articles for the category.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rvOtherArticles)).getAdapter().getItemCount());
    }

    @Test
    public void packagesListAndATapOpensTheBrowser() {
        openFromDrawer(R.id.tvDrawerBirthPackages);
        tap("Pachet naștere prin cezariană");
        // Tapping a package starts a VIEW intent; nextStarted returns it instead of opening a
        // browser.
        Intent browser = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://localhost:18089/pachete/cezariana", browser.getDataString());

        // Stem packages all open the same page.
        openFromDrawer(R.id.tvDrawerStemPackages);
        tap("Recoltare celule stem și țesut");
        // The stem packages screen shows a sub-header that the birth packages list is not checked
        // for.
        assertTrue(main.findViewById(R.id.tvSubHeader).isShown());
        assertEquals("https://www.clinics.example/maternitati/celule-stem", nextStarted(main).getDataString());
    }

    @Test
    public void termsShowTheBackendText() {
        openFromDrawer(R.id.tvDrawerTerms);
        // Waits until the backend's terms text fills the body view.
        waitUntil("the terms", () -> !texts(R.id.tvArticleBody).isEmpty());
        assertTrue(texts(R.id.tvArticleBody).get(0).contains("Informațiile din aplicație"));
    }
}
