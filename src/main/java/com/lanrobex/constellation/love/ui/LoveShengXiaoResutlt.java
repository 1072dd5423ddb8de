package com.lanrobex.constellation.love.ui;

import com.lanrobex.constellation.service.impl.MLove;
import com.lanrobex.constellation.util.ResultUI;

/**
 * Shows the match reading of the two animals LoveShengXiao sends as leftCnt and rightCnt. Back
 * finishes it and returns to LoveShengXiao with the same picks.
 */
public class LoveShengXiaoResutlt extends ResultUI
{
	protected CharSequence getResultText()
	{
		int leftCnt = getIntent().getIntExtra("leftCnt", 0);
		int rightCnt = getIntent().getIntExtra("rightCnt", 0);
		return new MLove().getShengXiao(leftCnt, rightCnt);
	}
}
