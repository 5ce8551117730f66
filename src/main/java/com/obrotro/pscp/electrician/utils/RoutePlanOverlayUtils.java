/*
 * Customizes the Baidu map driving-route overlay so that the route line is drawn in red and the
 * start and end points use the app's start and end drawables. The base overlay calls these
 * overridden hooks when it draws a route on the given BaiduMap.
 */
package com.obrotro.pscp.electrician.utils;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.obrotro.pscp.electrician.R;

public class RoutePlanOverlayUtils extends DrivingRouteOverlay {


	public RoutePlanOverlayUtils(BaiduMap baiduMap) {
		super(baiduMap);
	}

	@Override
	public int getLineColor() {
		return Color.RED;
	}


	@Override
	public BitmapDescriptor getStartMarker() {
		return BitmapDescriptorFactory.fromResource(R.drawable.start);
	}

	@Override
	public BitmapDescriptor getTerminalMarker() {
		return BitmapDescriptorFactory.fromResource(R.drawable.end);
	}
}
