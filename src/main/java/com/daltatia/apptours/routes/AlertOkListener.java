/*
 * Button listener for the TileDownloader alert dialog; it holds the downloader it was created for,
 * and a click runs an empty handler.
 */
package com.daltatia.apptours.routes;

import android.content.DialogInterface;

class AlertOkListener implements DialogInterface.OnClickListener {
    final TileDownloader downloader;

    AlertOkListener(TileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
