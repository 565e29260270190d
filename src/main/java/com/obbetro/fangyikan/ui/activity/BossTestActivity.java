/*
 * Shows the layout_statistics_boss1 layout and nothing else, since it sets no listeners and
 * processLogic does no work.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.base.BaseActivity;

public class BossTestActivity extends BaseActivity {

  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.layout_statistics_boss1);

  }

  @Override
  protected void setListener() {

  }

  @Override
  protected void processLogic(Bundle savedInstanceState) {

  }


}
