/*
 * Covers the start of the app. The splash routes to the registration form or the main screen
 * depending on the account_created preference, and shows an update dialog according to the latest
 * version the backend reports. The form validates each field, submits to the backend and stores
 * the user and name lists. The main screen's bottom tabs and drawer items open their own
 * fragments. Helpers read the class of the next started activity, the fragment in
 * fragmentContainer after idling, and the latest dialog only while it is showing.
 */
package com.sytatro.sarcinamea.features.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sytatro.sarcinamea.AppTestBase;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.AddUserRequest;
import com.sytatro.sarcinamea.data.model.response.User;
import com.sytatro.sarcinamea.features.clinics.LocationFiltersFragment;
import com.sytatro.sarcinamea.features.diary.DiaryFragment;
import com.sytatro.sarcinamea.features.doctors.DoctorListFragment;
import com.sytatro.sarcinamea.features.info.InfoFragment;
import com.sytatro.sarcinamea.features.main.MainActivity;
import com.sytatro.sarcinamea.features.packages.PackagesFragment;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyFragment;
import com.sytatro.sarcinamea.features.profile.UserProfileFragment;
import com.sytatro.sarcinamea.features.splash.SplashScreenActivity;
import com.sytatro.sarcinamea.features.terms.TermsAndConditionsFragment;
import com.sytatro.sarcinamea.features.tools.ToolsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Splash and update prompt, registration, main screen. */
public class StartTest extends AppTestBase {

    private static String started(Activity activity) {
        return nextStarted(activity).getComponent().getClassName();
    }

    private static Fragment shown(MainActivity main) {
        // Idling first lets pending fragment transactions finish before the container is read.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, and a dismissed one counts as none here.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void splashOpensFormWithoutAccountAndMainWithOne() {
        // With this latest version the splash shows no update dialog.
        backend.setLatestVersion("1.0.378", false);
        assertEquals(FormActivity.class.getName(), started(runSplash()));
        assertNull(dialog());
        // Setting the preference alone switches the splash's target to the main screen.
        app().getComponent().preferenceHelper().putBoolean("account_created", true);
        assertEquals(MainActivity.class.getName(), started(runSplash()));
    }

    @Test
    public void backOnTheSplashOpensNoOtherScreen() {
        backend.setLatestVersion("1.0.378", false);
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        splash.get().onBackPressed();
        // The splash is taken through to destroyed before time runs, so its delayed work finds it
        // gone.
        splash.pause().stop().destroy();
        // Long enough for the store check to answer and the splash delay to pass.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            advance(100);
        }
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void updateDialogMandatoryOrPostponedAndShownOnOtherScreens() {
        // The main screen opens for a registered user only.
        pregnantUser(30);
        // With the second argument true the update is mandatory: the Later button is hidden.
        backend.setLatestVersion("1.0.400", true);
        SplashScreenActivity splash = runSplash();
        assertEquals(View.GONE, dialog().findViewById(R.id.btLater).getVisibility());
        dialog().findViewById(R.id.btUpdate).performClick();
        // Update opens an intent whose data names this app's package.
        assertTrue(nextStarted(splash).getDataString().contains(app().getPackageName()));
        // Clears the splash's dialog so the next lookup sees only a dialog shown by the main
        // screen.
        ShadowDialog.reset();
        openMain(1);
        // A mandatory update dialog also appears on the main screen.
        assertEquals(View.GONE, dialog().findViewById(R.id.btLater).getVisibility());

        backend.setLatestVersion("1.0.401", false);
        runSplash();
        View later = dialog().findViewById(R.id.btLater);
        assertEquals(View.VISIBLE, later.getVisibility());
        // Later dismisses the optional update, and the main screen then shows no dialog either.
        later.performClick();
        assertNull(dialog());
        openMain(1);
        assertNull(dialog());
    }

    private static void fill(FormActivity form, String name, String email, String phone) {
        form.etFullName.setText(name);
        form.etEmail.setText(email);
        form.etTelephone.setText(phone);
        click(form.btSend);
    }

