/*
 * Tests hafiza_veritabani against a Robolectric-backed SQLite database: table creation on first
 * open, the row format of VeriListele, the level and time lookups, the score formula and the
 * upgrade path. Each test inserts through VeriEkle with arguments in the order difficulty, level,
 * time, grid, and relies on the table starting empty.
 */
package animals.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HafizaVeritabaniTest
{
    /**
     * JUnit builds a new instance per test method, so each test gets its own helper.
     */
    private final hafiza_veritabani veritabani = new hafiza_veritabani(RuntimeEnvironment.getApplication());

    @Test
    public void firstOpenCreatesTheTable()
    {
        // Querying sqlite_master shows that opening the database created sonuclar_hafiza.
        SQLiteDatabase db = veritabani.getReadableDatabase();
        Cursor cursor = db.rawQuery("select name from sqlite_master where type='table' and name=?",
                new String[]{"sonuclar_hafiza"});
        assertEquals(1, cursor.getCount());
        cursor.close();
        db.close();
    }

    @Test
    public void recordedResultIsListedWithLocalTime() throws Exception
    {
        // A non-UTC default zone makes the one-minute check below fail if the stored time were
        // listed in UTC, since the parse also uses the default zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
        veritabani.VeriEkle("2", "5", "12", "4");
        veritabani.VeriEkle("3", "1", "40", "6");

        List<String> kayitlar = veritabani.VeriListele();
        assertEquals(2, kayitlar.size());
        // A row reads id, difficulty, date, level, time joined by " - ". The date's own hyphens
        // have no spaces, so the split still yields five fields.
        String[] ilk = kayitlar.get(0).split(" - ");
        assertEquals(Arrays.asList("1", "2", "5", "12"), Arrays.asList(ilk[0], ilk[1], ilk[3], ilk[4]));
        // Ids start at 1 and rows come back in insertion order.
        assertTrue(kayitlar.get(1).startsWith("2 - 3 - ") && kayitlar.get(1).endsWith(" - 1 - 40"));
        long tarih = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(ilk[2]).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - tarih) < 60_000);
    }

    @Test
    public void levelBulGivesTheHighestLevelOfThatDifficultyAndGrid()
    {
        // An empty table gives "0", not null.
        assertEquals("0", veritabani.LevelBul("1", "4"));
        veritabani.VeriEkle("1", "12", "10", "4");
        veritabani.VeriEkle("1", "9", "10", "4");
        veritabani.VeriEkle("2", "20", "10", "4"); // higher levels of another difficulty and grid
        veritabani.VeriEkle("1", "30", "10", "5");

        // Returning 12 over 9 shows a numeric maximum; a string comparison would pick "9".
        assertEquals("12", veritabani.LevelBul("1", "4"));
    }

    @Test
    public void eniyiZamanGivesTheLowestTimeOfThatDifficultyLevelAndGrid()
    {
        assertEquals("0", veritabani.EniyiZaman("1", "2", "3"));
        veritabani.VeriEkle("1", "2", "25", "3");
        veritabani.VeriEkle("1", "2", "9", "3");
        veritabani.VeriEkle("2", "2", "1", "3"); // lower times of another difficulty, level and grid
        veritabani.VeriEkle("1", "3", "2", "3");
        veritabani.VeriEkle("1", "2", "3", "4");

        // Returning 9 over 25 shows a numeric minimum; a string comparison would pick "25".
        assertEquals("9", veritabani.EniyiZaman("1", "2", "3"));
    }

    @Test
    public void skorSumsPointsByTimeBandTimesDifficulty()
    {
        assertEquals("0", veritabani.skor());
        veritabani.VeriEkle("1", "1", "10", "4"); // 3
        veritabani.VeriEkle("1", "1", "11", "4"); // 2
        veritabani.VeriEkle("1", "1", "21", "4"); // 1
        veritabani.VeriEkle("2", "1", "12", "4"); // 3*2: the first band wins the overlap
        veritabani.VeriEkle("2", "1", "16", "4"); // 2*2
        veritabani.VeriEkle("2", "1", "26", "4"); // 1*2
        veritabani.VeriEkle("3", "1", "30", "4"); // 3*3
        veritabani.VeriEkle("3", "1", "31", "4"); // 2*3
        veritabani.VeriEkle("3", "1", "41", "4"); // 1*3
        veritabani.VeriEkle("3", "1", "0", "4"); // 0
        // The expected total is 36; a time of 0 earns no points.
        assertEquals(String.valueOf(3 + 2 + 1 + 6 + 4 + 2 + 9 + 6 + 3), veritabani.skor());
    }

    @Test
    public void upgradeDropsEveryResult()
    {
        veritabani.VeriEkle("1", "1", "10", "4");
        SQLiteDatabase db = veritabani.getWritableDatabase();
        // Calling onUpgrade directly drops the results. The later insert and lookup show the table
        // is usable again afterwards.
        veritabani.onUpgrade(db, 1, 2);
        db.close();

        assertTrue(veritabani.VeriListele().isEmpty());
        veritabani.VeriEkle("2", "3", "10", "4");
        assertEquals("3", veritabani.LevelBul("2", "4"));
    }
}
