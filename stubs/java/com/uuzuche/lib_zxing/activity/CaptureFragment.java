// Stand-in for lib_zxing (com.uuzuche.lib_zxing.activity.CaptureFragment): the scanning screen. There
// is no camera here, so it shows an empty preview area with its framing square (and the layout given
// through CodeUtils.setFragmentArgs over it), and decodes the bitmaps it is handed.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);

        DisplayMetrics metrics = ZXingLibrary.getDisplayMetrics(inflater.getContext());
        int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 3 / 5;
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(Math.max(1, (int) (2 * metrics.density)), Color.GREEN);
        View frameView = new View(inflater.getContext());
        frameView.setBackground(frame);
        preview.addView(frameView, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));

        TextView hint = new TextView(inflater.getContext());
        hint.setText("没有摄像头");
        hint.setTextColor(Color.WHITE);
        preview.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        int layoutId = getArguments() != null ? getArguments().getInt(CodeUtils.LAYOUT_ID) : 0;
        if (layoutId != 0) {
            preview.addView(inflater.inflate(layoutId, preview, false));
        }
        return preview;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** Decodes a frame in place of the camera and answers the AnalyzeCallback. */
    public void analyzeBitmap(Bitmap bitmap) {
        if (analyzeCallback == null) {
            return;
        }
        String result = CodeUtils.decode(bitmap);
        if (result != null) {
            analyzeCallback.onAnalyzeSuccess(bitmap, result);
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }
}
