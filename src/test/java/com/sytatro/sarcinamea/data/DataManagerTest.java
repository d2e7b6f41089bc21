package com.sytatro.sarcinamea.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sytatro.sarcinamea.AppTestBase;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.DoctorInfoResponse;
import com.sytatro.sarcinamea.data.model.response.DoctorsGlobalResponse;
import com.sytatro.sarcinamea.data.model.response.DoctorsInfoRequest;
import com.sytatro.sarcinamea.data.model.response.LoginRequest;
import com.sytatro.sarcinamea.util.NetworkUtil;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** DataManager from the app's own graph against the stub backend. */
public class DataManagerTest extends AppTestBase {

    private final DataManager dataManager = app().getComponent().apiManager();
    private final PreferencesHelper preferences = app().getComponent().preferenceHelper();

    /** A page as DoctorListFragment asks for it: 20 rows, "" for an unset filter. */
    private List<DoctorInfoResponse> doctors(int first, String name, String speciality, String location) {
        DoctorsGlobalResponse response = dataManager.getDoctorsInfo(new DoctorsInfoRequest.Builder()
                .setMaxResults(20).setFirstResult(first).setDoctorName(name)
                .setSpecialty(speciality).setLocation(location).build()).blockingGet();
        assertTrue(response.getTotal() >= response.getDoctorInfoResponses().size());
        return response.getDoctorInfoResponses();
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
