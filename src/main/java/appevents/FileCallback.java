package appevents;

import java.io.File;

public interface FileCallback {

    /**
     * Receives a file.
     *
     * @param file the file
     */
    void handleFile(File file);
}
