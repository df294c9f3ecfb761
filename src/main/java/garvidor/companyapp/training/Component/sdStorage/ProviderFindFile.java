/*
 * Works out where the app keeps downloaded images, videos, voice clips, PDFs and channel files:
 * either in a hidden folder tree under the public Downloads directory or on a secondary storage
 * volume. Paths are built by appending a per-type folder suffix to a root. The active root
 * switches to the secondary volume only when one exists and the shared SD-access preference is on.
 * checkEnvoirmentHide creates the folders under the active root, getFileByType looks a file up
 * under the local tree first and the secondary volume second, and setSdAccess checks whether the
 * secondary volume can be written to.
 */
package garvidor.companyapp.training.Component.sdStorage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import garvidor.companyapp.training.Component.ClsSharedPreference;

public class ProviderFindFile {


    /**
     * Each suffix carries its own leading slash, so it is appended straight onto a root path with
     * no separator added.
     */
    private final String FOLDER_VOICE = "/.voice";
    private final String FOLDER_PDF = "/.pdf";
    private final String FOLDER_IMAGE = "/.image";
    private final String FOLDER_VIDEO = "/.video";

    private final String FOLDER_CHANNEL = "/.channel";

    /**
     * Evaluated while each instance is constructed, so the local roots are fixed from the public
     * Downloads directory at that moment; the base tree is Downloads/.AndroidData/.namoapp, and
     * its video folder ends in /.namoapp/.video.
     */
    private final String GET_DIRECTORY_ANDROID_DATA = getPathEnviroment() + File.separator + ".AndroidData/";
    private final String GET_DIRECTORY_BASE = GET_DIRECTORY_ANDROID_DATA + ".namoapp";
    private final String GET_DIRECTORY_VIDEO_CACHE = getPathEnviroment() + "/Android/data/garvidor.companyapp.nazaninmoradi/cache/video-cache/";

    private Context context;
    /**
     * Static, so every instance shares one preference object, created by getSharedPreference with
     * the context of whichever instance asks first.
     */
    private static ClsSharedPreference sharedPreference;

    public ProviderFindFile(Context context) {
        this.context = context;
    }

    /**
     * Type codes: 0 image, 1 video, 2 voice, 3 PDF, -1 channel; any other code yields an empty
     * string.
     */
    private String getLocalDirFileByType(int fileType) {
        if (fileType == 0)
            return getLocalDirFileImage();
        else if (fileType == 1)
            return getLocalDirFileVideo();
        else if (fileType == 2)
            return getLocalDirFileVoice();
        else if (fileType == 3)
            return getLocalDirFilePdf();
        else if (fileType == -1)
            return getLocalDirFileChannel();
        return "";
    }

    /**
     * Same type codes as getLocalDirFileByType, but resolved against the secondary volume.
     */
    private String getSdDirFileByType(int fileType) {
        if (fileType == 0)
            return getSdDirFileImage();
        else if (fileType == 1)
            return getSdDirFileVideo();
        else if (fileType == 2)
            return getSdDirFileVoice();
        else if (fileType == 3)
            return getSdDirFilePdf();
        else if (fileType == -1)
            return getSdDirFileChannel();
        return "";
    }

    private String getSdPath() {


        // getExternalMediaDirs returns one directory per storage volume, primary first, so index 1
        // is the first secondary volume; a null entry means that volume is not currently
        // available, and with a single volume or an older release this method returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            File[] path = context.getExternalMediaDirs();
            if (path.length > 1) {
                if (path[1] != null) {
                    return path[1].getPath();
                }
            }

        }

