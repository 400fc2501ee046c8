/*
 * Room query interface for SystemQuestion rows; besides the BaseDao writes, it fetches every
 * question of one type.
 */
package com.cyvivex.myapplication;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.cyvivex.myapplication.bean.SystemQuestion;

import java.util.List;

@Dao
public interface QuestionDao extends BaseDao<SystemQuestion> {
    @Query("SELECT * FROM SystemQuestion where type = (:type)")
    List<SystemQuestion> getByType(int type);
}
