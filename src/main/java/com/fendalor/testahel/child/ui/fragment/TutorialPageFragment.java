/*
 * Shows one tutorial page: newInstance puts a drawable name into the fragment's arguments, and
 * onCreateView reads it back, resolves it to a drawable resource through Utils and sets it on the
 * page's image.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.Utils;

/**
 * One page of the first-run tutorial: the drawable with the given name.
 */
public class TutorialPageFragment extends BaseFragment {

    public static TutorialPageFragment newInstance(String imageName) {
        TutorialPageFragment fragment = new TutorialPageFragment();
        Bundle bundle = new Bundle();
        // The name goes into the arguments rather than a field, so it survives when the system
        // recreates the fragment.
        bundle.putString(EXTRA_PAGE_IMAGE, imageName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_page, container, false);
        ImageView image = view.findViewById(R.id.img_tutorial);
        // requireArguments throws if the fragment was built without newInstance's bundle.
        image.setImageResource(Utils.getDrawableResourcesByName(requireContext(),
                requireArguments().getString(EXTRA_PAGE_IMAGE)));
        return view;
    }
}
