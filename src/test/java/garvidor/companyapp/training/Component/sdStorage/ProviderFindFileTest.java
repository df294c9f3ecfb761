/*
 * Drives one ProviderFindFile through changing storage conditions in a single Robolectric test,
 * flipping the sd_access preference between steps. It starts with access off and no storage state
 * set. It then mounts storage with a single external dir, adds a second external media dir that
 * serves as the card, and finally marks storage removed. At each step it checks which root is
 * active, whether checkEnvoirmentHide creates the five hidden folders, where getFileByType finds a
 * file, and which toast is shown.
 */
package garvidor.companyapp.training.Component.sdStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ProviderFindFileTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences pref = app.getSharedPreferences("training_pref", 0);

    private void sdAccess(boolean on) {
        // commit writes synchronously, so the new flag is in place before the provider is asked
        // again.
        pref.edit().putBoolean("sd_access", on).commit();
    }

    private static void assertFolders(String root) {
        for (String folder : new String[]{".video", ".voice", ".image", ".pdf", ".channel"})
            assertTrue(root + "/" + folder, new File(root, folder).isDirectory());
    }

    @Test
    public void foldersActiveRootLookupAndSdAccess() throws Exception {
        sdAccess(false);
        ProviderFindFile provider = new ProviderFindFile(app);
        String local = provider.getLocalDirFiles();
        assertFalse(provider.checkEnvoirmentHide());
        assertEquals("فضای خالی برای ذخیره سازی وجود ندارد", ShadowToast.getTextOfLatestToast());
        assertFalse(provider.setSdAccess(app));
        assertEquals("دستگاه شما این قابلیت را پشتیبانی نمی کند", ShadowToast.getTextOfLatestToast());
        // Type 2 searches the .voice folders, as the later lookups show; none exist yet, so the
        // path comes back empty.
        assertEquals("", provider.getFileByType("a.mp3", 2).getPath());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        sdAccess(true);
        assertEquals(local, provider.getActiveDirFile());
        File pdf = new File(local, ".pdf");
        new File(local).mkdirs();
        // A plain file named .pdf takes the folder's name, so the check fails until that file is
        // deleted.
        assertTrue(pdf.createNewFile());
        assertFalse(provider.checkEnvoirmentHide());
        assertTrue(pdf.delete());
        assertTrue(provider.checkEnvoirmentHide());
        assertFolders(local);

        ShadowEnvironment.addExternalDir("internal");
        ShadowEnvironment.addExternalDir("card");
        // Index 1 is the second external dir added. With access on it becomes the active root, and
        // with access off the local root returns.
        String card = app.getExternalMediaDirs()[1].getPath();
        assertEquals(card, provider.getActiveDirFile());
        assertEquals(card + "/.voice", provider.getActiveDirFileVoice());
        sdAccess(false);
        assertEquals(local, provider.getActiveDirFile());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        sdAccess(true);
        // Even with storage marked removed, the check succeeds and builds the folders on the card.
        assertTrue(provider.checkEnvoirmentHide());
        assertFolders(card);

        File onCard = new File(card + "/.voice", "a.mp3");
        assertTrue(onCard.createNewFile());
        // With the file only on the card, the lookup finds it there. Once the phone's .voice
        // folder holds it too, the phone copy wins, and type 3 finds neither.
        assertEquals(onCard.getPath(), provider.getFileByType("a.mp3", 2).getPath());
        File onPhone = new File(provider.getLocalDirFileVoice(), "a.mp3");
        assertTrue(onPhone.createNewFile());
        assertEquals(onPhone.getPath(), provider.getFileByType("a.mp3", 2).getPath());
        assertEquals("", provider.getFileByType("a.mp3", 3).getPath());

        assertTrue(provider.setSdAccess(app));
        assertEquals("انجام شد.", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(card, "testAccess").isDirectory());
    }
}
