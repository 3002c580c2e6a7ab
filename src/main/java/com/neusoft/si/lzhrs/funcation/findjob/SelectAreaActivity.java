/*
 * Lets the user pick cities grouped by province. Provinces are decoded from the raw province JSON,
 * and cities from the raw city JSON, whose keys are matched against province ids. Both are fed to
 * an expandable list. Tapping a city returns that city alone under AREA with RESULT_OK. The
 * confirm menu item instead returns every city whose checked flag is set. The caller's selected
 * list arrives under the same AREA key.
 */
package com.neusoft.si.lzhrs.funcation.findjob;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import com.neusoft.si.base.util.StringUtil;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.findjob.adapter.FunctionExpandableListAdapter;
import com.neusoft.si.lzhrs.funcation.findjob.data.CityData;
import com.neusoft.si.lzhrs.funcation.findjob.data.ProvinceData;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择区域类
 */
public class SelectAreaActivity extends SiActivity {
    /**
     * Key for both the incoming selection extra and the returned result extra.
     */
    static final String AREA = "area";
    private ExpandableListView listViewFunction;
    private List<ProvinceData> parentList;
    private List<CityData> selectedList;
    /**
     * Aligned with parentList by index: the cities of province group i are childList.get(i).
     */
    private List<List<CityData>> childList;
    /**
     * Maps each key of the city file, matched against province ids, to that key's list of cities.
     */
    private Map<String, List<CityData>> cityMap;
    private FunctionExpandableListAdapter functionExpandableListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        initView();
        initData();
        initEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.confirm, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        if (item.getItemId() == R.id.confirmItem) {
            // Rebuilds the result from the checked flags across all groups, so the returned list
            // holds exactly the cities checked at this moment.
            selectedList.clear();
            for (List<CityData> cityDatas : childList) {
                for (CityData cityData : cityDatas) {
                    if (cityData.isChecked()) {
                        selectedList.add(cityData);
                    }
                }
            }
            Intent returnIntent = new Intent();
            returnIntent.putExtra(AREA, (Serializable) selectedList);
            setResult(RESULT_OK, returnIntent);
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        listViewFunction = (ExpandableListView) findViewById(R.id.listViewArea);
        ActionBar actionbar = getActionBar();
        actionbar.setTitle(getTitle());
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
    }

    @Override
    protected void initData() {
        parentList = new ArrayList<>();
        childList = new ArrayList<>();
        selectedList = new ArrayList<>();
        cityMap = new HashMap<>();
        try {
            parentList = JsonUtil.decode(StringUtil.getString(getResources().openRawResource(R.raw.province), "UTF-8"), new TypeReference<List<ProvinceData>>() {
            });
            for (ProvinceData provinceData : parentList) {
                // The city file is read and decoded again on each province pass, refilling every
                // map entry each time; with 3 provinces it is parsed 3 times with the same result.
                JSONObject jb = new JSONObject(StringUtil.getString(getResources().openRawResource(R.raw.city), "UTF-8"));
                Iterator<String> it2 = jb.keys();
                while (it2.hasNext()) {
                    String key = it2.next();
                    JSONArray value = (JSONArray) jb.get(key);
                    List<CityData> cityDatas = JsonUtil.decode(value.toString(), new TypeReference<List<CityData>>() {
                    });
                    cityMap.put(key, cityDatas);
                }
                // cityMap.get returns null when no city key equals the province id, and that null
                // is stored as the group's child list.
                childList.add(cityMap.get(provinceData.getId()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        functionExpandableListAdapter = new FunctionExpandableListAdapter(this, parentList, childList);
        // Replaces the empty list with the caller's list; the caller must pass a list under AREA,
        // because both result paths call clear() on it.
        selectedList = (List<CityData>) getIntent().getSerializableExtra(AREA);
    }

    @Override
    protected void initEvent() {
        listViewFunction.setAdapter(functionExpandableListAdapter);
        // Passing null removes the default expand and collapse arrow from the group rows.
        listViewFunction.setGroupIndicator(null);
        listViewFunction.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A single tap discards any earlier picks, so this path always returns exactly one
                // city.
                selectedList.clear();
                selectedList.add(childList.get(groupPosition).get(childPosition));
                Intent returnIntent = new Intent();
                returnIntent.putExtra(AREA, (Serializable) selectedList);
                setResult(RESULT_OK, returnIntent);
                SelectAreaActivity.this.finish();
                // Returning true marks the click as handled.
                return true;
            }
        });
    }
}
