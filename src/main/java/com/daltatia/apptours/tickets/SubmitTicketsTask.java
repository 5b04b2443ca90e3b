/*
 * Submits queued tickets to the ticket service off the UI thread and reports the outcome on it.
 * onPreExecute shows a progress dialog and holds a screen wake lock; doInBackground hands the list
 * array to sendTickets, which builds and sends one request per ticket; onPostExecute passes to
 * finishSubmission, which dismisses the dialog, releases the lock, then clears the tickets or
 * shows a failure toast. The success, hasWinner and prize fields are written in the background and
 * read afterwards in finishSubmission.
 */
package com.daltatia.apptours.tickets;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.daltatia.apptours.AppUtils;
import com.daltatia.apptours.Strings;
import com.daltatia.apptours.mapactivities.ScreenWakeLock;
import com.daltatia.apptours.model.Info;
import com.daltatia.apptours.poi.SubmissionRequest;
import com.daltatia.apptours.poi.WonResponse;

import java.util.Iterator;
import java.util.List;

class SubmitTicketsTask extends AsyncTask {
    private ProgressDialog progressDialog;
    /**
     * Starts true and is set false by any failed submission, so one failure marks the whole batch
     * as failed and no tickets are cleared.
     */
    private boolean success;
    private String email;
    private ScreenWakeLock wakeLock;

    private boolean hasWinner = false;
    /**
     * Holds the amount of the last winning response; with several winners only the final one is
     * shown.
     */
    private Double prize = 0.0;

    public SubmitTicketsTask(TicketScanActivity anActivity, String anEmail) {
        activity = anActivity;
        wakeLock = new ScreenWakeLock(activity);
        success = true;
        email = anEmail;
    }

    final TicketScanActivity activity;

    /**
     * Returns null in every case, since results travel through the fields instead. Device id,
     * language, version and app id are read once and shared by every request.
     */
    protected String sendTickets(List... lists) {
        final String deviceId = AppUtils.getAndroidId(activity);
        final String languageCode = AppUtils.getLanguageCode(activity);
        final String appVersion = AppUtils.getAppVersion((Context)activity);
        final String appId = AppUtils.getDefaultValue();

        for (List list : lists) {
            for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                Info info = (Info) iterator.next();

                SubmissionRequest request = new SubmissionRequest() {
                    @Override
                    public String getUrl() {
                        return activity.getUrl();
                    }
                    @Override
                    public String getMethodPrefix() {
                        return "http://ticket-service.example/scan/";
                    }
                };
                request.setDeviceId(deviceId);
                request.setAmount(info.amount);
                request.setPartnerCode(info.partnerCode);
                request.setEmailAddress(email);
                // Ticket submissions carry no position, so both coordinates are sent as zero.
                request.setCurrentPositionX(0d);
                request.setCurrentPositionY(0d);
                request.setRouteId(info.routeId);
                request.setLanguageCode(languageCode);
                request.setAppVersion(appVersion);
                request.setAppId(appId);

                // read image file
                String plaatjesStoragePath = TicketScanActivity.bonnenDir + "/" + info.receipt;
                // readFileBytes returns null if the image cannot be read, so the request may go
                // out without a scan.
                byte[] imageBytes = activity.readFileBytes(plaatjesStoragePath);
                request.setImageScan(imageBytes);

                try {
                    WonResponse response = activity.client.submitConsumption(request, activity);
                    if (response.getWon()) {
                        hasWinner = true;
                        prize = response.getAmount();
                    }
                } catch (Exception e) {
                    success = false;
                }

            }
        }
        return null;
    }

    protected void finishSubmission(String result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        wakeLock.release();

        if (success) {
            activity.adapter.clearTickets();

            if (hasWinner) {
                activity.winnerView.setVisibility(View.VISIBLE);
                activity.winnerView.setText(activity.getString(Strings.winner)
                        + " (" + prize + activity.getString(Strings.currency) + ") "
                        + ", " + activity.getString(Strings.a_message_will_be_sent));

            }
        } else {
            Toast.makeText(activity, Strings.submission_failed, Toast.LENGTH_SHORT)
                .show();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return sendTickets((List[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        finishSubmission((String)result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity
                .getResources().getString(Strings.submitting));

        wakeLock.acquire();
        progressDialog.show();

    }
}
