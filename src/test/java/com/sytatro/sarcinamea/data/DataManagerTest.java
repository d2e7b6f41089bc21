package com.sytatro.sarcinamea.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sytatro.sarcinamea.AppTestBase;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.SarcinaMeaApplication;
import com.sytatro.sarcinamea.data.model.response.Article;
import com.sytatro.sarcinamea.data.model.response.Category;
import com.sytatro.sarcinamea.data.model.response.DoctorInfoResponse;
import com.sytatro.sarcinamea.data.model.response.DoctorsGlobalResponse;
import com.sytatro.sarcinamea.data.model.response.DoctorsInfoRequest;
import com.sytatro.sarcinamea.data.model.response.LoginRequest;
import com.sytatro.sarcinamea.features.common.ErrorCode;
import com.sytatro.sarcinamea.util.NetworkUtil;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** DataManager from the app's own graph against the stub backend. */
public class DataManagerTest extends AppTestBase {

    private final DataManager dataManager = SarcinaMeaApplication.get(app()).getComponent().apiManager();
    private final PreferencesHelper preferences = app().getComponent().preferenceHelper();

    /** A page as DoctorListFragment asks for it: 20 rows, "" for an unset filter. */
    private List<DoctorInfoResponse> doctors(int first, String name, String speciality, String location) {
        DoctorsGlobalResponse response = dataManager.getDoctorsInfo(new DoctorsInfoRequest.Builder()
                .setMaxResults(20).setFirstResult(first).setDoctorName(name)
                .setSpecialty(speciality).setLocation(location).build()).blockingGet();
        assertTrue(response.getTotal() >= response.getDoctorInfoResponses().size());
        return response.getDoctorInfoResponses();
    }

    private void loginAsDoctorsListDoes() {
        dataManager.loginPrivate(new LoginRequest("guest.user@service.example", "GUEST_PASSWORD_PLACEHOLDER"))
                .blockingGet();
    }

    private static Throwable error(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            return e;
        }
        throw new AssertionError("no error");
    }

    @Test
    public void articlesAndCategoriesDecode() {
        Category week1 = dataManager.getCategoriesForKey("dashboard").blockingGet().get(0);
        assertEquals("SĂPTĂMÂNA 1", week1.getTitle());
        assertEquals("saptamana-1", week1.getKey());
        assertEquals("w1", week1.getCategoryId());
        assertTrue(week1.getSubCategories().isEmpty());

        Article first = dataManager.getArticlesForKey("dashboard").blockingGet().get(0);
        assertEquals("Calculul vârstei sarcinii", first.getTitle());
        assertTrue(first.getCategories().contains("w1"));
        assertTrue(first.getText().startsWith("<p>"));
        assertTrue(first.getImageUrl().endsWith(".png"));
        assertEquals("Analizele din primul trimestru", dataManager.getFirstArticleTitle().blockingGet().get(0));
    }

    @Test
    public void doctorsPagedAndFilteredWithTheLoginCookie() {
        loginAsDoctorsListDoes();
        assertTrue(preferences.getStringSet("pref_cookies").iterator().next().startsWith("session="));
        Set<String> ids = new HashSet<>();
        int[] sizes = {20, 20, 5};
        for (int page = 0; page < 3; page++) {
            List<DoctorInfoResponse> rows = doctors(1 + 20 * page, "", "", "");
            assertEquals(sizes[page], rows.size());
            rows.forEach(d -> ids.add(d.getMedicId()));
        }
        assertEquals(45, ids.size());

        List<DoctorInfoResponse> rusu = doctors(1, "rusu", "", "");
        assertEquals(3, rusu.size());
        rusu.forEach(d -> assertTrue(d.getName().contains("Rusu")));
        List<DoctorInfoResponse> paediatrics = doctors(1, "", "2", "");
        assertTrue(paediatrics.size() > 0 && paediatrics.size() < 20);
        paediatrics.forEach(d -> assertTrue(d.getSpecialties().contains("Pediatrie")));
        List<DoctorInfoResponse> floreasca = doctors(1, "", "", "1");
        assertTrue(floreasca.size() > 0 && floreasca.size() < 20);
        floreasca.forEach(d -> assertTrue(d.getLocations().contains("Policlinica Floreasca")));
        // No doctor matches both: DoctorListFragment shows its empty view on this code.
        assertTrue(NetworkUtil.isHttpStatusCode(error(() -> doctors(1, "", "2", "1")),
                ErrorCode.NO_ROWS_FOUND.getValue()));
    }

    @Test
    public void missingOrExpiredSessionIsRenewedByTokenAuthenticator() {
        // A fresh app has no stored cookie: the 401 is answered by the authenticator's login.
        assertEquals(20, doctors(1, "", "", "").size());
        Set<String> before = new HashSet<>(preferences.getStringSet("pref_cookies"));
        backend.expireSessions();
        assertEquals(20, doctors(1, "", "", "").size());
        assertNotEquals(before, preferences.getStringSet("pref_cookies"));
    }

    @Test
    public void wrongCredentialsShowTheirMessage() {
        Throwable wrong = error(() -> dataManager.loginPrivate(new LoginRequest("nobody@example.com", "x"))
                .blockingGet());
        NetworkUtil.handleErrorMessageWithDialog(wrong, app());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        assertEquals(app().getString(R.string.login_credentials_invalid), content.getText().toString());
    }
}
