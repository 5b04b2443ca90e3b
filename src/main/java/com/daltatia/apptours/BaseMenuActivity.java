/*
 * Base activity for the shared options menu. It inflates one of two menu resources depending on
 * the super-user check and sends item selections to the navigator or to the super-user toggles. It
 * also shows a version and disclaimer dialog, and subclasses provide the navigator through
 * createNavigator.
 */
package com.daltatia.apptours;

import android.support.v4.app.FragmentActivity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public abstract class BaseMenuActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	public abstract ActivityNavigator createNavigator();

	public ActivityNavigator getNavigator() {
		// Calls createNavigator on every use, so each menu action gets whatever it returns at that
		// moment. The navigator's shared flags are static, so nothing is lost between instances.
		return createNavigator();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A super user gets the test menu resource, and everyone else gets the normal one.
		if (SuperUserCheck.isSuperUser(this)) {
			getMenuInflater().inflate(Resources.bi_biking_box_test, menu);
		} else {
			getMenuInflater().inflate(Resources.bi_biking_box, menu);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// These are separate ifs, not else-ifs, so the selected id is compared against every case
		// in turn.
		if (item.getItemId() == Id.settings_id) {
			getNavigator().openSettings();
		}
		if (item.getItemId() == Id.about_id) {
			PackageInfo pInfo = null;
			try {
				pInfo = getPackageManager().getPackageInfo(
						this.getPackageName(), 0);
				int versionCode = pInfo.versionCode;
				// The message is the version name and code, followed by a fixed Dutch disclaimer
				// and map-data licence text.
				String str = "Versie :  "
						+ pInfo.versionName
						+ " (versionNumber "
						+ versionCode
						+ ")" + "\n"
						+ "Disclaimer : RouteGids biedt routes  en points of interests (POIS) aan, maar biedt geen garantie aan de juistheid, volledigheid en geschiktheid van informatie, voor welk gebruik dan ook."+ "\n"
						+ "De aangeboden informatie kan ten allen tijde aangepast worden hetzij aangekondigd of niet aangekondigd.RouteGids kan in geen geval aansprakelijk gesteld worden voor schade die zou voortgevloeid zijn door gebruik van deze app."
						+ "Licentie : Gebruik van Osmdroid, @OpenStreetMap and contributors (CC BY-SA)";
				
				
				
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("App ");
				// Not cancelable, so only the neutral OK button closes it.
				builder.setMessage(str)
						.setCancelable(false)
						.setNeutralButton(getResources().getString(Strings.ok),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.dismiss();
									}
								});

				AlertDialog alert = builder.create();
				alert.show();

			} catch (PackageManager.NameNotFoundException e) {
				// If the package lookup fails, the stack trace is printed and no dialog appears.
				e.printStackTrace();
			}
		}
		if (item.getItemId() == Id.languages_id) {
			// Standalone mode stops the language screen from continuing to home or info. This
			// activity finishes as well.
			getNavigator().openLanguage(true);
			finish();
		}

		if (item.getItemId() == Id.in_app_test_id) {
			getNavigator().openInAppTest();
		}
		if (item.getItemId() == Id.superuser) {
		}

		if (item.getItemId() == Id.set_as_normal_user) {
			SuperUserCheck.disable();

			// Checks the item at once. onPrepareOptionsMenu re-syncs both toggles each time the
			// menu is prepared.
			item.setChecked(true);
		}
		if (item.getItemId() == Id.set_as_super_user) {
			SuperUserCheck.enable();

			item.setChecked(true);
		}
		// Passes super's result through, so handled items also reach the platform's handling.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		if (menu != null) {
			MenuItem setAsNormalUser = menu.findItem(Id.set_as_normal_user);
			// findItem returns null when the inflated menu lacks a toggle, so each one is checked
			// before use.
			if (setAsNormalUser != null) {
				setAsNormalUser.setChecked(!SuperUserCheck.isEnabled());
			}
			MenuItem setAsSuperUser = menu.findItem(Id.set_as_super_user);
			if (setAsSuperUser != null) {
				setAsSuperUser.setChecked(SuperUserCheck.isEnabled());
			}

		}

		return true;
	}

}
