/*
 * Creates one gallery page per image URL: newInstance puts the URL in the arguments, and
 * onCreateView reads it back and loads it into the binding's prizeImage with Utils.loadImage.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.databinding.FragmentPrizeImageBinding;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.Utils;

/**
 * One page of a prize's image gallery: the image at the given URL.
 */
public class PrizeImageFragment extends BaseFragment {

    public static PrizeImageFragment newInstance(String imageUrl) {
        PrizeImageFragment fragment = new PrizeImageFragment();
        // Arguments are kept when the system recreates the fragment, unlike fields set by a
        // constructor.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PAGE_IMAGE, imageUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPrizeImageBinding binding = FragmentPrizeImageBinding.inflate(inflater, container, false);
        // requireArguments throws if the fragment was made without newInstance. A missing URL key
        // gives null, which is passed to loadImage along with about_logo_icon.
        Utils.loadImage(requireContext(), binding.prizeImage,
                requireArguments().getString(EXTRA_PAGE_IMAGE), R.drawable.about_logo_icon);
        return binding.getRoot();
    }
}
