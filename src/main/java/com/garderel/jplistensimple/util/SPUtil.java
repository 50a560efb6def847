/*
 * Wraps one private SharedPreferences file behind a lazily created singleton. The constructor
 * opens the file and a single Editor through openEditor. Every put method writes through that
 * editor and commits at once, and every load method reads with a fixed default chosen by the
 * method. Keys for per-unit levels and per-level history flags are built by appending a number to
 * a base key.
 */
package com.garderel.jplistensimple.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garderel.jplistensimple.MyApplication;

public class SPUtil {
    
    private volatile static SPUtil instance;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Read by openEditor from the constructor, so it must be non-null when Instance() first runs.
     */
    private Context context = MyApplication.getInstance();

    public static final String SP_NAME = "sp_file";
    public static final String SP_USERNAME = "username";
    public static final String SP_PASSWORD = "password";
    public static final String SP_USERINFO_JSON = "userInfoJson";
    public static final String SP_LEVEL = "level";
    public static final String SP_LEVEL_CURPOS = "curpos";
    public static final String SP_LEVEL_WORD = "level_word";
    public static final String SP_LESSON_SOURCE = "lesson_source";

    public static final String IS_AGREE_PRIVACY = "Is_Agree_Privacy";

    public static final String SP_SPEED = "audio_speed";

    public static final String JP_WORD_DB_VERSION = "jp_word_db_version";

    public static final String ALREADY_GET_HISTORY = "need_history";

    public static final String OPEN_APP_COUINT = "OPEN_APP_COUINT";

    public static final String IS_MARKET = "IS_MARKET";

    public static final String SP_LESSON_WHICH = "1";

    public static final String AD_SPLASH_URL = "startuppic_Url";

    /**
     * Appends the unit to SP_LEVEL, so unit 3 gives "level3"; SP_LEVEL_WORD is not part of the
     * key.
     */
    public static String getLevelWordKey(int unit){
        return SP_LEVEL + unit;
    }

    public static String getAlreadyGetHistoryKey(int level){
        return ALREADY_GET_HISTORY + level;
    }

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to other
     * threads once it is assigned.
     */
    public static SPUtil Instance(){
        if(instance == null){
            synchronized (SPUtil.class){
                if(instance == null){
                    instance = new SPUtil();
                }
            }
        }
        return instance;
    }

    private SPUtil(){
        openEditor();
    }

    public void openEditor(){
        // The literal matches SP_NAME.
        preferences = context.getSharedPreferences("sp_file", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void putBoolean(String key, boolean value){
        editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread, and its success result is dropped.
        editor.commit();
    }

    public void putFloat(String key, float value){
        editor.putFloat(key, value);
        editor.commit();
    }

    public void putInt(String key, int value){
        editor.putInt(key, value);
        editor.commit();
    }

    public void putLong(String key, long value){
        editor.putLong(key, value);
        editor.commit();
    }

    public void putString(String key, String value){
        editor.putString(key, value);
        editor.commit();
    }

    public boolean loadBoolean(String key){
        return preferences.getBoolean(key, false);
    }

    public float loadFloat(String key){
        return preferences.getFloat(key, 0.0f);
    }

    public int loadInt(String key){
        return preferences.getInt(key, 0);
    }

    /**
     * loadInt1 and loadInt2 both default to 1, loadInt1ForHome to -1 and loadInt70 to 50.
     */
    public int loadInt1(String key){
        return preferences.getInt(key, 1);
    }

    public int loadInt1ForHome(String key){
        return preferences.getInt(key, -1);
    }

    public int loadInt2(String key){
        return preferences.getInt(key, 1);
    }

    public int loadInt70(String key){
        return preferences.getInt(key, 50);
    }

    public long loadLong(String key){
        return preferences.getLong(key, 0l);
    }

    public String loadString(String key){
        return preferences.getString(key, "");
    }

    /**
     * An unset unit reads as level 1.
     */
    public int loadLevel(int unit){
        return loadInt1(getLevelWordKey(unit));
    }

    public void plusLevel(int unit){
        // Reads and then writes, so an unset unit 3 is stored as 2, then 3 on the next call.
        putInt(getLevelWordKey(unit), loadLevel(unit) + 1);
    }

    public void putLevel(int unit, int num){
        putInt(getLevelWordKey(unit), num);
    }

    public void resetLevel(){
        // Covers units 0 to 99 only, with one commit per key, 100 in all.
        for(int i=0;i<100;i++){
            putInt(getLevelWordKey(i), 1);
        }
    }

    public void resetAlreadyGetHistory(){
        for(int i=0;i<100;i++){
            putBoolean(getAlreadyGetHistoryKey(i), false);
        }
    }

}
