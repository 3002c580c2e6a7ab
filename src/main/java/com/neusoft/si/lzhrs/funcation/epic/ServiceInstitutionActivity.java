/*
 * Shows one category of service institutions as a paged list, filtered by a district the user
 * picks from a drop-down panel, and opens the detail screen or the map screen from it. The TYPEID
 * string from the starting intent indexes both the title array and the org type code array.
 * initView, initData and initEvent run in that order: the views, then the lists and their
 * adapters, then the first request for page 1 of the whole city. Each load goes through
 * realFetchInstitution, whose callback refills or extends mContentList, the same list
 * ContentAdapter shows. The district panel's open state lives in showDistrict and in the panel's
 * visibility, and every touch handler keeps the two in step.
 */
package com.neusoft.si.lzhrs.funcation.epic;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.epic.entity.InstitutionEntity;
import com.neusoft.si.lzhrs.funcation.epic.entity.LocRequestEntity;
import com.neusoft.si.lzhrs.funcation.epic.entity.LocResponseAllEntity;
import com.neusoft.si.lzhrs.funcation.epic.entity.LocResponseEntity;
import com.neusoft.si.lzhrs.funcation.epic.entity.Regioncode;
import com.neusoft.si.lzhrs.funcation.epic.loc.BaiduMapInstitutionActivity;
import com.neusoft.si.lzhrs.funcation.epic.views.DropDownListView;
import com.neusoft.sibase4.adapter.BaseListAdapter;
import com.neusoft.sibase4.ui.activity.SiActivity;
import com.neusoft.sibase4.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit.client.Header;

/**
 * 人社服务机构
 */
public class ServiceInstitutionActivity extends SiActivity {

    protected static final boolean D = false;
    // 网络请求
    InstitutionNetInterface institutionNetInterface;
    /**
     * Both adapters wrap the lists below directly, so a change to a list shows only after
     * notifyDataSetChanged on its adapter.
     */
    private ContentAdapter mContentAdapter;
    private DistrictAdapter mDistrictAdapter;
    private List<Regioncode> mDistrictList;
    private List<InstitutionEntity> mContentList;
    private RelativeLayout districtView;

    // 选择区域TextView
    private TextView textViewDistrict;
    // 查看附近TextView
    private TextView textViewAround;

    // 类型的显示名字
    private static final String type = "区域";
    /**
     * Label for the button that opens the map of nearby institutions for the current type and
     * district.
     */
    private static final String aroundName = "查看附近";
    // 机构类型编号
    private static final String[] typeId = { "1", "2", "3", "4", "5", "6", "7", "8" };
    /**
     * Screen titles indexed by TYPEID; the same index picks the server type code from typeId,
     * which is one higher: TYPEID "2" gives the title "监察机构" and org type "3".
     */
    private static final String[] typeName = { "就业和人才服务经办机构",
                                               "劳务工作机构",
                                               "监察机构",
                                               "培训机构",
                                               "基层服务机构",
                                               "经营性人力资源服务机构",
                                               "定点医院",
                                               "定点药店" };

    // 机构列表，点按进入机构详细内容
    private DropDownListView listViewContent;
    // 区域选择列表
    private ListView listViewDistrict;

    // activity 接收的数据表示id编号
    private String thisTypeId;

    // 当前显示的城市区域代码
    private String currentDistrict;
    /**
     * Default district: it is the first, pre-highlighted entry of the district list and the filter
     * for the first request.
     */
    private static String DISTRICT_LANZHOU="620100";
    // 是否显示区域选择
    private boolean showDistrict = false;

    // 进度条
    private CustomPD cpd;

