/*
 * Builds a section's screen from the settings: a scrolling column with one vertical container per
 * widget id, each filled later by its loader. onCreate creates a loader per widget and starts it,
 * and the loader calls back onWidgetDataRefreshed. That callback finds the container by widget id,
 * clears it, adds an optional header and packs the items into rows by their span. createCell picks
 * a cell class by item type, styles it from the widget's settings and binds the content; map items
 * become a box of title cells, and event cells get their date badge from bindEvent.
 */
package com.obvizo.v2.core.common.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.obvizo.lebriochin.R;
import com.obvizo.v2.core.common.navbar.utils.NavbarUtils;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.data.models.GBLinkNavigationElement;
import com.obvizo.v2.core.data.models.content.GBEvent;
import com.obvizo.v2.core.data.models.content.GBItem;
import com.obvizo.v2.core.widgets.GBWidgetItem;
import com.obvizo.v2.core.widgets.GBWidgetMapViewItem;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;
import com.obvizo.v2.core.widgets.WidgetLoader;
import com.obvizo.v2.core.widgets.WidgetLoaderFactory;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.common.views.WidgetCommonCell;
import com.obvizo.v2.core.widgets.content.events.views.WEventBannerMinimalCell;
import com.obvizo.v2.core.widgets.navigation.views.WBannerNavigationSlideshowCell;
import com.obvizo.v2.core.widgets.navigation.views.WListNavigationGridCell;
import com.obvizo.v2.core.widgets.navigation.views.WListNavigationGridIconCell;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start: shows a section (the extra "sectionId", else the home section) as the column of its
 * widgets, each rebuilt in place when its loader says that its items are ready.
 */
public class HomeRootActivity extends Activity implements WidgetLoader.WidgetLoaderListener {

    /**
     * The section shown; also passed to the navbar height lookup and to the slideshow cell.
     */
    private String mSectionId;
    /**
     * Container of each widget, keyed by widget id, so a loader's callback can find where its
     * items go; with a repeated id, the later container replaces the earlier one in the map.
     */
    private final Map<String, LinearLayout> mWidgetViews = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Same key that GBLinkNavigationController uses when it opens a section.
        mSectionId = getIntent().getStringExtra("sectionId");
        if (mSectionId == null) {
            mSectionId = Settings.getGbsettingsHome();
        }
        boolean navbarOverContent = Settings.getGbsettingsSectionsNavbarOverContent(mSectionId);
        // The overlay feature is requested before super.onCreate and setContentView, since a
        // window accepts features only before its content is set; the content then runs under the
        // action bar.
        if (navbarOverContent) {
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        }
        super.onCreate(savedInstanceState);
        setTitle(Settings.getGbsettingsSectionsTitle(mSectionId));

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(column);
        setContentView(scrollView);

