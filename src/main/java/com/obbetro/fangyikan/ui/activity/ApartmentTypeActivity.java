/*
 * Lets the user lay out an apartment floor by floor. A grid lists the floors, the add and subtract
 * buttons grow or shrink that list, and a content list below serves the selected floor. The floor
 * count and the selection are held in fields and pushed to both adapters through setData. Tapping
 * one of the first four content rows opens a count picker, and the choice comes back through
 * onInSurveyOptionSelect and is written into the matching visible row.
 */
package com.obbetro.fangyikan.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.ApartmentStoreyContentAdapter;
import com.obbetro.fangyikan.adapter.ShowApartmentStoreyAdapter;
import com.obbetro.fangyikan.callback.OnInSurveyOptionSelectListener;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.DialogUtils;
import com.obbetro.fangyikan.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class ApartmentTypeActivity extends BaseActivity implements AdapterView.OnItemClickListener,OnInSurveyOptionSelectListener {

  @Bind(R.id.common_title_back_iv)
  ImageView commonTitleBackIv;
  @Bind(R.id.common_title_tv)
  TextView commonTitleTv;
  @Bind(R.id.apartment_show_storey_grid_view)
  GridView apartmentShowStoreyGridView;
  @Bind(R.id.apartment_add_iv)
  ImageView apartmentAddIv;
  @Bind(R.id.apartment_subtract_iv)
  ImageView apartmentSubtractIv;
  @Bind(R.id.apartment_show_storey_content_list_view)
  ListView apartmentShowStoreyContentListView;
  private ShowApartmentStoreyAdapter apartmentStoreyAdapter;
  /**
   * Number of floors; storeyCountList holds 1..storeyCount in order, so the element at grid
   * position i is floor i+1.
   */
  private int storeyCount;
  private List<Integer> storeyCountList = new ArrayList<>();
  /**
   * Grid position of the selected floor, handed to ShowApartmentStoreyAdapter on every update;
   * storey_name always names the same floor as a "第n层" label.
   */
  private int clickPosition = 0;
  private String storey_name = "第1层";
  private TextView item_show_apartment_storey_tv;
  private ApartmentStoreyContentAdapter apartmentStoreyContentAdapter;
  private SpUtils spUtils;
  private ArrayList<String> roomList1 = new ArrayList<>();
  private ArrayList<String> hallList1 = new ArrayList<>();
  private ArrayList<String> kitchenList1 = new ArrayList<>();
  private ArrayList<String> bashroomList1 = new ArrayList<>();

  private ArrayList<String> roomList2 = new ArrayList<>();
  private ArrayList<String> hallList2 = new ArrayList<>();
  private ArrayList<String> kitchenList2 = new ArrayList<>();
  private ArrayList<String> bashroomList2 = new ArrayList<>();

  private ArrayList<String> roomList3 = new ArrayList<>();
  private ArrayList<String> hallList3 = new ArrayList<>();
  private ArrayList<String> kitchenList3 = new ArrayList<>();
  private ArrayList<String> bashroomList3 = new ArrayList<>();

  /**
   * SpUtils keys under which each category's option string is stored, and the same key comes back
   * as popupType in onInSurveyOptionSelect.
   */
  private String ROOM_NUM1 = "room_num1";
  private String HALL_NUM1 = "hall_num1";
  private String KITCHEN_NUM1 = "kitchen_num1";
  private String BASHROOM_NUM1 = "bashroom_num1";

  private String ROOM_NUM2 = "room_num2";
  private String HALL_NUM2 = "hall_num2";
  private String KITCHEN_NUM2 = "kitchen_num2";
  private String BASHROOM_NUM2 = "bashroom_num2";

  private String ROOM_NUM3 = "room_num3";
  private String HALL_NUM3 = "hall_num3";
  private String KITCHEN_NUM3 = "kitchen_num3";
  private String BASHROOM_NUM3 = "bashroom_num3";

  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_apartment_type);
    ButterKnife.bind(this);

    commonTitleTv.setText("户型");
    commonTitleBackIv.setVisibility(View.VISIBLE);

    spUtils = new SpUtils(context);

  }

  @Override
  protected void setListener() {
    apartmentAddIv.setOnClickListener(this);
    apartmentSubtractIv.setOnClickListener(this);
    commonTitleBackIv.setOnClickListener(this);
    apartmentShowStoreyGridView.setOnItemClickListener(this);
    apartmentShowStoreyContentListView.setOnItemClickListener(this);
  }

  @Override
  protected void processLogic(Bundle savedInstanceState) {
    // The screen opens with one floor, as storeyCount goes from 0 to 1 and the list becomes [1].
    // Both adapters are created here, so the add, subtract and item-click paths need this to have
    // run first.
    storeyCount++;
    storeyCountList.add(storeyCount);
    apartmentStoreyAdapter = new ShowApartmentStoreyAdapter(storeyCountList,context,clickPosition);
    apartmentShowStoreyGridView.setAdapter(apartmentStoreyAdapter);
    apartmentShowStoreyGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

    apartmentStoreyContentAdapter = new ApartmentStoreyContentAdapter(context,storey_name);
    apartmentShowStoreyContentListView.setAdapter(apartmentStoreyContentAdapter);
  }

  private void initAddData() {
    // Example: with floors [1, 2], adding makes storeyCount 3 and the list [1, 2, 3], and the
    // selected floor stays as it was.
    storeyCount++;
    storeyCountList.add(storeyCount);
    apartmentStoreyAdapter.setData(storeyCountList,clickPosition);
  }

  private void initSubtractData() {
    storeyCount--;
    // Floor 1 is never removed: at one floor the count drops to 0, is reset to 1 and the list
    // stays [1]. With [1, 2, 3], storeyCount becomes 2 and remove(2) drops the value 3, leaving
    // [1, 2].
    if (storeyCount == 0) {
      storeyCount = 1;
    } else {
      // removes by index: the last floor in the list
      storeyCountList.remove(storeyCount);
    }
    apartmentStoreyAdapter.setData(storeyCountList,clickPosition);

    // After a removal the content list shows floor 1 again, and floor 1 is the one marked.
    clickPosition = 0;
    storey_name = "第1层";
    apartmentStoreyContentAdapter.setData(storey_name);
    apartmentStoreyAdapter.setData(storeyCountList,clickPosition);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.apartment_add_iv:
        initAddData();
        break;
      case R.id.apartment_subtract_iv:
        initSubtractData();
        break;
      case R.id.common_title_back_iv:
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    // One listener serves both the floor grid and the content list, told apart by which
    // AdapterView fired.
    if (adapterView == apartmentShowStoreyGridView) {
      item_show_apartment_storey_tv = (TextView) view.findViewById(R.id.item_show_apartment_storey_tv);

      clickPosition = position;
      // Labels are 1-based, so position 2 becomes "第3层", and both adapters are refreshed so both
      // views follow the tap.
      storey_name =  "第"+(position+1)+"层";
      apartmentStoreyContentAdapter.setData(storey_name);
      apartmentStoreyAdapter.setData(storeyCountList,clickPosition);

    } else if (adapterView == apartmentShowStoreyContentListView) {
      // Rows 0 to 3 each open a picker through DialogUtils with that category's options from
      // popupContentList, its key and its list; other rows do nothing here.
      if (position == 0) {
        DialogUtils.inSurveySelectShowPopup1(this, commonTitleTv, 0,
            popupContentList(ROOM_NUM1, "0", " 1", " 2"," 3"," 4"," 5", " 6"," 7"),
            ROOM_NUM1, roomList1);
      } else if (position == 1) {
        DialogUtils.inSurveySelectShowPopup1(this, commonTitleTv, 0,
            popupContentList(HALL_NUM1, "0", " 1", " 2"," 3"," 4"), HALL_NUM1, hallList1);
      } else if (position == 2) {
        DialogUtils.inSurveySelectShowPopup1(this, commonTitleTv, 0,
            popupContentList(KITCHEN_NUM1, "0", " 1", " 2"," 3"," 4"), KITCHEN_NUM1, kitchenList1);
      } else if (position == 3) {
        DialogUtils.inSurveySelectShowPopup1(this, commonTitleTv, 0,
            popupContentList(BASHROOM_NUM1, "0", " 1", " 2"," 3"," 4"), BASHROOM_NUM1,
            bashroomList1);
      }
    }

  }

  /**
   * Builds a popup's options from a space-separated string kept in SpUtils under popupType. When
   * the stored value is empty, the given pieces are joined and saved first, so later calls read
   * the saved string. Example: "0", " 1" and " 2" join to "0 1 2" and split back to ["0", "1",
   * "2"], because the leading spaces in the arguments are the separators.
   */
  private ArrayList<String> popupContentList(String popupType, String... contentlist) {
    ArrayList<String> list = new ArrayList<>();
    StringBuilder stringBuilder;
    if (spUtils.getMessString(popupType).equals("")) {
      stringBuilder = new StringBuilder();
      for (String content : contentlist) {
        stringBuilder.append(content);
      }
      spUtils.addMess(popupType,stringBuilder.toString());
    } else {
      stringBuilder = new StringBuilder(spUtils.getMessString(popupType));
    }
    String[] selectContent = stringBuilder.toString().split(" ");
    for (int i = 0; i < selectContent.length; i++) {
      list.add(selectContent[i]);
    }
    return list;
  }

  @Override
  public void onInSurveyOptionSelect(String popupType, ArrayList<String> haveSelectOptions) {
    if (popupType.equals(ROOM_NUM1)) {
      updateView(0, haveSelectOptions.get(0));
    } else if (popupType.equals(HALL_NUM1)) {
      updateView(1, haveSelectOptions.get(0));
    } else if (popupType.equals(KITCHEN_NUM1)) {
      updateView(2, haveSelectOptions.get(0));
    } else if (popupType.equals(BASHROOM_NUM1)) {
      updateView(3, haveSelectOptions.get(0));
    }
  }

  private void updateView(int itemIndex, String text) {
    // ListView children exist only for visible rows, so the item index is shifted by the first
    // visible position. For example, item 3 with first visible 1 is child 2. A row scrolled above
    // the top gives a negative offset and is left alone.
    int visiblePosition = apartmentShowStoreyContentListView.getFirstVisiblePosition();
    if (itemIndex - visiblePosition >= 0) {
      View view = apartmentShowStoreyContentListView.getChildAt(itemIndex - visiblePosition);
      apartmentStoreyContentAdapter.updateView(view, text);
    }
  }
}
