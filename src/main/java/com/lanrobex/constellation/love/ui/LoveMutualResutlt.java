package com.lanrobex.constellation.love.ui;

import com.lanrobex.constellation.service.impl.MLove;
import com.lanrobex.constellation.util.ResultUI;

/**
 * Shows the mutual reading of the two signs LoveMutual sends as leftCnt and rightCnt. Back finishes
 * it and returns to LoveMutual with the same picks.
 */
public class LoveMutualResutlt extends ResultUI
{
	protected CharSequence getResultText()
	{
		int leftCnt = getIntent().getIntExtra("leftCnt", 0);
		int rightCnt = getIntent().getIntExtra("rightCnt", 0);
		return new MLove().getMutual(leftCnt, rightCnt);
	}
}
