/*
 * Probes whether the app can write to its private files directory. It makes sure a dump root
 * folder and a per-process subfolder exist, then creates and deletes an empty marker file inside
 * them. Each step is logged, so the log shows how far the probe got. Failures appear only in the
 * log and the printed stack trace; nothing is reported to the caller.
 */
package io.ralvotro.core.checker;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.ProcessManager;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.File;
import java.io.IOException;

public class FileWriteChecker {
    public static final String TAG = "FileWriteChecker";

    public static void fileCheck() {

        File appDir = CoreContext.getInstance().getAppContext().getFilesDir();
        String filePath = appDir.toString();

        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "App File Dir : " + filePath);
        filePath += "/" + "imqa_dump";

        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "IMQA root Dir : " + filePath);

        File rootPath = new File(filePath);
        if( !rootPath.exists())
        {
            Logger.d("Common", LogOption.Type.ALWAYS, TAG, "IMQA root Dir Make");
            // mkdir creates only this one level, and its result is not checked. The process
            // subfolder below depends on this folder existing.
            rootPath.mkdir();
        }

        // The process name from ProcessManager becomes the subfolder name, so separate processes
        // of the app probe separate folders.
        filePath += "/" +  ProcessManager.getInstance().getProcessName();
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "IMQA File Dir : " + filePath);
        File filePathDir = new File(filePath);
        if( !filePathDir.exists())
        {
            Logger.d("Common", LogOption.Type.ALWAYS, TAG, "IMQA File Dir Make");
            filePathDir.mkdir();
        }

        File file = new File(filePath + "/CheckFile");
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "IMQA File : " + file.getAbsolutePath());
        if(!file.exists())
        {
            try {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Do make file");
                file.createNewFile();
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "File can write");
            } catch (IOException e) {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Error during make file");
                e.printStackTrace();
            }
        }

        // Checked again after the create step, so the marker file is removed whether it was just
        // made or left over from an earlier run.
        if(file.exists())
        {
            Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Do delete file");
            file.delete();
            Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Check File removed");
        }
    }
}
