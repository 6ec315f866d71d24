/*
 * Shows a single text taken from its arguments in the fragment_holder layout: newInstance stores
 * the bundle, and onViewCreated reads its "text" entry into the layout's text view.
 */
package com.talrevex.xuanhelp.view.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;

public class HolderFragment extends Fragment {

    /**
     * Arguments survive fragment re-creation, so passing the text here keeps it after a
     * configuration change.
     */
    public static HolderFragment newInstance(Bundle args) {
        HolderFragment fragment = new HolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_holder, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView text = (TextView) view.findViewById(R.id.text);
        // Needs arguments to be set, as newInstance does; a null or empty "text" leaves whatever
        // the layout defines.
        String textStr = getArguments().getString("text");
        if (!TextUtils.isEmpty(textStr))
            text.setText(textStr);
    }
}
