/*
 * Looks up the required image view by id in the bound source and casts it into the fragment's
 * image field on bind, then clears that field on unbind so the fragment stops holding the view.
 */
package com.obbetro.fangyikan.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class LeadSecondFragment$$ViewBinder<T extends LeadSecondFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_lead2_image, "field 'fragmentLead2Image'");
    target.fragmentLead2Image = finder.castView(view, R.id.fragment_lead2_image, "field 'fragmentLead2Image'");
  }

  @Override public void unbind(T target) {
    target.fragmentLead2Image = null;
  }
}
