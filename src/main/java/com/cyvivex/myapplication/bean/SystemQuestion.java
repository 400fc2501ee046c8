/*
 * Room entity whose table takes the class name, SystemQuestion. Room fills the three fields
 * through their setters when QuestionDao reads rows. An id of 0 on insert lets SQLite assign one.
 */
package com.cyvivex.myapplication.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * A yes/no question of the system comment for one type.
 */
@Entity
public class SystemQuestion implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String question;
    /**
     * Ties the question to one type; getByType filters on this column.
     */
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
