/*
 * Data-access contract for EnglishWordBook rows, implemented by EnglishWordBookDao_Impl and
 * obtained through DataBaseSingleton_Impl.englishWordBookDao().
 */
package learn.english.words.database;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface EnglishWordBookDao {

    void insertData(EnglishWordBook englishWordBook);

    void delete(EnglishWordBook englishWordBook);

    void upData(EnglishWordBook englishWordBook);

    LiveData getDataByNameWatch(String name);

    EnglishWordBook getDataByName(String name);

    List<EnglishWordBook> getAllData();

}
