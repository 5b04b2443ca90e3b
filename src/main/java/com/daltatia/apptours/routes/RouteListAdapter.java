/*
 * Backs a route list split into two sections under text headers: own routes, then available
 * routes. The items list mixes header Strings and Tour objects, and availableSeparatorIndex marks
 * the second header. Every position between 0 and that index is an own route, and every position
 * after it is an available route. addRoute appends a route to the available section and starts a
 * RouteLoadTask for its points. Those tasks stay in runningTasks until they finish or are
 * cancelled, and the later header's progress bar is hidden only when getView finds that list
 * empty. Subclasses supply the header colours and react through onRoutesLoaded when the last task
 * finishes.
 */
package com.daltatia.apptours.routes;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltatia.apptours.AppUtils;
import com.daltatia.apptours.DrawableRes;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.Layout;
import com.daltatia.apptours.Strings;
import com.daltatia.apptours.model.Tour;
import com.daltatia.apptours.model.TravelMode;
import com.daltatia.apptours.tasks.RouteDownloadTask;
import com.daltatia.apptours.tourinfo.TourItem;

import java.util.ArrayList;

public abstract class RouteListAdapter extends BaseAdapter {

    private static final String TAG = RouteListAdapter.class.getSimpleName();
    /**
     * Holders shared by this adapter's header rows; each getView overwrites their view fields.
     */
    private SeparatorHolder firstSeparatorHolder = new SeparatorHolder();
    private SeparatorHolder laterSeparatorHolder = new LaterSeparatorHolder();
    private final String appName;
    private final Context context;
    /**
     * Package-visible so that RouteLoadTask can return it from getUrl.
     */
    final String url;
    private LayoutInflater inflater;
    /**
     * Position of the available-routes header. It starts at 1 because both headers sit next to
     * each other while there are no own routes.
     */
    private Integer availableSeparatorIndex = 1;
    /**
     * Route load tasks that have not yet finished or been cancelled. RouteLoadTask removes itself
     * on either path, and both getView and onRoutePointsLoaded treat an empty list as all loading
     * done.
     */
    ArrayList runningTasks = new ArrayList();
    /**
     * Header Strings and Tour objects in display order.
     */
    private ArrayList items;
    private RouteSelectListener listener;

    public RouteListAdapter(Context context, String appName, String url) {
        this.items = new ArrayList();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context=context;
        this.appName=appName;
        this.url=url;
        // Runs last because it reads the header strings through context. It replaces items, so the
        // list created above is discarded.
        resetItems();
    }



    /**
     * Starts a background load of the route's points with device, language and app identifiers.
     * The route name is sent as the route code, and AppUtils' default label is sent as the
     * validation code.
     */
    private void loadRoutePoints(Tour route, ArrayList existingPoints) {
        String deviceId = AppUtils.getAndroidId(context);
        String validationCode = AppUtils.getDefaultLabel();
        String routeCode = route.getName();
        String languageCode = AppUtils.getLanguageCode(context);
        String appVersion = AppUtils.getAppVersion(context);
        RouteLoadTask task = new RouteLoadTask(this,deviceId, validationCode, routeCode, context, languageCode, appVersion, appName, route, existingPoints);
        // Registered before execute, so the header spinner and RouteLoadTask's all-done check see
        // the task from the start.
        runningTasks.add(task);
        task.execute(new Void[0]);
    }

    private void addHeader(String s) {
        items.add(s);
    }

    /**
     * Linear scan that matches Tour.getName() against the given name and skips header Strings. It
     * returns the first match or -1; e.g. items [header, A, header] where A's name is "x" give 1
     * for "x".
     */
    public int indexOfRoute(String shortName) {
        for( int i=0;i<items.size();i++){
            if(items.get(i) instanceof Tour && ((Tour) items.get(i)).getName().equals(shortName)){
                return i;
            }
        }
        return  -1;
    }

