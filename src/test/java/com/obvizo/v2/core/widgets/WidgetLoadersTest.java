/*
 * Checks each widget family's loader, which the factory builds from a widget id and the app's
 * bundled settings and content. Each test builds a loader against a bare Robolectric Activity and
 * lists its items as "type/span" tokens. It simulates taps by calling an item's click listener
 * directly, then reads the next started Intent from the activity's shadow. In that Intent, the
 * "items" extra carries the list handed to the details screen and "position" carries the tapped
 * index within it.
 */
package com.obvizo.v2.core.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obvizo.lebriochin.R;
import com.obvizo.v2.core.common.activities.DetailsActivity;
import com.obvizo.v2.core.common.activities.HomeRootActivity;
import com.obvizo.v2.core.data.models.content.GBArticle;
import com.obvizo.v2.core.data.models.content.GBEvent;
import com.obvizo.v2.core.data.models.content.GBItem;
import com.obvizo.v2.core.data.models.content.GBMaps;
import com.obvizo.v2.data.SettingsConstants;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

/**
 * Each widget family's loader, made by the factory from the shipped settings and content.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetLoadersTest {

    /**
     * Rebuilt before each test, so started intents from one test never reach another's shadow.
     */
    private Activity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Creating and building are separate calls so a caller can configure the loader in between, as
     * the navigation test does with setBeginsUnderNavbar.
     */
    private WidgetLoader build(String widgetId) {
        WidgetLoader loader = WidgetLoaderFactory.createWidgetLoader(mActivity, widgetId, null);
        loader.buildGBWidgetItems();
        return loader;
    }

    /**
     * Formats each item as type/span, for example "59/0.5" for a type-59 item at half width. Full
     * width prints as 1.0.
     */
    private static String types(WidgetLoader loader) {
        StringBuilder types = new StringBuilder();
        for (GBWidgetItem item : loader.getWidgetItems()) {
            types.append(item.getType()).append('/').append(item.getSpanWidth()).append(' ');
        }
        return types.toString().trim();
    }

    private Intent tap(GBWidgetItem item) {
        // A null View is passed, so this only suits listeners that do not read the view.
        item.getClickListener().onClick(null);
        return shadowOf(mActivity).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static List<GBItem> items(Intent intent) {
        // Unchecked cast of the serializable "items" extra.
        return (List<GBItem>) intent.getSerializableExtra("items");
    }

    @Test
    public void articleListsCapAtNbItemsWithBordersAndOpenTheTappedArticle() {
        WidgetLoader classic = build("art_classic");
        // Three items show that the list is capped. Borders are on, but the first item has no top
        // border and the last has a bottom border.
        assertEquals("2/1.0 2/1.0 2/1.0", types(classic));
        assertTrue(classic.isShowBorders());
        assertFalse(classic.getWidgetItems().get(0).isShowBorderTop());
        assertTrue(classic.getWidgetItems().get(2).isShowBorderBottom());

        // Tapping the second item passes all three items, with position 1 pointing at a2.
        Intent details = tap(classic.getWidgetItems().get(1));
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("position", -1));
        assertEquals(3, items(details).size());
        assertEquals("a2", items(details).get(1).getId());

        // Same article body rows, but with a different first-item type.
        assertEquals("3/1.0 2/1.0 2/1.0", types(build("art_une")));
    }

    @Test
    public void gridsPairHalfItemsUnderAHeaderThatOpensTheSourceSection() {
        WidgetLoader articles = build("art_grid");
        // A header, four half-width items that pair into two rows, and a full-width footer. Only
        // the footer gets a bottom border.
        assertEquals("52/1.0 59/0.5 59/0.5 59/0.5 59/0.5 60/1.0", types(articles));
        assertTrue(articles.getWidgetItems().get(5).isShowBorderBottom());
        assertFalse(articles.getWidgetItems().get(4).isShowBorderBottom());
        Intent section = tap(articles.getWidgetItems().get(0));
        assertEquals(HomeRootActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("10", section.getStringExtra("sectionId"));

        // The map grid uses another header type and has no footer.
        assertEquals("51/1.0 63/0.5 63/0.5 63/0.5 63/0.5", types(build("map_grid")));
        assertEquals("52/1.0 63/0.5 63/0.5 63/0.5 63/0.5 64/1.0", types(build("map_unegrid")));
        assertEquals("52/1.0 61/0.5 61/0.5 61/0.5 61/0.5 62/1.0", types(build("vid_grid")));
    }

    @Test
    public void eventListsLeaveOutPastEventsAndOpenTheTappedEvent() {
        WidgetLoader une = build("ev_une");
        assertEquals("26/1.0 25/1.0 25/1.0", types(une));
        // The first item is e2, so the filtered list starts after any ended events. Position 2
        // maps to e4 in the passed list, so that list matches the shown items.
        assertEquals("e2", une.getWidgetItems().get(0).getId());
        Intent details = tap(une.getWidgetItems().get(2));
        assertEquals(2, details.getIntExtra("position", -1));
        assertEquals("e4", items(details).get(2).getId());
    }

    @Test
    public void filterOldEventsDropsOnlyEndedEvents() throws Exception {
        // Times are relative to now, so the test does not depend on the clock.
        LocalDateTime now = LocalDateTime.now();
        GBEvent ended = event("ended", now.minusDays(2), now.minusDays(1));
        GBEvent running = event("running", now.minusHours(1), now.plusHours(1));
        GBEvent coming = event("coming", now.plusDays(1), now.plusDays(2));
        GBArticle article = new GBArticle(new JSONObject("{\"id\": \"article\"}"));
        WidgetLoaderContent loader = (WidgetLoaderContent) WidgetLoaderFactory.createWidgetLoader(mActivity, "ev_classic", null);
        // Feeds the list directly and skips the bundled content.
        loader.createGBWidgetItemsFromDataList(Arrays.asList(ended, running, coming, article));

        // The ended event is dropped from the items and from the passed list. The article gets no
        // item but stays in the list handed to details.
        assertEquals("25/1.0 25/1.0", types(loader));
        assertEquals("running", loader.getWidgetItems().get(0).getId());
        StringBuilder kept = new StringBuilder();
        for (GBItem item : items(tap(loader.getWidgetItems().get(0)))) {
            kept.append(item.getId()).append(' ');
        }
        assertEquals("running coming article", kept.toString().trim());
    }

    @Test
    public void mapListsAndTheMapViewOpenTheTappedPlace() {
        assertEquals("16/1.0 16/1.0 16/1.0", types(build("map_classic")));
        assertEquals("19/1.0 19/1.0", types(build("map_visual")));

        WidgetLoader mapView = build("map_view");
        // The map view is one item holding all four places, sized to the banner visual height.
        assertTrue(mapView.isHeaderOnlyVerticalMargins());
        GBWidgetMapViewItem box = (GBWidgetMapViewItem) mapView.getWidgetItems().get(0);
        assertEquals(1, mapView.getWidgetItems().size());
        assertEquals(mActivity.getResources().getDimensionPixelSize(R.dimen.widget_common_banner_visual_height), box.getWidgetHeight());
        assertEquals(4, box.getWidgetItemsList().size());
        assertEquals("Cathedral", ((GBMaps) box.getWidgetItemsList().get(3).getContent()).getTitle());
        // A tap on a place inside the map box opens details at that place's index.
        Intent details = tap(box.getWidgetItemsList().get(3));
        assertEquals(3, details.getIntExtra("position", -1));
        assertEquals("m4", items(details).get(3).getId());
    }

    @Test
    public void podcastTapsCarryTheSectionServiceAndItsNumericId() {
        WidgetLoader une = build("pod_une");
        assertEquals("8/1.0 9/1.0 9/1.0", types(une));
        Intent details = tap(une.getWidgetItems().get(1));
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(SettingsConstants.Service.PODCASTS, details.getSerializableExtra("service"));
        // The numeric section id 40 travels as parentSectionId.
        assertEquals(40, details.getIntExtra("parentSectionId", 0));
        assertEquals("s2", items(details).get(details.getIntExtra("position", -1)).getId());

        WidgetLoader card = build("pod_card");
        // "podcasts" cannot be read as a number, so the extra becomes -1.
        card.mParentSectionWidgetId = "podcasts";
        assertEquals(-1, tap(card.getWidgetItems().get(0)).getIntExtra("parentSectionId", 0));
    }

    @Test
    public void videoListsOpenTheTappedVideo() {
        WidgetLoader une = build("vid_une");
        assertEquals("13/1.0 12/1.0 12/1.0", types(une));
        assertEquals("15/1.0 15/1.0", types(build("vid_card")));
        Intent details = tap(une.getWidgetItems().get(0));
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("v1", items(details).get(details.getIntExtra("position", -1)).getId());
    }

    @Test
    public void navigationWidgetsListTheirElementsAndOnlyTheFirstBeginsUnderTheNavbar() {
        WidgetLoader visual = WidgetLoaderFactory.createWidgetLoader(mActivity, "nav_visual", null);
        // Set before building, so only the first built item is flagged to begin under the navbar.
        visual.setBeginsUnderNavbar(true);
        visual.buildGBWidgetItems();
        assertEquals("65/1.0 65/1.0", types(visual));
        assertTrue(visual.getWidgetItems().get(0).shouldBeginUnderNavbar());
        assertFalse(visual.getWidgetItems().get(1).shouldBeginUnderNavbar());


        WidgetLoader icons = build("nav_icon");
        assertEquals("67/1.0 67/1.0 67/1.0 67/1.0", types(icons));
        // Icon navigation shows its header.
        assertTrue(icons.isHeaderShown());
    }

    private static GBEvent event(String id, LocalDateTime start, LocalDateTime end) throws Exception {
        // LocalDateTime.toString gives ISO-8601 local date-time text with no zone.
        return new GBEvent(new JSONObject().put("id", id).put("start", start.toString()).put("end", end.toString()));
    }
}
