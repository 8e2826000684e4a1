/*
 * Seeds five results through VeriEkle, whose arguments run difficulty, level, time and grid, then
 * prints every listed row, the highest level, the best time and the total score. The two
 * difficulty 3, level 4, grid 6 rows make EniyiZaman choose between 35 and 50.
 */
package animals.memory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game's part as caller, run by the README's example command; the plain test run skips it. */
@RunWith(RobolectricTestRunner.class)
public class Example
{
    @Test
    public void run()
    {
        // The Robolectric application context lets the SQLite helper open a real database on the
        // JVM.
        hafiza_veritabani veritabani = new hafiza_veritabani(RuntimeEnvironment.getApplication());
        veritabani.VeriEkle("1", "3", "8", "4");
        veritabani.VeriEkle("1", "5", "14", "4");
        veritabani.VeriEkle("2", "2", "12", "5");
        veritabani.VeriEkle("3", "4", "35", "6");
        veritabani.VeriEkle("3", "4", "50", "6");

        for (String kayit : veritabani.VeriListele())
            System.out.println(kayit);
        System.out.println("highest level, difficulty 1, grid 4: " + veritabani.LevelBul("1", "4"));
        System.out.println("best time, difficulty 3, level 4, grid 6: " + veritabani.EniyiZaman("3", "4", "6"));
        System.out.println("score: " + veritabani.skor());
    }
}
