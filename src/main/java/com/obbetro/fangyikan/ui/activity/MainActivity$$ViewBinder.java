/*
 * Binds MainActivity's four tab buttons, their four containers, the bottom bar and the content
 * container to views looked up by ID, and later clears them. bind pairs a findRequiredView lookup
 * with a castView conversion to the field's declared type, and passes a field description each
 * time so a failure can name the field. unbind nulls every field that bind set, so the activity
 * keeps no view references after it runs.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without any one of these ten IDs fails here instead of
   * leaving a null field. castView returns Button, RelativeLayout or LinearLayout to match the
   * type of the field being assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_home_btn, "field 'mainHomeBtn'");
    target.mainHomeBtn = finder.castView(view, R.id.main_home_btn, "field 'mainHomeBtn'");
    view = finder.findRequiredView(source, R.id.main_home_container, "field 'mainHomeContainer'");
    target.mainHomeContainer = finder.castView(view, R.id.main_home_container, "field 'mainHomeContainer'");
    view = finder.findRequiredView(source, R.id.main_task_btn, "field 'mainTaskBtn'");
    target.mainTaskBtn = finder.castView(view, R.id.main_task_btn, "field 'mainTaskBtn'");
    view = finder.findRequiredView(source, R.id.main_task_container, "field 'mainTaskContainer'");
    target.mainTaskContainer = finder.castView(view, R.id.main_task_container, "field 'mainTaskContainer'");
    view = finder.findRequiredView(source, R.id.main_statistics_btn, "field 'mainStatisticsBtn'");
    target.mainStatisticsBtn = finder.castView(view, R.id.main_statistics_btn, "field 'mainStatisticsBtn'");
    view = finder.findRequiredView(source, R.id.main_statistics_container, "field 'mainStatisticsContainer'");
    target.mainStatisticsContainer = finder.castView(view, R.id.main_statistics_container, "field 'mainStatisticsContainer'");
    view = finder.findRequiredView(source, R.id.main_mine_btn, "field 'mainMineBtn'");
    target.mainMineBtn = finder.castView(view, R.id.main_mine_btn, "field 'mainMineBtn'");
    view = finder.findRequiredView(source, R.id.main_mine_container, "field 'mainMineContainer'");
    target.mainMineContainer = finder.castView(view, R.id.main_mine_container, "field 'mainMineContainer'");
    view = finder.findRequiredView(source, R.id.main_bottom, "field 'mainBottom'");
    target.mainBottom = finder.castView(view, R.id.main_bottom, "field 'mainBottom'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * Clears the same ten fields that bind assigned, in the same order. After this runs,
   * MainActivity code that touches them, such as the click listeners set in setListener, would see
   * null.
   */
  @Override public void unbind(T target) {
    target.mainHomeBtn = null;
    target.mainHomeContainer = null;
    target.mainTaskBtn = null;
    target.mainTaskContainer = null;
    target.mainStatisticsBtn = null;
    target.mainStatisticsContainer = null;
    target.mainMineBtn = null;
    target.mainMineContainer = null;
    target.mainBottom = null;
    target.container = null;
  }
}
