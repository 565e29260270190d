/*
 * A ListView whose measuring always offers a huge AT_MOST height, so it reports the height of all
 * its rows and its parent scroll container does the scrolling; the other overrides only delegate.
 */
package com.obbetro.fangyikan.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ListView;

public class ShowAllItemListView extends ListView {
    public ShowAllItemListView(Context context) {
        super(context);
    }

    public ShowAllItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowAllItemListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setDivider(Drawable divider) {
        super.setDivider(divider);
    }

    /**
     * 重新measure方法,使listview的height为一大值,就不会出现scrollview里只显示一条item的情况
     * 在ListView添加到ScrollView中后，当ListItem过多时，默认情况下ListView只会显示第一行的数据项，
     * 这里用AT_MOST模式和一个很大的高度值作为heightMeasureSpec，使ListView显示全部Item
     **/
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size shares one int with the mode bits, so it must fit in 30 bits; MAX_VALUE >> 2 is
        // 536870911, below the 1073741823 limit.
        int measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, measureSpec);
    }


}
