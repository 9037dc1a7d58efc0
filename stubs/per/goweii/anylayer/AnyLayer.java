// Stand-in for a dialog library (not served): a full-screen android.app.Dialog with the content centred.
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Records builder settings, and then show() builds a translucent full-screen Dialog with the
 * inflated layout centred. A tap on the background dismisses it when touch-outside cancelling is
 * on. Each registered view runs its listener and then dismisses. The data binder runs after these
 * listeners are wired and before the dialog appears.
 */
public class AnyLayer {
    public Context context;
    public int layoutId;
    public boolean cancelableOnTouchOutside = true;
    public boolean cancelableOnClickKeyBack = true;
    public int backgroundColor = Color.TRANSPARENT;
    public Map<Integer, OnLayerClickListener> clickToDismiss = new LinkedHashMap<>();
    public IDataBinder dataBinder;
    public Dialog dialog;
    public View content;

    public interface OnLayerClickListener {
        void onClick(AnyLayer layer, View v);
    }

    public interface IDataBinder {
        void bindData(AnyLayer layer);
    }

    public AnyLayer(Context context) {
        this.context = context;
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer(context);
    }

    public AnyLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public AnyLayer onClickToDismiss(int viewId, OnLayerClickListener listener) {
        clickToDismiss.put(viewId, listener);
        return this;
    }

    public AnyLayer bindData(IDataBinder binder) {
        dataBinder = binder;
        return this;
    }

    public void show() {
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelableOnClickKeyBack);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);

        // The dim background fills the window; a tap on it (outside the content) may dismiss.
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColor);
        root.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismiss();
        });
        content = LayoutInflater.from(context).inflate(layoutId, root, false);
        content.setClickable(true);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = Gravity.CENTER;
        root.addView(content);

        for (Map.Entry<Integer, OnLayerClickListener> e : clickToDismiss.entrySet()) {
            View view = content.findViewById(e.getKey());
            if (view == null) continue;
            OnLayerClickListener listener = e.getValue();
            view.setOnClickListener(v -> {
                if (listener != null) listener.onClick(this, v);
                dismiss();
            });
        }
        if (dataBinder != null) dataBinder.bindData(this);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public View getView(int id) {
        return content == null ? null : content.findViewById(id);
    }
}
