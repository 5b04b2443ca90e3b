/*
 * Adapter for the search list, whose rows are a header string at row 0 followed by Tour objects
 * appended as their details load. It builds two view types, a header row and a route row with add
 * and info buttons, and the buttons call back into the adapter. Adding a route either opens the
 * navigator's SKU screen or stores the route locally and downloads it.
 */
package com.daltatia.apptours.routes;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltatia.apptours.Id;
import com.daltatia.apptours.Layout;
import com.daltatia.apptours.Strings;
import com.daltatia.apptours.model.Tour;
import com.daltatia.apptours.model.TravelMode;
import com.daltatia.apptours.tourinfo.TourItem;

import java.util.ArrayList;

class RouteSearchAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	/**
	 * Mixed list of header strings and Tour objects; RouteInfoCallback appends to whichever list
	 * it was handed. Because clearRoutes replaces this list, details that arrive from an earlier
	 * search land in the discarded list and never show.
	 */
	private ArrayList routes = new ArrayList();
	/**
	 * Index reported as a header besides row 0. clearRoutes resets it to 0, so only row 0 is a
	 * header.
	 */
	private Integer separatorPosition = 0;
	final RouteSearchActivity activity;

	public RouteSearchAdapter(RouteSearchActivity routeSearchActivity) {
		super();
		this.activity = routeSearchActivity;
		this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Records the route and its points locally under the current bundle, then downloads its full
	 * data. Success closes the activity.
	 */
	void storeRoute(Tour route) {
		// Written before saveRoute runs, so the local record exists whether or not the download
		// succeeds.
		activity.routeStore.insertRoute(route.getName(),
				route.getSubtitle(), route.getShortName(), route.getLocale(),
				route.getMode(), route.getLength(), activity.bundleCode);
		activity.routeStore.insertPoints(route.getName(), route.getPoints());
		Log.v("MISTAKE", "store route");

		activity.saveRoute(route);
	}

	private void addSeparator(String text) {
		this.routes.add(text);
		notifyDataSetChanged();
	}

	/**
	 * Puts the header argument in the name text and the description in the info text.
	 */
	final void showRouteHeader(String header, String description) {
		this.activity.infoLayout.setVisibility(View.VISIBLE);

			activity.routeInfoText.setText(description);
			activity.routeNameText.setText(header);
	}

		/**
		 * Replaces the list rather than clearing it, then re-adds the header. For example, after a
		 * search that listed three routes, the count drops from 4 to 1.
		 */
		public void clearRoutes() {
			routes = new ArrayList();
			addSeparator(activity.getResources().getString(
					Strings.available_routes));
			separatorPosition = 0;
			notifyDataSetChanged();
		}

		/**
		 * pos is the adapter row. A length above zero opens the navigator's SKU screen with the
		 * name, position and description; zero or less stores the route at once.
		 */
		public void addRoute(int pos) {
			Tour route = (Tour) activity.routesAdapter.getItem(pos);
			if (route.getLength() > 0) {
				Log.v(RouteSearchActivity.TAG, "price : " + route.getLength());
				activity.getNavigator().openRouteSku(route.getName(), pos, route.getDescription());
			} else {
				storeRoute(route);

			}
		}

		public void addRouteItem(TourItem routeItem) {

			// The tag is mapped to a travel mode. No row is added here; RouteInfoCallback adds it
			// once the points arrive.
			Tour route = new Tour(routeItem.getId(), routeItem.getTitle(),
					routeItem.getSubtitle(), routeItem.getThumbnail(),
					routeItem.getNote(), TravelMode.fromString(routeItem.getTag()),
					routeItem.getDistance(), routeItem.getCaption());

			activity.loadRouteDetails(route, routes);
		}

		@Override
		public int getCount() {
			return routes.size();
		}

		@Override
		public Object getItem(int i) {
			return routes.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// Row 0 and separatorPosition are headers (type 1), and every other row is a route
			// (type 0). The list is never read, so any index gets an answer.
			return ((position == 0) || (position == separatorPosition)) ? 1 : 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			final int rowType = getItemViewType(position);

			/* Inflate row view. */
			View view = convertView;
			Object holder = null;

			// A recycled view already carries the holder for its type in its tag, so inflation
			// happens only when no view is given.
			if (view == null) {
				switch (rowType) {
					case 0:
						view = this.inflater.inflate(Layout.rl_available_route, null);

						holder = new RouteItemViewHolder();
						((RouteItemViewHolder) holder).titleText = (TextView) view
								.findViewById(Id.route_title);

						((RouteItemViewHolder) holder).iconImage = (ImageView) view
								.findViewById(Id.rl_categorie);
						((RouteItemViewHolder) holder).addButton = (ImageButton) view
								.findViewById(Id.add_id);
						((RouteItemViewHolder) holder).infoButton = (ImageButton) view
								.findViewById(Id.info_id);
						((RouteItemViewHolder) holder).priceText = (TextView) view
								.findViewById(Id.rl_price);
						break;
					case 1:
						view = this.inflater.inflate(Layout.rl_separator, null);

						holder = new TitleViewHolder();
						((TitleViewHolder) holder).titleText = (TextView) view
								.findViewById(Id.route_separator);
						// The activity's spinner comes from the first header row inflated and is
						// reused after that; each fresh header inflation hides it.
						if (activity.progressBar == null) {
							activity.progressBar = (ProgressBar) view
									.findViewById(Id.progressBar);
						}
						activity.progressBar.setVisibility(View.GONE);

						view.setBackgroundColor(activity.getResources().getColor(
								activity.getTitleResId()));
						((TitleViewHolder) holder).titleText.setBackgroundColor(activity
								.getResources().getColor(activity.getTitleResId()));
						break;
				}
				view.setTag(holder);
			} else {
				switch (rowType) {
					case 0:
						holder = (RouteItemViewHolder) convertView.getTag();
						break;
					case 1:
						holder = (TitleViewHolder) convertView.getTag();
						break;
				}
			}

			/* Build row view. */
			switch (rowType) {
				// Price text is the route length followed by a euro sign. Listeners are recreated
				// at each bind, so a recycled row acts on its current position.
				case 0:
					((RouteItemViewHolder) holder).titleText.setText(((Tour) routes
							.get(position)).getSubtitle());
					((RouteItemViewHolder) holder).priceText.setText(String
							.valueOf(((Tour) routes.get(position)).getLength())
							+ " \u20ac");
					((RouteItemViewHolder) holder).iconImage.setImageDrawable(activity
							.getResources().getDrawable(
									((Tour) routes.get(position)).getMode()
											.getIconRes()));

					((RouteItemViewHolder) holder).addButton
							.setOnClickListener(new CreateRouteClickListener(this, position));
					((RouteItemViewHolder) holder).infoButton
							.setOnClickListener(new RouteInfoClickListener(this, position));
					break;
				// Header rows keep their text string itself in the list.
				case 1:
					((TitleViewHolder) holder).titleText.setText((String) routes
							.get(position));

					break;
			}

			return view;

		}
}
