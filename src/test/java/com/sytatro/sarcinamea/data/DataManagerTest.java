/*
 * Checks the app's data layer against the stub backend through the DataManager and
 * PreferencesHelper taken from the app's own component. Doctor pages are fetched with blocking
 * calls. Session renewal is checked by comparing the stored cookie set before and after the
 * backend expires its sessions. TokenAuthenticator is driven directly with a made-up 401 to see
 * which cookies it replays. A failed private login is passed to NetworkUtil so the dialog text it
 * shows can be read.
 */
package com.sytatro.sarcinamea.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sytatro.sarcinamea.AppTestBase;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.authenticator.TokenAuthenticator;
import com.sytatro.sarcinamea.data.interceptors.IdentityInterceptor;
import com.sytatro.sarcinamea.data.model.response.DoctorInfoResponse;
import com.sytatro.sarcinamea.data.model.response.DoctorsGlobalResponse;
import com.sytatro.sarcinamea.data.model.response.DoctorsInfoRequest;
import com.sytatro.sarcinamea.data.model.response.LoginRequest;
import com.sytatro.sarcinamea.data.model.response.LoginResponse;
import com.sytatro.sarcinamea.data.remote.IdentityApiHolder;
import com.sytatro.sarcinamea.util.NetworkUtil;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Single;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** DataManager from the app's own graph against the stub backend. */
public class DataManagerTest extends AppTestBase {

    /**
     * Taken from the same component the app uses, so these calls go through the interceptors and
     * authenticator the app itself is built with.
     */
    private final DataManager dataManager = app().getComponent().apiManager();
    /**
     * The same preference store that the cookie set under IdentityInterceptor.PREF_COOKIES is read
     * from and written to below.
     */
    private final PreferencesHelper preferences = app().getComponent().preferenceHelper();

    /** A page as DoctorListFragment asks for it: 20 rows, "" for an unset filter. */
    private List<DoctorInfoResponse> doctors(int first, String name, String speciality, String location) {
        // blockingGet waits on the test thread for the stub's reply and rethrows a failure, so a
        // failed load fails the test here.
        DoctorsGlobalResponse response = dataManager.getDoctorsInfo(new DoctorsInfoRequest.Builder()
                .setMaxResults(20).setFirstResult(first).setDoctorName(name)
                .setSpecialty(speciality).setLocation(location).build()).blockingGet();
        // Total counts rows over all pages, so one page can never hold more rows than it; a first
        // page of 20 means the total is at least 20.
        assertTrue(response.getTotal() >= response.getDoctorInfoResponses().size());
        return response.getDoctorInfoResponses();
    }

    /**
     * Returns what the call throws. A call that returns normally ends in an AssertionError, which
     * is thrown after the try and so is not caught and returned.
     */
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
        // Copied into a new set so the later comparison is against a snapshot, whatever set
        // instance the helper returns.
        Set<String> before = new HashSet<>(preferences.getStringSet(IdentityInterceptor.PREF_COOKIES));
        // The stored cookie stops being valid on the stub, so the next request gets a 401 again
        // and the authenticator has to log in once more and store new cookies.
        backend.expireSessions();
        assertEquals(20, doctors(1, "", "", "").size());
        assertNotEquals(before, preferences.getStringSet(IdentityInterceptor.PREF_COOKIES));
    }

    @Test
    public void theRenewedRequestCarriesEveryCachedCookie() {
        IdentityApiHolder identity = new IdentityApiHolder();
        // The login call is replaced by a lambda that returns an empty response at once, so
        // authenticate runs without the network.
        identity.setIdentityService((login, appId, appSecret) -> Single.just(new LoginResponse()));
        Set<String> cookies = new HashSet<>(Arrays.asList("session=1", "lang=ro"));
        preferences.putStringSet(IdentityInterceptor.PREF_COOKIES, cookies);
        Request request = new Request.Builder().url(app().getString(R.string.base_url_default)).build();
        // A made-up 401 for a request to the default base URL; the authenticator reads only the
        // response in this test, so the route passed is null.
        Response challenge = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(401).message("Unauthorized").build();
        Request retried = new TokenAuthenticator(identity, preferences, "id", "secret").authenticate(null, challenge);
        // The Cookie header joins the cookies with "; ". Splitting it and comparing as sets
        // ignores order, which a HashSet does not fix.
        assertEquals(cookies, new HashSet<>(Arrays.asList(retried.header("Cookie").split("; "))));
    }

    @Test
    public void wrongCredentialsShowTheirMessage() {
        Throwable wrong = error(() -> dataManager.loginPrivate(new LoginRequest("nobody@example.com", "x"))
                .blockingGet());
        // Turns the login error into a dialog; the test then reads the text of the latest dialog
        // Robolectric recorded.
        NetworkUtil.handleErrorMessageWithDialog(wrong, app());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        assertEquals(app().getString(R.string.login_credentials_invalid), content.getText().toString());
    }
}
