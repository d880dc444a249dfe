/*
 * Shows one device tile made of an avatar image, a small status dot, and a background that can be
 * highlighted. Callers set the dot from a status string, turn the highlight on for the selected
 * tile, and pass loadImage the avatar key with an image loader and display options. loadImage uses
 * a bundled avatar for "icon_default" keys. For other keys it decodes the cached file directly
 * when the loader's disk cache already holds it, and otherwise lets the loader fetch and display
 * the image.
 */
package com.drarivia.watch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drarivia.watch.R;
import com.drarivia.watch.util.BitmapUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

@SuppressLint("NewApi")
public class ItemDeviceView extends RelativeLayout{
	private ImageView deviceImage;
	private ImageView statusImage;
	private RelativeLayout backgroundLayout;
	private Context context;

	public ItemDeviceView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public ItemDeviceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public ItemDeviceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}
	
	private void initView(){
		View layout = LayoutInflater.from(context).inflate(R.layout.item_device, this, true);
		backgroundLayout = (RelativeLayout)layout.findViewById(R.id.view_list_item_device_background);
		deviceImage = (ImageView)layout.findViewById(R.id.view_list_item_device_image);
		statusImage = (ImageView)layout.findViewById(R.id.view_list_item_device_status_image);
	}
	
	public final void setImageClickListener(OnClickListener listener){
		deviceImage.setOnClickListener(listener);
	}
	
	/**
	 * status must not be null, because equals is called on it; any value other than "on" or
	 * "left", including an empty string, shows the off dot.
	 */
	public final void setStatus(String status){
		Log.d("lzf","----------device---status="+status);
		if (status.equals("on")) {
			statusImage.setImageResource(R.drawable.av_point_on);
		}else if(status.equals("left")){
			statusImage.setImageResource(R.drawable.av_point_left);
		}else{
			statusImage.setImageResource(R.drawable.av_point_off);
		}
	}
	
	/**
	 * The colours are looked up from the stored context's resources on every call.
	 */
	public final void setHighlight(boolean highlight){
		if (highlight) {
			backgroundLayout.setBackgroundColor(context.getResources().getColor(R.color.home_item_background_highlight));
		}else {
			backgroundLayout.setBackgroundColor(context.getResources().getColor(R.color.background_activity));
		}
	}
	
	public final void loadImage(String headUrl, ImageLoader imageLoader, DisplayImageOptions options){
        // A null, empty or whitespace-only key falls back to the girl icon.
        if(headUrl!=null&&headUrl.trim().length()>0){
        	
            // Any key containing "icon_default" is treated as a bundled avatar rather than a URL;
            // suffixes 2, 3 and 4 pick specific icons, and every other such key, for example
            // "icon_default_1", gets the girl icon.
            if(headUrl.indexOf("icon_default")>=0){	
            	if (headUrl.equals("icon_default_2")) {
            		deviceImage.setImageResource(R.drawable.icon_boy);
				}
            	else if (headUrl.equals("icon_default_3")) {
            		deviceImage.setImageResource(R.drawable.icon_female_old);
				}
            	else if (headUrl.equals("icon_default_4")) {
            		deviceImage.setImageResource(R.drawable.icon_male_old);
				}
				else {
					deviceImage.setImageResource(R.drawable.icon_girl);
				}
            }else{
                // A file already in the cache is decoded straight into the view; only when it is
                // absent does the loader download and display the image.
                File f = imageLoader.getDiscCache().get(headUrl);
                if(!f.exists()){
                	imageLoader.displayImage(headUrl, deviceImage, options);
                }else{
                	deviceImage.setImageBitmap(BitmapUtil.decodeFile(f));
                }
            }
        }
        else{
        	deviceImage.setImageResource(R.drawable.icon_girl);
        }
    }
}
