/*
 * Uses Robolectric with native graphics to start the home activity, print what it shows and render
 * the full screen to an image. start runs the activity to its resumed state and walks its content
 * view with print. It then measures the first content child at the window width with no height
 * limit, so the image can be taller than the window, and draws the re-laid-out decor view into a
 * bitmap. print and texts recurse through the view tree to report cells and headers.
 */
package com.obvizo.v2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvizo.v2.core.common.activities.HomeRootActivity;
import com.obvizo.v2.core.widgets.common.views.WidgetCommonCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README), not part of the tests: launches HomeRootActivity on the section
 * -Dsection=ID (else the home section), prints each shown cell's class and texts, and saves the
 * whole screen as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeRootActivity.class);
        // Without the property no extra is set, and HomeRootActivity picks the section.
        if (System.getProperty("section") != null) {
            intent.putExtra("sectionId", System.getProperty("section"));
        }
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are read below.
        HomeRootActivity activity = Robolectric.buildActivity(HomeRootActivity.class, intent).setup().get();
        System.out.println("Screen: " + activity.getTitle());
        ViewGroup content = activity.findViewById(android.R.id.content);
        print(content);

        View screen = activity.getWindow().getDecorView();
        int width = screen.getWidth();
        // An unspecified height lets the content report the full height it wants rather than the
        // window's height.
        content.getChildAt(0).measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The image height is the larger of the window height and the grandchild's measured
        // height. For example, a 1920 px window with content measuring 3000 px gives a 3000 px
        // image. The cast needs the first child of content to be a ViewGroup.
        int height = Math.max(screen.getHeight(), ((ViewGroup) content.getChildAt(0)).getChildAt(0).getMeasuredHeight());
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // The decor view is laid out again at the new height so that drawing covers all the
        // content, not only the part that fit the window.
        screen.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png (" + width + "x" + height + ")");
    }

    private static void print(View view) {
        if (view instanceof WidgetCommonCell) {
            // The walk stops at a cell: its texts are gathered, and its subtree is not searched
            // for further cells.
            System.out.println("  " + view.getClass().getSimpleName() + ":" + texts(view));
        } else if (view instanceof TextView) {
            // Any TextView outside a cell is printed as a header, whether or not it is visible.
            System.out.println("Header: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Only visible, non-empty texts are kept, each written as " [text]".
            return view.getVisibility() == View.VISIBLE && text.length() > 0 ? " [" + text + "]" : "";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // A hidden child is skipped along with its whole subtree, so the texts inside a GONE
            // group never appear.
            if (((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
