package com.lanrobex.constellation.util;

import com.lanrobex.constellation.R;

/**
 * The app's about text. Opened from the options menu over the current screen, which Back returns
 * to.
 */
public class AboutUsUI extends ResultUI {
	protected CharSequence getResultText() {
		return getText(R.string.about_text);
	}
}
