/*
 * Scaled dialog that shows any view the caller passes. The back key can cancel it, taps outside do
 * not, and passing a null view keeps the current content.
 */
package com.solnedex.base.dialog;

import android.content.Context;
import android.view.View;

/**
 * @see ScaleDialog
 */
public class CustomViewDialog extends ScaleDialog {

    public CustomViewDialog(Context context) {
        super(context);
        setTouchOutsideCancel(false);
    }

    private void setTouchOutsideCancel(boolean outsideCancel) {
        setCancelable(true);
        setCanceledOnTouchOutside(outsideCancel);
    }

    public void setCustomView(View contentView){
        if(contentView != null){
            setContentView(contentView);
        }
    }

}
