/*
 * Binds and releases the two text views of an ApartmentStoreyContentAdapter row holder. bind looks
 * each one up by id in the source row and casts it into the holder field, and unbind clears both
 * fields.
 */
package com.obbetro.fangyikan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class ApartmentStoreyContentAdapter$ViewHolder$$ViewBinder<T extends ApartmentStoreyContentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the row lacks this id, so the item
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.apartment_storey_content_tv, "field 'apartmentStoreyContentTv'");
    target.apartmentStoreyContentTv = finder.castView(view, R.id.apartment_storey_content_tv, "field 'apartmentStoreyContentTv'");
    view = finder.findRequiredView(source, R.id.apartment_storey_content_num_tv, "field 'apartmentStoreyContentNumTv'");
    target.apartmentStoreyContentNumTv = finder.castView(view, R.id.apartment_storey_content_num_tv, "field 'apartmentStoreyContentNumTv'");
  }

  @Override public void unbind(T target) {
    target.apartmentStoreyContentTv = null;
    target.apartmentStoreyContentNumTv = null;
  }
}
