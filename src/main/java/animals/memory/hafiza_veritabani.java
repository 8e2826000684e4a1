/*
 * Stores memory-game results in a local SQLite table and answers queries about them. Each row
 * holds a difficulty, a row_3456 value, a level, a time and a timestamp. VeriEkle inserts one row.
 * VeriListele, LevelBul, EniyiZaman and skor read the table back as a list, a best level, a best
 * time and a total score. Every public method opens the database through the helper, runs one
 * statement and closes it again, so calls need no particular order.
 */
package animals.memory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class hafiza_veritabani extends SQLiteOpenHelper
{

    private static final String database_name = "db_sonuclar_hafiza_animals";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops the table and
     * discards every stored result.
     */
    private static final int database_version = 1;
    private static final String table_name = "sonuclar_hafiza";
    private static final String row_id = "row_id";
    private static final String row_kolay_orta_zor = "row_kolay_orta_zor";
    private static final String row_3456 = "row_3456";
    private static final String row_date = "row_date";
    private static final String row_level = "row_level";
    private static final String row_time = "row_time";

    /**
     * Formats the current moment in the device's local time zone. The default locale only affects
     * the digits used.
     */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    public hafiza_veritabani(Context context) {
        super(context, database_name, null, database_version);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Because row_id is INTEGER PRIMARY KEY, it aliases SQLite's rowid and is assigned
        // automatically on insert. The CURRENT_TIMESTAMP default is UTC, but VeriEkle always
        // supplies its own local-time string, so the default applies only to rows inserted without
        // a date.
        String tablo_olustur = "create table "+table_name+" ( " +
                row_id+" INTEGER PRIMARY KEY " +",row_kolay_orta_zor INTEGER NOT NULL"+
                ","+row_3456+" INTEGER NOT NULL"+
                ","+row_date+" DATETIME DEFAULT CURRENT_TIMESTAMP " +
                ","+row_level+" INTEGER NOT NULL"+
                ","+row_time+" INTEGER NOT NULL"+
                " ) ";
        db.execSQL(tablo_olustur);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + table_name);
        onCreate(db);
    }

    public void VeriEkle(String kolay_orta_zor,String seviye, String sure,String dort_uc_bes_alti)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // The values arrive as strings. SQLite's INTEGER affinity stores numeric text such as "3"
        // as the integer 3, while non-numeric text stays text. An insert failure makes insert
        // return -1 and is otherwise ignored.
        values.put(row_kolay_orta_zor,kolay_orta_zor);
        values.put(row_3456,dort_uc_bes_alti);
        values.put(row_level, seviye);
        values.put(row_time, sure);
        values.put(row_date,getDateTime());
        db.insert(table_name,null,values);
        db.close();
    }

    public List<String> VeriListele()
    {
        List<String> kayitlar = new ArrayList<String>();

        SQLiteDatabase db = this.getWritableDatabase();
        // Cursor indices 0 to 4 below follow this projection's order. row_3456 is not selected, so
        // it never appears in the listed strings.
        Cursor cursor = db.query(table_name, new String[]{row_id, row_kolay_orta_zor,row_date,row_level,row_time},
                null, null, null, null, null);
        while(cursor.moveToNext())
        {
            int id = cursor.getInt(0);
            String kolay_orta = cursor.getString(1);
            String date = cursor.getString(2);
            int level = cursor.getInt(3);
            int s = cursor.getInt(4);
            // For example, id 3, difficulty 1, level 4 and time 12 give "3 - 1 - <date> - 4 - 12",
            // one entry per row in table order.
            String veri = id + " - " + kolay_orta + " - " + date+" - "+level+" - "+s;
            kayitlar.add(veri);
        }
        cursor.close();
        db.close();
        return kayitlar;
    }

    public  String LevelBul(String kolay_orta_zor,String dort_uc_bes_alti_)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        String where_ = " where row_kolay_orta_zor=? and row_3456=?";
        // An aggregate without GROUP BY always yields exactly one row. With no matching results,
        // max is NULL and ifnull turns it into "0". The loop therefore sets a once.
        Cursor cursor = db.rawQuery("SELECT   ifnull(max("+row_level+"),0) "+row_level+" " +
                "    FROM " + table_name + where_,
                new String[]{String.valueOf(kolay_orta_zor), String.valueOf(dort_uc_bes_alti_)});
        String a = "";
        while(cursor.moveToNext())
        {
            a = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return a;
    }

    public  String EniyiZaman(String kolay_orta_zor,String hangi_seviye_,String dort_uc_bes_alti_)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        String where_ = " where row_kolay_orta_zor=? and row_level=? and row_3456=?" ;
        // This is the same single-row pattern as LevelBul. It returns the smallest stored time for
        // that difficulty, level and row_3456, or "0" when none match.
        Cursor cursor = db.rawQuery("SELECT   ifnull(min("+row_time+"),0) "+row_time+" " +
                                        "    FROM " + table_name + where_,
                new String[]{String.valueOf(kolay_orta_zor), String.valueOf(hangi_seviye_), String.valueOf(dort_uc_bes_alti_)});
        String a = "";
        while(cursor.moveToNext())
        {
            a = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return a;
    }

    // Sums points per result: faster times earn more, weighted by difficulty (1, 2, 3)
    public  String skor()
    {
        // CASE takes the first WHEN that matches. For difficulty 2, a time of 12 falls in the 1–15
        // branch and scores 6. A time of 0 or NULL, or a difficulty outside 1–3, scores 0. For
        // example, difficulty 1 at time 8 scores 3 and difficulty 3 at time 35 scores 6, giving
        // "9".
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(" SELECT  sum(skor) skor from " +
                " (  select CASE " +
                " WHEN ifnull((row_time),0)>=1 and ifnull((row_time),0)<=10 and  row_kolay_orta_zor=1   THEN 3" +
                " WHEN ifnull((row_time),0)>=11 and ifnull((row_time),0)<=20 and  row_kolay_orta_zor=1   THEN 2" +
                " WHEN ifnull((row_time),0)>=21 and row_kolay_orta_zor=1   THEN 1" +

                " WHEN ifnull((row_time),0)>=1 and ifnull((row_time),0)<=15 and  row_kolay_orta_zor=2   THEN 3*2" +
                " WHEN ifnull((row_time),0)>=11 and ifnull((row_time),0)<=25 and  row_kolay_orta_zor=2   THEN 2*2" +
                " WHEN ifnull((row_time),0)>=26 and row_kolay_orta_zor=2   THEN 1*2" +

                " WHEN ifnull((row_time),0)>=1 and ifnull((row_time),0)<=30 and  row_kolay_orta_zor=3   THEN 3*3" +
                " WHEN ifnull((row_time),0)>=31 and ifnull((row_time),0)<=40 and  row_kolay_orta_zor=3   THEN 2*3" +
                " WHEN ifnull((row_time),0)>=41 and row_kolay_orta_zor=3   THEN 1*3" +

                " else 0 " +
                " END " +
                " skor " +
                " FROM "+table_name + " ) as t", null);
        String a = "0";
        while(cursor.moveToNext())
        {
            a = cursor.getString(0);
        }
        cursor.close();
        db.close();
        // On an empty table sum() returns NULL, which getString reports as null, so "0" is
        // returned instead.
        return a!= null ? a : "0";
    }


}