    // 显示页码
    private int currentPage = 1;
    // 当前区域选择框选项
    private int curPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TYPEID must be set before initView, which builds the title from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_institution);
        // 获取类型标志，用于访问服务器
        thisTypeId = getIntent().getStringExtra("TYPEID");
        this.initView();
        // initView has closed the screen when no TYPEID came with it.
        if (isFinishing()) return;
        this.initData();
        this.initEvent();
    }

    @Override
    protected void initView() {
        // TYPEID is expected as "0" to "7", the index into the eight-entry arrays; any other
        // non-null value leaves the title unset.
        ActionBar actionbar = this.getActionBar();
        actionbar.setDisplayShowTitleEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        if (thisTypeId != null) {
            if (thisTypeId.equals("0"))
                actionbar.setTitle(typeName[0]);
            else if (thisTypeId.equals("1"))
                actionbar.setTitle(typeName[1]);
            else if (thisTypeId.equals("2"))
                actionbar.setTitle(typeName[2]);
            else if (thisTypeId.equals("3"))
                actionbar.setTitle(typeName[3]);
            else if (thisTypeId.equals("4"))
                actionbar.setTitle(typeName[4]);
            else if (thisTypeId.equals("5"))
                actionbar.setTitle(typeName[5]);
            else if (thisTypeId.equals("6"))
                actionbar.setTitle(typeName[6]);
            else if (thisTypeId.equals("7"))
                actionbar.setTitle(typeName[7]);
        } else {
            // With no TYPEID the screen is closed, but the views below are still looked up so
            // onCreate can return cleanly.
            finish();
        }

        textViewDistrict = (TextView) findViewById(R.id.textViewDistrict);
        textViewAround = (TextView) findViewById(R.id.textViewAround);
        listViewContent = (DropDownListView) findViewById(R.id.listViewContent);
        listViewDistrict = (ListView) findViewById(R.id.listViewDistrict);
        districtView = (RelativeLayout) findViewById(R.id.districtView);
        // Turns off the pull-down header; the list only uses its bottom "more" footer for paging.
        listViewContent.setDropDownStyle(false);
    }

    @Override
    protected void initData() {
        // The lists must exist before the adapters wrap them, and initRegioncode fills
        // mDistrictList after that.
        mDistrictList = new ArrayList<Regioncode>();
        mContentList = new ArrayList<InstitutionEntity>();
        mContentAdapter = new ContentAdapter(this, mContentList);
        mDistrictAdapter = new DistrictAdapter(this, mDistrictList);

        // One REST client for the screen, aimed at the app's configured base URL and used by every
        // page request.
        institutionNetInterface = new NRestAdapter<InstitutionNetInterface>(this, HttpHelper.loadBaseHttpUrl(this), InstitutionNetInterface.class).create();

        cpd = new CustomPD(this);
        // Labels are set only when a type was given, matching the early finish in initView.
        if (thisTypeId != null) {
            textViewDistrict.setText(type);
            textViewAround.setText(aroundName);
        }
        initRegioncode();
        // The first request covers the whole city; picking a district later replaces this code.
        currentDistrict=DISTRICT_LANZHOU;
        fetchInstitution(currentPage);
    }

    /**
     * 实际访问服务的方法
     */
    private void realFetchInstitution(final int pageNo) {
        // Sends one page request for currentDistrict and the screen's type, 20 rows a page, and
        // applies the reply to mContentList: page 1 replaces the rows, later pages append to them.
        cpd.show();
        // 新建一个请求实体
        LocRequestEntity locRequestEntity = new LocRequestEntity();
        locRequestEntity.setCityId(currentDistrict);
        locRequestEntity.setPageNo(pageNo);
        // Maps the TYPEID index to the server code, e.g. "7" to "8"; a non-numeric TYPEID makes
        // parseInt throw here.
        locRequestEntity.setOrgType(typeId[Integer.parseInt(thisTypeId)]);
        locRequestEntity.setIsfirstVisitFlag(false);
        locRequestEntity.setPageSize(20);
        // The "more" footer is turned off while a request is in flight, so it can't start a second
        // page load; the reply turns it back on only when more pages remain.
        listViewContent.setOnBottomStyle(false);
        institutionNetInterface.list(locRequestEntity, new NCallback<LocResponseAllEntity>(this, LocResponseAllEntity.class) {
            @Override
            public void onSuccess(int status, List<Header> headers, LocResponseAllEntity locResponseAllEntity) {
                // A total count of zero clears the list whatever page was asked for, so picking a
                // district with no data leaves an empty list rather than the previous district's
                // rows.
                if (locResponseAllEntity.getLbsInfo().getTotalCount() != 0) {
                    LocResponseEntity locResponseEntity = locResponseAllEntity.getLbsInfo();
                    if (pageNo == 1) {
                        mContentList.clear();
                    }
                    // Rows are appended; on page 1 the clear above makes this a replacement.
                    mContentList.addAll(locResponseEntity.getList());
                    if (!locResponseEntity.isLastPage())
                        listViewContent.setOnBottomStyle(true);
                    mContentAdapter.notifyDataSetChanged();
                } else {
                    mContentList.clear();
                    mContentAdapter.notifyDataSetChanged();
                    Toast.makeText(ServiceInstitutionActivity.this, "无此区域数据", Toast.LENGTH_SHORT).show();
                    listViewContent.setOnBottomStyle(false);
                }
                // Runs in both branches so the footer leaves its loading state, and the progress
                // dialog is closed after it.
                listViewContent.onBottomComplete();
                if (cpd != null && cpd.isShowing()) cpd.dismiss();
            }

            @Override
            public void onFailure(int statusCode, List<Header> headers, int errorCode, String message, Throwable error) {
                // The server message is shown when there is one, with the type name picked by the
                // same TYPEID index as the title.
                if (StrUtil.isNotEmpty(message))
                    showToast("获取" + typeName[Integer.valueOf(thisTypeId)] + "数据失败: " + message);
                else
                    showToast(R.string.error_unknown);
                // On failure only a page 1 request clears the rows; for later pages the rows
                // already loaded stay on screen.
                if (pageNo == 1) {
                    mContentList.clear();
                    mContentAdapter.notifyDataSetChanged();
                }
                listViewContent.onBottomComplete();
                if (cpd != null && cpd.isShowing()) cpd.dismiss();
                // Undoes the increment made by the footer listener, so the next "more" tap asks
                // for the same page again: a failed page 3 sets currentPage back to 2, and the
                // next tap asks for 3 again.
                currentPage--;
            }
        });
    }

    private void fetchInstitution(int pageNo) {
        // Every load goes through this wrapper, from the first load, a district pick and the
        // "more" footer.
        realFetchInstitution (pageNo);
    }

    
    @Override
    protected void initEvent() {
        listViewContent.setAdapter(mContentAdapter);
        listViewDistrict.setAdapter(mDistrictAdapter);

        // 区域列表的事件
        listViewDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                View view,
                int position,
                long id) {
                // Moves the highlight from the old entry to the tapped one: with curPos 0 (兰州) and
                // a tap on position 3, 西固区 becomes pressed, 兰州 unpressed, and curPos becomes 3.
                if (curPos != position) {
                    mDistrictList.get(position).setPressed(true);
                    mDistrictList.get(curPos).setPressed(false);
                    mDistrictAdapter.notifyDataSetChanged();
                }
                curPos = position;
                // A new district always restarts at page 1, even when the same entry is tapped
                // again, so the list is reloaded either way.
                currentDistrict = mDistrictList.get(position).getCode();
                currentPage = 1;
                fetchInstitution(currentPage);
                showDistrict = false;
                hideDistrict();
            }
        });

        // 选择区域影藏区域选择框
        districtView.setClickable(true);
        // A tap on the dimmed area outside the list closes the panel without changing the filter.
        districtView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideDistrict();
                showDistrict = false;
            }
        });

        // 区域TextView
        textViewDistrict.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press closes an open panel; release opens it only if it was closed, then flips
                // the flag. So a tap on a closed panel opens it, and a tap on an open panel closes
                // it on press and leaves it closed on release.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (showDistrict)
                        hideDistrict();
                    textViewDistrict.setBackgroundColor(getResources().getColor(R.color.service_institution_btn_hover));
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!showDistrict)
                        popDistrict();
                    showDistrict = !showDistrict;
                    textViewDistrict.setBackgroundColor(getResources().getColor(R.color.service_institution_btn));
                }
                // The touch is consumed, so the view's own click handling never runs for this
                // button.
                return true;
            }
        });

        // 查看附近
        textViewAround.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (showDistrict)
                        hideDistrict();
                    textViewAround.setBackgroundColor(getResources().getColor(R.color.service_institution_btn_hover));
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    textViewAround.setBackgroundColor(getResources().getColor(R.color.service_institution_btn));
                    // If the panel was open, this tap only closes it (the press already hid it);
                    // the map opens only from a tap made while the panel is closed.
                    if (showDistrict)
                        showDistrict = false;
                    else {
                        Intent intent = new Intent();
                        intent.putExtra("TYPEID", thisTypeId);
                        // The map screen gets the same type and the district now filtering the
                        // list.
                        intent.putExtra("CITYCODE", currentDistrict);
                        intent.setClass(ServiceInstitutionActivity.this, BaiduMapInstitutionActivity.class);
                        // 跳转到地图界面
                        ServiceInstitutionActivity.this.startActivity(intent);
                    }
                }
                return true;
            }
        });

        // 点击下一页
        listViewContent.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the next page before the request; the failure handler steps it back.
                fetchInstitution(++currentPage);
            }
        });

        // 选择列表某一项，进入服务机构详细内容
        listViewContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                View view,
                int position,
                long id) {
                // 区域选择框显示时，隐藏
                if (districtView.getVisibility() == View.VISIBLE) hideDistrict();
                else {
                    Intent intent = new Intent();
                    intent.putExtra("TYPEID", thisTypeId);
                    // The position indexes mContentList, the list the adapter is drawing.
                    intent.putExtra("InstitutionEntity", (Serializable) mContentList.get(position));
                    intent.setClass(ServiceInstitutionActivity.this, InstitutionDetailActivity.class);
                    // 跳转到机构详细界面
                    ServiceInstitutionActivity.this.startActivity(intent);
                }
            }
        });

        // 收起
        listViewContent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On release the panel is always closed; the release is consumed only when the
                // panel was open, which keeps the list from handling that tap, so the tap that
                // closes the panel does not also open a detail screen or move the list.
                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (showDistrict) consumed = true;
                    hideDistrict();
                    showDistrict = false;
                }
                return consumed;
            }
        });
    }

    private void initRegioncode(){
       
        // The city-wide entry starts pressed because it matches currentDistrict and curPos 0 at
        // start-up.
        Regioncode lanZhou=new Regioncode();
        lanZhou.setCode(DISTRICT_LANZHOU);
        lanZhou.setName("兰州");
        lanZhou.setPressed(true);
        
        Regioncode chengguan = new Regioncode();
        chengguan.setCode("620102");
        chengguan.setName("城关区");
        
        Regioncode qilihe = new Regioncode();
        qilihe.setCode("620103");
        qilihe.setName("七里河区");

        Regioncode xigu = new Regioncode();
        xigu.setCode("620104");
        xigu.setName("西固区");

        Regioncode anning = new Regioncode();
        anning.setCode("620105");
        anning.setName("安宁区");

        Regioncode hongGu = new Regioncode();
        hongGu.setCode("620111");
        hongGu.setName("红古区");

        
        Regioncode yongDeng = new Regioncode();
        yongDeng.setCode("620121");
        yongDeng.setName("永登县");

        Regioncode gaoLan = new Regioncode();
        gaoLan.setCode("620122");
        gaoLan.setName("皋兰县");
        
        Regioncode yuZhong = new Regioncode();
        yuZhong.setCode("620123");
        yuZhong.setName("榆中县");
        
        // Order here sets the list positions, and curPos and the click handler rely on those
        // positions; the city-wide entry must stay at index 0.
        mDistrictList.add(lanZhou);
        
        mDistrictList.add(chengguan);

        mDistrictList.add(qilihe);

        mDistrictList.add(xigu);

        mDistrictList.add(anning);

        mDistrictList.add(hongGu);

        mDistrictList.add(yongDeng);

        mDistrictList.add(gaoLan);

        mDistrictList.add(yuZhong);
    }
    
    private void popDistrict() {
        // The dimmed area and the list are shown and hidden together; showDistrict is kept
        // separately by the callers.
        districtView.setVisibility(View.VISIBLE);
        listViewDistrict.setVisibility(View.VISIBLE);
    }

    private void hideDistrict() {
        districtView.setVisibility(View.GONE);
        listViewDistrict.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar's up button is handled, and it closes the screen; other items return
        // false.
        boolean ret = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                ret = true;
                break;
        }
        return ret;
    }

    /**
     * 每个项的内容列表
     */
    private class ContentAdapter extends BaseListAdapter<InstitutionEntity> {

        public ContentAdapter(Context context) {
            super(context);
        }

        public ContentAdapter(Context context, List<InstitutionEntity> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflates and caches the text view the first time; reused rows take the cached
                // holder from the tag.
                convertView = this.getmInflater().inflate(R.layout.view_institution_list_item, null);
                holder = new ViewHolder();
                holder.txtItem = (TextView) convertView.findViewById(R.id.txtItem);
                convertView.setTag(holder);
            } else holder = (ViewHolder) convertView.getTag();
            
            // Alternates row backgrounds, even positions shaded and odd ones white, e.g. row 0
            // shaded and row 1 white; both branches set a color because a reused row keeps its old
            // one.
            if(position%2==0)
                convertView.setBackgroundColor(getResources().getColor(R.color.pedia_home_list_background));
            else
                convertView.setBackgroundColor( getResources().getColor(R.color.white));
            InstitutionEntity institution = this.getList().get(position);
            holder.txtItem.setText(institution.getOrgName());
            return convertView;
        }

        private class ViewHolder {

            private TextView txtItem;
        }
    }

    /**
     * 选择区域列表适配器
     */
    private class DistrictAdapter extends BaseListAdapter<Regioncode> {

        public DistrictAdapter(Context context) {
            super(context);
        }

        public DistrictAdapter(Context context, List<Regioncode> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                ViewHolder holder;
                if (convertView == null) {
                    convertView = this.getmInflater().inflate(R.layout.view_institution_district, null);
                    holder = new ViewHolder();
                    holder.textViewDistrict = (TextView) convertView.findViewById(R.id.textViewDistrictItem);
                    convertView.setTag(holder);
                } else holder = (ViewHolder) convertView.getTag();
                // Pressed entries are drawn blue on blue and the rest gray on white; both branches
                // run so reused rows drop an old highlight.
                Regioncode district = this.getList().get(position);
                holder.textViewDistrict.setText(district.getName());
                if (district.isPressed()) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.service_district_bg_blue));
                    holder.textViewDistrict.setTextColor(getResources().getColor(R.color.service_district_text_blue));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                    holder.textViewDistrict.setTextColor(getResources().getColor(R.color.service_district_text_gray));
                }
            } catch (Exception e) {
            }
            // Any exception raised while binding is caught and dropped, and convertView is
            // returned as it stands.
            return convertView;
        }

        private class ViewHolder {

            private TextView textViewDistrict;
        }
    }
}
