/*
 * Covers the public service screens: institution lists by category and district, an institution's
 * detail with dialing and a map, nearby institutions on the Baidu map, training institution search
 * and the training menus. Lists fill from the fake backend, so the tests wait on counts.
 * Navigation is checked with startedBy and then followed to test the next screen. Institution
 * lists wrap their data with header and footer views, so counting goes through the wrapped
 * adapter.
 */
package com.neusoft.si.lzhrs.funcation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.neusoft.si.lzhrs.AppTestBase;
import com.neusoft.si.lzhrs.MainActivity;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.eletraing.EtraingMainActivity;
import com.neusoft.si.lzhrs.funcation.eletraing.multilevel.TraingActivity;
import com.neusoft.si.lzhrs.funcation.eletraing.multilevel.TraingViewActivity;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.IntroViewActivity;
import com.neusoft.si.lzhrs.funcation.eletraing.singlelevel.TraingApplyView;
import com.neusoft.si.lzhrs.funcation.epic.EpicActivity;
import com.neusoft.si.lzhrs.funcation.epic.InstitutionDetailActivity;
import com.neusoft.si.lzhrs.funcation.epic.ServiceInstitutionActivity;
import com.neusoft.si.lzhrs.funcation.epic.loc.BaiduMapActivity;
import com.neusoft.si.lzhrs.funcation.epic.loc.BaiduMapInstitutionActivity;
import com.neusoft.si.lzhrs.funcation.searchtraining.SearchTrainingActivity;
import com.neusoft.si.lzhrs.funcation.searchtraining.TrainingDetailActivity;

import org.junit.Test;

public class ServicesTest extends AppTestBase {

    private static ListView institutions(Activity a) {
        return (ListView) a.findViewById(R.id.listViewContent);
    }

