/*
 * Declares the insert, update, delete, clear and list-all operations on Article rows.
 */
package learn.english.words.database;

import java.util.List;

public interface ArticleDao {

    void insertData(Article data);

    void deleteAllData();

    void delete(Article item);

    void upData(Article item);

    List<Article> getAllData();

}
