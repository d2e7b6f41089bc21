package com.sytatro.sarcinamea;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytatro.sarcinamea.data.model.response.PregnancyData;
import com.sytatro.sarcinamea.data.model.response.User;
import com.sytatro.sarcinamea.features.main.MainActivity;
import com.sytatro.sarcinamea.features.splash.SplashScreenActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import stubbackend.StubBackend;

/**
 * Runs the app in Robolectric against the stub backend, started in-process on the port the app's
 * settings name. Work on RxJava's io threads is awaited by idling the main looper until a
 * condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The port is the one in the app's settings; another test run on this machine may hold it
        // for a while, so binding is retried.
        long end = System.currentTimeMillis() + 600000;
        while (true) {
            try {
                backend = StubBackend.start(18089, Paths.get("stubs/backend/data"));
                return;
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * ButterKnife's click guard is re-enabled by a post on the main looper; running it here keeps
     * a tap at the end of one test from disabling taps in the next.
     */
    @After
    public void settleMainLooper() {
        idle();
    }

    protected static SarcinaMeaApplication app() {
        return (SarcinaMeaApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs what is posted on the main looper now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then lets the main looper run: ButterKnife takes no second click before that. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Room refuses its blocking DAO calls on the main (test) thread; its Rx ones run anywhere. */
    public static void onIo(Action action) {
        Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait();
    }

    public static Date daysAgo(int days) {
        return new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days));
    }

    /** A registered user with her last menstruation the given days ago. */
    public static void pregnantUser(int menstruationDaysAgo) {
        app().getComponent().userRepo().addUsertoDatabase(new User("Ana Pop", "ana@example.ro", "0712345678")).blockingAwait();
        PregnancyData pregnancy = new PregnancyData(1);
        pregnancy.setLastMenstruationDate(daysAgo(menstruationDaysAgo));
        app().getComponent().userRepo().insertPregnancyData(pregnancy).blockingAwait();
    }

    /** The main screen, started on the given bottom-navigation tab. */
    public static MainActivity openMain(int tab) {
        return Robolectric.buildActivity(MainActivity.class, MainActivity.getStartIntent(app(), tab)).setup().get();
    }

    /** Starts the launcher's splash and runs its delay until it has started the next screen. */
    public static SplashScreenActivity runSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitUntil("the splash to move on", () -> {
            advance(100);
            return splash.isFinishing();
        });
        return splash;
    }

    /** Idles the main looper (and lets background threads run) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Moves the main looper's clock on, running what was posted with a delay. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Texts of the visible TextViews under a view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
