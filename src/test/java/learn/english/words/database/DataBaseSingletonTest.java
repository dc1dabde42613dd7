/*
 * Checks that the app database's user and word-book DAOs store a record, overwrite it through an
 * update, and find it again by its key. Each group of DAO calls runs inside FirstRun.offMain, and
 * the assertions read the value that block returns. Within each block the insert, the field change
 * and the update run in that order, so the lookup that ends the block sees the updated row.
 */
package learn.english.words.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import learn.english.words.FirstRun;
import learn.english.words.StandIns;

/** The local account and study plans that the guide stores and the home screen reads. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseSingletonTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.freshProcess();
    }


    @Test
    public void accountAndPlanAreStoredUpdatedAndFoundByKey() throws Exception {
        DataBaseSingleton db = DataBaseSingleton.getInstance(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.setAccount("k3v9qz");
        user.setSchoolmate("Pete");
        user.setNowSchoolmate("Pete");
        user.setBubble("Default");
        user.setNowBubble("Default");
        EnglishWordBook book = new EnglishWordBook();
        book.setBook_id("cet4");
        book.setName("CET-4");
        book.setVersion("3");
        book.setOss("https://res.wordapp.example/wordapp/cet4.zip");
        book.setPicture("https://cdn.example/wordapp/bookimg/cet4.png");
        book.setTotalCount(25);
        book.setWordDayMission(20);
        book.setAccount("{\"learnmode\":1}");

        // The same object is inserted, changed and written back with upData. Reading 30 back by
        // the account key shows that the lookup returns the update's values, not those of the
        // first insert.
        UserInfo stored = FirstRun.offMain(() -> {
            db.userInfoDao().insertData(user);
            user.setGold(30);
            db.userInfoDao().upData(user);
            return db.userInfoDao().getDataByName("k3v9qz");
        });
        assertEquals(30, stored.getGold());
        assertEquals("Pete", stored.getNowSchoolmate());
        // An account that was never inserted gives null, not an empty record.
        assertNull(FirstRun.offMain(() -> db.userInfoDao().getDataByName("other")));

        EnglishWordBook plan = FirstRun.offMain(() -> {
            db.englishWordBookDao().insertData(book);
            book.setWordDayMission(30);
            db.englishWordBookDao().upData(book);
            return db.englishWordBookDao().getDataByName("cet4");
        });
        assertEquals("CET-4", plan.getName());
        assertEquals(30, plan.getWordDayMission());
        assertEquals("{\"learnmode\":1}", plan.getAccount());
        // The book is inserted and then updated, and the test expects exactly one row. So upData
        // is expected to change the existing row in place rather than add a second one.
        assertEquals(1, (int) FirstRun.offMain(() -> db.englishWordBookDao().getAllData().size()));
    }
}
