/*
 * Callback that TileDownloader calls when downloading ends, before any failure alert is shown.
 */
package com.daltatia.apptours.routes;

public interface DownloadListener {
    public void onFinished();
}
