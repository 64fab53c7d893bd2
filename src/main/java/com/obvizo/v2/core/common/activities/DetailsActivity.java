/*
 * Shows one item of a list in a title and a text, plus a dates line and an address line for events
 * only, and steps through the list with previous and next buttons. onCreate reads the list and the
 * start position from the Intent that NavigationAndDetailsFactory builds. Every move then goes
 * through showItem, which records the position and redraws all the fields.
 */
package com.obvizo.v2.core.common.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvizo.lebriochin.R;
import com.obvizo.v2.core.common.routes.NavigationAndDetailsFactory;
import com.obvizo.v2.core.data.models.content.GBEvent;
import com.obvizo.v2.core.data.models.content.GBItem;

import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * The details of the tapped item among its widget's items, with a way to the previous and the next
 * one.
 */
public class DetailsActivity extends Activity {

    /**
     * The list carried in the Intent extra; read once in onCreate and not changed afterwards.
     */
    private List<GBItem> mItems;
    /**
     * Index of the item on screen; the previous and next buttons step from it.
     */
    private int mPosition;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        mItems = (List<GBItem>) getIntent().getSerializableExtra(NavigationAndDetailsFactory.EXTRA_ITEMS);
        findViewById(R.id.details_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showItem(mPosition - 1);
            }
        });
        findViewById(R.id.details_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showItem(mPosition + 1);
            }
        });
        // The position extra defaults to 0, the first item, when it is absent.
        showItem(getIntent().getIntExtra(NavigationAndDetailsFactory.EXTRA_POSITION, 0));
    }

    private void showItem(int position) {
        mPosition = position;
        GBItem item = mItems.get(position);
        setTitle(item.getTitle());
        ((TextView) findViewById(R.id.details_title)).setText(item.getTitle());
        ((TextView) findViewById(R.id.details_text)).setText(item.getText());
        TextView dates = findViewById(R.id.details_dates);
        TextView address = findViewById(R.id.details_address);
        if (item instanceof GBEvent) {
            GBEvent event = (GBEvent) item;
            // All-day events drop the time of day, so both ends show only the date.
            DateTimeFormatter format = DateTimeFormatter.ofPattern(event.isAllDay() ? "EEE d MMM yyyy" : "EEE d MMM yyyy HH:mm");
            dates.setText(event.getStart().format(format) + " - " + event.getEnd().format(format));
            address.setText(event.getAddress());
        }
        // Hidden for non-events, so a step from an event to an article does not leave the event's
        // dates and address on screen.
        dates.setVisibility(item instanceof GBEvent ? View.VISIBLE : View.GONE);
        address.setVisibility(item instanceof GBEvent ? View.VISIBLE : View.GONE);
        // Disabling the buttons at the ends keeps every position passed to showItem between 0 and
        // size minus 1; with 3 items, position 2 disables next.
        findViewById(R.id.details_previous).setEnabled(position > 0);
        findViewById(R.id.details_next).setEnabled(position < mItems.size() - 1);
    }
}
