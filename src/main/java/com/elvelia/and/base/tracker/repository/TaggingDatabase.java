/*
 * Provides one process-wide Room database for tagging rows, built lazily with double-checked
 * locking on the volatile INSTANCE.
 */
package com.elvelia.and.base.tracker.repository;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.tracker.tagging.TaggingDatabaseCallback;

public abstract class TaggingDatabase extends RoomDatabase{
    public abstract TaggingDao taggingDao();

    public static volatile TaggingDatabase INSTANCE;


    public static TaggingDatabase getDatabase(final Context context){
        if(INSTANCE == null){
            synchronized (TaggingDatabase.class){
                if(INSTANCE == null){
                    // The application context keeps the singleton from holding an Activity. A
                    // version change without a migration drops and recreates the database, so
                    // queued rows are lost.
                    RoomDatabase.Builder<TaggingDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),
                            TaggingDatabase.class, "tagging_table")
                            .fallbackToDestructiveMigration()
                            .addCallback(sRoomDatabaseCallback);
                    INSTANCE = builder.build();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Static initialisation sets this before getDatabase can run, even though it is declared below
     * that method.
     */
    public static RoomDatabase.Callback sRoomDatabaseCallback = new TaggingDatabaseCallback();
}
