/*
 * Draws each non-empty attribute label around a centre point, offset by a per-label fraction of
 * the outer radius in one of four directions. A label is skipped when its text is empty or its
 * position scale or paint is missing.
 */
package com.obbetro.fangyikan.utils.chart;

import android.graphics.Canvas;
import android.graphics.PointF;

public class PlotAttrInfoRender extends PlotAttrInfo {
	/**
	 * Reused for every label to avoid allocating a point on each draw.
	 */
	PointF mPosPintF = new PointF();
	
	public void renderAttrInfo(Canvas canvas, float x, float y,
			float radiusOuter) {
		if (mAttrInfo != null && mAttrInfoLocation != null) {
			for (int i = 0; i < mAttrInfo.size(); ++i) {
				String str = mAttrInfo.get(i);
				if ("".equals(str)) {
					continue;
				}
				if (this.mAttrInfoPostion == null
						|| this.mAttrInfoPostion.size() <= i) {
					continue;
				}
				if (this.mAttrInfoPaint.size() <= i || this.mAttrInfoPaint.get(i) == null) {
					continue;
				}
				mPosPintF.x = x;
				mPosPintF.y = y;
				// For example, with radiusOuter 100 and a scale of 0.5, a BOTTOM label is drawn at
				// y + 50.
				float postionScale = this.mAttrInfoPostion.get(i);
				float radius = radiusOuter * postionScale;
				switch (mAttrInfoLocation.get(i)) {
				case BOTTOM:
					mPosPintF.y = y + radius;
					break;
				case LEFT:
					mPosPintF.x = x - radius;
					break;
				case RIGHT:
					mPosPintF.x = x + radius;
					break;
				case TOP:
					mPosPintF.y = y - radius;
					break;
				default:
					break;
				}

				canvas.drawText(str, mPosPintF.x, mPosPintF.y,
						this.mAttrInfoPaint.get(i));

			}
		}
	}
}
