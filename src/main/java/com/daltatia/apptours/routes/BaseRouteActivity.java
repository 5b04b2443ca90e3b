/*
 * Lists tour routes next to a map preview. It merges routes saved in the local route database with
 * routes offered by a remote service, and lets the user preview, buy or add, open and delete them.
 * On creation it binds the in-app billing service, wires the views, loads saved routes for the
 * current bundle code, then requests an app code once and uses it to fetch available routes,
 * skipping those already saved. Purchased or free routes are stored, their details and points are
 * fetched by background tasks, and their map tiles are downloaded. Subclasses supply the route
 * launcher and map center and may override the resource getters to restyle the screen.
 */
package com.daltatia.apptours.routes;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.daltatia.apptours.AppUtils;
import com.daltatia.apptours.BaseMenuActivity;
import com.daltatia.apptours.ColorRes;
import com.daltatia.apptours.DrawableRes;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.Layout;
import com.daltatia.apptours.NavigationState;
import com.daltatia.apptours.Strings;
import com.daltatia.apptours.TileSources;
import com.daltatia.apptours.mapactivities.overlay.OverlayFactory;
import com.daltatia.apptours.model.RouteDatabase;
import com.daltatia.apptours.model.Tour;
import com.daltatia.apptours.model.TravelMode;
import com.daltatia.apptours.poi.Endpoint;
import com.daltatia.apptours.poi.RouteCodeRequest;
import com.daltatia.apptours.tasks.AvailableRoutesTask;
import com.daltatia.apptours.tasks.RequestAppCodeTask;
import com.daltatia.apptours.tasks.RouteDownloadTask;
import com.daltatia.apptours.tasks.RouteInfoTask;
import com.daltatia.apptours.tourinfo.TourItem;
import com.daltatia.apptours.tourinfo.TourItemList;
import com.daltatia.holder.callbacks.CallbackRegistry;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.BoundingBoxE6;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

/**
 * The activity itself is handed to the background route tasks as their context and endpoint. Its
 * fields are shared with the anonymous listeners and task callbacks created below.
 */
public abstract class BaseRouteActivity extends BaseMenuActivity implements View.OnTouchListener, NavigationState, Endpoint {

    /**
     * Static, so every instance shares it. onConfigurationChanged clears it and onDestroy sets it
     * back, and onCreate runs its whole setup only while it is true.
     */
    private static boolean initRequired = true;
    ListView routesList;
    MapView mapPreview;
    LinearLayout infoLayout;

    private ImageButton closeButton;
    ImageButton infoButton;
    ImageButton addButton;
    ImageButton minButton;
    ImageButton showRouteButton;
    private TextView routeInfoText;
    private TextView routeNameText;

    /**
     * Cached result of the app code request. It is null until the first RequestAppCodeTask answers
     * with a code, and later tasks and both purchase paths read its code from here.
     */
    RouteCodeRequest routeCodeRequest;
    RouteListAdapter routesAdapter;
    /**
     * Route the user last tapped or that was picked from the search extra. A list scroll sets it
     * back to null, and the add, delete and show handlers dereference it directly.
     */
    Tour selectedRoute;
    RouteDatabase routeStore;
    /**
     * Tile list read once from the route database and handed to Tour.downloadTiles whenever a
     * route's tiles are fetched.
     */
    List tiles;
    IInAppBillingService billingService;
    static final String TAG = BaseRouteActivity.class.getSimpleName();
    /**
     * Route id taken from the routeCodeFromSearch extra. When it is set, onRoutesLoaded selects
     * that route instead of scrolling to position 1.
     */
    String routeCode;

    /**
     * Selects which saved routes are loaded, and is written with every route inserted into the
     * store. It comes from the bundleCode extra, with an empty string when the extra is absent.
     */
    private String bundleCode;
    /**
     * Stays true until the preview has been centered on the first point of some route.
     * loadSavedRoutes and the route select listener both clear it, so only the first route with
     * points recenters the map.
     */
    boolean centerPending = true;

