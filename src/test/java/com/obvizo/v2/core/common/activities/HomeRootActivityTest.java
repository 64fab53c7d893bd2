/*
 * Drives the start activity under Robolectric and checks what it shows and what its cells open.
 * Each test launches the activity, walks its content view tree to collect widget cells in layout
 * order, and maps each cell's class to one letter so a whole screen can be compared as one string.
 * Taps are simulated with performClick, and the Intent the activity then started is read from its
 * shadow. That Intent can be passed back to start() to open the screen it targets. Cell indices
 * used across tests (0, 1, 3, 12, 18) are positions in that collected list, so they shift if the
 * home layout string changes.
 */
package com.obvizo.v2.core.common.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.obvizo.lebriochin.R;
import com.obvizo.v2.core.common.navbar.utils.NavbarUtils;
import com.obvizo.v2.core.widgets.common.views.WidgetCommonCell;
import com.obvizo.v2.core.widgets.content.events.views.WEventBannerMinimalCell;
import com.obvizo.v2.core.widgets.navigation.views.WBannerNavigationSlideshowCell;
import com.obvizo.v2.core.widgets.navigation.views.WListNavigationGridCell;
import com.obvizo.v2.core.widgets.navigation.views.WListNavigationGridIconCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start screen, its cells, and the screens that a tap on them opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRootActivityTest {

    /** One letter a cell class: plain, slideshow, event banner, grid, grid icon. */
    private static final String KINDS = ".SEGI";
    /**
     * Index-aligned with KINDS: the class at position i maps to character i. kinds() finds a cell
     * by exact class through indexOf, so a cell whose class is not listed here gives -1 and charAt
     * throws.
     */
    private static final List<Class<?>> CELLS = Arrays.asList(WidgetCommonCell.class, WBannerNavigationSlideshowCell.class,
            WEventBannerMinimalCell.class, WListNavigationGridCell.class, WListNavigationGridIconCell.class);

    /**
     * setup() takes the activity through create, start, post-create, resume and visible. A null
     * intent opens the default section, and an Intent captured from a tap opens the screen that
     * tap chose.
     */
    private static HomeRootActivity start(Intent intent) {
        return Robolectric.buildActivity(HomeRootActivity.class, intent).setup().get();
    }

    /**
     * Depth-first walk in child order. A WidgetCommonCell is collected and its own children are
     * not searched, so a cell nested inside another cell is never counted. The same list is
     * returned so the call can be used as an expression.
     */
    private static List<WidgetCommonCell> cells(View view, List<WidgetCommonCell> cells) {
        if (view instanceof WidgetCommonCell) {
            cells.add((WidgetCommonCell) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cells(((ViewGroup) view).getChildAt(i), cells);
            }
        }
        return cells;
    }

    private static List<WidgetCommonCell> cells(HomeRootActivity activity) {
        // Starts from android.R.id.content, the parent of the inflated layout, with a fresh list.
        return cells(activity.findViewById(android.R.id.content), new ArrayList<>());
    }

    /**
     * For example, a slideshow cell followed by two plain cells gives "S..".
     */
    private static String kinds(List<WidgetCommonCell> cells) {
        StringBuilder kinds = new StringBuilder();
        for (WidgetCommonCell cell : cells) {
            kinds.append(KINDS.charAt(CELLS.indexOf(cell.getClass())));
        }
        return kinds.toString();
    }

    private static String text(View view, int id) {
        // The view found by id is cast without a check, so the id must name a TextView inside the
        // given view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Intent tap(HomeRootActivity activity, View cell) {
        cell.performClick();
        // getNextStartedActivity removes the Intent from the shadow's queue, so each tap's result
        // is read exactly once. It is null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsEachHomeWidgetInTheCellOfItsType() {
        // With no intent extras the activity shows the section titled Home, with its content under
        // an overlaid action bar.
        HomeRootActivity home = start(null);
        assertEquals("Home", home.getTitle().toString());
        assertTrue(home.getWindow().hasFeature(Window.FEATURE_ACTION_BAR_OVERLAY));
        List<WidgetCommonCell> cells = cells(home);
        // One group a widget, in the order of the home section's widgets.
        assertEquals("SS" + "..." + "..." + ".." + ".." + "G....." + "E.." + "..." + ".." + "..." + ".." + ".." + ".."
                + "G...." + "G....." + "...." + "..." + ".." + ".." + "..." + "..." + ".." + ".." + "..." + "G....." + "IIII",
                kinds(cells));

        // Index 18 is the E in the layout string: the groups before it hold 2+3+3+2+2+6 = 18
        // cells. Index 12 is the first G.
        WEventBannerMinimalCell event = (WEventBannerMinimalCell) cells.get(18);
        assertEquals("Winter concert", event.getTitle().getText().toString());
        assertEquals("Cathedral", event.getAddressText().getText().toString());
        assertEquals("20", text(event, R.id.cell_date_day));
        // The all-day icon stays hidden because this event shows a day number instead.
        assertEquals(View.GONE, event.findViewById(R.id.cell_date_allday_icon).getVisibility());
        assertEquals("News grid", text(cells.get(12), R.id.tvWListNavigationCellTitle));
        assertEquals("News", text(cells.get(12), R.id.tvWListNavigationCellDescription));
        // size()-3 is the second of the four grid-icon cells that end the layout.
        assertEquals("Places", text(cells.get(cells.size() - 3), R.id.tvWNavigationListTitle));
    }

    @Test
    public void gridHeaderOpensTheSourceSectionWhichListsItsContent() {
        HomeRootActivity home = start(null);
        WListNavigationGridCell header = (WListNavigationGridCell) cells(home).get(12);
        Intent intent = tap(home, header);
        assertEquals(HomeRootActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("10", intent.getStringExtra("sectionId"));

        // The captured intent is launched as a new activity. Its sectionId selects another
        // section, which has no overlaid action bar.
        HomeRootActivity news = start(intent);
        assertEquals("News", news.getTitle().toString());
        assertFalse(news.getWindow().hasFeature(Window.FEATURE_ACTION_BAR_OVERLAY));
        List<WidgetCommonCell> cells = cells(news);
        assertEquals("......", kinds(cells));
        assertEquals("Town council votes budget", ((TextView) cells.get(5).getChildAt(0)).getText().toString());
    }

    @Test
    public void eventBadgeShowsOneOfAllDayIconTodayBulletOrDayAndMonth() {
        HomeRootActivity home = start(null);
        WEventBannerMinimalCell cell = (WEventBannerMinimalCell) cells(home).get(18);
        View icon = cell.findViewById(R.id.cell_date_allday_icon);
        View bullet = cell.findViewById(R.id.cell_date_today_bullet);
        View day = cell.findViewById(R.id.cell_date_day);

        // Each call sets the badge state outright. With the all-day flag set, only the icon path
        // shows.
        cell.setDateText(null, null, null, true);
        assertEquals("all day", View.VISIBLE, icon.getVisibility());
        assertEquals(View.GONE, day.getVisibility());
        cell.setDateText(null, null, "•", false);
        assertEquals("today", View.VISIBLE, bullet.getVisibility());
        assertEquals(View.GONE, icon.getVisibility());
        // Returning to all-day first means the next call must hide the icon this call left
        // visible.
        cell.setDateText(null, null, null, true);
        cell.setDateText("03", "Feb", null, false);
        assertEquals("another day", View.VISIBLE, day.getVisibility());
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.GONE, bullet.getVisibility());
        // A month without a day hides the whole date container rather than showing part of a
        // badge.
        cell.setDateText(null, "Feb", null, false);
        assertEquals(View.GONE, cell.findViewById(R.id.cell_date_container).getVisibility());
    }

    @Test
    public void onlyTheFirstSlideBeginsUnderTheNavbar() {
        HomeRootActivity home = start(null);
        List<WidgetCommonCell> cells = cells(home);
        int padding = home.getResources().getDimensionPixelOffset(R.dimen.widget_common_padding);
        View underNavbar = ((WBannerNavigationSlideshowCell) cells.get(0)).getViewContainerOverlay();
        View standard = ((WBannerNavigationSlideshowCell) cells.get(1)).getViewContainerOverlay();
        // Without this guard a zero navbar height would let the next assertion pass for a slide
        // that ignores the navbar.
        assertTrue(NavbarUtils.getCollapsedNavbarHeight("1") > 0);
        // Only the first slide adds the collapsed navbar height to its top padding. Its bottom
        // padding and the second slide's top padding stay at the plain padding.
        assertEquals(NavbarUtils.getCollapsedNavbarHeight("1") + padding, underNavbar.getPaddingTop());
        assertEquals(padding, underNavbar.getPaddingBottom());
        assertEquals(padding, standard.getPaddingTop());
    }

    @Test
    public void tapOnAnItemShowsItsDetailsAndItsNeighbours() {
        HomeRootActivity home = start(null);
        List<WidgetCommonCell> cells = cells(home);
        // Cell 3 sits in the second group. Its tap intent is started as a DetailsActivity to check
        // the detail screen.
        DetailsActivity article = Robolectric.buildActivity(DetailsActivity.class, tap(home, cells.get(3))).setup().get();
        assertEquals("New market hall opens", text(article.getWindow().getDecorView(), R.id.details_title));
        assertEquals(View.GONE, article.findViewById(R.id.details_dates).getVisibility());
        // The tapped article is the middle of three. One step next reaches the last and disables
        // next, and two steps back reach the first and disable previous.
        article.findViewById(R.id.details_next).performClick();
        assertEquals("Cycle lanes extended", text(article.getWindow().getDecorView(), R.id.details_title));
        assertFalse(article.findViewById(R.id.details_next).isEnabled());
        article.findViewById(R.id.details_previous).performClick();
        article.findViewById(R.id.details_previous).performClick();
        assertEquals("Harbour works begin", text(article.getWindow().getDecorView(), R.id.details_title));
        assertFalse(article.findViewById(R.id.details_previous).isEnabled());
        assertTrue(article.findViewById(R.id.details_next).isEnabled());

        DetailsActivity event = Robolectric.buildActivity(DetailsActivity.class, tap(home, cells.get(18))).setup().get();
        assertEquals("Winter concert", text(event.getWindow().getDecorView(), R.id.details_title));
        // Event details fill the date range and address rows that the article hid.
        assertEquals("Sun 20 Jan 2030 20:00 - Sun 20 Jan 2030 22:30", text(event.getWindow().getDecorView(), R.id.details_dates));
        assertEquals("Cathedral", text(event.getWindow().getDecorView(), R.id.details_address));
    }

    @Test
    public void navigationElementsOpenTheirSectionOrTheirWebAddress() {
        HomeRootActivity home = start(null);
        List<WidgetCommonCell> cells = cells(home);
        // Cells 0 and 1 are the two slides. The first opens section 10 in the app, and the second
        // opens its web address through an ACTION_VIEW intent.
        Intent section = tap(home, cells.get(0));
        assertEquals(HomeRootActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("10", section.getStringExtra("sectionId"));
        Intent web = tap(home, cells.get(1));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.org/", web.getDataString());
        // size()-2 is the third grid-icon cell.
        assertEquals("40", tap(home, cells.get(cells.size() - 2)).getStringExtra("sectionId"));
    }
}
