package com.obbetro.fangyikan.utils.chart;

import android.graphics.Paint;

import java.util.List;

/**
 * The attribute texts of a plot, drawn by PlotAttrInfoRender: each text has its location around
 * the plot's centre, its distance as a fraction of the outer radius, and its paint.
 */
public class PlotAttrInfo {
	public enum Location {
		TOP, BOTTOM, LEFT, RIGHT
	}

	protected List<String> mAttrInfo;
	protected List<Location> mAttrInfoLocation;
	protected List<Float> mAttrInfoPostion;
	protected List<Paint> mAttrInfoPaint;
}
