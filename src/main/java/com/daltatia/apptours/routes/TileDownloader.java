/*
 * Downloads map tile files into an osmdroid folder on external storage as an AsyncTask, skipping
 * files already present. onPreExecute shows a horizontal progress dialog. doInBackground then runs
 * downloadFiles, whose published progress reaches updateProgress either as a "tile N of M" message
 * or as a percentage of the current file. onPostExecute passes the result to showResult, which
 * dismisses the dialog, notifies the DownloadListener and shows an alert for anything other than
 * "ok". onShow and onHide swap the context used for that alert as the hosting activity appears and
 * disappears.
 */
package com.daltatia.apptours.routes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.daltatia.apptours.DrawableRes;
import com.daltatia.apptours.Strings;
import com.daltatia.apptours.splash.SplashActivity;
import com.daltatia.apptours.model.StorageSpace;
import com.daltatia.holder.ValueHolder;
import com.daltatia.holder.callbacks.ActivityCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public abstract class TileDownloader extends AsyncTask implements ActivityCallback {
    /**
     * Built once from the constructor's context and kept even after onHide clears context.
     */
    private ProgressDialog progressDialog;
    private Context context;
    private DownloadListener listener;

    public TileDownloader(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.context = context;
    }

    /**
     * Also creates the tile folder as a side effect, through tileFile.
     */
    public static boolean fileExists(String fileName) {
        return tileFile(fileName).exists();
    }

    private static File tileFile(String fileName) {
        File tile = new File(Environment.getExternalStorageDirectory() + "/osmdroid/" + fileName);
        // Creating the folder here lets the FileOutputStream in downloadFiles open a file inside
        // it.
        new File(Environment.getExternalStorageDirectory() + "/osmdroid/").mkdirs();
        return tile;
    }


    /**
     * Counts the names that have no file in the tile folder, without creating the folder. A name
     * given twice is counted twice, and no names give 0.
     */
    public static int countMissing(String... fileNames) {
        int count = 0;
        for (int i = 0; i < fileNames.length; i++) {
            if (!new File(Environment.getExternalStorageDirectory() + "/osmdroid/" + fileNames[i]).exists()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Builds the dialog on the current context, so it is called only while context is non-null.
     */
    private void showAlert(String msg) {
        new AlertDialog.Builder(context)
                .setTitle("Alert")
                .setMessage(msg)
                .setPositiveButton(Strings.ok, new AlertOkListener(this))
                .setIcon(DrawableRes.ic_dialog_alert)
                .show();
    }

    /**
     * Runs on the background thread and returns "ok", "Not enough space", or the first exception's
     * text. Files finished before a failure stay on disk.
     */
    protected ValueHolder<String> downloadFiles(String... params) {
        try {
            int missingCount = countMissing(params);
            // Starts at 1 so that the first message reads "1 of N"; e.g. names a, b and c with b
            // present give missingCount 2 and the messages "1 of 2" then "2 of 2".
            int filesDownloaded = 1;
            for (String fileName : params) {
                Log.v("DOWNLOAD", "filename : " + fileName);
                if (!fileExists(fileName)) {
                    // two values: position and total of the tiles to fetch
                    publishProgress(new String[]{"" + filesDownloaded, "" + missingCount});
                    // A system property can replace the base address, and the file name is
                    // appended unchanged.
                    String fileUrl = System.getProperty("bikingbox.tiles.url", "https://dl.dropboxusercontent.com/u/USER_ID/") + fileName;
                    URL url = new URL(fileUrl);
                    URLConnection conection = url.openConnection();
                    conection.connect();

                    // The length comes from this connection, while the bytes are read through a
                    // second stream opened on the same URL below.
                    int lenghtOfFile = conection.getContentLength();
                    long available = StorageSpace.getAvailableBytes();
                    // The whole loop stops at the first file that is larger than the free space.
                    if (available > lenghtOfFile) {
                        InputStream input = new BufferedInputStream(url.openStream(), 8192);
                        File tile = tileFile(fileName);
                        OutputStream output = new FileOutputStream(tile);
                        try {
                            byte data[] = new byte[1024];
                            long total = 0;
                            int i = 0;
                            // The percentage uses long arithmetic; e.g. 512 of 2048 bytes gives
                            // 25.
                            while ((i = input.read(data)) != -1) {
                                total += i;
                                // one value: percentage of the current file
                                publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFile)});
                                output.write(data, 0, i);
                            }
                            output.flush();
                        } catch (Exception e) {
                            // A partial tile would count as present on the next run, so it goes.
                            tile.delete();
                            throw e;
                        } finally {
                            // Closes both streams on success and on failure.
                            output.close();
                            input.close();
                        }
                        filesDownloaded++;
                    } else {
                        return new ValueHolder<>("Not enough space");
                    }
                }
            }
        } catch (Exception e) {
            // Falls back to toString when the exception carries no message.
            String message = e.getMessage() != null ? e.getMessage() : e.toString();
            Log.e("Error: ", message);
            return new ValueHolder<>(message);
        }
        return new ValueHolder<>("ok");
    }

    @Override
    public void onHide() {
        // Cleared so that showResult skips the alert while no activity is shown.
        context = null;

    }

    /**
     * Takes the activity as context only if it is a BaseRouteActivity or SplashActivity; otherwise the
     * previous value stays.
     */
    @Override
    public void onShow(Activity activity) {
        if (activity instanceof BaseRouteActivity) {
            this.context = (BaseRouteActivity) activity;
        }
        if (activity instanceof SplashActivity) {
            this.context = (SplashActivity) activity;
        }

    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on the UI thread after the work. The listener is told before any alert, and any result
     * other than "ok" is shown as an alert while an activity is shown.
     */
    protected void showResult(ValueHolder<String> value) {
        progressDialog.dismiss();
        if (listener != null) {
            listener.onFinished();
        } else {
            Log.v("DOWNLOAD", "listener is null");
        }
        // No alert while the activity is hidden, as there is no context to show it on.
        if (!value.getValue().equals("ok") && context != null) {
            showAlert(value.getValue());
        }

    }

    /**
     * A single value sets the bar, which onPreExecute gives a max of 100. Two values replace the
     * message with the tile count.
     */
    protected void updateProgress(String... values) {
        if (values.length == 1) {
            progressDialog.setProgress(Integer.parseInt(values[0]));
        } else {
            progressDialog.setMessage("Downloading tile " + Integer.parseInt(values[0]) + " of " + Integer.parseInt(values[1]) + " tiles. Please wait...");
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast requires execute to receive its file names as a String[] argument array.
        return downloadFiles((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        // Receives the ValueHolder that downloadFiles returned.
        showResult((ValueHolder<String>) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.setMessage("Downloading files. Please wait...");
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so the dialog stays up until showResult dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        // downloadFiles passes explicit String arrays to publishProgress, which is what makes this
        // cast hold.
        updateProgress((String[]) values);
    }
}
