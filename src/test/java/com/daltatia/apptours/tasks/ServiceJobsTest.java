/*
 * Runs the app's service tasks end to end against the server held by the StandIn rule, whose URL
 * each task or request is given. Each task is started with execute. Its callback sets an
 * AtomicReference, and await pumps the main looper until that reference is filled. The tests cover
 * the app code and the filtered route list, a whole route download into the database and hidden
 * files, the failure callback, the upload of clicked POIs by BikingBoxService, and the winning
 * rule for submitted consumptions.
 */
package com.daltatia.apptours.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.daltatia.apptours.model.HiddenFiles;
import com.daltatia.apptours.model.POI;
import com.daltatia.apptours.model.RouteDatabase;
import com.daltatia.apptours.model.Tour;
import com.daltatia.apptours.model.TravelMode;
import com.daltatia.apptours.poi.AppToursService;
import com.daltatia.apptours.poi.RouteCodeRequest;
import com.daltatia.apptours.poi.SubmissionRequest;
import com.daltatia.apptours.poi.WonResponse;
import com.daltatia.apptours.tourinfo.TourItem;
import com.daltatia.apptours.tourinfo.TourItemList;
import com.daltatia.bikingbox.BikingBoxService;
import com.daltatia.bikingbox.StandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    /**
     * The rule's server is also read directly in the assertions, through its recorded poiViews and
     * consumptions lists.
     */
    @Rule
    public StandIn standIn = new StandIn();
    private Activity activity;
    private String url;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        url = standIn.server.getWebServiceUrl();
    }

    /**
     * Pumps the main looper and sleeps 50 ms up to 300 times, about 15 seconds, stopping as soon
     * as the reference is set. On timeout it returns null, so a callback that sets null cannot be
     * told apart from one that never came.
     */
    static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 300 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return result.get();
    }

    private String appCode() throws InterruptedException {
        final AtomicReference<RouteCodeRequest> code = new AtomicReference<RouteCodeRequest>();
        new RequestAppCodeTask(activity, "device", "bikingbox", url) {
            @Override
            protected void onAppCodeResult(RouteCodeRequest appCode) {
                code.set(appCode);
            }
        }.execute();
        return await(code).getCode();
    }

    private List<String> routeIds(String appCode, String[] keywords, String[] modes) throws InterruptedException {
        final AtomicReference<TourItemList> routes = new AtomicReference<TourItemList>();
        new AvailableRoutesTask("device", "label", "", "", "", keywords, modes, "en", "1.0", appCode, appCode, "", activity, url) {
            @Override
            protected void onRoutesResult(TourItemList result) {
                routes.set(result);
            }

            @Override
            public String getMethodPrefix() {
                return "http://routeserver.example/service/";
            }
        }.execute();
        List<String> ids = new ArrayList<String>();
        for (Object item : await(routes).getItems()) {
            ids.add(((TourItem) item).getId());
        }
        return ids;
    }

    @Test
    public void appCodeThenRoutesFilteredByKeywordAndMode() throws Exception {
        String appCode = appCode();
        assertEquals("BB-2014", appCode);
        // With no keyword and no mode filter, all four routes the server knows are listed.
        assertEquals(Arrays.asList("car-circuit", "frontline-tour", "ieper-loop", "kemmel-walk"), routeIds(appCode, new String[0], new String[0]));
        assertEquals(Arrays.asList("frontline-tour", "ieper-loop"), routeIds(appCode, new String[0], new String[] {"Cycling"}));
        assertEquals(Arrays.asList("kemmel-walk"), routeIds(appCode, new String[] {"hill"}, new String[0]));
        // An app code the server does not know gives an empty item list rather than no result.
        assertEquals(Arrays.asList(), routeIds("unknown", new String[0], new String[0]));
    }

    private Tour download(String routeId) throws InterruptedException {
        final AtomicReference<Object> loaded = new AtomicReference<Object>();
        // The task is given the route as read from the database, so the route must be inserted
        // before download is called.
        new ProgressRouteInfoTask(activity, "device", "label", RouteDatabase.getInstance(activity).getRoute(routeId), "en", "1.0", "BB-2014", "bikingbox") {
            @Override
            public void onRouteLoaded(Tour route) {
                // A null route is stored as the string failed because await treats null as not yet
                // arrived. Without this marker a failure would only end after the full timeout.
                loaded.set(route == null ? "failed" : route);
            }

            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public String getMethodPrefix() {
                return "http://routes.example/service/";
            }
        }.execute();
        Object result = await(loaded);
        // The failed marker turns back into null here, which the failure test asserts.
        return result instanceof Tour ? (Tour) result : null;
    }

    @Test
    public void wholeRouteDownloadFillsTheDatabaseAndFiles() throws Exception {
        RouteDatabase.getInstance(activity).insertRoute("ieper-loop", "Ieper bike loop", "A loop", "12.5", TravelMode.CYCLING, 0.0, "");
        download("ieper-loop");

        List<POI> pois = RouteDatabase.getInstance(activity).getRoute("ieper-loop").getPois();
        assertEquals(2, pois.size());
        // The check does not rely on the order of the POIs; it picks the one whose id is 101.
        POI gate = pois.get(0).getId() == 101 ? pois.get(0) : pois.get(1);
        assertEquals(50.852, gate.getLocation().getLatitude(), 1e-6);
        assertEquals(2, gate.getImages().size());
        assertEquals(1, gate.getAudios().size());
        assertEquals(1, gate.getVideos().size());
        assertEquals("www.example.org/menin-gate", gate.getLinks().get(0).getUrl());
        // A non-empty hidden file at the image's and the audio's full path shows that the download
        // wrote the media files, not only the database rows.
        assertTrue(HiddenFiles.createHiddenFile(activity, gate.getImages().get(0).getFullPath()).length() > 0);
        assertTrue(HiddenFiles.createHiddenFile(activity, gate.getAudios().get(0).getFullPath()).length() > 0);
    }

    @Test
    public void unknownRouteEndsInTheFailureCallback() throws Exception {
        RouteDatabase.getInstance(activity).insertRoute("gone", "Gone", "No such route", "1", TravelMode.WALKING, 0.0, "");
        assertNull(download("gone"));
    }

    @Test
    public void serviceUploadsEachClickedPoiAndKeepsOnlyTheOneItFailedToSend() throws Exception {
        RouteDatabase database = RouteDatabase.getInstance(activity);
        // Three views are queued. The assertions expect 101 and 103 to reach the server and only
        // 999 to stay queued.
        database.addClickedPoi("101");
        database.addClickedPoi("999");
        database.addClickedPoi("103");
        Robolectric.buildService(BikingBoxService.class).create().startCommand(0, 1);
        // Polls up to 200 times, about 10 seconds, until the server holds two views and at most
        // one id is left. This way both the sending and the local removal have finished before the
        // assertions.
        for (int i = 0; i < 200 && (standIn.server.poiViews.size() < 2 || database.getClickedPoiIds().size() > 1); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(Arrays.asList("101", "103"), standIn.server.poiViews);
        assertEquals(Arrays.asList("999"), database.getClickedPoiIds());
    }

    private WonResponse submit(String partner, double amount) throws Exception {
        SubmissionRequest request = new SubmissionRequest() {
            public String getUrl() {
                return url;
            }

            public String getMethodPrefix() {
                return "http://ticket-service.example/scan/";
            }
        };
        request.setDeviceId("device");
        request.setAmount(amount);
        request.setPartnerCode(partner);
        request.setEmailAddress("me@example.org");
        request.setCurrentPositionX(0.0);
        request.setCurrentPositionY(0.0);
        request.setRouteId("ieper-loop");
        request.setImageScan(new byte[] {1, 2, 3});
        return new AppToursService().submitConsumption(request, activity);
    }

    @Test
    public void submittedConsumptionWinsOnlyByThePartnersRule() throws Exception {
        // Partner P100 wins 5.0 at an amount of 12.0 but not at 8.0, and an unknown partner does
        // not win even at 500.0.
        WonResponse won = submit("P100", 12.0);
        assertTrue(won.getWon());
        assertEquals(5.0, won.getAmount(), 1e-9);
        assertFalse(submit("P100", 8.0).getWon());
        assertFalse(submit("NOBODY", 500.0).getWon());
        // The server records each submission as one line. The first line is the winning 12.0
        // submission, with its partner, amount, email address and route.
        assertEquals("P100 12.0 me@example.org ieper-loop 3 true", standIn.server.consumptions.get(0));
    }
}
