/*
 * Shows one institution on a Baidu map, centred on coordinates passed in the launching Intent,
 * with a marker and a text bubble holding its name. onCreate calls initView to get the map and
 * then initData to read the extras and build mLatLng. It draws the map and bubble only when both
 * coordinates arrived, and closes the screen otherwise. The MapView is kept in step with the
 * activity's pause, resume and destroy callbacks.
 */
package com.neusoft.si.lzhrs.funcation.epic.loc;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;

/**
 * @title：百度地图，单独对单个机构定位
 */
public class BaiduMapActivity extends SiActivity {
	// 地图相关
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	// 构造坐标数据
	private LatLng mLatLng;
	private OverlayOptions overlayOptions;
	private Marker mMarker;
	
	// 界面相关
	private String longitude;// 经度
	private String latitude;// 纬度
	private String hospitalName;// 机构名称
	private InfoWindow mInfoWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidu_map);
		// 隐藏原标题栏，初始化Actionbar
		ActionBar actionbar = getActionBar();
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setTitle("机构位置");
		// 初始化控件
		initView();
		// 初始化数据
		initData();
		// 判断是否是有效数据，得到经度和纬度
		if (longitude != null && latitude != null) {
			// 初始化地图
			initBaiduMap();
			// 初始化气泡
			initPop();
		}else{
			// Reached when either extra is missing; initData has already shown a toast explaining
			// why, so the screen closes without drawing anything.
			finish();
		}
	}

	@Override
	protected void initView() {
		// 地图相关初始化
		mMapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		longitude = intent.getStringExtra("longitude");
		latitude = intent.getStringExtra("latitude");
		hospitalName = intent.getStringExtra("hospitalName");
		if (longitude != null && latitude != null) {
			// LatLng takes latitude first, the reverse of the read order above; both extras must
			// be decimal strings such as "36.06" for Double.valueOf to parse them.
			mLatLng = new LatLng(Double.valueOf(latitude),
					Double.valueOf(longitude));
		} else {
			showToast("对不起，您选择的机构缺少经纬度数据，无法展示！");
		}
	}

	@Override
	protected void initEvent() {
	}
	
	// 实现百度地图
	private void initBaiduMap() {
		// 设置地图的中心点
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(mLatLng));
		// 设置地图的缩放级别
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14.0f));
	}
	
	// 初始化气泡
	private void initPop() {
		// 自定义气泡
		overlayOptions = new MarkerOptions().position(mLatLng)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding))
				.zIndex(0).draggable(false);//覆盖物ZIndex参数是设置可以设置覆盖物的显示顺序
		// The returned overlay is cast to Marker so its position can be read back below to anchor
		// the bubble.
		mMarker = (Marker) mBaiduMap.addOverlay(overlayOptions);//将气泡添加到地图上
		// 将自定义布局View转换为Bitmap对象
		View overLayView = getLayoutInflater().inflate(R.layout.custom_text_view, null);
		TextView popupText = (TextView) overLayView.findViewById(R.id.textcache);
		//设置气泡上显示的文字
		popupText.setText(hospitalName);
		// 获取当前Marker的坐标对象
		LatLng ll = mMarker.getPosition();
		// Clicking the bubble does nothing; the listener exists only because the InfoWindow
		// constructor takes one.
		InfoWindow.OnInfoWindowClickListener mOnInfoWindowClickListener = new InfoWindow.OnInfoWindowClickListener() {
			public void onInfoWindowClick() {
			}
		};
		// The inflated view is turned into a bitmap for the bubble, and the negative y offset of
		// pop_margin lifts it above the marker icon instead of covering it.
		mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(overLayView), ll,
				-1*((int) getResources().getDimension(R.dimen.pop_margin)),
				mOnInfoWindowClickListener);
		mBaiduMap.showInfoWindow(mInfoWindow);
	}

	/**
	 * 当系统设置发生改变后，Activity将会被销毁并重建，这将导致MapView不被合理的复用和销毁 需要在Activity的各生周期中，同步调用MapView对应生命周期
	 */

	@Override
	protected void onPause() {
		// Each lifecycle callback is forwarded to the MapView before the superclass call; mMapView
		// is set in initView, which onCreate runs before any branch, so it is non-null here.
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		mMapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the action-bar up arrow is handled: it closes this screen and returns true, and any
		// other item returns false.
		boolean jump = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			jump = true;
			break;
		}
		return jump;
	}
}
