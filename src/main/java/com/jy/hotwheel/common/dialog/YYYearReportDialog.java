/*
 * Declares a dialog fragment that adds nothing to HWBaseDialogFragment.
 */
package com.jy.hotwheel.common.dialog;

import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

public class YYYearReportDialog extends HWBaseDialogFragment {
}