        return null;
    }

    private ClsSharedPreference getSharedPreference() {
        if (sharedPreference == null)
            sharedPreference = new ClsSharedPreference(context);
        return sharedPreference;
    }

    /**
     * Creates the base folder and every per-type folder under the active root; returns false on
     * any exception, when a per-type folder could not be made, or after a toast when storage is
     * neither SD-enabled nor mounted.
     */
    public boolean checkEnvoirmentHide() {
        // When the SD-access preference is on, the folders are attempted without checking that
        // primary external storage is mounted; otherwise a mounted primary storage is required.
        if (getSharedPreference().isSdAccess() || Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                // The two Downloads-based folders are created even when the active root is the
                // secondary volume.
                File file = new File(GET_DIRECTORY_ANDROID_DATA);
                File fileBase = new File(GET_DIRECTORY_BASE);
                File fileVideo = new File(getActiveDirFileVideo());
                File fileVoice = new File(getActiveDirFileVoice());
                File fileImage = new File(getActiveDirFileImage());
                File fileDoc = new File(getActiveDirFilePdf());
                File fileChannel = new File(getActiveDirFileChannel());

                if (!file.exists())
                    file.mkdirs();

                if (!fileBase.exists())
                    fileBase.mkdirs();

                if (!fileVideo.exists())
                    fileVideo.mkdirs();

                if (!fileImage.exists())
                    fileImage.mkdirs();

                if (!fileVoice.exists())
                    fileVoice.mkdirs();

                if (!fileDoc.exists())
                    fileDoc.mkdirs();

                if (!fileChannel.exists())
                    fileChannel.mkdirs();

                // Only the five per-type folders decide the result, so a path that exists as a
                // plain file rather than a folder also yields false.
                return fileVideo.isDirectory() && fileImage.isDirectory() && fileVoice.isDirectory()
                        && fileDoc.isDirectory() && fileChannel.isDirectory();
            } catch (Exception ignored) {
            }
        } else
            Toast.makeText(context, "فضای خالی برای ذخیره سازی وجود ندارد", Toast.LENGTH_SHORT).show();

        return false;
    }

    /**
     * Example: with a secondary media directory D and SD access on, getActiveDirFileVideo returns
     * D + "/.video"; with SD access off or no secondary volume it returns the base tree plus
     * "/.video".
     */
    public String getActiveDirFile() {
        String sdPath = getSdPath();
        if (sdPath != null)
            if (getSharedPreference().isSdAccess())
                return sdPath;
        return GET_DIRECTORY_BASE;
    }

    public String getActiveDirFileChannel() {
        return getActiveDirFile() + FOLDER_CHANNEL;
    }

    public String getActiveDirFileImage() {
        return getActiveDirFile() + FOLDER_IMAGE;
    }

    public String getActiveDirFilePdf() {
        return getActiveDirFile() + FOLDER_PDF;
    }

    public String getActiveDirFileVideo() {
        return getActiveDirFile() + FOLDER_VIDEO;
    }


    public String getActiveDirFileVoice() {
        return getActiveDirFile() + FOLDER_VOICE;
    }

    public String getDirVideoCache() {
        return GET_DIRECTORY_VIDEO_CACHE;
    }

    /**
     * Example: getFileByType("a.mp3", 2) checks the base tree's /.voice/a.mp3 first and returns it
     * if present, otherwise checks the secondary volume's /.voice/a.mp3; the local copy wins when
     * both exist.
     */
    public File getFileByType(String fileName, int fileType) {
        String dir1, dir2;

        dir1 = getLocalDirFileByType(fileType);
        File file = new File(dir1, fileName);
        if (file.exists())
            return file;
        else {
            dir2 = getSdDirFileByType(fileType);
            File file2 = new File(dir2, fileName);
            if (file2.exists())
                return file2;
        }


        // When neither candidate exists, a placeholder File is returned instead of null, so
        // callers should test exists() on the result.
        return new File("");
    }

    public String getLocalDirFileChannel() {
        return GET_DIRECTORY_BASE + FOLDER_CHANNEL;
    }

    public String getLocalDirFileImage() {
        return GET_DIRECTORY_BASE + FOLDER_IMAGE;
    }

    public String getLocalDirFilePdf() {
        return GET_DIRECTORY_BASE + FOLDER_PDF;
    }

    public String getLocalDirFileVideo() {
        return GET_DIRECTORY_BASE + FOLDER_VIDEO;
    }

    public String getLocalDirFileVoice() {
        return GET_DIRECTORY_BASE + FOLDER_VOICE;
    }

    public String getLocalDirFiles() {
        return GET_DIRECTORY_BASE;
    }

    public File getPathEnviroment() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    public String getSdDirFileChannel() {
        return getSdPath() + FOLDER_CHANNEL;
    }

    public String getSdDirFileImage() {
        return getSdPath() + FOLDER_IMAGE;
    }

    public String getSdDirFilePdf() {
        return getSdPath() + FOLDER_PDF;
    }

    public String getSdDirFileVideo() {
        return getSdPath() + FOLDER_VIDEO;
    }

    public String getSdDirFileVoice() {
        return getSdPath()+ FOLDER_VOICE;
    }

    public String getSdDirFiles() {
        return getSdPath();
    }

    /**
     * Checks whether the secondary volume can be written to by creating a testAccess folder there;
     * it does not change the SD-access preference itself.
     */
    public boolean setSdAccess(Context context) {
        String msg;
        String sdDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            File[] path = context.getExternalMediaDirs();
            if (path.length > 1)
                if (path[1] != null) {
                    sdDir = path[1].getPath() + "/testAccess";
                    File file1 = new File(sdDir);
                    if (!file1.exists())
                        file1.mkdir();

                    // Success is judged by the folder existing afterwards, so a folder left by an
                    // earlier check also counts.
                    if (file1.exists()) {
                        msg = "انجام شد.";
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Creation failed: returns false without showing any toast, unlike the other
                    // failure branches.
                    return false;
                } else
                    msg = "دستگاه شما این قابلیت را پشتیبانی نمی کند";
            else
                msg = "دستگاه شما این قابلیت را پشتیبانی نمی کند";
        } else
            msg = "دستگاه شما این قابلیت را پشتیبانی نمی کند.";

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        return false;
    }

}