    /**
     * Counts data rows only; the list adapter is a HeaderViewListAdapter, whose own count would
     * include the header and footer views.
     */
    private static int count(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /**
     * Builds the row at that position from the list's adapter and reads its txtItem label.
     */
    private static String item(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.txtItem)).getText().toString();
    }

    /**
     * Sends a down event and an up event at (1, 1), 10 ms apart, a full tap for views that react
     * to touch events rather than to click listeners.
     */
    private static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aCategorysInstitutionsAreListedByDistrictAndLoadMore() throws Exception {
        MainActivity main = open(MainActivity.class);
        ((GridView) main.findViewById(R.id.gview_first_page)).performItemClick(null, 2, 2);
        // Item 2 of the main page grid led to the category screen.
        assertEquals(EpicActivity.class.getName(), startedBy(main));

        Activity categories = open(EpicActivity.class);
        click(categories, R.id.epic_employment_talent_service_institution);
        Activity a = follow(categories);
        ListView list = institutions(a);
        // The first page shows twenty institutions.
        waitFor(() -> count(list) == 20);
        assertEquals("城关区张掖路街道就业服务站", item(list, 0));
        // Scrolls until the list cannot move further down, at most twenty steps of 1000 pixels
        // with an idle between them, so the footer button is laid out before it is clicked.
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            list.scrollListBy(1000);
            idle(100);
        }
        list.findViewById(R.id.drop_down_list_footer_button).performClick();
        // The footer loads four more, and the last of them is in 七里河区.
        waitFor(() -> count(list) == 24);
        assertEquals("七里河区就业服务中心", item(list, 23));
        // Opened without a TYPEID extra, the list screen finishes at once.
        assertTrue(open(ServiceInstitutionActivity.class).isFinishing());
    }

    @Test
    public void aDistrictWithoutThatKindOfInstitutionShowsNone() throws Exception {
        Activity a = open(ServiceInstitutionActivity.class, new Intent().putExtra("TYPEID", "0"));
        waitFor(() -> count(institutions(a)) == 20);
        // Touching the district label opens the district panel.
        touch(a.findViewById(R.id.textViewDistrict));
        assertTrue(a.findViewById(R.id.districtView).isShown());
        ListView districts = (ListView) a.findViewById(R.id.listViewDistrict);
        // District row 5 has no institutions of this type, so a toast says so and the list is
        // emptied.
        districts.performItemClick(null, 5, 5);
        // The toast was raised by the click above, so nextToast runs an empty action and just
        // returns it.
        assertEquals("无此区域数据", nextToast(() -> { }));
        assertEquals(0, count(institutions(a)));
    }

    @Test
    public void anInstitutionsDetailShowsItsArticleDialsAndMapsIt() throws Exception {
        Activity a = open(ServiceInstitutionActivity.class, new Intent().putExtra("TYPEID", "6"));
        ListView list = institutions(a);
        // Type 6 has three institutions, and row 0 opens its detail.
        waitFor(() -> count(list) == 3);
        list.performItemClick(null, 0, 0);
        assertEquals(InstitutionDetailActivity.class.getName(), startedBy(a));
        Activity detail = follow(a);
        assertEquals("兰州大学第一医院", text(detail, R.id.orgname));
        // The article is loaded from the fake backend's port on the loopback host.
        assertEquals("http://127.0.0.1:" + backend.port() + "/msi/article/a30.action",
                shadowOf((WebView) detail.findViewById(R.id.viewPediaContent)).getLastLoadedUrl());

        // The phone row starts ACTION_DIAL with a tel: URI, which opens the dialer without placing
        // a call.
        click(detail, R.id.lltel);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0931-8625200", dial.getDataString());

        click(detail, R.id.lladdress);
        assertEquals(BaiduMapActivity.class.getName(), startedBy(detail));
        Activity map = follow(detail);
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        // The map's first overlay is the institution's marker at latitude 36.057, and its info
        // window shows the institution's name.
        Marker marker = (Marker) baiduMap.getOverlays().get(0);
        assertEquals(36.057, marker.getPosition().latitude, 1e-6);
        assertEquals("兰州大学第一医院", ((TextView) baiduMap.getInfoWindow().getView().findViewById(R.id.textcache)).getText().toString());
    }

    @Test
    public void nearbyInstitutionsAreSearchedAroundTheDevicesPosition() {
        // The BaiduLocation preferences are written before the screen opens, so the map takes them
        // as the device's position.
        context.getSharedPreferences("BaiduLocation", Context.MODE_PRIVATE).edit()
                .putString("latitude", "36.0612").putString("longitude", "103.8415").commit();
        Activity a = open(BaiduMapInstitutionActivity.class, new Intent().putExtra("TYPEID", "0"));
        BaiduMap map = ((MapView) a.findViewById(R.id.bmapView)).getMap();
        assertEquals(36.0612, map.getMyLocationData().latitude, 1e-6);
        // Three overlays are on the map, and clicking the third marker shows 城关区人才服务中心 in the info
        // window.
        assertEquals(3, map.getOverlays().size());
        map.clickMarker((Marker) map.getOverlays().get(2));
        assertEquals("城关区人才服务中心", ((TextView) map.getInfoWindow().getView().findViewById(R.id.textcache)).getText().toString());
    }

    @Test
    public void trainingInstitutionsAreListedWithTheirDetail() throws Exception {
        MainActivity main = open(MainActivity.class);
        ((GridView) main.findViewById(R.id.gview_query)).performItemClick(null, 1, 1);
        // Item 1 of the query grid opened the training institution search.
        assertEquals(SearchTrainingActivity.class.getName(), startedBy(main));

        Activity a = open(SearchTrainingActivity.class);
        ListView list = (ListView) a.findViewById(R.id.listView);
        // Four institutions load, and row 3 opens a detail showing its name, property and form of
        // training.
        waitFor(() -> list.getAdapter().getCount() == 4);
        list.performItemClick(null, 3, 3);
        assertEquals(TrainingDetailActivity.class.getName(), startedBy(a));
        Activity detail = follow(a);
        assertEquals("陇原制造企业培训部", text(detail, R.id.textName));
        assertEquals("用人单位", text(detail, R.id.textProperty));
        assertEquals("半日制", text(detail, R.id.textForm));
    }

    @Test
    public void theTrainingMenusReachTheirPages() throws Exception {
        MainActivity main = open(MainActivity.class);
        ((GridView) main.findViewById(R.id.gview_first_page)).performItemClick(null, 3, 3);
        // Item 3 of the main page grid opened the training menu.
        assertEquals(EtraingMainActivity.class.getName(), startedBy(main));

        Activity menu = open(EtraingMainActivity.class);
        click(menu, R.id.linearEval);
        assertEquals(TraingActivity.class.getName(), startedBy(menu));
        Activity training = follow(menu);
        click(training, R.id.linearIntro);
        assertEquals(IntroViewActivity.class.getName(), startedBy(training));
        Activity intro = follow(training);
        assertEquals("培训鉴定介绍", intro.getActionBar().getTitle());
        // The intro page's WebView loads a remote http page rather than a bundled asset.
        assertTrue(shadowOf((WebView) intro.findViewById(R.id.myWebView)).getLastLoadedUrl().startsWith("http://www.training-portal.example/"));

        // The training row on the same screen opens the skills view, whose apply row leads to the
        // free sign-up page.
        click(training, R.id.linearTraing);
        assertEquals(TraingViewActivity.class.getName(), startedBy(training));
        Activity skills = follow(training);
        click(skills, R.id.linearApply);
        assertEquals(TraingApplyView.class.getName(), startedBy(skills));
        assertEquals("免费报名", follow(skills).getActionBar().getTitle());
    }
}
