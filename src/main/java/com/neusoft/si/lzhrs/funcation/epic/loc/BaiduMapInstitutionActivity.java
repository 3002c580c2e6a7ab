/*
 * Shows institutions of one category around the user on a Baidu map. onCreate maps the TYPEID
 * extra to a title and a search keyword, and initMapView centres on a fixed default point,
 * requests one location fix and wires marker clicks. On the first fix inside the accepted range,
 * the location listener clears the map, draws the user's marker at z-index 99 with a bubble, and
 * starts a nearby keyword search. The search callback stores the hits in resList and adds one
 * marker per hit, using its list index as z-index. Marker clicks use that z-index to choose the
 * bubble text, and curMarker remembers which bubble is open.
 */
package com.neusoft.si.lzhrs.funcation.epic.loc;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.funcation.epic.entity.LLitudeEntity;
import com.neusoft.sibase4.ui.activity.SiActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @title：机构地图定位，调用百度SDK实现，显示类别的机构分布在哪些定位上
 */
public class BaiduMapInstitutionActivity extends SiActivity {
	// 地图相关
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	private LatLng mLatLng;
	private InfoWindow mInfoWindow;
	private OverlayOptions overlayOptions;
	// 获取百度定位信息
	private LocationClient mLocationClient;
	private MyLocationListener mMyLocationListener;
	private boolean isLocOK = false;
	// 初始化搜索Module
	private PoiSearch mPoiSearch = null;
	private MyOnGetPoiSearchResultListener mMyOnGetPoiSearchResultListener;
	/**
	 * Set on the first accepted fix so that later fixes neither redraw the user marker nor repeat
	 * the search.
	 */
	private boolean locationDone = false;
	/**
	 * Counts fixes rejected as out of range; location updates stop once it exceeds 5.
	 */
	private int locError = 0;
	// 泡泡相关
	private View overLayView;
	private TextView popupText;
	private EmptyOnInfoWindowClickListener mEmptyOnInfoWindowClickListener;
	/**
	 * z-index of the marker whose bubble is open: 99 is the user's own marker, and 0 upward are
	 * indexes into resList. It starts at 99 because the user bubble is the first one shown.
	 */
	private int curMarker = 99;
	// 额外参数
	private String thisTypeId;
	private String cityCode;
	/**
	 * Search keyword chosen from TYPEID; it stays empty for an id outside "0" to "7".
	 */
	private String paramObject;
	private List<PoiInfo> resList;

	/**
	 * Titles indexed by TYPEID "0" to "7"; the same id also picks the keyword in onCreate.
	 */
	private static final String[] aroundName = { "我附近的就业和人才服务经办机构",
			"我附近的劳务工作机构", "我附近的监察机构", "我附近的培训机构", "我附近的基层服务机构",
			"我附近的经营性人力资源服务机构", "我附近的定点医院", "我附近的定点药店" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidu_map_institution);
		Intent intent = getIntent();
		thisTypeId = intent.getStringExtra("TYPEID");
		cityCode = intent.getStringExtra("CITYCODE");
		// 隐藏原标题栏，初始化Actionbar
		ActionBar actionbar = getActionBar();
		actionbar.setDisplayShowTitleEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		// 热词搜索参数预设
		paramObject = "";
		// For an unknown id no title is set and the keyword stays empty. A null id calls finish,
		// which only schedules closing, so initMapView below still runs.
		if (thisTypeId != null) {
			if (thisTypeId.equals("0")) {
				actionbar.setTitle(aroundName[0]);
				paramObject = "人才";
			} else if (thisTypeId.equals("1")) {
				actionbar.setTitle(aroundName[1]);
				paramObject = "劳务";
			} else if (thisTypeId.equals("2")) {
				actionbar.setTitle(aroundName[2]);
				paramObject = "监察";
			} else if (thisTypeId.equals("3")) {
				actionbar.setTitle(aroundName[3]);
				paramObject = "培训";
			} else if (thisTypeId.equals("4")) {
				actionbar.setTitle(aroundName[4]);
				paramObject = "基层";
			} else if (thisTypeId.equals("5")) {
				actionbar.setTitle(aroundName[5]);
				paramObject = "人力";
			} else if (thisTypeId.equals("6")) {
				actionbar.setTitle(aroundName[6]);
				paramObject = "医院";
			} else if (thisTypeId.equals("7")) {
				actionbar.setTitle(aroundName[7]);
				paramObject = "药店";
			}

		} else {
			finish();
		}
		// 初始化地图
		initMapView();
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initEvent() {
	}

