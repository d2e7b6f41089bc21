/*
 * Drives the clinics map and the doctors list from the main screen's drawer. open taps through the
 * drawer, settle waits for the loading spinner, and choose runs a FilterActivity by hand from the
 * intent the screen started, then hands its result back to MainActivity. Pins are read from the
 * map view's children that carry a content description. The doctors list is read from its laid-out
 * rows only, so the tall screen qualifier decides how many rows can be checked.
 */
package com.sytatro.sarcinamea.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytatro.sarcinamea.AppTestBase;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.clinics.LocationFiltersFragment;
import com.sytatro.sarcinamea.features.filter.FilterActivity;
import com.sytatro.sarcinamea.features.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The clinics map and the doctors list, reached from the main screen's drawer. */
@Config(qualifiers = "h1000dp")
public class LocationsAndDoctorsTest extends AppTestBase {

    /**
     * The activity of the running test, set by open and read by every helper.
     */
    private MainActivity main;

    @Test
    public void mapPinsFollowTypeAndFiltersWithPermissionDenied() {
        open(R.id.tvDrawerLocations, R.id.tvSpitale);
        // The request is made after the screen opens, so the test waits for it before answering.
        waitUntil("the permission request", () -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Precise location is asked for with approximate location, or Android 12 ignores it.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(request.requestedPermissions));
        // Both permissions are denied, so the pins are expected to load without a location fix.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle();
        // With no filters, the pins of all hospitals with coordinates appear.
        assertEquals(Arrays.asList("Spitalul Universitar", "Spitalul Clinic Iași", "Spitalul Județean Cluj"), pins());

        // The first hospital in Cluj-Napoca has no pin: the others still get theirs.
        assertEquals(Arrays.asList("București", "Cluj-Napoca", "Iași"), choose(R.id.rlLocationsContainer, "Cluj-Napoca"));
        assertEquals(Arrays.asList("Spitalul Județean Cluj"), pins());
        choose(R.id.rlLocationsContainer, "Iași");
        assertEquals(Arrays.asList("Spitalul Clinic Iași"), pins());
        assertEquals(Arrays.asList("Obstetrică-ginecologie", "Pediatrie", "Medicină de laborator"),
                choose(R.id.rlSpecialityContainer, "Obstetrică-ginecologie"));
        assertEquals(Arrays.asList("Spitalul Clinic Iași"), pins());
        // The filter bar shows both picked values as chips.
        assertTrue(visibleTexts(main.findViewById(R.id.llFilterContainer)).containsAll(Arrays.asList("Iași", "Obstetrică-ginecologie")));

        // Clearing the location chip brings back all three pins.
        main.findViewById(R.id.ivFilterChipLocationClear).performClick();
        settle();
        assertEquals(Arrays.asList("Spitalul Universitar", "Spitalul Clinic Iași", "Spitalul Județean Cluj"), pins());

        // Child 1 is the Iași pin, the second pin in child order; tapping it opens its info
        // window.
        map().getChildAt(1).performClick();
        TextView title = main.findViewById(R.id.tvLocationName);
        assertEquals("Spitalul Clinic Iași", title.getText().toString());
        // The location button starts a geo intent for the hospital's coordinates.
        main.findViewById(R.id.ibLocationButton).performClick();
        assertTrue(nextStarted(main).getDataString().startsWith("geo:47.1"));
        ((View) title.getParent().getParent()).performClick();
        assertTrue(nextStarted(main).getDataString().startsWith("geo:47.1"));

        // The toolbar's back arrow leads to the filters screen once: the filters screen left
        // earlier no longer answers it.
        int entries = main.getSupportFragmentManager().getBackStackEntryCount();
        click(main.findViewById(R.id.ivToolbarBack));
        // One tap adds one back stack entry, and it holds the filters screen.
        assertEquals(entries + 1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof LocationFiltersFragment);
    }

