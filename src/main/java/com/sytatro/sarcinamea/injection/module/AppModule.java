/*
 * Binds application-wide objects for injection, all built from the Application passed to the
 * constructor, and includes ApiModule for the network side. It provides two SharedPreferences told
 * apart by PreferencesHelper names, a PickSetup with localized dialog texts, and two date formats
 * keyed by their patterns. It also provides a number format and the Room database, and every
 * binding except the Application and Context ones is @Singleton.
 */
package com.sytatro.sarcinamea.injection.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.persistance.SarcinaMeaDatabase;
import com.sytatro.sarcinamea.injection.ApplicationContext;
import com.sytatro.sarcinamea.util.PreferencesHelper;
import com.securepreferences.SecurePreferences;
import com.vansuita.pickimage.bundle.PickSetup;

import dagger.Provides;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module(includes = ApiModule.class)
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    @Named(PreferencesHelper.DEFAULT_PREFS)
    SharedPreferences provideSharedPreference(@ApplicationContext Context context) {
        // MODE_PRIVATE limits the file to this app, and the file name fixes where stored defaults
        // live, so renaming it leaves earlier values behind.
        return context.getSharedPreferences("mvpstarter_pref_file", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    @Named(PreferencesHelper.SECURE_PREFS)
    SharedPreferences provideSecureSharedPreferences(@ApplicationContext Context context) {
        // Bound under the secure name, so callers choose it over the plain file by qualifier, not
        // by type.
        return new SecurePreferences(context);
    }

    @Provides
    @Singleton
    PickSetup providePickSetup() {
        // Titles are read from resources once, because the result is a singleton; a later locale
        // change does not update them.
        return new PickSetup()
                .setTitle(application.getResources().getString(R.string.profile_picture_dialog_title))
                .setCancelText(application.getResources().getString(R.string.profile_picture_dialog_cancel))
                .setGalleryButtonText(application.getResources().getString(R.string.profile_picture_dialog_gallery));
    }

    @Provides
    @Singleton
    @Named("dd.MM.yyyy")
    DateFormat provideResponseDateFormat() {
        // Pattern gives a two-digit day, two-digit month and four-digit year joined by dots, using
        // the device's default locale.
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    }

    @Provides
    @Singleton
    @Named("yyyy-MM-dd")
    DateFormat provideRequestDateFormat() {
        // Year first with dashes, kept separate from the dotted format so each call site picks the
        // form it needs by name.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    @Provides
    @Singleton
    DecimalFormat provideDecimalFormat() {
        // At most one fraction digit with the default HALF_EVEN rounding, so 12.34 formats as
        // "12.3" and 5.0 as "5". Separators come from the default locale.
        return new DecimalFormat("###.#");
    }

    @Provides
    @Singleton
    SarcinaMeaDatabase provideDatabase() {
        // With no migration path for a new schema version, Room drops and recreates the tables, so
        // stored rows are lost rather than the build failing.
        return Room.databaseBuilder(application, SarcinaMeaDatabase.class, "SarcinaMeaDB")
                .fallbackToDestructiveMigration()
                .build();
    }
}