        // Containers are added in the list's order, so widgets appear in the settings' order
        // whichever loader finishes first.
        List<String> widgetIds = Settings.getGbsettingsSectionsWidgets(mSectionId);
        for (int i = 0; i < widgetIds.size(); i++) {
            LinearLayout widgetView = new LinearLayout(this);
            widgetView.setOrientation(LinearLayout.VERTICAL);
            column.addView(widgetView);
            mWidgetViews.put(widgetIds.get(i), widgetView);

            WidgetLoader loader = WidgetLoaderFactory.createWidgetLoader(this, widgetIds.get(i), this);
            // Only the first widget is told that it starts under the overlaying navbar; without
            // the overlay, none is.
            loader.setBeginsUnderNavbar(navbarOverContent && i == 0);
            // Loading starts only after the container is in the map, so the callback can find it.
            loader.buildGBWidgetItems();
        }
    }

    @Override
    public void onWidgetDataRefreshed(WidgetLoader widgetLoader) {
        // The loader's widget id selects the container registered in onCreate.
        LinearLayout widgetView = mWidgetViews.get(widgetLoader.getWidgetId());
        // Clearing first lets a loader refresh more than once without piling up cells.
        widgetView.removeAllViews();
        if (widgetLoader.isHeaderShown()) {
            widgetView.addView(createHeader(widgetLoader));
        }
        LinearLayout row = null;
        float rowSpan = 0;
        for (GBWidgetItem item : widgetLoader.getWidgetItems()) {
            // A new row starts when the item would push the running span past 1: spans 0.5, 0.5, 1
            // give the rows [0.5, 0.5] and [1], while 0.6 then 0.5 sum to 1.1 and split into two
            // rows.
            if (row == null || rowSpan + item.getSpanWidth() > 1) {
                row = new LinearLayout(this);
                // With a weight sum of 1 and zero widths, each cell gets its span's share of the
                // row width, so a row holding a single 0.5 item leaves half of it empty.
                row.setWeightSum(1);
                widgetView.addView(row);
                rowSpan = 0;
            }
            row.addView(createCell(item, widgetLoader.isShowBorders()),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, item.getSpanWidth()));
            rowSpan += item.getSpanWidth();
        }
    }

    private View createHeader(WidgetLoader widgetLoader) {
        String widgetId = widgetLoader.getWidgetId();
        int padding = getResources().getDimensionPixelSize(R.dimen.widget_common_padding);
        GBTextView header = new GBTextView(this);
        header.setText(WidgetsSettings.getGbsettingsWidgetsTitle(widgetId));
        header.setGBSettingsFont(WidgetsSettings.getGbsettingsWidgetsTitlefont(widgetId));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Headers with only vertical margins run to the widget's side edges.
        int sideMargin = widgetLoader.isHeaderOnlyVerticalMargins() ? 0 : padding;
        params.setMargins(sideMargin, padding, sideMargin, padding);
        header.setLayoutParams(params);
        return header;
    }

    /** The cell that shows the item's type, bound to the item and styled by its widget. */
    private View createCell(GBWidgetItem item, boolean showBorders) {
        String widgetId = item.getWidgetId();
        String activityName = getClass().getSimpleName();
        WidgetCommonCell cell;
        // Map items are recognised by class before any type number and return their box as it is,
        // without the borders and tap applied at the end of this method.
        if (item instanceof GBWidgetMapViewItem) {
            return createMapBox((GBWidgetMapViewItem) item);
        } else if (item.getType() == 26) {
            // Type 26 uses the event banner cell and casts the content to GBEvent, so items of
            // this type must carry one; its parameters take widgetId for both arguments, where the
            // other types pass the activity's simple name first.
            WEventBannerMinimalCell eventCell = new WEventBannerMinimalCell(this);
            WEventBannerMinimalCell.UIParameters parameters = new WEventBannerMinimalCell.UIParameters()
                    .generateWidgetParameters(widgetId, widgetId);
            eventCell.initUI(parameters);
            bindEvent(eventCell, (GBEvent) item.getContent(), parameters);
            cell = eventCell;
        } else if (item.getType() == 51 || item.getType() == 52) {
            // Types 51 and 52 share the grid cell; its title is the widget's title and its
            // description the title of the item's parent section.
            WListNavigationGridCell gridCell = new WListNavigationGridCell(this);
            WListNavigationGridCell.WListNavigationGridUIParameters parameters =
                    new WListNavigationGridCell.WListNavigationGridUIParameters().generateWidgetParameters(activityName, widgetId);
            gridCell.initUI(parameters);
            gridCell.getViewTextTitle().setText(WidgetsSettings.getGbsettingsWidgetsTitle(widgetId));
            gridCell.getViewTextDescription().setText(Settings.getGbsettingsSectionsTitle(item.getParentWidgetSectionId()));
            // Padding is added only when the widget's settings turn spacing on; it uses the same
            // dimension as the header margins.
            if (parameters.mSpacingEnabled) {
                int spacing = getResources().getDimensionPixelSize(R.dimen.widget_common_padding);
                gridCell.setPadding(spacing, spacing, spacing, spacing);
            }
            cell = gridCell;
        } else if (item.getType() == 65) {
            // Type 65 uses the slideshow cell and casts the content to GBLinkNavigationElement.
            GBLinkNavigationElement element = (GBLinkNavigationElement) item.getContent();
            WBannerNavigationSlideshowCell slideshowCell = new WBannerNavigationSlideshowCell(this);
            slideshowCell.initUI(new WBannerNavigationSlideshowCell.WBannerNavigationSlideshowUIParameters()
                    .generateWidgetParameters(activityName, widgetId));
            // The slideshow gets the section and the under-navbar flag so it can place itself
            // relative to the navbar.
            slideshowCell.initNavbarMode(mSectionId, item.shouldBeginUnderNavbar());
            slideshowCell.getViewTextTitle().setText(element.getTitle());
            slideshowCell.getViewTextDescription().setText(element.getDescription());
            cell = slideshowCell;
        } else if (item.getType() == 67) {
            GBLinkNavigationElement element = (GBLinkNavigationElement) item.getContent();
            // Type 67 uses the icon grid cell, with the icon tinted in the widget's icon colour.
            WListNavigationGridIconCell iconCell = new WListNavigationGridIconCell(this);
            WListNavigationGridIconCell.WNavigationGridIconUIParameters parameters =
                    new WListNavigationGridIconCell.WNavigationGridIconUIParameters().generateWidgetParameters(activityName, widgetId);
            iconCell.initUI(parameters);
            iconCell.getViewImageIcon().setColorFilter(parameters.mIconColor);
            iconCell.getViewTextTitle().setText(element.getTitle());
            iconCell.getViewTextSubtitle().setText(element.getDescription());
            cell = iconCell;
        } else {
            // Every other type falls back to a title cell, which casts the content to GBItem.
            cell = createTitleCell(item, new WidgetCommonBaseUIParameters().generateWidgetParameters(activityName, widgetId));
        }
        // A border shows only when the widget enables borders and the item asks for that side.
        cell.showBorders(showBorders && item.isShowBorderTop(), showBorders && item.isShowBorderBottom());
        // The item's listener, possibly null, handles taps on the whole cell.
        cell.setOnClickListener(item.getClickListener());
        return cell;
    }

    /** The plain cell: the item's title. */
    private WidgetCommonCell createTitleCell(GBWidgetItem item, WidgetCommonBaseUIParameters parameters) {
        WidgetCommonCell cell = new WidgetCommonCell(this);
        cell.initUI(parameters);
        int padding = getResources().getDimensionPixelSize(R.dimen.widget_common_padding);
        // When the item starts under an overlaying navbar, the collapsed navbar height is added to
        // the top padding so the title is not hidden; with a 56 px bar and 16 px padding, the top
        // padding is 72 px.
        int navbarHeight = item.shouldBeginUnderNavbar() ? NavbarUtils.getCollapsedNavbarHeight(mSectionId) : 0;
        GBTextView title = new GBTextView(this);
        title.setPadding(padding, padding + navbarHeight, padding, padding);
        title.setText(((GBItem) item.getContent()).getTitle());
        title.setGBSettingsFont(parameters.mTitleFont);
        // Index 0 puts the title before any child the cell already has.
        cell.addView(title, 0);
        return cell;
    }

    /** The map's stand-in: a box of the widget's height holding its places, each with its tap. */
    private View createMapBox(GBWidgetMapViewItem item) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.rgb(0xD8, 0xE8, 0xD0));
        // The widget height is only a minimum, in pixels, so many places can make the box taller.
        box.setMinimumHeight(item.getWidgetHeight());
        WidgetCommonBaseUIParameters parameters = new WidgetCommonBaseUIParameters()
                .generateWidgetParameters(getClass().getSimpleName(), item.getWidgetId());
        for (GBWidgetItem place : item.getWidgetItemsList()) {
            WidgetCommonCell cell = createTitleCell(place, parameters);
            // Place borders follow each place's own flags alone, without the widget's show-borders
            // setting that createCell applies.
            cell.showBorders(place.isShowBorderTop(), place.isShowBorderBottom());
            cell.setOnClickListener(place.getClickListener());
            box.addView(cell);
        }
        return box;
    }

    private void bindEvent(WEventBannerMinimalCell cell, GBEvent event, WEventBannerMinimalCell.UIParameters parameters) {
        DateTimeFormatter time = DateTimeFormatter.ofPattern("HH:mm");
        cell.getTitle().setText(event.getTitle());
        // All-day events show the all-day string instead of times; others show the start and end
        // as HH:mm - HH:mm.
        cell.getTime().setText(event.isAllDay() ? getString(R.string.all_day)
                : event.getStart().format(time) + " - " + event.getEnd().format(time));
        cell.getAddressText().setText(event.getAddress());
        // The info container's visibility follows the widget's show-infos setting.
        cell.findViewById(R.id.layoutWEventBannerMinimalInfosContainer).setVisibility(parameters.mShowInfos ? View.VISIBLE : View.GONE);
        // The date badge checks the all-day flag first, then shows the today bullet only when the
        // start is today and the widget's bullet display is TODAY, and otherwise shows day and
        // month.
        if (event.isAllDay()) {
            cell.setDateText(null, null, null, true);
        } else if (event.getStart().toLocalDate().equals(LocalDate.now())
                && parameters.mBulletDisplay == SettingsConstants.BulletDisplayType.TODAY) {
            cell.setDateText(null, null, getString(R.string.today_bullet), false);
        } else {
            // The dd pattern pads to two digits, so day 5 shows as 05; MMM gives the short month
            // name in the default locale.
            cell.setDateText(event.getStart().format(DateTimeFormatter.ofPattern("dd")),
                    event.getStart().format(DateTimeFormatter.ofPattern("MMM")), null, false);
        }
    }
}
