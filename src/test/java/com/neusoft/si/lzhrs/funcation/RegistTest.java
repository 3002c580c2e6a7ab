/*
 * Tests the employment registration report: filling every field, picking birth and residence
 * districts from a nested region tree, and submitting the report to the fake backend.
 * completeReport builds a form that passes every check, and each test changes one or two fields
 * from there, so each refusal can be tied to the field changed. Accepted reports land in
 * backend.jobs.reports, and refused ones must leave it empty.
 */
package com.neusoft.si.lzhrs.funcation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.si.lzhrs.AppTestBase;
import com.neusoft.si.lzhrs.MainActivity;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.regist.ProvinceCityActivity;
import com.neusoft.si.lzhrs.funcation.regist.RegistReport1Activity;
import com.neusoft.si.lzhrs.funcation.regist.RegistReportActivity;

import org.junit.Test;

import java.util.Map;

public class RegistTest extends AppTestBase {

    /** Picks a district in the region tree that the field opens: province, city, district. */
    private static void pickRegion(Activity form, int field, int province, int city, int district) {
        // The field opens the tree picker. Its top level lists provinces, and child 0 of an
        // expanded province is itself an ExpandableListView of that province's cities.
        Activity tree = pick(form, field);
        ExpandableListView provinces = (ExpandableListView) tree.findViewById(R.id.listViewArea);
        provinces.expandGroup(province);
        // That inner list is fetched through the adapter's getChildView with a null convertView.
        // Its city is then expanded so that the district child gets a flat position.
        ExpandableListView cities = (ExpandableListView) provinces.getExpandableListAdapter()
                .getChildView(province, 0, true, null, provinces);
        cities.expandGroup(city);
        cities.performItemClick(null, cities.getFlatListPosition(
                ExpandableListView.getPackedPositionForChild(city, district)), 0);
        // handBack returns the picked district to the form field.
        handBack(form, tree);
    }

    private static void choose(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
    }

    /** A report with every field filled in, the regions picked through the tree. */
    private static Activity completeReport() {
        // Every later check depends on this form being valid as filled; the ID number and the
        // telephone number below are values the form accepts.
        Activity a = open(RegistReport1Activity.class);
        type(a, R.id.editTextRegist, "wangwu");
        type(a, R.id.editTextMail, "wangwu@example.com");
        type(a, R.id.editTextPwd, "wangwu2025");
        type(a, R.id.editTextRePwd, "wangwu2025");
        type(a, R.id.editTextName, "王五");
        type(a, R.id.editTextID, "620102200105061230");
        choose(a, R.id.spinnerSex, 1);
        type(a, R.id.editTextBirth, "2001-05-06");
        choose(a, R.id.spinnerNation, 1);
        choose(a, R.id.spinnerPolicy, 3);
        choose(a, R.id.spinnerEdu, 3);
        choose(a, R.id.spinnertype, 1);
        choose(a, R.id.spinnerBirthType, 1);
        // District 1 of city 0 in province 0 comes back as 七里河区 for the birth region, and district
        // 0 comes back as 城关区 for the residence.
        pickRegion(a, R.id.editTextBirthName, 0, 0, 1);
        pickRegion(a, R.id.editTextReginName, 0, 0, 0);
        type(a, R.id.editTextRoad, "张掖路1号");
        type(a, R.id.editTextSchool, "兰州大学");
        choose(a, R.id.spinnerSchollPlace, 1);
        choose(a, R.id.spinnerCourse, 8);
        type(a, R.id.editTextMajor, "计算机科学与技术");
        type(a, R.id.editTextGraduate, "2024-06-30");
        choose(a, R.id.spinnerWay, 1);
        type(a, R.id.editTextYear, "4");
        type(a, R.id.editTextTel, "13700000003");
        type(a, R.id.editTextZyznum, "JY2024001");
        type(a, R.id.editTextReport, "兰州大学就业指导中心");
        type(a, R.id.editTextReportNum, "BD2024001");
        type(a, R.id.editTextReportDate, "2024-07-15");
        return a;
    }

    @Test
    public void aCompleteReportIsAcceptedWithTheRegionsPickedThroughTheTree() throws Exception {
        MainActivity main = open(MainActivity.class);
        ((GridView) main.findViewById(R.id.gview_first_page)).performItemClick(null, 6, 6);
        // Item 6 of the main page grid started this report form.
        assertEquals(RegistReport1Activity.class.getName(), startedBy(main));

        Activity a = completeReport();
        assertEquals("七里河区", ((TextView) a.findViewById(R.id.editTextBirthName)).getText().toString());
        assertEquals("城关区", ((TextView) a.findViewById(R.id.editTextReginName)).getText().toString());
        // Keys typed after a tap on a region field leave it as picked.
        a.findViewById(R.id.editTextReginName).requestFocus();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X));
        assertEquals("城关区", ((TextView) a.findViewById(R.id.editTextReginName)).getText().toString());
        click(a, R.id.buttonSubmit);
        // A valid submission closes the form and shows the success toast.
        waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.regist_success), toast());
        // The first stored report holds the values as the form sent them, under the server's field
        // names. The picked regions appear as twelve-digit codes, and the residence district also
        // appears by name.
        Map<String, Object> report = backend.jobs.reports.get(0);
        assertEquals("620103000000", report.get("aqc30a"));
        assertEquals("620102000000", report.get("aab301"));
        assertEquals("城关区", report.get("aaa021"));
        assertEquals("21", report.get("aac011"));
    }

    @Test
    public void theFormRefusesAnEmptyFieldAndABadIdNumber() {
        Activity a = completeReport();
        // Emptying only the major field gives its own error. The field is refilled before the next
        // case, so each refusal comes from a single field.
        type(a, R.id.editTextMajor, "");
        click(a, R.id.buttonSubmit);
        assertEquals(a.getString(R.string.error_report_isMajor), toast());
        type(a, R.id.editTextMajor, "计算机科学与技术");
        // An ID number that differs only in its last digit is refused as invalid.
        type(a, R.id.editTextID, "620102200105061236");
        click(a, R.id.buttonSubmit);
        assertEquals(a.getString(R.string.error_report_isIdNum), toast());
        type(a, R.id.editTextID, "620102200105061230");
        // The telephone 12345678901 is refused with the phone error.
        type(a, R.id.editTextTel, "12345678901");
        click(a, R.id.buttonSubmit);
        assertEquals(a.getString(R.string.error_report_phone), toast());
        // None of the refusals reached the backend.
        assertTrue(backend.jobs.reports.isEmpty());
    }

    @Test
    public void anExistingAccountIsRefusedByTheServer() throws Exception {
        Activity a = completeReport();
        // The backend already has zhangsan, so the server refuses it; nextToast returns the toast
        // that the click raises.
        type(a, R.id.editTextRegist, "zhangsan");
        assertEquals(a.getString(R.string.error_report_user_exist), nextToast(() -> click(a, R.id.buttonSubmit)));
        // With a free account name but a changed birth date, the server refuses again with the
        // validation error, so it checks more than the account name.
        type(a, R.id.editTextBirth, "2001-05-07");
        type(a, R.id.editTextRegist, "wangwu");
        assertEquals(a.getString(R.string.error_report_validate), nextToast(() -> click(a, R.id.buttonSubmit)));
        assertTrue(backend.jobs.reports.isEmpty());
    }

    @Test
    public void theOlderRegistrationFormOpens() {
        // Only checks that the older form starts and contains the account field.
        Activity a = open(RegistReportActivity.class);
        assertTrue(a.findViewById(R.id.editTextRegist) != null);
    }
}
