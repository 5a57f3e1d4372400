/*
 * Opens the full-screen picture pager with each of the two Intent shapes its callers send: a JSON
 * string of picture records, or a list of address strings, together with a type and a 1-based tag
 * for the starting picture. setUp fetches project 101's pictures from the test server before each
 * test. Both tests page through those pictures and read the n/total counter, which follows the
 * pager's current item.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.valroro.R;
import com.valroro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A project's pictures, paged and zoomable, opened as the details screens' picture strips open them. */
@RunWith(RobolectricTestRunner.class)
public class BigImageActivityTest {

    private JSONArray pictures;

    @Before
    public void setUp() {
        TestApp.server();
        // Project 101's detail holds two pictures, which is where the pager count of 2 and the 2/2
        // and 1/2 counters below come from.
        pictures = TestApp.post("project/detail", "projectId", "101").getJSONArray("projectPic");
    }

    private static BigImageActivity start(String type, Object url, String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class);
        // The url extra is either a String or an ArrayList, and the cast picks the putExtra
        // overload, so a list goes in as a Serializable extra.
        if (url instanceof String) {
            intent.putExtra("url", (String) url);
        } else {
            intent.putExtra("url", (ArrayList<String>) url);
        }
        intent.putExtra("type", type);
        intent.putExtra("tag", tag);
        return Robolectric.buildActivity(BigImageActivity.class, intent).setup().get();
    }

    private static String counter(BigImageActivity a) {
        return ((TextView) a.findViewById(R.id.tv_activity_manage_spare_part_num)).getText().toString();
    }

    @Test
    public void pagesTheProjectsPicturesFromTheTappedOne() {
        // DetailsPhotoAdapter sends the project's pictures as JSON and the tapped one's number.
        BigImageActivity activity = start("proDetails", pictures.toJSONString(), "2");
        ViewPager pager = activity.findViewById(R.id.head_viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // The tag is 1-based: tag 2 puts the pager on index 1, and the counter shows index plus
        // one over the count, 2/2.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", counter(activity));
        assertTrue(pager.getChildAt(0) instanceof PhotoView);

        pager.setCurrentItem(0);
        assertEquals("1/2", counter(activity));
    }

    @Test
    public void takesAListOfAddressesToo() {
        // BrandDetailsPhotoAdapter and the floor-plan strips send the addresses themselves.
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < pictures.size(); i++) {
            urls.add(pictures.getJSONObject(i).getString("pic_path"));
        }
        BigImageActivity activity = start("brandDetails", urls, "1");
        ViewPager pager = activity.findViewById(R.id.head_viewPager);
        // Tag 1 maps to index 0, so this counter starts at 1/2 and reads 2/2 after moving to index
        // 1.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1/2", counter(activity));
        pager.setCurrentItem(1);
        assertEquals("2/2", counter(activity));

        // A click on the return bar finishes the screen.
        activity.findViewById(R.id.rl_app_return).performClick();
        assertTrue(activity.isFinishing());
    }
}