    @Test
    public void mapPinsLoadAfterTheFixWithPermissionGranted() {
        // Granted before the screen opens, so a location fix is taken and the camera moves to it.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        open(R.id.tvDrawerLocations, R.id.tvMaternitate);
        waitUntil("the pins", () -> main.findViewById(R.id.llMapContainer) != null && !pins().isEmpty());
        assertEquals(Arrays.asList("Maternitatea Centrală", "Maternitatea Cuza Vodă"), pins());
        // the camera is at the fix (Bucharest), so the pin in Iași is off the map
        advance(100);
        // getGlobalVisibleRect returns false when the view lies wholly outside the visible area,
        // as the pin in Iași does here.
        assertTrue(map().getChildAt(0).getGlobalVisibleRect(new Rect()));
        assertFalse(map().getChildAt(1).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void doctorsPageOnScrollAndOpenTheDoctorsPage() {
        open(R.id.tvDrawerDoctors);
        settle();
        RecyclerView list = main.findViewById(R.id.rvDoctorsList);
        // The first page holds 20 rows, as DataManager tests request it.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("Conf. Dr. Rusu Andreea", texts(list, R.id.tvDoctoName).get(0));
        // Tapping a row starts a VIEW intent for that doctor's page on the stub.
        list.getChildAt(0).performClick();
        assertEquals("http://localhost:18089/medici/101", nextStarted(main).getDataString());
        // Scrolling far past the end reaches the last row, which loads the next page of 20, giving
        // 40.
        list.scrollBy(0, 100000);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 40);
    }

    @Test
    public void doctorsSearchAndFiltersNarrowTheListOrShowEmptyView() {
        open(R.id.tvDrawerDoctors);
        settle();
        RecyclerView list = main.findViewById(R.id.rvDoctorsList);
        ((SearchView) main.findViewById(R.id.ivToolbarSearch)).setQuery("Nistor", true);
        settle();
        assertEquals(Arrays.asList("Prof. Dr. Nistor Maria", "Dr. Nistor Oana", "Dr. Nistor Irina"), texts(list, R.id.tvDoctoName));
        choose(R.id.rlLocationsContainer, "Maternitatea Centrală");
        // The location filter narrows the three Nistor results to one.
        assertEquals(Arrays.asList("Dr. Nistor Irina"), texts(list, R.id.tvDoctoName));
        // the filter view's chip opens the filter screen with its own key
        choose(R.id.llFilterChipLocation, "Policlinica Floreasca");
        assertEquals(Arrays.asList("Prof. Dr. Nistor Maria"), texts(list, R.id.tvDoctoName));
        choose(R.id.rlSpecialityContainer, "Medicină de laborator");
        // No doctor matches the speciality, so the empty view is shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_empty).getVisibility());
        main.findViewById(R.id.ivFilterChipSpecialityClear).performClick();
        settle();
        // Clearing the speciality chip brings back the list for the remaining filters.
        assertEquals(Arrays.asList("Prof. Dr. Nistor Maria"), texts(list, R.id.tvDoctoName));
    }

    /** Starts the main screen on its home tab and taps the views in turn. */
    private void open(int... taps) {
        // Home tab first; the drawer items tapped next are reached from there.
        main = openMain(1);
        for (int id : taps) {
            // Gives delayed work 100 ms before each tap so the view to tap exists.
            advance(100);
            main.findViewById(id).performClick();
        }
    }

    /** Waits until the screen's loading spinner stops. */
    private void settle() {
        // A screen just tapped open is shown once the main looper runs; until then the spinner
        // found would be the previous screen's.
        idle();
        // The null check covers screens whose spinner is not laid out yet.
        waitUntil("the load", () -> main.findViewById(R.id.loadingView) != null
                && !((SwipeRefreshLayout) main.findViewById(R.id.loadingView)).isRefreshing());
        advance(100);
    }

    /** Taps a filter button, picks an option in the filter screen it opens, returns the options listed. */
    private List<String> choose(int button, String option) {
        // Under Robolectric the click only records the started intent; no FilterActivity runs on
        // its own.
        main.findViewById(button).performClick();
        Intent start = nextStarted(main);
        // The filter screen is built from that intent, so it gets the extras the button put there.
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, start).setup().get();
        RecyclerView rows = filter.findViewById(R.id.rvFilter);
        waitUntil("the options", () -> rows.getAdapter().getItemCount() > 0);
        advance(100);
        List<String> options = texts(rows, R.id.tvFilterName);
        // Row index matches the option index because both come from the laid-out rows in order.
        rows.getChildAt(options.indexOf(option)).performClick();
        // Hands the filter's result back to MainActivity as if the filter screen had finished.
        shadowOf(main).receiveResult(start, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        settle();
        return options;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads laid-out children only, not every adapter item.
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The map's view: its pins and info window. */
    private ViewGroup map() {
        // The map view is the first child of llMapContainer; its children include the pins and the
        // info window.
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.llMapContainer)).getChildAt(0);
    }

    /** Titles of the map's pins. */
    private List<String> pins() {
        List<String> titles = new ArrayList<>();
        ViewGroup map = map();
        for (int i = 0; i < map.getChildCount(); i++) {
            // Children without a content description are not counted as pins.
            if (map.getChildAt(i).getContentDescription() != null) {
                titles.add(map.getChildAt(i).getContentDescription().toString());
            }
        }
        return titles;
    }
}
