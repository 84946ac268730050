package com.dradazo;

import android.app.DatePickerDialog;
import android.view.View;

/**
 * Mode 0 closes the screen, mode 1 opens the from-date picker, and any other mode opens the
 * to-date picker.
 */
public final class AEPSRptClickListener implements View.OnClickListener {

	public final int mode;

	public final AEPSRptInput input;

	public AEPSRptClickListener(AEPSRptInput input, int mode) {
		this.mode = mode;
		this.input = input;
	}

	@Override
	public final void onClick(View v) {

		switch (this.mode) {
		case 0: {
			if (com.norvalia.AppHelpers.allowClick()) {
				this.input.finish();
			}

			break;
		}

		case 1: {
			// from day
			MultiReportDateListener _Date = new MultiReportDateListener(0);
			// DatePickerDialog months run 0 to 11, so the stored month is reduced by one. For
			// example, month2 3 opens at index 2.
			this.input.frmDate = new DatePickerDialog(this.input, _Date, AEPSRptInput.year2,
					AEPSRptInput.month2 - 1, AEPSRptInput.day2);

			this.input.frmDate.show();
			break;
		}

		default: {
			// to day
			MultiReportDateListener _Date = new MultiReportDateListener(1);
			// The to-date picker opens at the chosen from-date, not at today.
			this.input.tDate = new DatePickerDialog(this.input, _Date, AEPSRptInput.fromyear,
					AEPSRptInput.frommonth - 1, AEPSRptInput.fromday);

			this.input.tDate.show();
			break;
		}

		}

	}
}
