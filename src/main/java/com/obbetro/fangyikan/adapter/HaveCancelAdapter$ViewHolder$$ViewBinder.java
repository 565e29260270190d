/*
 * Fills the five view fields of a HaveCancelAdapter row holder from its item layout. bind finds
 * the type, area, place and time text views and the card view by id and casts each to its field
 * type. unbind drops all five references.
 */
package com.obbetro.fangyikan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class HaveCancelAdapter$ViewHolder$$ViewBinder<T extends HaveCancelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name if an id is absent from the row.
    view = finder.findRequiredView(source, R.id.have_cancel_type_tv, "field 'haveCancelTypeTv'");
    target.haveCancelTypeTv = finder.castView(view, R.id.have_cancel_type_tv, "field 'haveCancelTypeTv'");
    view = finder.findRequiredView(source, R.id.have_cancel_area_tv, "field 'haveCancelAreaTv'");
    target.haveCancelAreaTv = finder.castView(view, R.id.have_cancel_area_tv, "field 'haveCancelAreaTv'");
    view = finder.findRequiredView(source, R.id.have_cancel_place_tv, "field 'haveCancelPlaceTv'");
    target.haveCancelPlaceTv = finder.castView(view, R.id.have_cancel_place_tv, "field 'haveCancelPlaceTv'");
    view = finder.findRequiredView(source, R.id.have_cancel_time_tv, "field 'haveCancelTimeTv'");
    target.haveCancelTimeTv = finder.castView(view, R.id.have_cancel_time_tv, "field 'haveCancelTimeTv'");
    // haveCancelCardView is cast to CardView, so the view with id have_cancel_card_view must be a
    // CardView or the cast fails.
    view = finder.findRequiredView(source, R.id.have_cancel_card_view, "field 'haveCancelCardView'");
    target.haveCancelCardView = finder.castView(view, R.id.have_cancel_card_view, "field 'haveCancelCardView'");
  }

  @Override public void unbind(T target) {
    target.haveCancelTypeTv = null;
    target.haveCancelAreaTv = null;
    target.haveCancelPlaceTv = null;
    target.haveCancelTimeTv = null;
    target.haveCancelCardView = null;
  }
}
