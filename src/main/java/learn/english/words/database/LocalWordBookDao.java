/*
 * Declares data access for LocalWordBook rows: single and bulk insert and update, deletion, full
 * and word-only reads, and lookups overloaded on String and int.
 */
package learn.english.words.database;

import java.util.List;

public interface LocalWordBookDao {
    void insertData(LocalWordBook bean);

    void insertDataAll(List<LocalWordBook> bean);

    void delete(LocalWordBook bean);

    void upData(LocalWordBook bean);

    void upDateAll(List<LocalWordBook> bean);

    List<LocalWordBook> getAllData();

    List<String> getAllWord();

    LocalWordBook getDataByName(String name);

    void deleteAllData();

    LocalWordBook getDataByName(int name);
}
