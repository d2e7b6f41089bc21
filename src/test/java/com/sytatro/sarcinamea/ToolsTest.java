/*
 * Drives the tools tab end to end in Robolectric, against the app's Room database and the stub
 * backend. Each test first seeds data through the app component's repositories. It then opens the
 * main screen on tab index 3 and taps a tool card by index; the tests use 0 for names, 1 for
 * weight and 2 for shopping. Row helpers scroll a RecyclerView to a position and wait until that
 * row's view holder exists before touching it. Every tap goes through AppTestBase.click, which
 * idles the main looper afterwards, so each assertion sees the effects of the previous tap.
 */
package com.sytatro.sarcinamea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytatro.sarcinamea.data.model.response.ToolItem;
import com.sytatro.sarcinamea.data.model.response.User;
import com.sytatro.sarcinamea.data.model.response.Weight;
import com.sytatro.sarcinamea.features.common.AddNewItemDialogFragment;
import com.sytatro.sarcinamea.features.common.YesNoDialogFragment;
import com.sytatro.sarcinamea.features.main.MainActivity;
import com.sytatro.sarcinamea.features.profile.PregnancyWeeksDialog;
import com.sytatro.sarcinamea.features.shopping.ToolListActivity;
import com.sytatro.sarcinamea.injection.component.AppComponent;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The tools tab, baby names, shopping lists and the weight calculator. */
public class ToolsTest extends AppTestBase {

    @Test
    public void shoppingItemIsAddedCheckedAndDeleted() {
        // The first row of the shopping tool starts ToolListActivity. Its intent is captured with
        // nextStarted and launched by hand, because Robolectric does not start it.
        MainActivity main = openTool(2);
        clickRow(main, R.id.rvShopping, 0, 0);
        Intent intent = nextStarted(main);
        ToolListActivity list = Robolectric.buildActivity(ToolListActivity.class, intent).setup().get();
        waitUntil("the empty view", () -> shown(list, R.id.llEmptyShoppingList));

        click(list.findViewById(R.id.ivToolbarAdd));
        // An empty name goes in first; the empty view staying visible shows a blank entry is not
        // added.
        addInDialog(list, "");
        assertTrue(shown(list, R.id.llEmptyShoppingList));
        addInDialog(list, "Scutece");
        // Saving is asynchronous, so the test waits for the row count rather than asserting at
        // once.
        waitUntil("the new item", () -> rowCount(list, R.id.rvShopping) == 1);
        assertEquals("Scutece", rowText(list, R.id.rvShopping, 0, R.id.tvToolName));

        // Ticking the checkbox is what stores the checked state checked below.
        clickRow(list, R.id.rvShopping, 0, R.id.cbTool);
        waitUntil("the item checked", () -> ((Checkable) row(list, R.id.rvShopping, 0).findViewById(R.id.cbTool)).isChecked());
        // Kept in Room: the list opened again shows the item checked.
        ToolListActivity again = Robolectric.buildActivity(ToolListActivity.class, intent).setup().get();
        // The count and the checkbox are tested in one condition, so the wait only ends once the
        // reloaded row is bound as checked.
        waitUntil("the stored item", () -> rowCount(again, R.id.rvShopping) == 1
                && ((Checkable) row(again, R.id.rvShopping, 0).findViewById(R.id.cbTool)).isChecked());

        // Deleting asks for confirmation through the YesNoDialogFragment, found by its tag; its
        // positive button confirms.
        clickRow(list, R.id.rvShopping, 0, R.id.ivToolDelete);
        click(dialogView(list, YesNoDialogFragment.TAG).findViewById(R.id.tvPositiveBtn));
        waitUntil("the empty view after delete", () -> shown(list, R.id.llEmptyShoppingList));
    }

