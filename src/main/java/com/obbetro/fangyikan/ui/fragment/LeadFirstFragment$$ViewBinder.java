/*
 * Binds LeadFirstFragment's single image field to its required view by id and nulls it on unbind;
 * a missing id makes the lookup throw.
 */
package com.obbetro.fangyikan.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class LeadFirstFragment$$ViewBinder<T extends LeadFirstFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_lead1_image, "field 'fragmentLead1Image'");
    target.fragmentLead1Image = finder.castView(view, R.id.fragment_lead1_image, "field 'fragmentLead1Image'");
  }

  @Override public void unbind(T target) {
    target.fragmentLead1Image = null;
  }
}
