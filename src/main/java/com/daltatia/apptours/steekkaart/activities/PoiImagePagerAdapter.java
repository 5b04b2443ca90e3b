/*
 * Supplies the ViewPager pages for a POI's images, one page per entry in activity.poi.getImages(),
 * and builds each page only once. The views list holds one slot per image and is filled the first
 * time a position is instantiated. destroyItem only detaches a page from the pager, so a later
 * instantiateItem re-attaches the cached view instead of inflating it again. Each page gets its
 * own PoiImageTouchHelper, stored in a PoiImageTag on the view. It also gets an image view that
 * loads its bitmap when drawn, a themed title and description button, and next and previous
 * buttons that move the activity's pager.
 */
package com.daltatia.apptours.steekkaart.activities;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltatia.apptours.Id;
import com.daltatia.apptours.Layout;
import com.daltatia.apptours.steekkaart.images.ImageViewBitmapTask;

import java.util.ArrayList;

public class PoiImagePagerAdapter extends PagerAdapter {

    /**
     * Holds only the helper of the most recently built page; each page's own helper is kept in its
     * PoiImageTag.
     */
    private PoiImageTouchHelper touchHelper;
    
	private ThemeProvider themeProvider;
	/**
	 * Page cache indexed by image position, where null means not yet inflated; it is sized once in
	 * the constructor to the image count.
	 */
	private ArrayList views = new ArrayList();
    final String routeId;
    final Integer poiId;
    ImageSteekkaartActivity activity;

	public PoiImagePagerAdapter(String routeId, Integer poiId, ImageSteekkaartActivity activity, ThemeProvider themeProvider) {
		this.routeId = routeId;
        this.poiId = poiId;
		this.themeProvider = themeProvider;
		this.activity = activity;
		// Pre-fills one null per image so views.get(position) and views.set(position, ...) are
		// valid for every page index.
		for(int i = 0; i < activity.poi.getImages().size(); i++)
			views.add(null);
	}

	@Override
	public int getCount() {
		return activity.poi.getImages().size();
	}

	@Override
	public Object instantiateItem(View container, final int position) {
		View layout = null;

		if (views.get(position) == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(Layout.st_item_poi_image, null);
	        touchHelper = new PoiImageTouchHelper(activity, layout, position, activity);
			final TextView title = (TextView) layout.findViewById(Id.poi_image_name);
			final Button more = (Button) layout.findViewById(Id.poi_image_description);
			final CustomImageView imageView = (CustomImageView) layout.findViewById(Id.poi_image_image);
			// Each time the view reports a draw, a new ImageViewBitmapTask starts for the image at
			// this page's position.
			imageView.setOnDrawListener(new OnDrawCallback() {
				@Override
				public void onDraw() {
					new ImageViewBitmapTask(imageView, routeId, poiId, imageView, activity).execute(activity.poi.getImages().get(position));
				}
			});
			imageView.setOnTouchListener(touchHelper.createTouchListener());
			title.setTypeface(FontProvider.getBebasNeueFont(activity));
			title.setTextColor(layout.getContext().getResources().getColor(themeProvider.findTheme(
                    activity.poi.getCategory()).getTextRes()));
			title.setText(activity.poi.getImages().get(position).getName());
			more.setTypeface(FontProvider.getBebasNeueFont(activity));
			more.setTextColor(layout.getContext().getResources().getColor(themeProvider.findTheme(
					activity.poi.getCategory()).getTextRes()));
			more.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
                    activity.getNavigator().openImageDescription(activity.poi, (Integer) position);
				}
			});
            ImageButton nextButton = (ImageButton) layout.findViewById(Id.next);
            nextButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    activity.getImagePager().setCurrentItem(position + 1);
                }
            });
            // With 3 images, the page at position 2 hides Next and the page at position 0 hides
            // Previous; INVISIBLE keeps their space in the layout.
            if(position == activity.poi.getImages().size() - 1)
                nextButton.setVisibility(View.INVISIBLE);
            ImageButton previousButton = (ImageButton) layout.findViewById(Id.previous);
            previousButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    activity.getImagePager().setCurrentItem(position - 1);
                }
            });
            if(position == 0)
                previousButton.setVisibility(View.INVISIBLE);
			((ViewPager) container).addView(layout, 0);
			// Caches the page and tags it with its touch helper so the reuse branch below can
			// reach that same helper.
			views.set(position, layout);
			layout.setTag(new PoiImageTag(this, touchHelper));
		}
		else {
			// On reuse, the page's own touch helper first hides any enlarged picture, so the page
			// comes back in its normal state.
			layout = (View) views.get(position);
			((PoiImageTag) layout.getTag()).getTouchHelper().hideBigPicture();
			// destroyItem took the page out of the pager, so it goes back in.
			((ViewPager) container).addView(layout, 0);
		}

		return layout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are matched by identity, since instantiateItem returns the page view itself as the
		// key object.
		return (view == ((View) object));
	}

	@Override
	public Parcelable saveState() {
		// No adapter state is saved; null tells the pager there is nothing to restore.
		return null;
	}

	/**
	 * Detaches the page from the pager but leaves it in the views cache, then requests a garbage
	 * collection.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		View view = (View) object;
		((ViewPager) container).removeView(view);
		System.gc();
	}

	/**
	 * The ViewGroup overload does the same detach without the collection request.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	
}
