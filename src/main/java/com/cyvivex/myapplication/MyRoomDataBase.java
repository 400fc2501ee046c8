/*
 * Declares the app's Room database over the MainBean and SystemQuestion tables and hands out one
 * shared instance, built lazily and cleared by onDestroy.
 */
package com.cyvivex.myapplication;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.cyvivex.myapplication.bean.MainBean;
import com.cyvivex.myapplication.bean.SystemQuestion;

@Database(entities = {MainBean.class, SystemQuestion.class}, version = 1,exportSchema = false)
public abstract class MyRoomDataBase extends RoomDatabase{
    // volatile lets the unsynchronized first null check in getInstance see a fully built instance.
    private static volatile MyRoomDataBase mInstance;

    public abstract MainBeanDao mainBeanDao();

    public abstract QuestionDao questionDao();

    public static MyRoomDataBase getInstance(Context context){
        if (null == mInstance){
            synchronized (MyRoomDataBase.class){
                if (null == mInstance){
                    // The instance is built on first use under the class lock. A version change
                    // drops and recreates the tables rather than migrating them, and DAO calls may
                    // run on the main thread, as MainActivity's calls do.
                    mInstance = Room.databaseBuilder(context,MyRoomDataBase.class,"mydb").fallbackToDestructiveMigration().allowMainThreadQueries().build();
                }
            }
        }
        return mInstance;
    }

    // Closes the database and drops the reference. The next getInstance call builds a new instance.
    public static void onDestroy(){
        if (mInstance != null){
            mInstance.close();
        }
        mInstance = null;
    }
}
