/*
 * Collects a receipt entry: amount, merchant code, a route from the spinner and a receipt photo
 * file name. The fields are prefilled from the intent when its status is update. The snap button
 * hands the camera app a numbered target file and keeps its name as pending, and only a successful
 * camera result makes it the receipt. The OK button validates the fields and always ends with
 * finish, whichever result it sets.
 */
package com.daltatia.apptours.tickets;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.daltatia.apptours.BaseMenuActivity;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.Layout;
import com.daltatia.apptours.LocaleHelper;
import com.daltatia.apptours.model.RouteDatabase;

import java.io.File;
import java.util.List;

/**
 * Enters a new ticket ("status" new) or edits one ("status" update, with its values). The receipt
 * is photographed by the device's camera app into a numbered file under
 * TicketScanActivity.bonnenDir. OK returns the String extras amount, handelaarsCode, bon, routeId
 * and the position it was given; with a field missing it returns RESULT_CANCELED.
 */
public abstract class TicketActivity extends BaseMenuActivity {
	private static final int TAKE_PHOTO = 1;

	private EditText amount;
	private EditText handelaarsCode;
	private Spinner routeSpinner;
	private TextView bonId;
	private String bon;
	private String pendingBon;
	private List<Route> routes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LocaleHelper.applyStoredLocale(this);
		setContentView(Layout.sc_etiket);
		amount = (EditText) findViewById(Id.amount);
		handelaarsCode = (EditText) findViewById(Id.handelaarsCode);
		routeSpinner = (Spinner) findViewById(Id.routeSpinner);
		bonId = (TextView) findViewById(Id.bonId);
		routes = RouteUtils.loadRoutes(this);
		routeSpinner.setAdapter(new ArrayAdapter<Route>(this, android.R.layout.simple_spinner_item, routes));

		Intent intent = getIntent();
		if ("update".equals(intent.getStringExtra("status"))) {
			amount.setText(String.valueOf(intent.getSerializableExtra("amount")));
			handelaarsCode.setText(intent.getStringExtra("handelaarsCode"));
			bon = intent.getStringExtra("bon");
			bonId.setText(bon);
			// Every route whose id equals the routeId extra sets the selection, so with duplicate
			// ids the last one wins. With no match the spinner keeps its first item.
			for (int i = 0; i < routes.size(); i++) {
				if (routes.get(i).getId().equals(intent.getStringExtra("routeId"))) {
					routeSpinner.setSelection(i);
				}
			}
		}

		((Button) findViewById(Id.snapButton)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				takePhoto();
			}
		});
		((Button) findViewById(Id.ok)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishTicket();
			}
		});
	}

	private void takePhoto() {
		// nextFileId supplies the number, so an id of 7 names the file bon7.jpg. The camera app
		// writes the photo to that file through EXTRA_OUTPUT rather than returning it in the
		// result intent.
		String name = "bon" + RouteDatabase.getInstance(this).nextFileId() + ".jpg";
		Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(TicketScanActivity.bonnenDir, name)));
		// The name waits in pendingBon until the camera reports success, so a cancelled shot
		// leaves any earlier receipt in place.
		pendingBon = name;
		startActivityForResult(camera, TAKE_PHOTO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
			bon = pendingBon;
			bonId.setText(bon);
		}
	}

	private void finishTicket() {
		String amountText = amount.getText().toString().trim();
		Route route = (Route) routeSpinner.getSelectedItem();
		// A receipt name, a selected route and a merchant code that is not blank after trimming
		// are all required.
		boolean complete = bon != null && route != null && handelaarsCode.getText().toString().trim().length() > 0;
		try {
			// Parsing only validates the amount: "12.50" passes, while "12,50" or an empty field
			// throws and cancels. The trimmed text, not the parsed number, goes into the result.
			Double.valueOf(amountText);
		} catch (NumberFormatException e) {
			complete = false;
		}
		if (complete) {
			Intent result = new Intent();
			result.putExtra("amount", amountText);
			result.putExtra("handelaarsCode", handelaarsCode.getText().toString().trim());
			result.putExtra("bon", bon);
			result.putExtra("routeId", route.getId());
			// The position is echoed back to the caller unchanged, or -1 when the starting intent
			// carried none.
			result.putExtra("position", getIntent().getIntExtra("position", -1));
			setResult(RESULT_OK, result);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
