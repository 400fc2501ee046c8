/*
 * Generic Room DAO that inserts one entity or a list, and updates or deletes one entity. Room
 * generates the code for each DAO interface that extends it with a concrete entity type.
 */
package com.cyvivex.myapplication;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface BaseDao<T> {

    /**
     * 添加多条数据
     */
    @Insert
    void insertItems(List<T> list);

    /**
     * 插入某条数据
     */
    @Insert
    void insertItem(T item);

    /**
     * 更新某条数据
     */
    @Update
    void updateItem(T item);

    /**
     * 删除某条数据
     */
    @Delete
    void deleteItem(T item);
}
