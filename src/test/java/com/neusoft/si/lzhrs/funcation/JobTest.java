/*
 * Exercises the job search and resume screens: picking search filters in child activities,
 * searching, paging results, viewing a job's detail tabs and saving resume sections. The form
 * opens each picker with pick, the test taps an entry, and handBack feeds the picker's result into
 * the form before the next field is set. search then follows the results activity, whose rows
 * arrive from the fake backend later, so counts are polled with waitFor. Saved resume sections are
 * checked by reopening a form and by the preview screen.
 */
package com.neusoft.si.lzhrs.funcation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.si.base.PagerTabStrip.PagerSlidingTabStrip;
import com.neusoft.si.lzhrs.AppTestBase;
import com.neusoft.si.lzhrs.MainActivity;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.findjob.FindJobActivity;
import com.neusoft.si.lzhrs.funcation.findjob.PostApplyActivity;
import com.neusoft.si.lzhrs.funcation.findjob.PostSearchActivity;
import com.neusoft.si.lzhrs.funcation.findjob.ResumeApplyTableActivity;
import com.neusoft.si.lzhrs.funcation.resume.ResumeListInfoActivity;
import com.neusoft.si.lzhrs.funcation.resume.ResumeSearchResultActivity;
import com.neusoft.si.lzhrs.funcation.resume.ResumeViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class JobTest extends AppTestBase {

    /**
     * Taps a child in the listViewArea tree. The group must be expanded first, because a child has
     * a flat list position only while its group is open.
     */
    private static void tapChild(Activity picker, int group, int child) {
        ExpandableListView tree = (ExpandableListView) picker.findViewById(R.id.listViewArea);
        tree.expandGroup(group);
        // The packed group and child indexes become that flat position; for example, child 0 of
        // group 0 lies one position after its expanded group header.
        tree.performItemClick(null, tree.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    /**
     * Taps a row of a listViewEdu list, which the edu, scope, time, reason and background pickers
     * all use. The row view is built from the adapter so the click gets a real view, and the id
     * passed equals the position.
     */
    private static void tapRow(Activity picker, int position) {
        ListView l = (ListView) picker.findViewById(R.id.listViewEdu);
        l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
    }

    private static Activity search(Activity form) {
        // Pops the intent the search button started for a result, then returns the results
        // activity that follow opens from the form.
        click(form, R.id.btnsearch);
        shadowOf(form).getNextStartedActivityForResult();
        return follow(form);
    }

    @Test
    public void theQueryPageOpensTheSearchAndACategoryFilterReturnsItsJobs() throws Exception {
        MainActivity main = open(MainActivity.class);
        ((GridView) main.findViewById(R.id.gview_query)).performItemClick(null, 0, 0);
        // Item 0 of the query grid on the main screen led to the job search form.
        assertEquals(FindJobActivity.class.getName(), startedBy(main));

        Activity form = open(FindJobActivity.class);
        type(form, R.id.editTxtSearch, "工程师");
        Activity type = pick(form, R.id.texttype);
        // The first child of the first group in the job-type tree is 软件工程师, which the form then
        // shows.
        tapChild(type, 0, 0);
        handBack(form, type);
        assertEquals("软件工程师", ((TextView) form.findViewById(R.id.texttype)).getText().toString());

        View results = search(form).findViewById(R.id.listViewresume);
        // Keyword 工程师 together with that type gives exactly two jobs.
        waitFor(() -> rows(results) == 2);
        assertEquals("软件工程师", cell(results, 0, R.id.textViewPost));
        assertEquals("高级软件工程师", cell(results, 1, R.id.textViewPost));
    }

    @Test
    public void eachPickerReturnsItsChoiceAndTheSearchUsesThem() throws Exception {
        Activity form = open(FindJobActivity.class);
        // Area child (0, 0) gives 兰州市. The list pickers below need their confirm menu item before
        // handBack, but the tree picker does not.
        Activity area = pick(form, R.id.textarea);
        tapChild(area, 0, 0);
        handBack(form, area);
        Activity edu = pick(form, R.id.textedu);
        tapRow(edu, 1);
        shadowOf(edu).clickMenuItem(R.id.confirmItem);
        handBack(form, edu);
        Activity scope = pick(form, R.id.textscope);
        tapRow(scope, 4);
        shadowOf(scope).clickMenuItem(R.id.confirmItem);
        handBack(form, scope);
        Activity time = pick(form, R.id.texttime);
        tapRow(time, 3);
        shadowOf(time).clickMenuItem(R.id.confirmItem);
        handBack(form, time);
        assertEquals("兰州市", ((TextView) form.findViewById(R.id.textarea)).getText().toString());
        assertEquals("硕士研究生", ((TextView) form.findViewById(R.id.textedu)).getText().toString());
        assertEquals("8000元以上", ((TextView) form.findViewById(R.id.textscope)).getText().toString());
        assertEquals("3-5年", ((TextView) form.findViewById(R.id.texttime)).getText().toString());

        View results = search(form).findViewById(R.id.listViewresume);
        // Waits for the first rows, then idles 200 ms so that any late rows would show before the
        // count is checked as one.
        waitFor(() -> rows(results) > 0);
        idle(200);
        assertEquals(1, rows(results));
        assertEquals("高级软件工程师", cell(results, 0, R.id.textViewPost));
    }

    @Test
    public void theCompanyTabSearchesByEmployerWithoutTheEarlierKeyword() throws Exception {
        Activity form = open(FindJobActivity.class);
        // A search on the first tab with keyword 会计 returns two jobs.
        type(form, R.id.editTxtSearch, "会计");
        View first = search(form).findViewById(R.id.listViewresume);
        waitFor(() -> rows(first) == 2);

        ((ViewGroup) form.findViewById(R.id.tabs)).getChildAt(1).performClick();
        // Tapping the strip's second child switched to the company tab, which selectedPosition 1
        // confirms.
        assertEquals(1, ((PagerSlidingTabStrip) form.findViewById(R.id.tabs)).selectedPosition);
        type(form, R.id.editTxtSearch, "陇原");
        View second = search(form).findViewById(R.id.listViewresume);
        // Six rows for employer 陇原 show that this search is not also filtered by 会计.
        waitFor(() -> rows(second) == 6);
    }

    @Test
    public void resultsArePagedByPullUp() throws Exception {
        View results = search(open(FindJobActivity.class)).findViewById(R.id.listViewresume);
        // Results come ten at a time, and each pull by -200 appends a page; the third page holds
        // only the last two of the 22 jobs.
        waitFor(() -> rows(results) == 10);
        pull(results, -200);
        waitFor(() -> rows(results) == 20);
        pull(results, -200);
        waitFor(() -> rows(results) == 22);
        // Index 21 is the last row of that partial page.
        assertEquals("销售代表", cell(results, 21, R.id.textViewPost));
    }

    @Test
    public void aJobsDetailShowsThePostTheEmployerAndItsOtherPosts() throws Exception {
        Activity form = open(FindJobActivity.class);
        type(form, R.id.editTxtSearch, "高级软件");
        Activity results = search(form);
        View list = results.findViewById(R.id.listViewresume);
        waitFor(() -> rows(list) == 1);
        // The single result is clicked at list position 1, which opens PostApplyActivity.
        list(list).performItemClick(null, 1, 1);
        assertEquals(PostApplyActivity.class.getName(), startedBy(results));

        PostApplyActivity detail = (PostApplyActivity) follow(results);
        // The detail builds three action bar tabs (the post, its employer and that employer's
        // posts), and the test waits until all three exist.
        waitFor(() -> detail.getActionBar().getTabCount() == 3);
        idle(0);
        assertEquals("高级软件工程师", ((TextView) detail.findViewById(R.id.textViewPost)).getText().toString());
        assertEquals("硕士研究生", ((TextView) detail.findViewById(R.id.textEdu)).getText().toString());

        // Each selectTab is followed by idle so that the newly shown tab's views are in place
        // before they are read.
        detail.getActionBar().selectTab(detail.getActionBar().getTabAt(1));
        idle(0);
        assertEquals("兰州云海软件有限公司", ((TextView) detail.findViewById(R.id.textViewCompanyName)).getText().toString());

        detail.getActionBar().selectTab(detail.getActionBar().getTabAt(2));
        idle(0);
        View posts = detail.findViewById(R.id.listViewresume);
        waitFor(() -> rows(posts) == 5);
        // The five posts are the whole list: after a pull, half a second of real time and an idle,
        // the count has not grown.
        pull(posts, -200);
        Thread.sleep(500);
        idle(0);
        assertEquals(5, rows(posts));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Opens a field's date dialog and sets a date. DatePickerDialog months are zero-based, so
     * month 5 is passed as 4 and the form shows 1990-05-01.
     */
    private static void setDate(Activity form, int field, int year, int month, int day) {
        click(form, field);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month - 1, day);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    /**
     * Saving must close the form at once; a refused save would leave it open and fail here.
     */
    private static void save(Activity form) {
        shadowOf(form).clickMenuItem(R.id.menu_save);
        assertTrue(form.isFinishing());
    }

    @Test
    public void theResumeFormsKeepWhatIsSavedAndThePreviewShowsIt() throws Exception {
        MainActivity main = open(MainActivity.class);
        ((GridView) main.findViewById(R.id.gview_query)).performItemClick(null, 2, 2);
        // Item 2 of the query grid opened the resume menu, whose rows launch each section's form.
        assertEquals(ResumeListInfoActivity.class.getName(), startedBy(main));
        Activity menu = follow(main);

        Activity person = pick(menu, R.id.linearPersonInfo);
        type(person, R.id.textName, "张三");
        setDate(person, R.id.textBirth, 1990, 5, 1);
        save(person);

        Activity work = pick(menu, R.id.linearWorkExp);
        type(work, R.id.textName, "兰州云海软件有限公司");
        Activity reason = pick(work, R.id.textReasion);
        // Row 0 of the reason picker is 合同到期.
        tapRow(reason, 0);
        handBack(work, reason);
        save(work);

        Activity education = pick(menu, R.id.linearEduExp);
        type(education, R.id.textGraduateSchool, "兰州大学");
        Activity background = pick(education, R.id.textBackground);
        // Row 2 of the background picker is 大学本科.
        tapRow(background, 2);
        handBack(education, background);
        setDate(education, R.id.textEntry, 2019, 9, 1);
        save(education);
        // Reopening the work form shows the saved reason, so sections keep their values between
        // openings.
        assertEquals("合同到期", text(pick(menu, R.id.linearWorkExp), R.id.textReasion));

        Activity preview = pick(menu, R.id.linearResumeView);
        assertEquals(ResumeViewActivity.class, preview.getClass());
        assertEquals("张三", text(preview, R.id.textName));
        assertEquals("1990-05-01", text(preview, R.id.textBirth));
        assertEquals("兰州云海软件有限公司", text(preview, R.id.textWorkName));
        assertEquals("合同到期", text(preview, R.id.textReasion));
        assertEquals("兰州大学", text(preview, R.id.textGraduateSchool));
        assertEquals("大学本科", text(preview, R.id.textBackground));
        assertEquals("2019-09-01", text(preview, R.id.textEntry));

        // These two screens are only opened, which passes as long as they start without throwing.
        open(ResumeApplyTableActivity.class);
        open(ResumeSearchResultActivity.class);
    }
}
