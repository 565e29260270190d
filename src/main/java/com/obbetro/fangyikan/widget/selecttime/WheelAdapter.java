package com.obbetro.fangyikan.widget.selecttime;

/**
 *滚轮适配器
 */
public interface WheelAdapter {
	/** 
	 * 获取词条数量 
	 * @return the count of wheel items
	 */  
	public int getItemsCount();  
	/** 
	 * 根据索引获取词条数据 
	 * @param index the item index
	 * @return the wheel item text
	 */  
	public String getItem(int index);  
	  
	/** 
	 * 获取最大长度 
	 * @return the maximum length of wheel item text
	 */  
	public int getMaximumLength();  
	  
}
