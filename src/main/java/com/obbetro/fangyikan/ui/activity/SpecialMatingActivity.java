/*
 * Edits or shows the special-facilities field of a residence survey. With type 0 it takes a
 * ResidenceSpecialMating from the intent and shows its text. The user picks options in a popup,
 * and the save button writes the text back, calls update on the record and returns it with
 * RESULT_OK. With type 1 it only shows the value from a HavaSurveyDetails and hides the save
 * button. Popup choices come back through onInSurveyOptionSelect, and the option list is cached in
 * SpUtils under the popup type key.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.HavaSurveyDetails;
import com.obbetro.fangyikan.callback.OnInSurveyOptionSelectListener;
import com.obbetro.fangyikan.db.ResidenceSpecialMating;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.DialogUtils;
import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.utils.StringUtils;

import java.util.ArrayList;

public class SpecialMatingActivity extends BaseActivity implements OnInSurveyOptionSelectListener {


    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_img)
    ImageView commonTitleImg;
    @Bind(R.id.residence_special_mating_tv)
    TextView residenceSpecialMatingTv;
    @Bind(R.id.residence_special_mating_ll)
    LinearLayout residenceSpecialMatingLl;
    @Bind(R.id.common_title_right_tv)
    TextView commonTitleRightTv;

    /*配套设施*/
    private ArrayList<String> specialMatinghaveSelectOptions = new ArrayList<>();

    private SpUtils spUtils;
    private ResidenceSpecialMating residenceSpecialMating;
    private int type;//0新调查1已有调查
    private HavaSurveyDetails havaSurveyDetails;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_special_mating);
        ButterKnife.bind(this);
        // The default 0 treats a missing extra as a new survey, which then needs the specialMating
        // extra to be present for initData.
        type = getIntent().getIntExtra("type", 0);
        if(type==0) {
            commonTitleRightTv.setVisibility(View.VISIBLE);
            commonTitleRightTv.setText("保存");
            residenceSpecialMating = (ResidenceSpecialMating) getIntent().getSerializableExtra("specialMating");
            initData();
        }else {
            commonTitleRightTv.setVisibility(View.INVISIBLE);
            havaSurveyDetails = (HavaSurveyDetails) getIntent().getSerializableExtra("haveSurveyData");
            initData1();
        }
        commonTitleTv.setText(getString(R.string.special_mating));
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // spUtils must exist before any click reaches popupContentList, which reads it.
        spUtils = new SpUtils(context);
    }

    private void initData1() {
        residenceSpecialMatingTv.setText(havaSurveyDetails.getData().getSpecial_matching());
    }

    private void initData() {
        // An empty stored value leaves the text view as the layout defines it.
        if (!StringUtils.isEmpty(residenceSpecialMating.specialMatching)) {
            residenceSpecialMatingTv.setText(residenceSpecialMating.specialMatching);
        }
    }

    private void saveData() {
        // The record is changed in place, so the same object put into the result intent already
        // carries the new text.
        residenceSpecialMating.specialMatching = residenceSpecialMatingTv.getText().toString();
        residenceSpecialMating.update();
    }

    @Override
    protected void setListener() {
        commonTitleBackIv.setOnClickListener(this);
        residenceSpecialMatingLl.setOnClickListener(this);
        commonTitleRightTv.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                saveData();
                Intent intent = new Intent();
                intent.putExtra("specialMating", residenceSpecialMating);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.residence_special_mating_ll:
                DialogUtils.inSurveySelectShowPopup1(this, commonTitleTv, 1, popupContentList("residence_special_mating_list", getString(R.string.kindergarten), " " + getString(R.string.primary_school), " " + getString(R.string.older_center), " " + getString(R.string.club), " " + getString(R.string.swimming_pool), " " + getString(R.string.nothing)), "residence_special_mating_list", specialMatinghaveSelectOptions);
                break;

        }
    }


    /**
     * Returns the popup options for a popup type, built once and then cached in SpUtils. On the
     * first call the items are joined as given, so each needs its own leading space: "a", " b", "
     * c" gives "a b c", which is stored and split on spaces into [a, b, c]. Later calls read the
     * stored string and ignore contentlist, so changing the items passed in has no effect once a
     * value exists. An item that contains a space becomes two options.
     */
    private ArrayList<String> popupContentList(String popupType, String... contentlist) {
        ArrayList<String> list = new ArrayList<>();
        StringBuilder stringBuilder;
        if (spUtils.getMessString(popupType).equals("")) {//未保存，新建
            stringBuilder = new StringBuilder();
            for (String content : contentlist) {
                stringBuilder.append(content);
            }
            spUtils.addMess(popupType, stringBuilder.toString());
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
        StringBuilder stringBuilder = new StringBuilder();
        // An empty selection keeps the current text. Non-empty selections are joined with no
        // separator, so [x, y] shows as "xy". The list is kept and passed to the popup the next
        // time it opens.
        if (haveSelectOptions.size() > 0) {
            for (int i = 0; i < haveSelectOptions.size(); i++) {
                stringBuilder.append(haveSelectOptions.get(i));
            }
            if (popupType == "residence_special_mating_list") {
                specialMatinghaveSelectOptions = haveSelectOptions;
                residenceSpecialMatingTv.setText(stringBuilder.toString());
            }


        }

    }
}