    /**
     * Converts a TourItem into a Tour, mapping its tag through TravelMode.fromString, and appends
     * it after all current rows, which places it in the available section.
     */
    public Tour addRoute(TourItem route) {
        Tour mRoute = new Tour(route.getId(), route.getTitle(), route.getSubtitle(), route.getThumbnail(), route.getNote(), TravelMode.fromString(route.getTag()),route.getDistance(),route.getCaption());
        // The live items list is handed over, so by the time the task finishes its size already
        // includes this route and any routes added later.
        loadRoutePoints(mRoute, items);
        items.add(mRoute);
        notifyDataSetChanged();
        return mRoute;
    }

    /**
     * Rebuilds the list as just the two headers, with the index back at 1. Tasks started earlier
     * keep a reference to the old list, not the new one.
     */
    public void resetItems() {
        items = new ArrayList();
        addHeader(context.getResources().getString(Strings.my_routes));
        addHeader(context.getResources().getString(Strings.available_routes));
        availableSeparatorIndex = 1;
        notifyDataSetChanged();
    }

    public abstract void onRoutesLoaded(int listSize);

    public void setListener(RouteSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Puts a route just before the available header and moves the header down one, so the route
     * joins the end of the own-routes section; e.g. [H1, H2] at index 1 becomes [H1, R, H2] at
     * index 2. Observers are not notified here, so the caller has to call notifyDataSetChanged.
     */
    public void insertRoute(Tour route) {
        items.add(availableSeparatorIndex,route);
        availableSeparatorIndex++;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }
    @Override
    public boolean isEnabled(int position) {
        // The header rows at 0 and at the available index can't be clicked; every route row can.
        return position != 0 && position != availableSeparatorIndex;
    }
    /**
     * Requests cancellation of each listed task with interruption allowed. The tasks remove
     * themselves from runningTasks in onCancelled, not here.
     */
    public void cancelTasks() {
        for(RouteDownloadTask task:(ArrayList<RouteDownloadTask>)runningTasks){
            Log.v(TAG,"cancel tasks");
            task.cancel(true);
        }
    }

    /**
     * Moves an own route into the available section: it removes the route, shifts the header up
     * one and appends the route; e.g. [H1, A, B, H2, C] at index 3 becomes [H1, B, H2, C, A] at
     * index 2. The index drops by one whether or not remove found the route, so callers pass only
     * a route listed among own routes. Observers are not notified here.
     */
    public void moveRouteToEnd(Tour route) {
        items.remove(route);
        availableSeparatorIndex --;
        items.add(route);
    }

    protected abstract int getFirstSeparatorColor();

    /**
     * Forwards to the selection listener when one is set. RouteLoadTask also calls this after each
     * route's points have loaded.
     */
    public void onRouteClicked(Tour route) {
        if(listener!=null) {
            listener.onRouteSelected(route);
        }
    }

    protected abstract int getLaterSeparatorColor();

    /**
     * Background selector applied to route rows; subclasses may override it.
     */
    protected int getItemSelector() {
        return DrawableRes.rl_list_selector;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when rows are inserted or moved.
        return position;
    }

    // 0: own route, 1: available route, 2: separator
    @Override
    public int getItemViewType(int position) {
        Log.v(TAG, "getItemViewType availableRoutesSeparatorIndex : " + availableSeparatorIndex);
        Log.v(TAG,"size data "+items.size());

        // With index 3, positions 0 and 3 give 2, positions 1 and 2 give 0, and position 4 onward
        // gives 1.
        if (position == 0 || position == availableSeparatorIndex) return 2;

        if (position < availableSeparatorIndex) return 0;

        return 1;
    }
    @Override
    public View getView(int position,View convertView, ViewGroup viewGroup) {
        // Inflates a fresh row on every call and never reuses convertView, so rows of the three
        // layouts are never mixed up.
        View rowView = null;
        RowHolder holder = null;

        int type = getItemViewType(position);
        Log.d(TAG, "position : " + position + " type : " + type);
        switch (type) {
            case 0:
                rowView = null;
                MyRouteHolder myRouteHolder = new MyRouteHolder();
                holder = myRouteHolder;
                rowView = this.inflater.inflate(Layout.rl_my_route, null);
                // Set up the view holder pattern
                myRouteHolder.title = (TextView) rowView.findViewById(Id.route_title);
                myRouteHolder.icon = (ImageView) rowView.findViewById(Id.rl_categorie);
                break;
            case 1:
                rowView = null;
                AvailableRouteHolder availRouteHolder = new AvailableRouteHolder();

                holder = availRouteHolder;

                rowView = this.inflater.inflate(Layout.rl_available_route, null);
                // Set up the view holder pattern
                availRouteHolder.title = (TextView) rowView.findViewById(Id.route_title);
                availRouteHolder.icon = (ImageView) rowView.findViewById(Id.rl_categorie);
                availRouteHolder.price = (TextView) rowView.findViewById(Id.rl_price);

                break;
            case 2:
                rowView = null;
                SeparatorHolder separatorHolder = null;
                if (position == 0) {
                    separatorHolder = firstSeparatorHolder;
                } else {
                    separatorHolder = laterSeparatorHolder;
                }

                holder = separatorHolder;

                rowView = inflater.inflate(Layout.rl_separator, null);
                // Set up the view holder pattern
                separatorHolder.title = (TextView) rowView.findViewById(Id.route_separator);
                separatorHolder.progressBar = (ProgressBar) rowView.findViewById(Id.progressBar);

                break;
        }

        // getItemViewType returns only 0, 1 or 2, so one of the cases above has set both rowView
        // and holder.
        rowView.setTag(holder);

        switch (type) {
            case 0:
                // A non-Tour item here is shown by its toString text and keeps the default
                // background.
                Object obj = items.get(position);
                if (obj instanceof Tour) {
                    Tour route = (Tour) items.get(position);
                    ((MyRouteHolder) holder).title.setText(route.getSubtitle());
                    ((MyRouteHolder) holder).icon.setImageDrawable(context.getResources().getDrawable(((Tour) items.get(position)).getMode().getIconRes()));
                    rowView.setBackgroundResource(getItemSelector());
                } else {
                    ((MyRouteHolder) holder).title.setText(obj.toString());
                }
                break;
            case 1:
                obj = items.get(position);
                // The price field shows the tour's length value followed by a euro sign.
                if (obj instanceof Tour) {
                    ((AvailableRouteHolder) holder).title.setText(((Tour) obj).getSubtitle());
                    ((AvailableRouteHolder) holder).price.setText(((Tour) items.get(position)).getLength() + " \u20ac");
                    ((AvailableRouteHolder) holder).icon.setImageDrawable(context.getResources().getDrawable(((Tour) items.get(position)).getMode().getIconRes()));
                    rowView.setBackgroundResource(getItemSelector());
                } else {
                    ((AvailableRouteHolder) holder).title.setText(obj.toString());
                }
                break;
            case 2:
                obj = items.get(position);
                if (obj instanceof String) {
                    ((SeparatorHolder) holder).title.setText((String) items.get(position));

                    // The first header always hides its progress bar. The later header hides its
                    // bar only when runningTasks is empty; otherwise the bar stays as inflated.
                    if (position == 0) {
                        // The row and its title both take the subclass colour resource, so the
                        // title background matches the row.
                        rowView.setBackgroundColor(rowView.getContext().getResources().getColor(getFirstSeparatorColor()));
                        ((SeparatorHolder) holder).progressBar.setVisibility(View.GONE);
                        ((SeparatorHolder) holder).title.setBackgroundColor(rowView.getContext().getResources().getColor(getFirstSeparatorColor()));
                    } else {
                        rowView.setBackgroundColor(rowView.getContext().getResources().getColor(getLaterSeparatorColor()));
                        ((SeparatorHolder) holder).title.setBackgroundColor(rowView.getContext().getResources().getColor(getLaterSeparatorColor()));
                        if (runningTasks.isEmpty()) {
                            ((SeparatorHolder) holder).progressBar.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ((SeparatorHolder) holder).title.setText(obj.toString());
                }
                break;

            default:
                break;
        }
        // Finally return the view
        return rowView;
    }
}
