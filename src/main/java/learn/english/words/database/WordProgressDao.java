/*
 * Declares operations to store, update, delete and look up per-word count records held as
 * WordProgress.
 */
package learn.english.words.database;

import java.util.List;

public interface WordProgressDao {
    //插入一条记录
    void insertData(WordProgress wordProgress);
    //删除一条记录
    void deleteAlarm(WordProgress wordProgress);
    //更新一条记录
    void upDataAlarm(WordProgress wordProgress);
    //获取所有的记录
    List<WordProgress> getAllData();
    //根据name获取相应的一条记录
    WordProgress getDataByName(String name);
}
