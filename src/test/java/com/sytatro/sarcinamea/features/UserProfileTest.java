/*
 * Drives the profile screen on the main screen the way a user does. A user is stored before each
 * test, and openProfile reaches the screen through the toolbar burger and the drawer's profile
 * item, then waits until that user's name fills the name field. The small helpers read text, type
 * text and read field errors by view id through the main field, so openProfile must run before any
 * of them. One test fills every field, sets the week through the due-date picker, saves, reopens
 * the screen and checks the stored values. The other feeds invalid values one at a time and checks
 * that each shows its own error and nothing is saved.
 */
package com.sytatro.sarcinamea.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.sytatro.sarcinamea.AppTestBase;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.User;
import com.sytatro.sarcinamea.features.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

/**
 * My profile, opened from the main menu: shows, validates and saves the user's data.
 */
public class UserProfileTest extends AppTestBase {

    /**
     * Set by openProfile; every helper below reads views through it.
     */
    private MainActivity main;

    @Before
    public void register() {
        // blockingAwait makes the user stored before the screen opens, so the profile has a name
        // to show and openProfile's wait can end.
        app().getComponent().userRepo().addUsertoDatabase(new User("Ana Pop", "ana@example.com", "0712345678")).blockingAwait();
    }

    private void openProfile() {
        main = openMain(1);
        click(R.id.ivToolbarBurger);
        click(R.id.tvDrawerProfile);
        // The profile loads after the screen appears, so a non-empty name is the sign that the
        // stored user has been shown.
        waitUntil("the profile", () -> text(R.id.etName).length() > 0);
    }

    private void click(int id) {
        click(main.findViewById(id));
    }

    private String text(int id) {
        TextView view = main.findViewById(id);
        // A missing view reads as empty, so a wait polling a screen that is not shown yet keeps
        // polling instead of throwing.
        return view == null ? "" : view.getText().toString();
    }

    private void type(int id, String text) {
        ((TextView) main.findViewById(id)).setText(text);
    }

    private String error(int id) {
        // String.valueOf turns a missing error into the text "null", so the assertion fails with a
        // readable value rather than an exception.
        return String.valueOf(((TextView) main.findViewById(id)).getError());
    }

    @Test
    public void savedValuesShowWhenTheProfileIsOpenedAgain() {
        openProfile();
        type(R.id.etName, "Maria Ionescu");
        type(R.id.etHeight, "1.65");
        type(R.id.etCurrentWeight, "70");
        type(R.id.etInitialWeight, "62");
        click(R.id.tvRh);

        // A due date 10 weeks and 3 days ahead is week 30.
        click(R.id.llPregnancyWeekContainer);
        // The week row opens a dialog whose estimated-birth-date row opens the date picker, which
        // then becomes the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.llEstimatedBirthDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar due = Calendar.getInstance();
        // 73 days is 10 × 7 + 3.
        due.add(Calendar.DAY_OF_MONTH, 73);
        picker.updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The week label is read only after the picker has closed.
        waitUntil("the picker to close", () -> !picker.isShowing());
        assertEquals("30", text(R.id.tvPregnancyWeek));

        click(R.id.btSave);
        Dialog saved = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.save_succesfull), ((TextView) saved.findViewById(R.id.tvContent)).getText().toString());

        openProfile();
        // openProfile's own wait ends as soon as the name shows, so the height is awaited
        // separately before the other fields are read.
        waitUntil("the saved values", () -> text(R.id.etHeight).equals("1.65"));
        // Weights come back as "70.0" and "62.0", not as typed. The single click on the Rh field
        // left it on the positive string.
        assertEquals(Arrays.asList("Maria Ionescu", "70.0", "62.0", main.getString(R.string.positive), "30"),
                Arrays.asList(text(R.id.etName), text(R.id.etCurrentWeight), text(R.id.etInitialWeight), text(R.id.tvRh), text(R.id.tvPregnancyWeek)));
    }

    @Test
    public void eachInvalidValueBlocksTheSaveWithItsError() {
        openProfile();
        type(R.id.etHeight, "1.70");
        // Each step below first corrects the field checked just before, so the error asserted next
        // belongs to the new invalid value.
        type(R.id.etCurrentWeight, ".");
        click(R.id.btSave);
        assertEquals(main.getString(R.string.error_invalid_number), error(R.id.etCurrentWeight));

        type(R.id.etCurrentWeight, "301");
        click(R.id.btSave);
        assertEquals(main.getString(R.string.weight_error), error(R.id.etCurrentWeight));

        type(R.id.etCurrentWeight, "70");
        type(R.id.etInitialWeight, "201");
        click(R.id.btSave);
        assertEquals(main.getString(R.string.initial_weight_error), error(R.id.etInitialWeight));

        type(R.id.etInitialWeight, "60");
        type(R.id.etName, "Maria");
        click(R.id.btSave);
        assertEquals(main.getString(R.string.error_invalid_name), error(R.id.etName));

        // No dialog at all means the success dialog from a save never appeared.
        assertNull(ShadowDialog.getLatestDialog());
        // The height typed as 1.70 was never stored, because the stored height is still 0.
        assertEquals(0, app().getComponent().userRepo().getProfile().blockingGet().getHeight(), 0);
    }
}
