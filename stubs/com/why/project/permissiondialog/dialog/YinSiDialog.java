// Replacement for the privacy-consent dialog library.
package com.why.project.permissiondialog.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class YinSiDialog extends AlertDialog {

	public interface OnCallbackListener {
		void onCertainButtonClick();

		void onCancelButtonClick();
	}

	private YinSiDialog(Context context) {
		super(context);
		setCancelable(false);
	}

	public static YinSiDialog CreateDialog(Context context) {
		return new YinSiDialog(context);
	}

	public YinSiDialog setCallbackListener(OnCallbackListener listener) {
		setButton(BUTTON_POSITIVE, "同意", (d, w) -> listener.onCertainButtonClick());
		setButton(BUTTON_NEGATIVE, "不同意", (d, w) -> listener.onCancelButtonClick());
		return this;
	}

	public void SetYiSiText(String html) {
		TextView text = new TextView(getContext());
		text.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
		text.setMovementMethod(LinkMovementMethod.getInstance());
		setView(text);
	}
}