    @Test
    public void namesAreGroupedFavouritedAndReloadedAfterAnAddUnderAnotherLetter() {
        AppComponent component = app().getComponent();
        // Stored the way registration (FormPresenter.addPresetToolItems) stores them.
        List<ToolItem> names = new Gson().fromJson(new InputStreamReader(app().getResources().openRawResource(R.raw.names_json_2)),
                new TypeToken<List<ToolItem>>() { }.getType());
        // blockingAwait makes the names exist before the screen first queries them.
        component.toolItemRepo().insertToolItems(names).blockingAwait();

        MainActivity main = openTool(0);
        // The raw file's girl names fall into 17 letter groups. Row 0 shows the letter and that
        // group's names joined by ", ".
        waitUntil("the girl name groups", () -> rowCount(main, R.id.rvNames) == 17);
        assertEquals(Arrays.asList("A", "Alexandra, Alina"), visibleTexts(row(main, R.id.rvNames, 0)));

        clickRow(main, R.id.rvNames, 0, 0);
        // Tapping a group starts the list for a result, so the intent is read from the for-result
        // queue.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<ToolListActivity> controller = Robolectric.buildActivity(ToolListActivity.class, intent);
        // The calling activity is set before setup, so the list's setResult is recorded against
        // main.
        shadowOf(controller.get()).setCallingActivity(main.getComponentName());
        ToolListActivity list = controller.setup().get();
        assertEquals(4, rowCount(list, R.id.rvShopping));
        // Row 0 is Alexandra, the name that both the favourite wait and the favourites filter
        // below expect.
        clickRow(list, R.id.rvShopping, 0, R.id.cbTool);
        waitUntil("Alexandra marked favourite", () -> ((Checkable) row(list, R.id.rvShopping, 0).findViewById(R.id.cbTool)).isChecked());

        click(list.findViewById(R.id.ivToolbarAdd));
        addInDialog(list, "Hana");
        // Adding a name from this list finishes the list with RESULT_OK instead of showing the
        // name in place.
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The list has already finished, so the stored name is checked through the repository, by
        // letter H and the category used here.
        waitUntil("Hana stored", () -> component.toolItemRepo().getNamesWithLetter("H", "nume_fata").blockingGet().size() == 1);
        // Robolectric does not deliver the result itself; receiveResult feeds main's
        // onActivityResult, and the wait below shows it reloads the groups.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        waitUntil("the H group", () -> rowCount(main, R.id.rvNames) == 18);
        // H had no group before, so the group count goes from 17 to 18. The new group lands at
        // index 7, after seven earlier letter groups.
        assertEquals(Arrays.asList("H", "Hana"), visibleTexts(row(main, R.id.rvNames, 7)));

        click(main.findViewById(R.id.tvFavouriteNames));
        // The favourites filter leaves only the A group, holding just the Alexandra ticked
        // earlier.
        waitUntil("the favourites", () -> texts(main, R.id.rvNames).equals(Arrays.asList("A", "Alexandra")));
    }

