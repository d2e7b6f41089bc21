/*
 * Drives the diary on the main screen's first tab like a user. open() shows the main screen and
 * waits for today's empty day. add() creates an entry through the toolbar's add icon, the date
 * picker and, when given a bitmap, the image picker fed from a registered content URI. rows(),
 * days() and marks() read the list texts and the calendar's day cells from whichever fragment sits
 * in fragmentContainer. Screens change asynchronously, so every check waits on a condition, and
 * each condition tests that the diary fragment is current before diary() casts to it. Native
 * graphics mode makes Bitmap and Canvas hold real pixels that the colour checks can read.
 */
package com.sytatro.sarcinamea.features.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.sytatro.sarcinamea.AppTestBase;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.common.YesNoDialogFragment;
import com.sytatro.sarcinamea.features.detail.DetailFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The diary on the notebook tab, driven as a user drives it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiaryTest extends AppTestBase {

    /**
     * Set by open(); every helper finds views and fragments through it.
     */
    private FragmentActivity activity;

    @Test
    public void entriesShowPerDayAndMarkTheirMonth() {
        open();
        // Months are 0-based as in Calendar, so 2 is March. Day keys add one: this entry is keyed
        // "5.3" and April's is "10.4".
        add(2024, 2, 5, "Prima vizită", null);
        add(2024, 2, 20, "Primele mișcări", null);
        add(2024, 3, 10, "Ecografie", null);
        // Back on the diary at the last entry's date: its month shows, only its day is marked.
        assertEquals("[10.4]", marks().keySet().toString());
        assertEquals(list("Ecografie"), rows());
        // The month change is animated, so the main looper is advanced in 100 ms steps while
        // polling. TreeMap orders the keys as strings, so "20.3" sorts before "5.3".
        diary().calendarView.goToPrevious();
        waitUntil("March's marks", () -> {
            advance(100);
            return marks().keySet().toString().equals("[20.3, 5.3]");
        });
        marks().get("20.3").performClick();
        waitUntil("20 March", () -> rows().equals(list("Primele mișcări")));
        // 12 March has no entry, so selecting it must show the empty view.
        days().get("12.3").performClick();
        awaitEmptyDay("12 March");
    }

    @Test
    public void emptyTextRefusedPictureKeptAndDeleteRemovesOne() throws Exception {
        open();
        activity.findViewById(R.id.ivToolbarDiaryAdd).performClick();
        waitUntil("the add screen", () -> current() instanceof AddDiaryEntryFragment);
        // With no description, the add screen stays open and a snackbar shows the
        // empty-description error.
        activity.findViewById(R.id.btAddEntry).performClick();
        waitUntil("the snackbar", () -> visibleTexts(activity.findViewById(android.R.id.content))
                .contains(activity.getString(R.string.error_empty_description)));
        assertTrue(current() instanceof AddDiaryEntryFragment);
        // Back leaves the add screen without saving, so today is still empty.
        activity.onBackPressed();
        awaitEmptyDay("today, still empty");

        // A 400×300 bitmap: blue overall, then red over x 0–200 only, so its left half is red and
        // its right half is blue.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.BLUE);
        canvas.clipRect(0, 0, 200, 300);
        canvas.drawColor(Color.RED);
        add(2024, 5, 1, "Cu poză", picture);
        // A picture whose thumbnail is deleted before saving is not kept.
        add(2024, 5, 1, "Fără poză", picture, true);
        assertEquals(list("Cu poză", "Fără poză"), rows());
        // Index 1 is the second entry of 1 June, the one whose thumbnail was deleted. Its stored
        // photo URL is null.
        assertNull(app().getComponent().diaryRepo().getDiaryForDay(CalendarDay.from(2024, 5, 1).getDate())
                .blockingGet().get(1).getPhotoUrl());

        // Open the entry with the picture: the detail shows its text and picture; back returns to its day.
        diary().rvDiary.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil("the detail", () -> current() instanceof DetailFragment);
        ImageView shown = activity.findViewById(R.id.ivDiary);
        waitUntil("the picture", () -> shown.getDrawable() instanceof BitmapDrawable);
        assertTrue(visibleTexts(shown.getRootView()).contains("Cu poză"));
        // The detail shows the same picture, with red still on the left and blue on the right.
        assertRedThenBlue(((BitmapDrawable) shown.getDrawable()).getBitmap());
        activity.onBackPressed();
        waitUntil("the diary at that day", () -> current() instanceof DiaryFragment && rows().size() == 2);
        // Back restores the diary at the entry's day, not today.
        assertEquals(CalendarDay.from(2024, 5, 1), diary().calendarView.getSelectedDate());

        // Row 1's delete icon asks through a YesNoDialogFragment held by the diary's child
        // fragment manager. Its positive button confirms the delete.
        diary().rvDiary.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivDelete).performClick();
        waitUntil("the question", () -> dialog(diary().getChildFragmentManager(), YesNoDialogFragment.TAG) != null);
        dialog(diary().getChildFragmentManager(), YesNoDialogFragment.TAG).requireView().findViewById(R.id.tvPositiveBtn).performClick();
        waitUntil("one entry left", () -> rows().equals(list("Cu poză")));
        // 1 June is still marked, because one entry remains there.
        assertEquals("[1.6]", marks().keySet().toString());
    }

    private void open() {
        activity = openMain(0);
        awaitEmptyDay("today's empty diary");
    }

    private void awaitEmptyDay(String what) {
        // rows() is empty whenever the list is hidden, so this holds once the empty view shows on
        // the diary with no rows.
        waitUntil(what, () -> current() instanceof DiaryFragment && diary().emptyView.getVisibility() == View.VISIBLE && rows().isEmpty());
    }

    private void add(int year, int month, int day, String text, Bitmap picture) {
        add(year, month, day, text, picture, false);
    }

    /**
     * Adds an entry through the toolbar's add icon, the date picker and, if given, the image picker;
     * with deleteThumbnail the picked picture's thumbnail is deleted before saving.
     */
    private void add(int year, int month, int day, String text, Bitmap picture, boolean deleteThumbnail) {
        activity.findViewById(R.id.ivToolbarDiaryAdd).performClick();
        waitUntil("the add screen", () -> current() instanceof AddDiaryEntryFragment);
        activity.findViewById(R.id.llDateContainer).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is 0-based here, and the label shows month + 1: (2024, 2, 5) must read
        // "05.03.2024".
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // ButterKnife ignores a click that follows another before the main looper has run.
        waitUntil("the date", () -> ((TextView) activity.findViewById(R.id.tvDate)).getText().toString()
                .equals(String.format("%02d.%02d.%d", day, month + 1, year)));
        ((EditText) activity.findViewById(R.id.etDescription)).setText(text);
        if (picture != null) {
            // The URI differs per entry text, and the supplier makes a fresh stream on every read,
            // so the app can open the picture more than once.
            Uri uri = Uri.parse("content://media/picked/" + text.hashCode());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // PNG is lossless, so the exact RED and BLUE values survive the round trip.
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
            activity.findViewById(R.id.tvUploadPicture).performClick();
            waitUntil("the image picker", () -> dialog(activity.getSupportFragmentManager(), "PickImageDialog") != null);
            ((AlertDialog) dialog(activity.getSupportFragmentManager(), "PickImageDialog").getDialog())
                    .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The app asks for ACTION_GET_CONTENT. receiveResult answers it with the registered
            // URI as if a picker had returned it.
            Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
            shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(uri));
            ImageView thumbnail = activity.findViewById(R.id.ivThumbnail);
            waitUntil("the thumbnail", () -> thumbnail.isShown() && thumbnail.getDrawable() != null);
            Bitmap small = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
            // The 400-pixel-wide picture is shown as a 320-pixel-wide thumbnail. The sample points
            // at 80 and 240 still fall on either side of the colour split at 160.
            assertEquals(320, small.getWidth());
            assertRedThenBlue(small);
            if (deleteThumbnail) {
                click(activity.findViewById(R.id.ivDeleteThumbnail));
            }
        }
        activity.findViewById(R.id.btAddEntry).performClick();
        // The save is done once the diary is back, its calendar has the entry's day selected and
        // that day lists the text.
        waitUntil("the diary at " + day + "." + (month + 1), () -> current() instanceof DiaryFragment
                && CalendarDay.from(year, month, day).equals(diary().calendarView.getSelectedDate())
                && rows().contains(text));
    }

    /**
     * Samples the middle row at a quarter and three quarters of the width. For 400×300 these are
     * (100, 150), which is red, and (300, 150), which is blue.
     */
    private static void assertRedThenBlue(Bitmap bitmap) {
        assertEquals(Color.RED, bitmap.getPixel(bitmap.getWidth() / 4, bitmap.getHeight() / 2));
        assertEquals(Color.BLUE, bitmap.getPixel(bitmap.getWidth() * 3 / 4, bitmap.getHeight() / 2));
    }

    /** The dialog fragment shown under the tag in the manager, or null. */
    private static DialogFragment dialog(FragmentManager manager, String tag) {
        DialogFragment f = (DialogFragment) manager.findFragmentByTag(tag);
        // A dismissed dialog fragment can still be found by its tag, so it counts as shown only
        // while its dialog is showing.
        return f != null && f.getDialog() != null && f.getDialog().isShowing() ? f : null;
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private DiaryFragment diary() {
        // This throws ClassCastException when another screen is current. Callers that may run then
        // test instanceof first.
        return (DiaryFragment) current();
    }

    private List<String> rows() {
        List<String> texts = new ArrayList<>();
        RecyclerView rv = diary().rvDiary;
        if (rv.isShown()) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                texts.addAll(visibleTexts(rv.getChildAt(i)));
            }
            // Any text equal to the diary_delete string is dropped, so rows compare against entry
            // texts alone.
            texts.removeIf(t -> t.equals(activity.getString(R.string.diary_delete)));
        }
        return texts;
    }

    private static List<String> list(String... texts) {
        return Arrays.asList(texts);
    }

    /** The calendar's visible day cells by "d.M" (its pager holds the months beside the shown one too). */
    private Map<String, View> days() {
        // A TreeMap gives sorted keys, so keySet().toString() is stable for assertions. A later
        // cell with the same key replaces an earlier one.
        Map<String, View> days = new TreeMap<>();
        collectDays(diary().calendarView, days);
        return days;
    }

    /** The day cells that carry a dot. */
    private Map<String, View> marks() {
        Map<String, View> marked = new TreeMap<>();
        days().forEach((k, v) -> {
            CharSequence text = ((CheckedTextView) v).getText();
            // A day counts as marked when its text carries at least one DotSpan.
            if (text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), DotSpan.class).length > 0) {
                marked.put(k, v);
            }
        });
        return marked;
    }

    private static void collectDays(View view, Map<String, View> days) {
        // Only visible views are searched or collected, so hidden cells and hidden subtrees are
        // skipped.
        if (view instanceof CheckedTextView && view.getVisibility() == View.VISIBLE) {
            try {
                Method getDate = view.getClass().getMethod("getDate");
                // getMethod finds only public methods. setAccessible lets the call through even if
                // the cell's class itself is not public.
                getDate.setAccessible(true);
                CalendarDay day = (CalendarDay) getDate.invoke(view);
                days.put(day.getDay() + "." + (day.getMonth() + 1), view);
            } catch (ReflectiveOperationException e) {
                // Without getDate the day cannot be keyed, so the test fails instead of silently
                // missing cells.
                throw new AssertionError(e);
            }
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectDays(((ViewGroup) view).getChildAt(i), days);
            }
        }
    }
}