    /**
     * billingService stays null until the asynchronous bind completes, and is set back to null on
     * disconnect. isPurchased treats a null service as not purchased.
     */
    private ServiceConnection billingConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            billingService = IInAppBillingService.Stub.asInterface(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
        }
    };

    /**
     * Does nothing without a network connection. When all four modes are enabled the filter stays
     * empty; otherwise it holds each enabled mode's label in the order cycling, walking, kids,
     * car. For example, with only cycling and kids enabled the filter has two labels, cycling then
     * kids.
     */
    private void loadRoutes(List existingRoutes) {

        if (AppUtils.isNetworkAvailable(this)) {
            List<String> travelmodeTags = new ArrayList<String>();
            if (isCyclingEnabled()
                    && isCarEnabled()
                    && isKidsEnabled()
                    && isWalkingEnabled()
                    ) {

                travelmodeTags = new ArrayList<String>();

            } else {

                if (isCyclingEnabled())
                    travelmodeTags.add(TravelMode.CYCLING.getLabel());
                if (isWalkingEnabled())
                    travelmodeTags.add(TravelMode.WALKING.getLabel());
                if (isKidsEnabled())
                    travelmodeTags.add(TravelMode.KIDS.getLabel());
                if (isCarEnabled())
                    travelmodeTags.add(TravelMode.CAR.getLabel());

            }

            // Copies the tags, in list order, into the String array that fetchRoutes expects.
            String[] filters = new String[travelmodeTags.size()];
            int index = 0;
            for (String s : travelmodeTags) {

                filters[index] = s;
                index++;

            }


            // No keywords are sent, so the travel mode filter is the only list-based criterion in
            // this request.
            fetchRoutes(existingRoutes, "x", "y", "z", new String[0], filters);

        }

    }

    /**
     * The first call runs RequestAppCodeTask and, when it returns a non-null code, caches it and
     * starts the route request. Later calls reuse the cached code directly. A null answer leaves
     * the cache empty and fetches nothing, so the next call asks for a code again.
     */
    private void fetchRoutes(final List existingRoutes, final String x, final String y, final String z, final String[] keywords,
                             final String[] travelModeTags) {

        Log.d(TAG, "appname " + getLabel());

        if (routeCodeRequest == null) {

            new RequestAppCodeTask(this, AppUtils.getAndroidId(this), getLabel(), getUrl()) {

                @Override
                protected void onAppCodeResult(RouteCodeRequest appCode) {
                    if (appCode != null) {
                        routeCodeRequest = appCode;
                        Log.d(TAG, "appcode is asked");
                        startAvailableRoutesTask(existingRoutes, x, y, z, keywords, travelModeTags, appCode.getCode());
                        Log.d(TAG, "available routes is asked");
                    }
                }

            }.execute();
        } else {

            startAvailableRoutesTask(existingRoutes, x, y, z, keywords, travelModeTags, routeCodeRequest.getCode());

        }

    }

    /**
     * Fetches the routes offered by the service for the given filter and merges them into the
     * adapter. The same app code is passed on to saveAndLoadRoute for routes that are already
     * bought.
     */
    final void startAvailableRoutesTask(final List existingRoutes, final String x, final String y, final String z, final String[] keywords,
                                        final String[] travelModeTags, final String appCode) {

        new AvailableRoutesTask(AppUtils.getAndroidId(this), AppUtils.getDefaultLabel(), x, y, z, keywords,
                travelModeTags, AppUtils.getLanguageCode(this), AppUtils.getAppVersion(this), appCode, appCode, bundleCode, this, getUrl()) {
            @Override
            protected void onRoutesResult(TourItemList result) {

                // A null result leaves the list exactly as it was, with no refresh.
                if (result == null) {
                    return;
                }
                // Routes whose id matches a saved Tour name in existingRoutes are skipped, so
                // saved routes are not listed twice. A new route with positive distance that the
                // billing service lists as owned, matched by its caption used as the SKU, is
                // stored and downloaded at once. Every other new route is only added to the
                // adapter for the user to pick.
                for (TourItem ti : (List<TourItem>) result.getItems()) {
                    if (!containsRoute(existingRoutes, ti)) {

                        if (ti.getDistance() > 0) {
                            if (isPurchased(ti.getCaption())) {
                                saveAndLoadRoute(ti, appCode);
                            } else {
                                routesAdapter.addRoute(ti);
                            }
                        } else {

                            routesAdapter.addRoute(ti);

                        }

                    }
                }

                // Refreshes once after the whole loop rather than once per added route.
                routesAdapter.notifyDataSetChanged();

            }

            @Override
            public String getUrl() {
                return BaseRouteActivity.this.getUrl();
            }

            @Override
            public String getMethodPrefix() {
                return "http://routeserver.example/service/";
            }
        }.execute();

    }

    /**
     * Stores the route under its id with the current bundle code first, because loadRouteInfo
     * reads it back with getRoute. It then starts the info task without launching the route, and
     * downloads the route points.
     */
    private void saveAndLoadRoute(final TourItem route, String appName) {

        routeStore.insertRoute(route.getId(), route.getTitle(), route.getSubtitle(), route.getThumbnail(), TravelMode.fromString(route.getTag()),
                route.getDistance(), bundleCode);
        loadRouteInfo(false, routeStore.getRoute(route.getId()), appName);
        downloadRoute(route);

    }


    /**
     * Deletes the stored route by name and moves its row to the end of the adapter instead of
     * removing it from the list.
     */
    private void removeRoute(Tour toRemove) {

        routeStore.deleteRoute(toRemove.getName());
        routesAdapter.moveRouteToEnd(toRemove);
        routesAdapter.notifyDataSetChanged();

    }

    /**
     * Wraps the text in an HTML body so Html.fromHtml renders any markup inside routeInfo,
     * followed by a trailing line break.
     */
    private void showRouteInfo(String routeName, String routeInfo) {

        infoLayout.setVisibility(View.VISIBLE);

        String infoText = "<HTML><body><p>" + routeInfo + "<br></p></body></HTML>";
        Spanned spannedText = Html.fromHtml(infoText);
        routeInfoText.setText(spannedText);
        routeNameText.setText(routeName);
    }

    /**
     * Queues the tile download through prepareRoute before the launcher starts the route, using
     * the launcher call that carries the update flag and app name.
     */
    private void startRouteLaunch(String route, boolean needUpdate, String appName) {

        prepareRoute(route);
        getRouteLauncher().launchRouteWithAppName(route, this, needUpdate, appName);

    }

    /**
     * With directStart true, the route is launched at once with the update flag set. Otherwise a
     * RouteInfoTask is registered in CallbackRegistry under the key "route " plus the route name,
     * together with this activity, and then executed. When it reports the route loaded, it
     * unregisters that same key. routeCodeRequest must be set here, because its code is read when
     * the task is built.
     */
    private void loadRouteInfo(final boolean directStart, Tour newRoute, String appName) {

        Log.v("MISTAKE", getString(Strings.route_info_ws_in_progress));

        if (directStart) {

            startRouteLaunch(newRoute.getName(), true, appName);

        } else {

            final RouteInfoTask infoTask = new RouteInfoTask(this, AppUtils.getAndroidId(this), AppUtils.getDefaultLabel(), newRoute,
                    AppUtils.getLanguageCode(this), AppUtils.getAppVersion(this), routeCodeRequest.getCode(), getLabel()) {
                @Override
                public void onRouteLoaded(Tour route) {

                    if (directStart) {

                        openRoute(newRoute.getName(), BaseRouteActivity.this.getLabel());

                    }

                    CallbackRegistry.getInstance().unregister("route " + newRoute.getName());

                }

                @Override
                public String getUrl() {
                    return BaseRouteActivity.this.getUrl();
                }

                @Override
                public String getMethodPrefix() {
                    return "http://routeserver.example/service/";
                }
            };

            CallbackRegistry.getInstance().register("route " + newRoute.getName(), infoTask, this);
            infoTask.execute();

        }

    }

    /**
     * Only a bundle whose RESPONSE_CODE is 0, the billing success code, is searched; any other
     * code yields false. The owned SKU list is scanned in order, and the scan stops at the first
     * exact, case-sensitive match.
     */
    private boolean containsSku(Bundle purchased, String sku) {

        boolean found = false;
        if (purchased.getInt("RESPONSE_CODE") == 0) {

            ArrayList<String> purchasedSkus = purchased.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            Log.v("INAPP", "purchased size : " + purchasedSkus.size());

            for (int i = 0; i < purchasedSkus.size(); ++i) {

                String sku1 = purchasedSkus.get(i);
                Log.v("INAPP", "owned skus " + sku);
                if (sku1.equals(sku)) {
                    found = true;
                    break;
                }

            }
        }

        return found;
    }

    /**
     * When the points arrive they are stored first, and the route is then read back from the
     * store. This way the adapter row and the tile download both use the stored Tour with its
     * points.
     */
    private void downloadRoute(final TourItem route) {

        new RouteDownloadTask(AppUtils.getAndroidId(this), AppUtils.getDefaultLabel(), route.getId(), this,
                AppUtils.getLanguageCode(this), AppUtils.getAppVersion(this), routeCodeRequest.getCode()) {
            @Override
            public void onRoutePointsLoaded(ArrayList points) {
                routeStore.insertPoints(route.getId(), points);
                Tour r = routeStore.getRoute(route.getId());
                routesAdapter.insertRoute(r);
                routesAdapter.notifyDataSetChanged();
                Log.v(TAG, "downloading tiles");
                r.downloadTiles(tiles, BaseRouteActivity.this);
            }

            @Override
            public String getUrl() {
                return BaseRouteActivity.this.getUrl();
            }

            @Override
            public String getMethodPrefix() {
                return "http://routeserver.example/service/";
            }
        }.execute();

    }

    /**
     * Returns false when billing is not yet bound, when the remote call throws a RemoteException,
     * or when the name is not among the owned SKUs.
     */
    private boolean isPurchased(String routeName) {

        try {

            if (billingService != null) {

                return containsSku(billingService.getPurchases(3, getPackageName(), "inapp", null), routeName);

            }

        } catch (RemoteException ex) {
            ex.printStackTrace();
        }

        return false;

    }

    /**
     * Compares each saved Tour name with the TourItem id. It returns true on the first match and
     * false for an empty list.
     */
    private boolean containsRoute(List routes, TourItem route) {
        boolean found = false;
        for (Tour r : (List<Tour>) routes) {
            if (r.getName().equals(route.getId())) {
                return true;
            }
        }
        return found;
    }

    /**
     * Saves the selected route and its points under the current bundle code, then launches it at
     * once through loadRouteInfo with directStart true. Storing must come first, because
     * prepareRoute looks the route up in the store to download its tiles. It runs after a
     * successful purchase result, and directly for routes of zero length.
     */
    final void onPurchased(final String appName) {

        routeStore.insertRoute(selectedRoute.getName(), selectedRoute.getSubtitle(), selectedRoute.getShortName(), selectedRoute.getLocale(),
                selectedRoute.getMode(), selectedRoute.getLength(), bundleCode);
        routeStore.insertPoints(selectedRoute.getName(), selectedRoute.getPoints());
        loadRouteInfo(true, selectedRoute, appName);

    }

    /**
     * Queues tiles through prepareRoute, then opens the route with the plain launcher call that
     * carries no update flag.
     */
    final void openRoute(String route, String appName) {

        this.prepareRoute(route);
        getRouteLauncher().launchRoute(route, this);

    }

    /**
     * The route must already be in the store, since its Tour is dereferenced here. Tiles are only
     * requested while a network is available.
     */
    private void prepareRoute(String route) {

        Tour r = routeStore.getRoute(route);

        if (AppUtils.isNetworkAvailable(this)) {

            r.downloadTiles(tiles, this);

        }

    }

    /**
     * Binds by explicit package to the in-app billing service in the com.android.vending package.
     * The connection arrives later in billingConnection, so isPurchased calls made before then see
     * no service.
     */
    private void bindBillingService() {

        bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), billingConnection, Context.BIND_AUTO_CREATE);

    }

    /**
     * Subclasses supply the launcher that opens a route; startRouteLaunch and openRoute both go
     * through it.
     */
    abstract public RouteLauncher getRouteLauncher();

    /**
     * Hides the route info panel; RouteInfoTask calls it once the route has loaded.
     */
    public void hide() {
        infoLayout.setVisibility(View.GONE);
    }

    /**
     * Must run after setContentView, since it looks up every view by id. Tapping a Tour row makes
     * it the selection, redraws its track and sets the action buttons. A route not in the store
     * shows add only if it has points, and never shows show. A stored route shows delete and show
     * instead of add. Info is shown for every Tour row, and other row objects are ignored.
     */
    private void initViews() {

        mapPreview = (MapView) findViewById(Id.mapPreview);
        routesList = (ListView) findViewById(Id.routesList);

        routesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                Object obj = routesAdapter.getItem(position);
                if (obj instanceof Tour) {

                    selectedRoute = (Tour) obj;
                    mapPreview.getOverlays().clear();
                    mapPreview.invalidate();
                    showRoutesOnMap(mapPreview, selectedRoute.getPoints());
                    routesList.requestFocusFromTouch();
                    routesList.setSelection(position);
                    if (routeStore.getRoute(selectedRoute.getName()) == null) {
                        if (selectedRoute.getPoints().size() > 0) {

                            addButton.setVisibility(View.VISIBLE);
                            minButton.setVisibility(View.GONE);

                        } else {

                            addButton.setVisibility(View.GONE);

                        }

                        showRouteButton.setVisibility(View.GONE);

                    } else {

                        addButton.setVisibility(View.GONE);
                        minButton.setVisibility(View.VISIBLE);
                        showRouteButton.setVisibility(View.VISIBLE);

                    }

                    infoButton.setVisibility(View.VISIBLE);

                }

            }

        });

        // Starts the preview at the subclass map center at zoom 12. Missing tiles are fetched over
        // the data connection from the shared tile source.
        mapPreview.setUseDataConnection(true);
        mapPreview.getController().setCenter(getMapCenter());
        mapPreview.getController().setZoom(12);
        mapPreview.setTileSource(TileSources.tileSource);
        mapPreview.setBuiltInZoomControls(true);
        mapPreview.setMultiTouchControls(true);
        mapPreview.setBackgroundDrawable(getResources().getDrawable(DrawableRes.gradient_bg));

        infoLayout = (LinearLayout) findViewById(Id.rl_info_layout);
        closeButton = (ImageButton) findViewById(Id.rl_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                infoLayout.setVisibility(View.GONE);
            }
        });
        addButton = (ImageButton) findViewById(Id.rl_add);
        addButton.setBackgroundResource(getAddButtonRes());
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Routes with positive length go to the purchase screen, whose outcome is handled
                // in onActivityResult. Routes without length are added directly through
                // onPurchased with the cached app code.
                if (selectedRoute.getLength() > 0) {

                    getNavigator().openPurchase(selectedRoute.getName(), selectedRoute.getDescription());

                } else {

                    onPurchased(routeCodeRequest.getCode());

                }

            }
        });

        minButton = (ImageButton) findViewById(Id.rl_min);
        minButton.setBackgroundResource(getMinButtonRes());
        minButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deleting needs two confirmations. The first dialog focuses its negative "no"
                // button, and the second focuses its positive "do not delete" button, so the
                // focused button is never the one that deletes. Only the second dialog's negative
                // button removes the route and hides the delete button.
                AlertDialog.Builder builder = new AlertDialog.Builder(BaseRouteActivity.this);
                builder.setTitle(getResources().getString(Strings.sure_to_delete_message));
                builder.setPositiveButton(getResources().getString(Strings.go_through), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {

                        // second confirmation before the route is deleted
                        AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(BaseRouteActivity.this);
                        confirmBuilder.setTitle(getResources().getString(Strings.sure_to_delete_message));
                        confirmBuilder.setPositiveButton(getResources().getString(Strings.do_not_delete_route), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                                .setNegativeButton(getResources().getString(Strings.do_delete_route), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        removeRoute(selectedRoute);
                                        minButton.setVisibility(View.GONE);
                                        dialog.dismiss();
                                    }
                                });
                        final AlertDialog confirmDialog = confirmBuilder.create();
                        confirmDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface shownDialog) {

                                Button b = confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                b.setFocusable(true);
                                b.setFocusableInTouchMode(true);
                                b.requestFocus();

                            }
                        });
                        confirmDialog.show();

                    }
                })
                        .setNegativeButton(getResources().getString(Strings.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                final AlertDialog dialog = builder.create();
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {

                        Button b = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        b.setFocusable(true);
                        b.setFocusableInTouchMode(true);
                        b.requestFocus();

                    }
                });
                dialog.show();

            }
        });

        infoButton = (ImageButton) findViewById(Id.rl_info);
        infoButton.setBackgroundResource(getInfoButtonRes());
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows the subtitle as the heading and the short name as the body text; without a
                // selection nothing happens.
                if (selectedRoute != null)
                    showRouteInfo(selectedRoute.getSubtitle(), selectedRoute.getShortName());

            }
        });

        showRouteButton = (ImageButton) findViewById(Id.rl_show_route);
        showRouteButton.setBackgroundResource(getShowRouteButtonRes());
        showRouteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the selected route without the update flag, then stops the adapter's
                // pending tasks.
                startRouteLaunch(selectedRoute.getName(), false, getLabel());
                routesAdapter.cancelTasks();

            }
        });

        infoLayout = (LinearLayout) findViewById(Id.rl_info_layout);

        // set info frame color
        FrameLayout frame = (FrameLayout) findViewById(Id.infoFrameLayout);
        frame.setBackgroundColor(getResources().getColor(getInfoBackgroundColorRes()));

        // skylineinfo
        ImageView skyLine = (ImageView) findViewById(Id.info_skyline);
        skyLine.setBackgroundResource(getSkylineRes());

        routeInfoText = (TextView) findViewById(Id.rl_route_info);
        routeNameText = (TextView) findViewById(Id.rl_route_name);

        mapPreview.invalidate();

    }

    /**
     * This getter and the resource getters below return resource ids that subclasses may override
     * to restyle the screen.
     */
    protected int getInfoBackgroundColorRes() {

        return ColorRes.blue;

    }

    /**
     * Each saved route is read again by name from the store before being inserted into the
     * adapter. The first one with points centers the preview on its first point and clears
     * centerPending. The returned list is later passed as existingRoutes, so those routes are
     * skipped in the remote results.
     */
    private List loadSavedRoutes() {

        List saved = routeStore.getRoutesByBundle(bundleCode);
        for (Tour t : (List<Tour>) saved) {

            Tour r = routeStore.getRoute(t.getName());
            if (centerPending && r.getPoints().size() > 0) {

                centerPending = false;
                mapPreview.getController().setCenter((org.osmdroid.api.IGeoPoint) r.getPoints().get(0));

                mapPreview.invalidate();

            }
            routesAdapter.insertRoute(r);

        }

        routesAdapter.notifyDataSetChanged();

        return saved;

    }

    /**
     * A preview that has not been laid out yet has height 0, so the zoom is deferred to the next
     * global layout. That listener removes itself after its first run. On both paths the zoom
     * level is then capped at 17: a fitted level of 19 becomes 17, while 14 stays 14.
     */
    private void zoomToBounds(final BoundingBoxE6 box) {
        Log.d("B4A", "MapView has height of " + mapPreview.getHeight());
        if (mapPreview.getHeight() > 0) {
            Log.d("B4A", "Debug #1a");
            mapPreview.zoomToBoundingBox(box);
            mapPreview.zoomToBoundingBox(box);
            int i = mapPreview.getZoomLevel();
            while (i > 17) {
                --i;
            }
            mapPreview.getController().setZoom(i);
        } else {
            mapPreview.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Log.d("B4A", "Debug #2a");
                            mapPreview.zoomToBoundingBox(box);
                            mapPreview.zoomToBoundingBox(box);
                            int i = mapPreview.getZoomLevel();
                            while (i > 17) {
                                --i;
                            }
                            mapPreview.getController().setZoom(i);
                            mapPreview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
        }
    }

    /**
     * Only a non-null, non-empty point list is drawn. Old overlays are replaced with those built
     * by OverlayFactory, and the map is centered on the points' bounding box and then zoomed to
     * fit it. Otherwise add, show and delete are hidden and a dialog shows the not_calculated
     * message until dismissed.
     */
    private void showRoutesOnMap(MapView map, ArrayList mapPoints) {

        if (mapPoints != null && mapPoints.size() > 0) {

            map.setUseDataConnection(true);
            map.setTileSource(TileSources.tileSource);
            map.getOverlays().clear();
            ArrayList<org.osmdroid.views.overlay.Overlay> overlays = (ArrayList<org.osmdroid.views.overlay.Overlay>) OverlayFactory.createOverlays(map.getContext(), mapPoints, 10);
            for (org.osmdroid.views.overlay.Overlay o : overlays) {

                map.getOverlays().add(o);

            }

            BoundingBoxE6 boundingbox = BoundingBoxE6.fromGeoPoints(mapPoints);
            // Rebuilds the box from its north, east, south and west edges before centering on it
            // and zooming.
            final BoundingBoxE6 bboxx = new BoundingBoxE6(boundingbox.getLatNorthE6(), boundingbox.getLonEastE6(), boundingbox.getLatSouthE6(),
                    boundingbox.getLonWestE6());
            map.invalidate();
            map.getController().setCenter(bboxx.getCenter());
            zoomToBounds(bboxx);
            map.invalidate();

        } else {

            addButton.setVisibility(View.GONE);
            showRouteButton.setVisibility(View.GONE);
            minButton.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    (Context) this);
            builder.setTitle("Info");
            builder.setMessage(Strings.not_calculated)
                    .setCancelable(false)
                    .setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    dialog.dismiss();
                                }
                            });
            AlertDialog alert = builder.create();
            alert.show();

        }

    }

    public abstract GeoPoint getMapCenter();

    /**
     * Only request code 50 is handled. RESULT_OK stores and launches the selected route through
     * onPurchased, and any other result only shows a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 50) {

            if (resultCode == RESULT_OK) {

                onPurchased(routeCodeRequest.getCode());

            } else {

                Toast.makeText(this, "Purchasing route is not succeeded", Toast.LENGTH_SHORT).show();

            }

        }

    }

    /**
     * Clears the shared flag, so onCreate skips its setup until onDestroy sets the flag again.
     */
    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        initRequired = false;
        super.onConfigurationChanged(newConfig);
    }

    public void onNavigationReady() {

    }

    /**
     * Reads the search route id and bundle code from the intent and keeps the screen on. The setup
     * order matters: views exist before the adapter callbacks use them, the route store opens
     * before saved routes load, and saved routes load before the remote fetch so they can be
     * skipped there.
     */
    @Override
    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);
        setContentView(Layout.rl_routes);
        Intent i = getIntent();
        if (i.hasExtra("routeCodeFromSearch")) {

            routeCode = i.getStringExtra("routeCodeFromSearch");
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (getIntent().hasExtra("bundleCode")) {

            bundleCode = getIntent().getStringExtra("bundleCode");

        } else {

            bundleCode = "";

        }

        if (initRequired) {

            bindBillingService();
            initViews();
            routeStore = RouteDatabase.getInstance(this);
            tiles = RouteDatabase.getInstance(BaseRouteActivity.this).getTiles();

            routesAdapter = new RouteListAdapter(this, getLabel(), getUrl()) {

                @Override
                protected int getFirstSeparatorColor() {

                    return getMyRoutesColorRes();
                }

                @Override
                protected int getLaterSeparatorColor() {

                    return getAvailableRoutesColorRes();
                }

                // After loading, position 1 is checked by default. If a search route id is present
                // and found in the adapter, that row is checked, selected and scrolled to, add and
                // info are shown, and a Tour row becomes the selection with its track drawn. An id
                // that is absent changes nothing more. Without a search id, the list scrolls to
                // position 1.
                @Override
                public void onRoutesLoaded(int routesLoaded) {
                    Log.v(TAG, "fire work is done");
                    routesList.setItemChecked(1, true);
                    if (routeCode != null) {
                        int routeIndex = routesAdapter.indexOfRoute(routeCode);
                        if (routeIndex != -1) {
                            routesList.setItemChecked(routeIndex, true);
                            routesList.setSelection(routeIndex);
                            routesList.smoothScrollToPosition(routeIndex);
                            addButton.setVisibility(View.VISIBLE);
                            infoButton.setVisibility(View.VISIBLE);
                            Object object = routesAdapter.getItem(routeIndex);
                            if (object instanceof Tour) {
                                selectedRoute = (Tour) routesAdapter.getItem(routeIndex);
                                mapPreview.getOverlays().clear();
                                mapPreview.invalidate();
                                showRoutesOnMap(mapPreview, selectedRoute.getPoints());
                            }
                        }
                    } else {
                        routesList.setSelection(1);
                        routesList.smoothScrollToPosition(1);
                    }
                }

                @Override
                protected int getItemSelector() {

                    return getListSelectorRes();

                }

            };

            // Shares centerPending with loadSavedRoutes, so whichever sees a route with points
            // first recenters the preview, and later routes leave the center as it is.
            routesAdapter.setListener(new RouteSelectListener() {

                @Override
                public void onRouteSelected(Tour route) {

                    if (centerPending && route.getPoints().size() > 0) {

                        centerPending = false;
                        mapPreview.getController().setCenter((org.osmdroid.api.IGeoPoint) route.getPoints().get(0));
                        mapPreview.invalidate();

                    }

                }

            });

            routesList.setAdapter(routesAdapter);

            // Any scroll state change drops the selection, hides all four action buttons and
            // clears the preview overlays.
            routesList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                    selectedRoute = null;
                    addButton.setVisibility(View.GONE);
                    minButton.setVisibility(View.GONE);
                    showRouteButton.setVisibility(View.GONE);
                    infoButton.setVisibility(View.GONE);
                    mapPreview.getOverlays().clear();
                    mapPreview.invalidate();

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });

            // The saved list is loaded first so that the remote fetch can skip every route it
            // contains.
            List saved = loadSavedRoutes();
            loadRoutes(saved);

            // Pairs with destroyCallback for the same "task" key in onDestroy.
            CallbackRegistry.getInstance().notifyShow("task", this);
        }

        // Set on every create, even when setup was skipped. Touching the preview scrolls the list
        // back to the selected route, and returning false lets the map still handle the touch for
        // panning and zooming.
        mapPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.v(TAG, "on touch");
                if (selectedRoute != null) {
                    Log.v(TAG, "selectedroute not null");

                    int routeIndex = routesAdapter.indexOfRoute(selectedRoute.getName());
                    if (routeIndex != -1) {
                        Log.v(TAG, "set selection");
                        routesList.setItemChecked(routeIndex, true);
                        routesList.setSelection(routeIndex);
                        routesList.smoothScrollToPosition(routeIndex);
                    }
                }
                return false;
            }
        });

    }

    /**
     * Resets the shared flag, stops the adapter's tasks, drops the "task" callbacks and unbinds
     * the billing connection bound in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        initRequired = true;
        routesAdapter.cancelTasks();
        CallbackRegistry.getInstance().destroyCallback("task");
        unbindService(billingConnection);

    }

    /**
     * Color for the adapter's first separator; the next getter supplies the color of later
     * separators.
     */
    protected int getMyRoutesColorRes() {

        return ColorRes.my_routes;
    }

    protected int getAvailableRoutesColorRes() {

        return ColorRes.available_routes;
    }

    protected int getAddButtonRes() {
        return DrawableRes.rl_add_new;

    }

    protected int getMinButtonRes() {
        return DrawableRes.rl_min;

    }

    protected int getInfoButtonRes() {
        return DrawableRes.rl_info_new;

    }

    protected int getShowRouteButtonRes() {
        return DrawableRes.rl_show_route_new;

    }

    protected int getSkylineRes() {
        return DrawableRes.tp_skyline_toepassing;

    }

    protected int getListSelectorRes() {

        return DrawableRes.rl_list_selector;

    }

}