    @Test
    public void missingProfileDataShowsTheFormWithLimitErrorsThenTheHistory() {
        AppComponent component = app().getComponent();
        // The user has no height, initial weight or pregnancy data, so the weight card shows the
        // profile form and the "no data" text.
        component.userRepo().addUsertoDatabase(new User("Ana Pop", "ana@example.ro", "0712345678")).blockingAwait();
        MainActivity main = openTool(1);
        waitUntil("the form", () -> shown(main, R.id.llProfileForWeightContainer));
        assertTrue(shown(main, R.id.tvNoDataFound));

        EditText current = main.findViewById(R.id.etCurrentWeight);
        EditText initial = main.findViewById(R.id.etInitialWeight);
        Dialog shown = ShadowDialog.getLatestDialog();
        current.setText("300.5");
        initial.setText("200.5");
        // On this save only the current weight of 300.5 is flagged and the initial 200.5 is not.
        // After current is set to 62, the next save flags the initial weight, so each save reports
        // one field.
        click(main.findViewById(R.id.btnSave));
        assertNotNull(current.getError());
        assertNull(initial.getError());
        current.setText("62");
        click(main.findViewById(R.id.btnSave));
        assertNotNull(initial.getError());
        assertSame(shown, ShadowDialog.getLatestDialog());

        initial.setText("60");
        ((EditText) main.findViewById(R.id.etHeight)).setText("1.65");
        click(main.findViewById(R.id.llPregnancyWeekContainer));
        click(dialogView(main, PregnancyWeeksDialog.TAG).findViewById(R.id.llLastMenstruationContainer));
        Calendar lmp = Calendar.getInstance();
        // 74 days is 10 full weeks and 4 days (74 = 10 × 7 + 4), so the pregnancy is in week 11,
        // as asserted below.
        lmp.add(Calendar.DAY_OF_YEAR, -74);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog takes zero-based months, the same as Calendar.MONTH, so the values pass
        // through unchanged.
        picker.updateDate(lmp.get(Calendar.YEAR), lmp.get(Calendar.MONTH), lmp.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("11", ((TextView) main.findViewById(R.id.tvPregnancyWeek)).getText().toString());

        click(main.findViewById(R.id.btnSave));
        // A confirmation dialog with btOk follows the save; the history appears only after it is
        // accepted.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btOk));
        waitUntil("the history", () -> shown(main, R.id.rvWeight) && rowCount(main, R.id.rvWeight) == 1);
        // Data set 0 holds the recorded weights, one point per entry.
        assertEquals(1, ((LineChart) main.findViewById(R.id.weightChart)).getData().getDataSetByIndex(0).getValues().size());
    }

    @Test
    public void weightStatusFollowsTheBandAndAddingOrEditingAWeightUpdatesCarouselAndChart() {
        // Height 1.65, initial weight 60 kg, and a last menstruation 74 days ago, which places the
        // pregnancy in week 11.
        AppComponent component = profile(1.65, 60, 74);
        // All in week 11, whose band (normal BMI, 60 kg) is 61.17 to 61.62 kg.
        double[] weights = {55, 61.4, 70};
        for (int i = 0; i < weights.length; i++) {
            // daysAgo(3 - i) makes 55 the oldest entry and 70 the newest; the carousel opens on
            // the newest.
            component.weightRepo().addWeight(new Weight(weights[i], daysAgo(3 - i), 1)).blockingAwait();
        }

        MainActivity main = openTool(1);
        waitUntil("the history", () -> rowCount(main, R.id.rvWeight) == 3);
        RecyclerView carousel = main.findViewById(R.id.rvWeight);
        TextView status = main.findViewById(R.id.tvStatus);
        assertEquals(main.getString(R.string.weight_week, 11), ((TextView) main.findViewById(R.id.tvWeekNo)).getText().toString());
        // 70 − 61.62 = 8.38, shown as "8.4" over the band.
        assertEquals(main.getString(R.string.weight_overweight, "8.4"), status.getText().toString());
        carousel.scrollToPosition(0);
        // 61.17 − 55 = 6.17, shown as "6.2" under the band.
        assertEquals(main.getString(R.string.weight_underweight, "6.2"), status.getText().toString());
        carousel.scrollToPosition(1);
        // 61.4 lies inside the band from 61.17 to 61.62.
        assertEquals(main.getString(R.string.weight_normal_parameters), status.getText().toString());
        LineChart chart = main.findViewById(R.id.weightChart);
        // Data set 1 holds 40 points, unaffected by the three stored weights.
        assertEquals(40, chart.getData().getDataSetByIndex(1).getValues().size());

        click(main.findViewById(R.id.ivToolbarAdd));
        assertTrue(shown(main, R.id.viewEditWeight));
        click(main.findViewById(R.id.ivIncreaseWeight));
        // The add panel starts from the newest weight, 70, and one tap on increase moves it up
        // 0.1.
        assertEquals("70.1", ((TextView) main.findViewById(R.id.tvAddWeightValue)).getText().toString());
        click(main.findViewById(R.id.tvAddWeight));
        // Both the carousel and the chart's first data set must grow to four before the test
        // continues.
        waitUntil("the added weight", () -> rowCount(main, R.id.rvWeight) == 4
                && chart.getData().getDataSetByIndex(0).getValues().size() == 4);

        // The add panel leaves the newest weight's exact value in the label and the seek bar at its
        // whole kilograms; editing that entry keeps the seek bar there and shows what it stands for.
        click(main.findViewById(R.id.ivToolbarAdd));
        click(main.findViewById(R.id.ivToolbarBack));
        click(main.findViewById(R.id.ivEditWeight));
        assertEquals("70.0", ((TextView) main.findViewById(R.id.tvAddWeightValue)).getText().toString());
        // One step down from 70.0 gives 69.9. The edit replaces the entry, so the count stays at
        // four.
        click(main.findViewById(R.id.ivDecreaseWeight));
        click(main.findViewById(R.id.tvAddWeight));
        waitUntil("the edited weight", () -> rowCount(main, R.id.rvWeight) == 4
                && texts(main, R.id.rvWeight).contains(main.getString(R.string.calc_weight_kg, "69.9")));
    }

    @Test
    public void aTapOnAChartPointMovesTheCarouselToThatWeight() {
        // A last menstruation 150 days ago puts the weights as follows: 150 − 85 = 65 days is week
        // 10, 150 − 42 = 108 days is week 16, and 150 − 1 = 149 days is week 22.
        AppComponent component = profile(1.70, 58, 150);
        // Weeks 10, 16 and 22.
        component.weightRepo().addWeight(new Weight(60, daysAgo(85), 1)).blockingAwait();
        component.weightRepo().addWeight(new Weight(62, daysAgo(42), 1)).blockingAwait();
        component.weightRepo().addWeight(new Weight(63.5, daysAgo(1), 1)).blockingAwait();

        MainActivity main = openTool(1);
        waitUntil("the history", () -> rowCount(main, R.id.rvWeight) == 3);
        TextView week = main.findViewById(R.id.tvWeekNo);
        // The carousel opens on the newest weight, which is in week 22.
        assertEquals(main.getString(R.string.weight_week, 22), week.getText().toString());
        LineChart chart = main.findViewById(R.id.weightChart);
        Entry week10 = chart.getData().getDataSetByIndex(0).getValues().get(0);
        // Passing true fires the chart's selection listener, as a real tap would. advance(20) then
        // runs what that listener posted.
        chart.highlightValue(new Highlight(week10.getX(), week10.getY(), 0), true);
        advance(20);
        assertEquals(0, ((DiscreteScrollView) main.findViewById(R.id.rvWeight)).getCurrentItem());
        assertEquals(main.getString(R.string.weight_week, 10), week.getText().toString());
    }

    /** A user with her height, initial weight and last menstruation, as the profile saves them. */
    private static AppComponent profile(double height, double initialWeight, int menstruationDaysAgo) {
        AppComponent component = app().getComponent();
        pregnantUser(menstruationDaysAgo);
        onIo(() -> {
            // Both updates use id 1, the same id pregnantUser gives its PregnancyData. These calls
            // run on an IO thread because they are blocking DAO calls.
            component.userRepo().updateHeight(height, 1);
            component.userRepo().updateInitialWeight(initialWeight, 1);
        });
        return component;
    }

    private static MainActivity openTool(int card) {
        // Tab index 3 is the tools tab; the card index then picks the tool.
        MainActivity main = openMain(3);
        clickRow(main, R.id.rvTools, card, 0);
        return main;
    }

    private static boolean shown(Activity activity, int id) {
        // isShown is false if the view or any ancestor is hidden, so a view inside a hidden
        // container does not count as shown.
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    private static int rowCount(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Returns 0 while the list or its adapter is absent, so a waitUntil condition can be
        // polled before the screen has built them.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // View holders exist only for laid-out rows. The scroll plus advance(20) lets layout run
        // until the holder appears, or an AssertionError is thrown after 15 seconds.
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> {
            advance(20);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Activity activity, int listId, int position, int id) {
        return ((TextView) row(activity, listId, position).findViewById(id)).getText().toString();
    }

    private static List<String> texts(Activity activity, int listId) {
        // Lets pending layout run before the visible texts are read.
        advance(20);
        return visibleTexts(activity.findViewById(listId));
    }

    /** Clicks the row (childId 0) or a view in it, then lets the main looper run. */
    private static void clickRow(Activity activity, int listId, int position, int childId) {
        View row = row(activity, listId, position);
        // A childId of 0 clicks the whole row; any other id clicks that view inside it.
        click(childId == 0 ? row : row.findViewById(childId));
    }

    private static View dialogView(Activity activity, String tag) {
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        // Throws if the activity is not a FragmentActivity or if no fragment has the tag.
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static void addInDialog(Activity activity, String text) {
        // Runs the posted show of the dialog fragment, so it can be found by its tag.
        advance(20);
        View dialog = dialogView(activity, AddNewItemDialogFragment.TAG);
        ((EditText) dialog.findViewById(R.id.etItem)).setText(text);
        click(dialog.findViewById(R.id.tvPositiveBtn));
    }
}
