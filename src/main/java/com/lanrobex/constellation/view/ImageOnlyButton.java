package com.lanrobex.constellation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A button that shows only its image: no button frame is drawn, and it takes clicks like a button.
 */
public class ImageOnlyButton extends ImageView {

	public ImageOnlyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		setFocusable(true);
	}
}
