/*
 * Gives each fragment a Controller built from the context it attaches to. On the first
 * onCreateView it also inflates the fragment's view tree from the @WLayout id and keeps it for
 * later calls. On later calls the kept root is first detached from an old parent, so the same view
 * can be shown again. Subclasses override onActionSucc and onActionFail, which are empty here.
 */
package com.talrevex.xuanhelp.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.controler.Controller;
import com.talrevex.xuanhelp.controler.IActionListener;
import com.talrevex.xuanhelp.model.Result;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates the @WLayout layout once and returns that same root
 * however often onCreateView is called (subclasses call it twice), with its views bound.
 */
public class BaseFragment extends Fragment implements IActionListener {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected Controller mController;
    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mController = new Controller(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            WLayout layout = getClass().getAnnotation(WLayout.class);
            // Without the annotation, or with an id of zero or less, the fragment has no view.
            if (layout == null || layout.layoutId() <= 0) {
                return null;
            }
            rootView = inflater.inflate(layout.layoutId(), container, false);
        }
        // Binding runs on every call, so the bound fields always point into the kept root.
        ButterKnife.bind(this, rootView);
        // A root still attached to an earlier container would throw when added again; removing it
        // from that parent first avoids this.
        if (rootView.getParent() instanceof ViewGroup && rootView.getParent() != container) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActionSucc(Result result) {
    }

    @Override
    public void onActionFail(Result result) {
    }
}
