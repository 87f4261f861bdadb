/*
 * Holds one download's identity, source URL, progress, speed and target location, and is
 * Serializable. getUrl normalises the URL as it reads it. A null URL becomes empty, and ".m3u8" is
 * rewritten to ".mp4". The result is written back into the field, so later reads return the
 * rewritten value.
 */
package hik.business.fp.ccrphone.main.downloader;

import java.io.Serializable;

public class DownloadTask implements Serializable {
    private String id;
    private String url;
    private String name;
    private int progress;
    private double speed;
    private String directory;
    private String filePath;
    private boolean isDownloading;

    public DownloadTask(String id, String name, String url) {
        this(id, name, url, 0);
    }

    /**
     * The three-argument constructor passes progress 0. Every new task starts with isDownloading
     * false.
     */
    public DownloadTask(String id, String name, String url, int progress) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.progress = progress;
        this.isDownloading = false;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getSpeed() {
        return speed;
    }

    public String getUrl() {
        // Storing "" here means later calls and any serialised copy hold an empty URL rather than
        // null.
        if (url == null) {
            url = "";
        }
        if (url.endsWith(".m3u8")) {
            // replace changes every occurrence, not only the suffix. For example, "a.m3u8/b.m3u8"
            // becomes "a.mp4/b.mp4".
            url = url.replace(".m3u8", ".mp4");
        }
        return url;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

}
