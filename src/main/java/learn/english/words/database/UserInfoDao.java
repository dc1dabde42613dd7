/*
 * Declares the insert, update, delete and query operations on stored UserInfo records, implemented
 * against the database in UserInfoDao_Impl.
 */
package learn.english.words.database;

import java.util.List;

public interface UserInfoDao {
    //添加一条记录
    void insertData(UserInfo userInfo);

    //更新一条记录
    void upData(UserInfo userInfo);
    //删除一条记录
    void delete(UserInfo userInfo);
    //删除所有记录
    void deleteAllData();

    //获取所有的记录
    List<UserInfo> getAllData();

    //根据name获取相应的一条记录
    UserInfo getDataByName(String name);
}
