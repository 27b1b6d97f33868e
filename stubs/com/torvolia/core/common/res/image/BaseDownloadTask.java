// Stand-in for the torvolia mediation SDK (com.torvolia.core.common.res): the base of its resource
// downloads (an image or video of an ad, by url). Nothing in the app starts one (there is no ad server
// here), so only the members its download tasks override or call are here.
package com.torvolia.core.common.res.image;

import com.torvolia.core.common.utils.task.TaskManager;
import com.torvolia.core.common.utils.task.Worker;

import java.io.InputStream;
import java.util.Map;

public abstract class BaseDownloadTask {
    protected final String url;

    protected BaseDownloadTask(String url) {
        this.url = url;
    }

    /** Extra request headers, or null. */
    public abstract Map<String, String> getHeaders();

    /** Stores the downloaded body; false when it could not be stored. */
    public abstract boolean writeCache(InputStream inputStream);

    /** Runs the download work on the task manager at the subclass's level. */
    public void dispatchResult(Worker worker) {
        TaskManager.getInstance().runWorker(worker, 4);
    }

    public abstract void onStart();

    public abstract void onFailure(String errorCode, String errorMsg);

    public abstract void onComplete();
}
