/*
 * Lists scanned tickets and lets the user add, edit, delete and submit them. Adding and editing go
 * through the navigator, and the result comes back in onActivityResult, which builds an Info and
 * adds or replaces it through the adapter. Sending checks connectivity and an e-mail address,
 * asking for one in a dialog when the account has none, then starts a SubmitTicketsTask on the
 * adapter's list. The adapter, buttons, store, client and winner view are package fields that
 * TicketAdapter and SubmitTicketsTask read directly. Subclasses supply the account.
 */
package com.daltatia.apptours.tickets;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltatia.apptours.AppPreferences;
import com.daltatia.apptours.AppUtils;
import com.daltatia.apptours.BaseMenuActivity;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.Layout;
import com.daltatia.apptours.LocaleHelper;
import com.daltatia.apptours.Strings;
import com.daltatia.apptours.model.Info;
import com.daltatia.apptours.model.RouteDatabase;
import com.daltatia.apptours.poi.AppToursService;
import com.daltatia.apptours.poi.Endpoint;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.apache.http.util.ByteArrayBuffer;

public abstract class TicketScanActivity extends BaseMenuActivity implements
        Endpoint {

    TicketAdapter adapter;
    Button deleteButton;
    RouteDatabase ticketStore;
    Button sendButton;
    ListView ticketList;
    /**
     * Shared by every submission task, which calls its submitConsumption once per ticket.
     */
    AppToursService client = new AppToursService();

    // directory for scanned ticket images on external storage
    public static final String bonnenDir = Environment.getExternalStorageDirectory() + "/bikingbox/bonnen";

    TextView winnerView;

    /**
     * An empty account e-mail brings up the prompt, and the task starts only when the dialog's OK
     * is pressed, so dismissing the dialog sends nothing.
     */
    private void submitTickets(List tickets) {
        if (AppUtils.isNetworkAvailable(this)) {
            String email = this.getAccount().getEmail();
            if (email.equals("")) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

                // text input
                final EditText text = new EditText(TicketScanActivity.this);
                text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                dialogBuilder.setView(text);

                dialogBuilder.setTitle(Strings.email);
                dialogBuilder.setPositiveButton(Strings.ok, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) {
                      String enteredEmail = text.getText().toString().trim();
                       // The typed address is trimmed but otherwise passed on as entered.
                       new SubmitTicketsTask(TicketScanActivity.this, enteredEmail).execute(new List[]{tickets});
                   }
               });
               dialogBuilder.show();
            } else {
                new SubmitTicketsTask(this, email).execute(new List[]{tickets});
            }

        } else {
            AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
            dialogBuilder.setTitle(Strings.no_connection);
            dialogBuilder.setPositiveButton(Strings.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialogBuilder.show();
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store must exist before the adapter is built below, since TicketAdapter's
        // constructor reads its tickets.
        ticketStore = RouteDatabase.getInstance(this);
        setContentView(Layout.sc_scan);
        LocaleHelper.applyStoredLocale(this);

        Button addButton = (Button) findViewById(Id.addButton);
        addButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                winnerView.setVisibility(View.GONE);
                handleAction("new");
            }
        });

        sendButton = (Button) findViewById(Id.send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                winnerView.setVisibility(View.GONE);
                // An empty list sends nothing; otherwise Send is disabled here and only adding a
                // ticket re-enables it.
                if (adapter.tickets.size() > 0) {
                    submitTickets(adapter.tickets);
                    sendButton.setEnabled(false);

                }
            }

        });
        Button exitButton = (Button) findViewById(Id.exit);
        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // The click listeners above read winnerView only when clicked, by which time it is set.
        winnerView = (TextView) findViewById(Id.wonId);
        ticketList = (ListView) findViewById(Id.bonnenListId);
        adapter = new TicketAdapter(this);
        ticketList.setAdapter(adapter);

        // Send starts enabled only when stored tickets exist.
        if (adapter.getCount() > 0) {
            sendButton.setEnabled(true);
        } else {
            sendButton.setEnabled(false);
        }

        ticketList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView parent, View view,
                    int position, long id) {
                // The position travels with the ticket so the result can name which row to
                // replace.
                updateTicket("update", (Info) adapter.getItem(position),
                        position);

            }
        });

        deleteButton = (Button) findViewById(Id.deleteButton);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // deleteSelected does not notify the list; the runnable swaps in a fresh adapter
                // rebuilt from the store and recomputes the delete button's visibility from it.
                adapter.deleteSelected();
                runOnUiThread(new Runnable() {

                    public void run() {
                        adapter = new TicketAdapter(TicketScanActivity.this);
                        ticketList.setAdapter(adapter);
                        adapter.updateDeleteVisibility();
                        adapter.notifyDataSetChanged();
                    }

                });
                adapter.notifyDataSetChanged();

            }

        });

    	// Creates the image directory if absent; a failed mkdirs is not reported.
    	ensureStorageDir();
    }

    private void ensureStorageDir() {
        File directory = new File(TicketScanActivity.bonnenDir);
        if(!directory.isDirectory()){
        	directory.mkdirs();
        }
    }

	private void handleAction(String string) {
        this.getNavigator().openStatusForResult(string);
    }

    final void updateTicket(String action, Info ticket, int position) {
        this.getNavigator().openTicket(action, ticket, position);
    }

    /**
     * Any result other than RESULT_OK is treated as an incomplete ticket and only shows an alert.
     * The amount extra is parsed with Double.valueOf, which throws on a missing or non-numeric
     * value.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String amount = data.getStringExtra("amount");
            String handelaarsCode = data.getStringExtra("handelaarsCode");
            String bon = data.getStringExtra("bon");
            String routeId = data.getStringExtra("routeId");

            // The receipt names the image file under bonnenDir.
            Info info = new Info(Double.valueOf(amount), handelaarsCode, bon,
                    routeId);
            // Request code 35 appends the ticket and re-enables Send; 45 replaces the ticket at
            // the returned position, which reads as -1 when the extra is absent.
            switch (requestCode) {
            case 35:

                adapter.addTicket(info);
                sendButton.setEnabled(true);
                break;
            case 45:
                adapter.replaceTicket((Info) adapter.getItem(data.getIntExtra("position", -1)), info);
            default:
                break;

            }
        } else {
            AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
            dialogBuilder.setTitle("Incomplete ticket, all fields are required");
            dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();

                }

            });

            dialogBuilder.show();
        }

    }

    /**
     * Supplies the account whose e-mail submitTickets uses.
     */
    public abstract AppPreferences getAccount();

    /**
     * Reads a file and returns the data
     * 
     * @return Returns the image data
     */
    final byte[] readFileBytes(String aPath) {
        // Stays null when the file is missing or a read fails, and SubmitTicketsTask passes that
        // on as the image.
        byte[] result = null;
        try {
            FileInputStream fis = new FileInputStream(aPath);
            BufferedInputStream bis = new BufferedInputStream(fis);
            // The buffer starts at 50 bytes and grows as bytes are appended one at a time.
            ByteArrayBuffer baf = new ByteArrayBuffer(50);
            int current = 0;
            while ((current = bis.read()) != -1) {
                baf.append((byte) current);
            }
            result = baf.toByteArray();
            bis.close();
        } catch (FileNotFoundException e) {
            Log.v("SCAN", "getBytes : fileNotFoundException :" + aPath);

        } catch (IOException e) {
            Log.v("SCAN", "getBytes : IOException: " + aPath);

        }
        return result;
    }

}
