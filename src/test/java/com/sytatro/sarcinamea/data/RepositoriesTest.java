/*
 * Checks the Room DAO queries through the repositories from the app component: diary lookups by
 * month and day, tool items by letter, type and favourite flag, and the profile view built from
 * the user, pregnancy and weight tables. Each test inserts its rows first and then queries them.
 * Every call is subscribed on the io scheduler and blocked on, so writes finish before the next
 * read. Lists are reduced to subjects or names in their returned order, so the assertions also
 * check the order.
 */
package com.sytatro.sarcinamea.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytatro.sarcinamea.AppTestBase;
import com.sytatro.sarcinamea.data.model.UserProfileView;
import com.sytatro.sarcinamea.data.model.response.Diary;
import com.sytatro.sarcinamea.data.model.response.PregnancyData;
import com.sytatro.sarcinamea.data.model.response.ToolItem;
import com.sytatro.sarcinamea.data.model.response.User;
import com.sytatro.sarcinamea.data.model.response.Weight;
import com.sytatro.sarcinamea.data.repositories.DiaryRepository;
import com.sytatro.sarcinamea.data.repositories.ToolItemRepository;
import com.sytatro.sarcinamea.data.repositories.UserRepository;
import com.sytatro.sarcinamea.injection.component.AppComponent;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** The DAO rules on the app's Room database, through the repositories the presenters use. */
public class RepositoriesTest extends AppTestBase {

    /**
     * Source of the repositories; each test takes the one it needs from here.
     */
    private final AppComponent component = app().getComponent();

    /** Work runs on io, as the presenters run it. */
    private static <T> T get(Single<T> single) {
        // Room refuses queries on the main thread unless configured otherwise, so the blocking
        // call waits for work done on io.
        return single.subscribeOn(Schedulers.io()).blockingGet();
    }

    private static void run(Completable completable) {
        completable.subscribeOn(Schedulers.io()).blockingAwait();
    }

    /**
     * clear() also zeroes seconds and milliseconds, so equal arguments give equal Dates. month is
     * 1-based here and Calendar's is 0-based: date(2024, 3, 5, 10, 30) is 5 March 10:30 in the
     * default time zone.
     */
    private static Date date(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTime();
    }

    private static List<String> subjects(List<Diary> diaries) {
        List<String> out = new ArrayList<>();
        diaries.forEach(d -> out.add(d.getSubject()));
        return out;
    }

    private static List<String> names(List<ToolItem> items) {
        List<String> out = new ArrayList<>();
        items.forEach(i -> out.add(i.getName()));
        return out;
    }

    @Test
    public void diaryByDayAndByMonth() {
        DiaryRepository diary = component.diaryRepo();
        // The dates sit near month edges: 31 March 23:30 must stay in March and 1 April 00:10 must
        // fall in April.
        Object[][] entries = {{"early", date(2024, 3, 5, 10, 30)}, {"late", date(2024, 3, 31, 23, 30)},
                {"april", date(2024, 4, 1, 0, 10)}};
        for (Object[] e : entries) {
            Diary entry = new Diary();
            entry.setSubject((String) e[0]);
            entry.setDate((Date) e[1]);
            run(diary.addDiary(entry));
        }
        // DiaryPresenter sends the month as "MM" and the year as "yyyy".
        assertEquals(Arrays.asList("early", "late"), subjects(get(diary.getDiaryForMonth("03", "2024"))));
        // Only the entry ten minutes past midnight on 1 April matches April.
        assertEquals(Arrays.asList("april"), subjects(get(diary.getDiaryForMonth("04", "2024"))));
        // A midnight date on 31 March finds the 23:30 entry, so the day query matches the calendar
        // day and not the exact time.
        assertEquals(Arrays.asList("late"), subjects(get(diary.getDiaryForDay(date(2024, 3, 31, 0, 0)))));
        // Same month in another year returns nothing, so the year part of the filter is used too.
        assertTrue(get(diary.getDiaryForMonth("03", "2023")).isEmpty());
    }

    @Test
    public void namesByLetterAndTypeAndFavourites() {
        ToolItemRepository tools = component.toolItemRepo();
        // Apa carries the favourite flag but has a non-name type; Andrei matches the letter but
        // not the girls' type.
        run(tools.insertToolItems(Arrays.asList(new ToolItem("Ana", false, "nume_fata"),
                new ToolItem("Maria", false, "nume_fata"), new ToolItem("Andreea", false, "nume_fata"),
                new ToolItem("Andrei", false, "nume_baiat"), new ToolItem("Apa", true, "obiect_alimentatie"))));
        // Maria is left out by the letter and Andrei by the type, leaving Ana and Andreea.
        assertEquals(Arrays.asList("Ana", "Andreea"), names(get(tools.getNamesWithLetter("A", "nume_fata"))));
        // Apa's flag alone does not list it here.
        assertTrue(get(tools.getAllToolItemsFavorite()).isEmpty());

        // ShoppingPresenter.editTool: the update runs on io, then the letter is reloaded.
        int andrei = get(tools.getAllToolItemsForType("nume_baiat")).get(0).getId();
        onIo(() -> tools.updateNameFavoriteStatus(true, andrei));
        run(tools.insertToolItem(new ToolItem("Alina", false, "favorite")));
        // Alina comes in by its "favorite" type and Andrei by its flag, in alphabetical order.
        assertEquals(Arrays.asList("Alina", "Andrei"), names(get(tools.getAllToolItemsFavorite())));
        // The letter query with the "favorite" type returns the same rows, including Andrei, whose
        // own type is nume_baiat.
        assertEquals(Arrays.asList("Alina", "Andrei"), names(get(tools.getNamesWithLetter("A", "favorite"))));
        onIo(() -> tools.updateNameFavoriteStatus(false, andrei));
        // Clearing the flag takes Andrei out again; Alina stays by type.
        assertEquals(Arrays.asList("Alina"), names(get(tools.getAllToolItemsFavorite())));
    }

    @Test
    public void profileTakesUserPregnancyAndNewestWeight() {
        UserRepository users = component.userRepo();
        // The user id 1 passed to the calls below is assumed to belong to this first inserted
        // user.
        run(users.addUsertoDatabase(new User("Ana Pop", "ana@example.com", "0712345678")));
        onIo(() -> users.updateInitialWeight(58, 1));
        PregnancyData pregnancy = new PregnancyData(1);
        pregnancy.setEstimatedBirthDate(date(2024, 10, 1, 0, 0));
        run(users.insertPregnancyData(pregnancy));
        run(users.addWeight(new Weight(60, date(2024, 1, 10, 0, 0), 1)));
        run(users.addWeight(new Weight(63, date(2024, 3, 1, 0, 0), 1)));
        // Weights are inserted out of date order: January 60, March 63, then February 61 last.
        run(users.addWeight(new Weight(61, date(2024, 2, 1, 0, 0), 1)));

        UserProfileView profile = get(users.getProfile());
        assertEquals("Ana Pop", profile.getFullName());
        assertEquals(58, profile.getInitialWeight(), 0);
        assertEquals(date(2024, 10, 1, 0, 0), profile.getEstimatedBirthDate());
        // 63 is picked, the March weight, not 61, which was inserted last: the newest weight goes
        // by date.
        assertEquals(63, profile.getWeight(), 0);
        assertEquals(date(2024, 3, 1, 0, 0), profile.getWeightDate());
    }
}
