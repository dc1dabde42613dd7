/*
 * Declares Quote storage: insert, update, listing all, lookup by tag or id, getDataOfLike, and
 * deletion of all.
 */
package learn.english.words.database;

import java.util.List;

public interface QuoteDao {
    void insertData(Quote q);

    void upData(Quote q);

    List<Quote> getAllData();

    List<Quote> getDataByType(String tag);

    Quote getDataById(int id);

    void deleteAllData();

    List<Quote> getDataOfLike();
}
