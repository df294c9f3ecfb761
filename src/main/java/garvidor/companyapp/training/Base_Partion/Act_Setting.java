package garvidor.companyapp.training.Base_Partion;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Settings screen; other code uses only its folder cleanup.
 */
public class Act_Setting extends AppCompatActivity {

    /**
     * Deletes the folder's contents recursively, then the folder; returns whether the folder
     * itself was deleted.
     */
    public static boolean deleteDirectory(File path) {
        // listFiles returns null for a path that is not a folder or on an I/O error. The final
        // delete still runs in that case.
        File[] files = path.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory())
                    deleteDirectory(file);
                else
                    file.delete();
            }
        }
        // Failed inner deletes are not reported. Any child left behind makes this return false.
        return path.delete();
    }
}
