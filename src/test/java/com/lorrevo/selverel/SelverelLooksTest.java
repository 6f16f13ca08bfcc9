package com.lorrevo.selverel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.lorrevo.selverel.database.LookItemDao;
import com.lorrevo.selverel.database.SelverelDatabase;
import com.lorrevo.selverel.item.LookItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;

/** AR6: the looks the try-on screens save (Room, selverel_database) and My Looks reads back. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelverelLooksTest {

    private static <T> T value(LiveData<T> live) throws InterruptedException {
        final Object[] box = new Object[1];
        live.observeForever(v -> box[0] = v);
        for (int i = 0; i < 100 && box[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        @SuppressWarnings("unchecked") T t = (T) box[0];
        return t;
    }

    @Test
    public void savedLooksReadBackReplaceAndDelete() throws Exception {
        LookItemDao dao = SelverelDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).lookItemDao();

        LookItem makeup = new LookItem();
        makeup.lipstick = "P2001-01";
        makeup.thumbnail = "/looks/1.jpg";
        makeup.watermarkedFile = "/looks/watermark_1.jpg";
        makeup.mediaType = "image/*";
        makeup.products = new String[]{"P2001-01"};
        dao.saveLookItem(makeup);

        LookItem hair = new LookItem();
        hair.isHairMode = true;
        hair.r = 107;
        dao.saveLookItem(hair);

        List<LookItem> looks = value(dao.getAllLookItems());
        assertEquals(2, looks.size());
        LookItem saved = null;
        for (LookItem l : looks) if (!l.isHairMode) saved = l;
        assertTrue("a new look gets a row id", saved.id > 0);
        assertTrue("a new look gets its creation time", saved.createdAt > 0);
        assertEquals("P2001-01", saved.lipstick);
        assertEquals("/looks/watermark_1.jpg", saved.watermarkedFile);
        assertArrayEquals(new String[]{"P2001-01"}, saved.products);
        // Make-up and hair looks are counted apart (My Looks shows one kind at a time).
        assertEquals(Integer.valueOf(1), value(dao.getTotalQuantity()));
        assertEquals(Integer.valueOf(1), value(dao.getItemCount()));

        // Saving a stored look again replaces its row and keeps its creation time (retake).
        long created = saved.createdAt;
        saved.thumbnail = "/looks/2.jpg";
        dao.saveLookItem(saved);
        looks = value(dao.getAllLookItems());
        assertEquals(2, looks.size());
        LookItem retaken = null;
        for (LookItem l : looks) if (l.id == saved.id) retaken = l;
        assertEquals("/looks/2.jpg", retaken.thumbnail);
        assertEquals(created, retaken.createdAt);

        dao.delete(retaken);
        looks = value(dao.getAllLookItems());
        assertEquals(1, looks.size());
        assertTrue(looks.get(0).isHairMode);
    }
}