    @Test
    public void registrationReachesMainWithUserAndNamesSaved() {
        FormActivity form = Robolectric.buildActivity(FormActivity.class).setup().get();
        fill(form, "Ana Popescu", "ana@example.ro", "0712345678");
        // The main screen is started after the backend call returns, so the test waits for any
        // started activity before checking which one.
        waitUntil("the main screen", () -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), started(form));
        // The backend keeps each submitted form, and the first one carries the typed email.
        assertEquals("ana@example.ro", backend.submittedForms().get(0).get("email").getAsString());
        User user = app().getComponent().userRepo().getUser().blockingGet();
        assertEquals("Ana Popescu", user.getFullName());
        // Registration fills each of the two name types with 30 tool items.
        assertEquals(30, app().getComponent().toolItemRepo().getAllToolItemsForType("nume_fata").blockingGet().size());
        assertEquals(30, app().getComponent().toolItemRepo().getAllToolItemsForType("nume_baiat").blockingGet().size());
        assertTrue(app().getComponent().preferenceHelper().getBoolean("account_created"));
    }

    @Test
    public void invalidFieldBlocksRegistrationWithItsError() {
        FormActivity form = Robolectric.buildActivity(FormActivity.class).setup().get();
        // Columns: name, email, phone, the field expected to carry the error, and the error string
        // id. The two phone cases are 9 and 16 digits long.
        Object[][] cases = {
                {"", "ana@example.ro", "0712345678", form.etFullName, R.string.error_mandatory_field},
                {"Ana", "ana@example.ro", "0712345678", form.etFullName, R.string.error_invalid_name},
                {"Ana Pop", "ana@example", "0712345678", form.etEmail, R.string.invalid_email},
                {"Ana Pop", "ana@example.ro", "071234567", form.etTelephone, R.string.invalid_phone_number},
                {"Ana Pop", "ana@example.ro", "0712345678901234", form.etTelephone, R.string.invalid_phone_number},
        };
        for (Object[] c : cases) {
            TextView field = (TextView) c[3];
            // Clearing the previous case's error stops a stale message from passing this case.
            field.setError(null);
            fill(form, (String) c[0], (String) c[1], (String) c[2]);
            assertEquals(form.getString((Integer) c[4]), String.valueOf(field.getError()));
            // A rejected form leaves the send button enabled for a retry.
            assertTrue(form.btSend.isEnabled());
        }
    }

    @Test
    public void serverErrorShowsErrorDialog() {
        FormActivity form = Robolectric.buildActivity(FormActivity.class).setup().get();
        AddUserRequest request = new AddUserRequest();
        request.setFullName("Ana");
        request.setEmail("ana@example.ro");
        request.setPhone("0712345678");
        // Calling the presenter directly skips the form's checks. The one-word name reaches the
        // backend, and the backend's rejection must show as a dialog.
        form.formPresenter.createAccount(request);
        waitUntil("the error dialog", () -> dialog() != null && dialog().findViewById(R.id.tvContent) != null);
        assertTrue(((TextView) dialog().findViewById(R.id.tvContent)).getText().toString().contains("două cuvinte"));
        // A failed request leaves the account flag unset and starts no screen.
        assertFalse(app().getComponent().preferenceHelper().getBoolean("account_created"));
        assertNull(nextStarted(form));
    }

    @Test
    public void bottomNavigationSwapsTabsAndBackFromHomeMovesTaskBack() {
        // Tab 3 opens on the tools screen. Each click then swaps to the expected fragment class.
        MainActivity main = openMain(3);
        assertTrue(shown(main) instanceof ToolsFragment);
        Class<?>[] tabs = {DiaryFragment.class, InfoFragment.class, PregnancyFragment.class};
        int[] ids = {R.id.nav_notebook, R.id.nav_info, R.id.nav_home};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            assertEquals(tabs[i], shown(main).getClass());
        }
        main.onBackPressed();
        // Back on the home tab sends the task to the background rather than finishing the
        // activity.
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        // The stored user's name must show in the drawer header before each item is clicked.
        app().getComponent().userRepo().addUsertoDatabase(new User("Ana Popescu", "ana@example.ro", "0712345678")).blockingAwait();
        MainActivity main = openMain(1);
        int[] ids = {R.id.tvDrawerProfile, R.id.tvDrawerBirthPackages, R.id.tvDrawerStemPackages,
                R.id.tvDrawerLocations, R.id.tvDrawerDoctors, R.id.tvDrawerTerms};
        // Birth and stem-cell packages open the same fragment class.
        Class<?>[] screens = {UserProfileFragment.class, PackagesFragment.class, PackagesFragment.class,
                LocationFiltersFragment.class, DoctorListFragment.class, TermsAndConditionsFragment.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(R.id.ivToolbarBurger).performClick();
            waitUntil("the drawer header", () -> "Ana Popescu".contentEquals(((TextView) main.findViewById(R.id.tvDrawerName)).getText()));
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i], shown(main).getClass());
        }
        click(main.findViewById(R.id.tvDrawerFeedback));
        // Feedback starts a chooser instead of showing a fragment.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(main).getAction());
    }
}