	// 初始化地图
	private void initMapView() {
		// 初始化地图
		mMapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();

		// 默认地图中心坐标
		LLitudeEntity ll = new LLitudeEntity();
		// Fallback centre shown until the first location fix arrives.
		ll.setLatitude(36.067312);
		ll.setLongitude(103.840692);

		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(ll
				.getLatitude(), ll.getLongitude())));
		// 设置地图的缩放级别
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14.0f));
		// 第一步，创建地位客户端实例
		mLocationClient = new LocationClient(getApplicationContext());
		// 第二步，创建定位监听器
		mMyLocationListener = new MyLocationListener();
		// 第三步，注册定位监听器
		mLocationClient.registerLocationListener(mMyLocationListener);
		// 第四步，为定位客户端设置配置参数，并设置定位模式等参数
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		// bd09ll asks for fixes in Baidu's own coordinate system, so they can be placed on this
		// map without conversion.
		option.setCoorType("bd09ll");// 设置坐标类型
		// A scan span of 0 requests a single fix instead of periodic updates.
		option.setScanSpan(0);
		option.setIsNeedAddress(true);// 需要地址信息，设为true
		option.setOpenGps(true);// 需要GPS信息，设为true
		mLocationClient.setLocOption(option);
		// 第五步，设置自定义定位图标
		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				MyLocationConfiguration.LocationMode.NORMAL, false,
				BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)));

		// 第六步，初始化搜索module，注册事件监听
		mPoiSearch = PoiSearch.newInstance();
		mMyOnGetPoiSearchResultListener = new MyOnGetPoiSearchResultListener();
		mPoiSearch.setOnGetPoiSearchResultListener(mMyOnGetPoiSearchResultListener);
		// 气泡相关
		overLayView = getLayoutInflater().inflate(R.layout.custom_text_view, null);
		popupText = (TextView) overLayView.findViewById(R.id.textcache);
		mEmptyOnInfoWindowClickListener = new EmptyOnInfoWindowClickListener();
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker marker) {
				  // Clicking the marker whose bubble is already open does nothing; otherwise the
				  // old bubble is hidden and a new one is built for the clicked marker.
				  if(curMarker!=marker.getZIndex()){
					  mBaiduMap.hideInfoWindow();
					  // z-index 99 marks the user's marker. Any other value is read as an index
					  // into resList, so z-index 3 shows the name of the fourth search result.
					  if(marker.getZIndex()==99){
						  curMarker=marker.getZIndex();
						  popupText.setText("我的位置");
						  mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(overLayView),
									marker.getPosition(), -1*((int) getResources().getDimension(
											R.dimen.pop_margin)),
									mEmptyOnInfoWindowClickListener);
						  mBaiduMap.showInfoWindow(mInfoWindow); 
					  }else{
						  curMarker=marker.getZIndex();  
						  popupText.setText(resList.get(marker.getZIndex()).name);
						  mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(overLayView),
									marker.getPosition(), -1*((int) getResources().getDimension(
											R.dimen.pop_margin)),
									mEmptyOnInfoWindowClickListener);
						  mBaiduMap.showInfoWindow(mInfoWindow);  
					  }
				  } 
				return false;
			}
		});
		mLocationClient.start();
	}

	/**
	 * Bubble handling for a PoiOverlay of search results, sharing curMarker, popupText and
	 * overLayView with the marker listener. Here index is the position in the overlay's own result
	 * list.
	 */
	private class MyPoiOverlay extends PoiOverlay {
		public MyPoiOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public boolean onPoiClick(int index) {
			super.onPoiClick(index);
			if (curMarker != index) {
				curMarker = index;
				PoiInfo poi = getPoiResult().getAllPoi().get(index);
				popupText.setText(poi.name);
				mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(overLayView),
						poi.location, -1 * ((int) getResources().getDimension(
								R.dimen.pop_margin)),
						mEmptyOnInfoWindowClickListener);
				mBaiduMap.showInfoWindow(mInfoWindow);
			}

			// Returns true even when the bubble for this index was already open.
			return true;
		}
	}

	/**
	 * POI检索回调类，实现自定义气泡操作
	 */
	private class MyOnGetPoiSearchResultListener implements
			OnGetPoiSearchResultListener {

		@Override
		public void onGetPoiResult(PoiResult result) {

			// A null result or RESULT_NOT_FOUND shows a toast; any other error code falls through
			// both branches and draws nothing.
			if (result == null
					|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
				Toast.makeText(BaiduMapInstitutionActivity.this, "未找到结果",
						Toast.LENGTH_LONG).show();
			} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				// A fresh list replaces earlier results, so marker z-indexes always refer to the
				// latest search.
				resList = new ArrayList<PoiInfo>();
				resList.addAll(result.getAllPoi());  //addAll：往resList装载了某个地点位置信息的集合

				//在地址上加载用户自定义图标
				for (int i = 0; i < resList.size(); i++) {
					
				// The loop index doubles as z-index for the click lookup. With pages of 20, the
				// indexes run from 0 to 19 and stay clear of the user marker's 99.
				overlayOptions = new MarkerOptions()
						.position(resList.get(i).location)
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)).zIndex(i)
						.draggable(false);//覆盖物ZIndex参数是设置可以设置覆盖物的显示顺序
				 mBaiduMap.addOverlay(overlayOptions);//将气泡添加到地图上
				}
			}
		}

		@Override
		public void onGetPoiDetailResult(PoiDetailResult result) {

		}

	};

	/**
	 * 定位监听器，负责基本监听
	 */
	private class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null fix, or a map view that is already gone, stops location updates.
			if (location == null || mMapView == null) {
				mLocationClient.stop();
				return;
			}
			// 国内经纬度
			if ((location.getLatitude() < 3.51)
					|| (location.getLatitude() > 53.33)
					|| (location.getLongitude() < 73.33)
					|| (location.getLongitude() > 135.05)) {
				// Fixes outside the box of latitude 3.51–53.33 and longitude 73.33–135.05 are
				// dropped. The first rejection makes the counter 1, and the sixth makes it 6,
				// which is over 5 and stops the client.
				if ((++locError) > 5) {
					mLocationClient.stop();
				}
				return;
			}

			if (!locationDone) {
				locationDone = true;
				// Clearing removes everything drawn earlier. The user marker then goes in at
				// z-index 99 so the click listener can tell it apart from result markers.
				mBaiduMap.clear();
				//在地图上显示用户的位置
				MyLocationData locData = new MyLocationData.Builder()
						.accuracy(location.getRadius())
						.latitude(location.getLatitude())
						.longitude(location.getLongitude()).build();
				mBaiduMap.setMyLocationData(locData);

				// The text has to be set before fromView turns overLayView into the bubble bitmap
				// below.
				popupText.setText("我的位置");
				//在用户的位置上加载用户自定义图标
				LatLng ll = new LatLng(location.getLatitude(),
						location.getLongitude());
				overlayOptions = new MarkerOptions().position(ll)
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)).zIndex(99)
						.draggable(false);//覆盖物ZIndex参数是设置可以设置覆盖物的显示顺序
				mBaiduMap.addOverlay(overlayOptions);//将气泡添加到地图上
				mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(overLayView),
						ll, -1 * ((int) getResources().getDimension(
								R.dimen.pop_margin)),
						mEmptyOnInfoWindowClickListener);
				mBaiduMap.showInfoWindow(mInfoWindow);
				
				// 地图中心
				LatLng mCenterLatLng = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdate update = MapStatusUpdateFactory
						.newLatLng(mCenterLatLng);
				mBaiduMap.animateMapStatus(update);

				// Started only after the user marker is drawn. It returns keyword hits within
				// 30000 m of the fix, nearest first, 20 per page; pages count from 0.
				mPoiSearch.searchNearby(new PoiNearbySearchOption()
						.keyword(paramObject)
						.location(
								new LatLng(location.getLatitude(), location
										.getLongitude())).radius(30000)
						.pageNum(0).pageCapacity(20).sortType(PoiSortType.distance_from_near_to_far));
			}
		}
	}

	/**
	 * 空的的监听类，实现地图信息监听，一般用于自定义气泡
	 */
	private class EmptyOnInfoWindowClickListener implements
			InfoWindow.OnInfoWindowClickListener {

		@Override
		public void onInfoWindowClick() {
		}
	}

	@Override
	protected void onDestroy() {
		// The location client is stopped and the search module released before the MapView is
		// destroyed.
		mLocationClient.stop();
		mPoiSearch.destroy();
		mMapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the up arrow is handled: it closes this screen and returns true, and any other item
		// returns false.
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
