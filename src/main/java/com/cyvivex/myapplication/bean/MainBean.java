/*
 * Room entity stored in table mainbean. Room reads and writes each field through its getter and
 * setter pair. The int fields become NOT NULL INTEGER columns and the Strings nullable TEXT
 * columns. Screens fetch a row by its type and date and write it back with insertItem or
 * updateItem.
 */
package com.cyvivex.myapplication.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One day's record of one type: its prompt, score (core), rate and the colour chosen for it.
 */
@Entity(tableName = "mainbean")
public class MainBean {
    /**
     * Left at 0 on a new bean, so the insert lets SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Decimal text of a colour int; it is parsed with Integer.parseInt when shown, and an empty
     * value is skipped.
     */
    private String color;
    /**
     * Written in yyyy-MM-dd form by SystemCommentActivity, and used with type as the lookup key
     * for today's row.
     */
    private String date;
    /**
     * The system comment screen stores the share of yes answers here, 0 to 100.
     */
    private int core;
    private int type;
    private int rate;
    private String message;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCore() {
        return core;
    }

    public void setCore(int core) {
        this.core = core;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
