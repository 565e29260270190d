/*
 * Shows photos held as Base64 strings in a RecyclerView, plus one trailing cell that acts as the
 * add-photo button. Each map supplies the caption under INTEXT, the image under IMGFILE and a Long
 * id under _id. onBindViewHolder decodes the photo for real entries and wires four callbacks:
 * delete and caption taps pass the entry's _id, while image and add taps pass nothing. The four
 * listeners are set through overloads of setOnItemClickListener, chosen by the listener's type.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbetro.fangyikan.R;

import java.util.List;
import java.util.Map;

public class PhotoAlbumAdapter extends RecyclerView.Adapter {

    private Context context; 
    private List<Map<String, Object>> list;      // 数据源的数组
    private OnDeleteClickListener mOnDeleteClickListener = null;  
    private OnTextClickListener mOnTextClickListener = null;
    private OnImgClickListener mOnImgClickListener = null;
    private OnAddImgClickListener mOnAddImgClickListener = null;
    
    public PhotoAlbumAdapter(Context context,List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the list reference and redraws. The add cell follows along, because the count is
     * always the list size plus one.
     */
    public void setDataRefresh(List<Map<String, Object>> list){
        this.list = list;
        notifyDataSetChanged();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_photoalbum, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // 最后一项为添加图片按钮
        if(position == list.size()){
        	// Delete and caption are hidden here and shown again in the other branch, because a
        	// recycled holder may come from either kind of cell.
        	itemViewHolder.img_delete.setVisibility(View.GONE);
        	itemViewHolder.photoalbum_ll.setVisibility(View.GONE);
        	itemViewHolder.photoalbum_img.setImageResource(R.mipmap.photo_add);
        	itemViewHolder.photoalbum_img.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mOnAddImgClickListener.onItemClick();
				}
			});
        	
        }else{
            itemViewHolder.photoalbum_ll.setVisibility(View.VISIBLE);
            itemViewHolder.photoalbum_text.setText((String) list.get(position).get("INTEXT"));
        	String IMGFILE= (String) list.get(position).get("IMGFILE");
			// IMGFILE must hold Base64 text. It is decoded with the DEFAULT flags, and
			// BitmapFactory returns null when the resulting bytes are not a decodable image.
			byte[] byt = Base64.decode(IMGFILE.getBytes(), Base64.DEFAULT);
			Log.e("----------", IMGFILE);
			Bitmap bmp = BitmapFactory.decodeByteArray(byt, 0, byt.length);
			itemViewHolder.photoalbum_img.setImageBitmap(bmp);

			itemViewHolder.img_delete.setVisibility(View.VISIBLE);
            itemViewHolder.photoalbum_img.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mOnImgClickListener.onItemClick();
				}
			});
            itemViewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// _id must be stored as a Long. The cast unboxes it for the listener's long
					// parameter.
					mOnDeleteClickListener.onItemClick((Long) list.get(position).get("_id"));
				}
			});
            itemViewHolder.photoalbum_ll.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The caption TextView is passed along with the id, which intValue narrows to
					// int by keeping only its low 32 bits.
					mOnTextClickListener.onItemClick(itemViewHolder.photoalbum_text, ((Long) list.get(position).get("_id")).intValue());
				}
			});
        }

    	
    }

    /**
     *
     * @Description (添加图片点击事件监听器接口)
     *
     */
    public void setOnItemClickListener(OnDeleteClickListener listener){
    	mOnDeleteClickListener = listener;
    }
    /**
     * All four setters share one name, so the call is resolved by the argument's static type, and
     * passing null needs a cast to pick one of them.
     */
    public void setOnItemClickListener(OnTextClickListener listener){
    	mOnTextClickListener = listener;
    }
    public void setOnItemClickListener(OnImgClickListener listener){
    	mOnImgClickListener = listener;
    }
    public void setOnItemClickListener(OnAddImgClickListener listener){
    	mOnAddImgClickListener = listener;
    }
    
    public interface OnDeleteClickListener{  
        public void onItemClick(long id);
    }
    public interface OnTextClickListener{  
        public void onItemClick(TextView textView, int id);
    }
    public interface OnImgClickListener{  
        public void onItemClick();
    }
    public interface OnAddImgClickListener{  
        public void onItemClick();
    }
    
    @Override
    public int getItemCount() {
        // One more than the data, so the add-photo cell always appears; an empty list still gives
        // a count of 1.
        return list.size() + 1;
    }

    /**
     * Views are looked up with findViewById once per holder. As an inner class, each holder also
     * keeps a reference to the adapter.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {    //这里的ViewHolder必须实现Recyclerview的ViewHonder
        ImageButton img_delete;
        ImageView photoalbum_img;
        LinearLayout photoalbum_ll;
        TextView photoalbum_text;

        ItemViewHolder(View view) {
            super(view);
            img_delete = (ImageButton) view.findViewById(R.id.img_delete);
            photoalbum_img = (ImageView) view.findViewById(R.id.photoalbum_img);
            photoalbum_ll = (LinearLayout) view.findViewById(R.id.photoalbum_ll);
            photoalbum_text = (TextView) view.findViewById(R.id.photoalbum_text);
        }
    }
}
