package com.lanrobex.constellation.love.ui;

import com.lanrobex.constellation.service.impl.MLove;
import com.lanrobex.constellation.util.ResultUI;

/**
 * Shows the match reading of the two signs LoveMatch sends as leftCnt and rightCnt. Back finishes
 * it and returns to LoveMatch with the same picks.
 */
public class LoveMatchResutlt extends ResultUI
{
	protected CharSequence getResultText()
	{
		int leftCnt = getIntent().getIntExtra("leftCnt", 0);
		int rightCnt = getIntent().getIntExtra("rightCnt", 0);
		return new MLove().getMatch(leftCnt, rightCnt);
	}
}
