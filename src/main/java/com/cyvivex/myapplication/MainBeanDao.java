/*
 * Declares the read queries on the mainbean table; insert, delete and update come from BaseDao.
 */
package com.cyvivex.myapplication;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.cyvivex.myapplication.bean.MainBean;

import java.util.List;

@Dao
public interface MainBeanDao extends BaseDao<MainBean> {
    @Query("SELECT * FROM mainbean")
    List<MainBean> getAll();

    /**
     * Returns one row, or null when none matches.
     */
    @Query("SELECT * FROM mainbean where type = (:type) and date = (:date)")
    MainBean getByTypeAndDate(int type, String date);

    @Query("SELECT * FROM mainbean where type = (:type)")
    List<MainBean> getByType(int type);
}
