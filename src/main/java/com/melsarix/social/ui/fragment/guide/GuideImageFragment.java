package com.melsarix.social.ui.fragment.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsarix.social.R;
import com.melsarix.social.ui.fragment.BaseFragment;

/**
 * One page of the guide pager showing a single image. The image resource is kept in the arguments,
 * so it comes back when the system recreates the fragment.
 */
public class GuideImageFragment extends BaseFragment {

    private static final String KEY_IMAGE_RES = "image_res";

    private ImageView imageView;

    public static GuideImageFragment newInstance(int imageRes) {
        GuideImageFragment fragment = new GuideImageFragment();
        fragment.setArguments(createArguments(imageRes));
        return fragment;
    }

    protected static Bundle createArguments(int imageRes) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_IMAGE_RES, imageRes);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_guide_img_item, container, false);
        imageView = (ImageView) view.findViewById(R.id.image_item);
        // Without arguments the page stays empty.
        Bundle arguments = getArguments();
        if (arguments != null) {
            imageView.setImageResource(arguments.getInt(KEY_IMAGE_RES));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops the drawable so the large guide image is not held past the view.
        imageView.setImageDrawable(null);
        super.onDestroyView();
    }
}
